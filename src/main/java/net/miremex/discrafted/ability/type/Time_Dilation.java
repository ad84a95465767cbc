/*
 * Toggle ability built like Dark_Vision but using the DILATION effect. If the player has the
 * effect, use removes it; otherwise use applies it for a level-based duration, charges 80 mana and
 * plays the Time_bend sound. hold does nothing.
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

public class Time_Dilation extends Ability {
    public static int TIMESTOP_RANGE = 10;

    public Time_Dilation(int level) {
        // Costs 80 mana, has max level 2 and a price of 6 runes.
        super(80, level, 2, 6);
    }
    /**
     * Duration in ticks: level 1 gives 200 and any other level gives 300, which is 15 seconds at
     * 20 ticks per second.
     */
    public int getTimestopDuration(int level){
        return  switch (level) {
            case 1 -> 200;
            case 2 -> 300;
            default -> 300;
        };
    }
    @Override
    public void use(ServerLevel serverLevel, ServerPlayer player) {
        player.getCapability(PlayerManaProvider.PLAYER_MANA).ifPresent(mana -> {
            if(player.m_21023_(ModEffects.DILATION.get()))
            {
                // Removing the effect early costs no mana and plays no sound.
                player.m_21195_(ModEffects.DILATION.get());
            } else
            {
                // Applied with amplifier 0, ambient true and visible false.
                player.m_7292_(new MobEffectInstance(ModEffects.DILATION.get(), getTimestopDuration(getLevel()), 0, true, false));
                Utils.depleteMana(player, getManaUsage());
                player.m_6330_(ModSounds.Time_bend.get(), SoundSource.PLAYERS, 0.2F, 1F);
            }
        });
    }

    @Override
    public void hold(Level pLevel, LocalPlayer Player) {}
}
