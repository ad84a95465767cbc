/*
 * Short-range teleport ability. On the server, use spawns fire and fog particles at the player,
 * moves the player through Teleport toward the aimed point, spawns the same particles at the new
 * position, then charges mana and plays a sound. The client-side hold repeats Teleport's block
 * checks to draw a marker and a floor particle at the predicted spot each time it is called. Every
 * range lookup goes through getBlinkRange with the stored level.
 */
package net.miremex.discrafted.ability.type;

import net.miremex.discrafted.ability.Ability;
import net.miremex.discrafted.capability.mana.PlayerManaProvider;
import net.miremex.discrafted.particle.ModParticles;
import net.miremex.discrafted.sound.ModSounds;
import net.miremex.discrafted.utils.Utils;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Blink extends Ability {
    public Blink(int level)
    {
        // Costs 20 mana, has max level 2 and a price of 2 runes.
        super(20, level, 2, 2);
    }
    /**
     * Level 1 gives 8 and level 2 gives 15; any other value, including 0 or 3, also falls back to
     * 15.
     */
    public int getBlinkRange(int level){
        return switch (level) {
            case 1 -> 8;
            case 2 -> 15;
            default -> 15;
        };
    }
    /**
     * Picks one of three destinations. If the ray hits a block's DOWN face, it uses Coords lowered
     * by 1. If it hits a side face and both positions from m_7494_ and m_6630_(2) fail m_60634_,
     * it uses the hit block's m_252807_ point raised 0.5. In every other case, including no hit,
     * it uses Coords.
     */
    private void Teleport(ServerPlayer player) {
        Level level = player.m_9236_();
        Vec3 Coords = Utils.getViewVector(player, getBlinkRange(getLevel()));
        BlockHitResult blockHitResult = Utils.getTargetBlock(player, getBlinkRange(getLevel()));
        Direction blockHitFace = Utils.getTargetBlockSide(player, getBlinkRange(getLevel()));
        // Does nothing when m_5776_ is true, so a call on that side leaves the player in place.
        if(!level.m_5776_()) {
            if (blockHitResult != null && blockHitFace != null)
            {
                if (blockHitFace.equals(Direction.DOWN)){
                    player.m_6021_(Coords.f_82479_,Coords.f_82480_ - 1.0,Coords.f_82481_);
                    // Returning here keeps DOWN-face hits out of the side-face checks below.
                    return;
                }
                BlockPos blockpos1 = blockHitResult.m_82425_().m_7494_();
                BlockPos blockpos2 = blockHitResult.m_82425_().m_6630_(2);
                boolean f1 = !level.m_8055_(blockpos1).m_60634_(level, blockpos1, player);
                boolean f2 = !level.m_8055_(blockpos2).m_60634_(level, blockpos2, player);
                if(f1 && f2 && !blockHitFace.equals(Direction.DOWN) && !blockHitFace.equals(Direction.UP))
                {
                    Vec3 vec3To = blockHitResult.m_82425_().m_252807_();
                    // If m_252807_ yields (4.5, 64.5, 9.5), the destination is (4.5, 65.0, 9.5).
                    player.m_6021_(vec3To.f_82479_, vec3To.f_82480_ + 0.5, vec3To.f_82481_);
                }
                else player.m_6021_(Coords.f_82479_,Coords.f_82480_,Coords.f_82481_);
            } else player.m_6021_(Coords.f_82479_,Coords.f_82480_,Coords.f_82481_);
        }
    }
    @Override
    public void use(ServerLevel serverLevel, ServerPlayer player){
        // Everything runs inside ifPresent, so a player without the PLAYER_MANA capability gets no
        // particles, no movement and no mana charge.
        player.getCapability(PlayerManaProvider.PLAYER_MANA).ifPresent(mana -> {
            double x = player.m_20185_(); double y = player.m_20186_(); double z = player.m_20189_();
            serverLevel.m_8767_(ModParticles.BLINK_FIRE.get(), x, y + 0.3, z, 20, 0.2, 0.6, 0.2,0.1);
            serverLevel.m_8767_(ModParticles.BLINK_FOG.get(), x, y + 1, z, 50, 0.5, 0.2, 0.5,0.1);
            Teleport(player);
            // Positions are read again after Teleport so that the second particle burst marks
            // where the player ended up.
            x = player.m_20185_(); y = player.m_20186_(); z = player.m_20189_();
            serverLevel.m_8767_(ModParticles.BLINK_FIRE.get(), x, y + 0.3, z, 20, 0.2, 0.6, 0.2,0.1);
            serverLevel.m_8767_(ModParticles.BLINK_FOG.get(), x, y + 1, z, 50, 0.5, 0.2, 0.5,0.1);
            // Mana is charged only after the move, through Utils.depleteMana with the fixed cost
            // of 20.
            Utils.depleteMana(player, getManaUsage());
            player.m_6330_(ModSounds.Blink_use.get(), SoundSource.PLAYERS, 0.2F, 1F);
        });
    }
    @Override
    public void hold(Level pLevel, LocalPlayer player){
        // Draws only when m_5776_ is true, the opposite of Teleport's guard.
        if (!pLevel.m_5776_()) return;
        Vec3 Coords = Utils.getViewVector(player, getBlinkRange(getLevel()));
        Direction blockHitFace = Utils.getTargetBlockSide(player, getBlinkRange(getLevel()));
        BlockHitResult blockHitResult = Utils.getTargetBlock(player, getBlinkRange(getLevel()));
        // Only side-face hits enter this branch; DOWN and UP faces and misses all fall to the
        // outer else branch.
        if(blockHitResult != null && blockHitFace != null && !(blockHitFace.equals(Direction.DOWN)) && !(blockHitFace.equals(Direction.UP)))
        {
            BlockPos blockpos1 = blockHitResult.m_82425_().m_7494_();
            BlockPos blockpos2 = blockHitResult.m_82425_().m_6630_(2);
            boolean f1 = !pLevel.m_8055_(blockpos1).m_60634_(pLevel, blockpos1, player);
            boolean f2 = !pLevel.m_8055_(blockpos2).m_60634_(pLevel, blockpos2, player);
            if(f1 && f2)
            {
                // The UP marker goes 0.3 above the aimed point, and the floor particle goes 0.7
                // above blockpos1's y, at blockpos1's m_252807_ x and z.
                pLevel.m_7106_(ModParticles.BLINK_MARKER_UP.get(), Coords.f_82479_, Coords.f_82480_ + 0.3, Coords.f_82481_,0, 0, 0);
                pLevel.m_7106_(ModParticles.BLINK_FLOOR.get(), blockpos1.m_252807_().f_82479_, blockpos1.m_123342_() + 0.7, blockpos1.m_252807_().f_82481_, 0, 0, 0);
            }
            else {
                pLevel.m_7106_(ModParticles.BLINK_MARKER.get(), Coords.f_82479_, Coords.f_82480_ + 0.5, Coords.f_82481_,0, 0, 0);
                // getFirstBlockOnGround is searched from the aimed point, and the floor particle
                // sits 1.7 above its y; for example, a ground y of 63 puts it at 64.7.
                BlockPos ground = Utils.getFirstBlockOnGround(pLevel, Coords.f_82479_, Coords.f_82480_, Coords.f_82481_, player);
                pLevel.m_7106_(ModParticles.BLINK_FLOOR.get(), Coords.f_82479_, ground.m_123342_() + 1.7, Coords.f_82481_, 0, 0, 0);
            }
        }
        else {
            pLevel.m_7106_(ModParticles.BLINK_MARKER.get(), Coords.f_82479_, Coords.f_82480_ + 0.5, Coords.f_82481_,0, 0, 0);
            BlockPos ground = Utils.getFirstBlockOnGround(pLevel, Coords.f_82479_, Coords.f_82480_, Coords.f_82481_, player);
            pLevel.m_7106_(ModParticles.BLINK_FLOOR.get(), Coords.f_82479_, ground.m_123342_() + 1.7, Coords.f_82481_, 0, 0, 0);
        }
    }
}
