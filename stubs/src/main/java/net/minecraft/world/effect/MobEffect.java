// Stand-in for Minecraft's MobEffect: a kind of effect; hooks run on add, on removal and on the ticks it asks for.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class MobEffect {
    public MobEffect(MobEffectCategory category, int color) { }

    public void m_6742_(LivingEntity entity, int amplifier) {}
    public boolean m_6584_(int duration, int amplifier) { return false; }
    public void m_6385_(LivingEntity entity, AttributeMap map, int amplifier) {}
    public void m_6386_(LivingEntity entity, AttributeMap map, int amplifier) {}
}
