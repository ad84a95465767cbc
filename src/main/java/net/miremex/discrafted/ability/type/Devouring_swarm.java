/*
 * Summons silverfish under the point aimed at 15 blocks ahead and sets each one against a living
 * entity found near that spot. use walks down from the aimed height to the first block that is
 * neither f_50016_ nor f_50034_. It then spawns up to getSpawnAmount silverfish one block above
 * that block and puts them on a scoreboard team named after the caster. The client-side hold runs
 * the same downward walk to draw a 6 by 6 particle grid there.
 */
package net.miremex.discrafted.ability.type;

import java.util.List;

import net.miremex.discrafted.ability.Ability;
import net.miremex.discrafted.capability.mana.PlayerManaProvider;
import net.miremex.discrafted.sound.ModSounds;
import net.miremex.discrafted.utils.Utils;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.Team;

public class Devouring_swarm extends Ability {
    private static final int spawnAmount = 5;
    /**
     * Side count for hold's preview grid; with 0.3 spacing it runs from 0.9 before to 0.6 after
     * the aimed x and z.
     */
    private static final int areaDiameter = 6;

    public Devouring_swarm(int level) {
        super(40, level, 2, 3);
    }
    /**
     * Level 1 gives 5, and level 2 or any other level gives 10.
     */
    public static int getSpawnAmount(int level){
        return switch (level) {
            case 1 -> 5;
            case 2 -> 10;
            default -> 10;
        };
    }
    @Override
    public void use(ServerLevel level, ServerPlayer player) {
        player.getCapability(PlayerManaProvider.PLAYER_MANA).ifPresent(mana -> {
            // If no qualifying block is found down to y 0, no silverfish spawn, but the sound
            // still plays and mana is still charged below.
            Vec3 Coords = Utils.getViewVector(player, 15);
            // Walk down from the aimed point to the first block that is neither air nor grass
            for (int i = (int) Coords.f_82480_; i >= 0; i--) {
                BlockState state = level.m_8055_(BlockPos.m_274561_(Coords.f_82479_, i, Coords.f_82481_));
                if (!state.m_60713_(net.minecraft.world.level.block.Blocks.f_50016_) && !state.m_60713_(net.minecraft.world.level.block.Blocks.f_50034_)) {
                    for (int k = 0; k < getSpawnAmount(getLevel()); k++) {
                        // The box is queried again on every iteration, with 4.0 passed for each
                        // axis. Its centre uses the truncated x minus 0.5 and the truncated z, so
                        // aiming at x 10.7, z 3.2 centres it at (9.5, i + 1, 3).
                        List<LivingEntity> targetsInRange = level.m_6443_(LivingEntity.class,
                                        AABB.m_165882_(new Vec3((int) Coords.f_82479_ - 0.5, i + 1, (int) Coords.f_82481_),
                                                4.0, 4.0, 4.0), (e -> true));
                        // An empty search returns from the lambda even after earlier spawns, so no
                        // sound or mana charge follows.
                        if (targetsInRange.isEmpty()) return;
                        // Every silverfish spawned in this iteration gets the first listed entity
                        // as its m_6710_ argument.
                        LivingEntity target = targetsInRange.get(0);
                        String playerTeam = player.m_6302_();
                        // Only the first entity in the list is checked. If it is a silverfish or
                        // has the caster's m_6302_ value, nothing more spawns. Before any spawn the
                        // lambda ends; after some, the sound and mana cost below still apply.
                        if(target.m_6095_() == EntityType.f_20523_ || target.m_6302_().equals(player.m_6302_())) {
                            if (k == 0) return;
                            break;
                        }
                        Mob currentSilverfish = EntityType.f_20523_.m_262496_(level,
                                BlockPos.m_274561_(Coords.f_82479_, i + 1, Coords.f_82481_),
                                MobSpawnType.MOB_SUMMONED);
                        // When m_262496_ returns null, no target or team is set, but the attempt
                        // still counts toward the loop.
                        if (currentSilverfish != null) {
                            currentSilverfish.m_6710_(target);
                            // Put the silverfish on the caster's team so they don't push each other
                            Scoreboard spawnedScoreboard = currentSilverfish.m_9236_().m_6188_();
                            // On first use, a team named after the caster's m_6302_ is created
                            // with PUSH_OTHER_TEAMS, and the caster's name joins it. Later casts
                            // only add the new silverfish to that existing team, leaving its rule
                            // unchanged.
                            if(spawnedScoreboard.m_83489_(playerTeam) == null) {
                                PlayerTeam scoreTeam = spawnedScoreboard.m_83492_(playerTeam);
                                scoreTeam.m_83344_(Team.CollisionRule.PUSH_OTHER_TEAMS);
                                spawnedScoreboard.m_6546_(currentSilverfish.m_20149_(), scoreTeam);
                                spawnedScoreboard.m_6546_(playerTeam, scoreTeam);
                            }
                            else spawnedScoreboard.m_6546_(currentSilverfish.m_20149_(), spawnedScoreboard.m_83489_(playerTeam));
                        }
                    }
                    // Stops the downward walk at the first qualifying block, so only one layer is
                    // ever used.
                    break;
                }
            }
            player.m_6330_(ModSounds.Devouring_swarm.get(), SoundSource.PLAYERS, 0.2F, 1F);
            Utils.depleteMana(player, getManaUsage());
        });
    }

    @Override
    public void hold(Level pLevel, LocalPlayer Player) {
        // Coords comes from GetViewCoords rather than the getViewVector that use calls, and it is
        // computed before the client-side check.
        Vec3 Coords = Utils.GetViewCoords(Player, 15);
        if (!pLevel.m_5776_()) return;
            for (int i = (int) Coords.f_82480_; i >= 0; i--) {
                BlockState state = pLevel.m_8055_(BlockPos.m_274561_(Coords.f_82479_, i, Coords.f_82481_));
                if (!state.m_60713_(net.minecraft.world.level.block.Blocks.f_50016_) && !state.m_60713_(net.minecraft.world.level.block.Blocks.f_50034_)) {
                    for (double k = 0; k < areaDiameter; k++) {
                        for (double j = 0; j < areaDiameter; j++) {
                            // Particle (k, j) sits at x + 0.3k − 0.9 and z + 0.3j − 0.9, at a
                            // height of i + 1.3, with an upward speed of 0.005.
                            pLevel.m_7106_(ParticleTypes.f_123762_,Coords.f_82479_ + 0.3 * k - (0.3 * areaDiameter) / 2,i + 1.3,Coords.f_82481_ + 0.3 * j - (0.3 * areaDiameter) / 2,0,0.005F,0);
                        }
                    }
                    break;
                }
            }
        }
}
