/*
 * Ability with a mana cost of 60, max level 3 and a price of 5 runes; its use and hold bodies are
 * empty, so calling them changes nothing.
 */
package net.miremex.discrafted.ability.type;

import net.miremex.discrafted.ability.Ability;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class Possession extends Ability {

    public Possession(int level) {
        super(60, level, 3, 5);
    }

    @Override
    public void use(ServerLevel serverLevel, ServerPlayer player) {

    }

    @Override
    public void hold(Level pLevel, LocalPlayer Player) {

    }
}
