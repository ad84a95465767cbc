package net.miremex.discrafted.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Does nothing by itself; the client draws the vision while the effect is present.
 */
public class DarkVisionEffect extends MobEffect {
    public DarkVisionEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }
}
