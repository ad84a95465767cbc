/*
 * Toggle ability. If the player already has the DARK_VISION effect, use removes it; otherwise use
 * applies it for a level-based duration, charges 20 mana and plays a sound. hold does nothing.
 */
package net.miremex.discrafted.ability.type;

import net.miremex.discrafted.ability.Ability;
import net.miremex.discrafted.capability.mana.PlayerManaProvider;
import net.miremex.discrafted.effect.ModEffects;
import net.miremex.discrafted.sound.ModSounds;
import net.miremex.discrafted.utils.Utils;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class Dark_Vision extends Ability {

    public Dark_Vision(int level) {
        super(20, level, 2, 3);
    }
    /**
     * Duration in ticks: level 1 gives 200, which is 10 seconds at 20 ticks per second, and any
     * other level gives 300.
     */
    public int getVisionDuration(int level){
        return  switch (level) {
            case 1 -> 200;
            case 2 -> 300;
            default -> 300;
        };
    }
    @Override
    public void use(ServerLevel serverLevel, ServerPlayer player) {
        player.getCapability(PlayerManaProvider.PLAYER_MANA).ifPresent(mana -> {
            if(player.m_21023_(ModEffects.DARK_VISION.get()))
            {
                // Switching the effect off is free: there is no mana charge and no sound.
                player.m_21195_(ModEffects.DARK_VISION.get());
            } else
            {
                // Arguments follow MobEffectInstance's constructor order: amplifier 0, ambient
                // true, visible false.
                player.m_7292_(new MobEffectInstance(ModEffects.DARK_VISION.get(), getVisionDuration(getLevel()), 0, true, false));
                Utils.depleteMana(player, getManaUsage());
                player.m_6330_(ModSounds.Dark_Vision.get(), SoundSource.PLAYERS, 0.2F, 1F);
            }
        });
    }
    @Override
    public void hold(Level pLevel, LocalPlayer Player){}
}
