/*
 * Spends 10 mana to move a server player to the point 15 units along their view given by
 * Utils.GetViewCoords, with three particle bursts where they stood and a sound after the move.
 * hold is a preview on the side where m_5776_ is true: it marks that same 15-unit point and the
 * block below it where the player would land.
 */
package net.miremex.discrafted.item.Abilities;

import net.miremex.discrafted.capability.mana.PlayerManaProvider;
import net.miremex.discrafted.sound.ModSounds;
import net.miremex.discrafted.utils.Utils;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class Blink {
    private static final int mana_usage = 10;

    /**
     * Acts only for a ServerPlayer whose level reports m_5776_ as false; for any other entity or
     * level the position is left unchanged.
     */
    private static void Teleport(LivingEntity Player, double range) {
        Vec3 Coords = Utils.GetViewCoords(Player,range);
        if (Player instanceof ServerPlayer serverPlayer && !serverPlayer.m_9236_().m_5776_()) {
            serverPlayer.m_6021_(Coords.f_82479_, Coords.f_82480_, Coords.f_82481_);
        }
    }

    public static void use(Level pLevel, LivingEntity pLivingEntity) {
        if (pLivingEntity instanceof ServerPlayer player) {

            player.getCapability(PlayerManaProvider.PLAYER_MANA).ifPresent(mana -> {

            // The balance is tested before anything happens; on failure only the message is sent,
            // and nothing is moved or spent.
            if (!mana.checkMana(mana_usage)) {
                pLivingEntity.m_213846_(Component.m_237113_("Not enough mana!"));
                return;
            }

            // Read before Teleport so the particles mark the departure point, while the sound
            // below plays where the player is after the move.
            double x = pLivingEntity.m_20185_();
            double y = pLivingEntity.m_20186_();
            double z = pLivingEntity.m_20189_();

            if (pLevel instanceof ServerLevel serverLevel) {
                // The three bursts share a centre half a block above the stored feet position and
                // differ only in count (40, 50, 30), spread and speed.
                serverLevel.m_8767_(ParticleTypes.f_123745_, x, y + 0.5, z, 40, 0.5, 0.2, 0.5, 0.1);

                serverLevel.m_8767_(ParticleTypes.f_123762_, x, y + 0.5, z, 50, 1.0, 0.5, 1.0, 0.3);

                serverLevel.m_8767_(ParticleTypes.f_123809_, x, y + 0.5, z, 30, 1.0, 0.5, 1.0, 0.3);
            }

            Teleport(pLivingEntity, 15);
            player.m_6330_(ModSounds.Blink_2.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

            // Mana is deducted last, after the move and the sound, once per passed check.
            Utils.depleteMana(pLivingEntity, mana_usage);

            });
        }
    }

    public static void hold(Level pLevel,LivingEntity Player) {
        Vec3 Coords = Utils.GetViewCoords(Player,15);
        // The opposite of Teleport's m_5776_ test, so these markers are drawn only on the side
        // Teleport skips.
        if (pLevel.m_5776_()) {
            pLevel.m_7106_(ParticleTypes.f_175826_, Coords.f_82479_, Coords.f_82480_,Coords.f_82481_,0,0,0);
            // Mark the first solid block below the target point
            for (int i = (int) Coords.f_82480_; i >= 0; i--) {
                BlockState state = pLevel.m_8055_(BlockPos.m_274561_(Coords.f_82479_,i,Coords.f_82481_));
                // Both excluded block kinds count as empty. Example: for a target y of 70.8 the
                // scan starts at 70, and if the first other block is at 64 the marker sits at
                // 65.3. If none is found down to 0, only the target particle shows.
                if (!(state.m_60713_(Blocks.f_50016_) || state.m_60713_(Blocks.f_50034_))) {
                    pLevel.m_7106_(ParticleTypes.f_175827_, Coords.f_82479_, i+1.3, Coords.f_82481_, 0, 0, 0);
                    return;
                }

            }
        }
    }



}
