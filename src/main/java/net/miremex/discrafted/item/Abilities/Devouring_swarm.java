/*
 * Summons mobs of type EntityType.f_20523_ on the first block below the point 15 units along the
 * caster's view. Each mob targets the first living entity found near that spot and joins a
 * scoreboard team named by the caster's m_6302_ string. hold draws a 6 by 6 particle grid at the
 * same spot as a preview, on the side where m_5776_ is true.
 */
package net.miremex.discrafted.item.Abilities;

import java.util.List;

import net.miremex.discrafted.capability.mana.PlayerManaProvider;
import net.miremex.discrafted.utils.Utils;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.Team;

/**
 * Costs 6 mana per spawned mob; the balance is checked for 6 before each of up to 5 spawns.
 */
public class Devouring_swarm {
    private static final int mana_usage = 6;

    public static void use(Level pLevel, LivingEntity pLivingEntity) {

        if (pLivingEntity instanceof ServerPlayer player) {
            player.getCapability(PlayerManaProvider.PLAYER_MANA).ifPresent(mana -> {

            if (mana.checkMana(mana_usage)) {


                Vec3 Coords = Utils.GetViewCoords(pLivingEntity, 15);

                // Scans down from the truncated target height. The first block that is neither
                // excluded kind is the landing spot, and the return after the spawn loop ends the
                // scan there. If no such block exists down to 0, nothing spawns and no mana is
                // spent.
                for (int i = (int) Coords.f_82480_; i >= 0; i--) {
                    int amount = 5;
                    BlockState state = pLevel.m_8055_(BlockPos.m_274561_(Coords.f_82479_, i, Coords.f_82481_));
                    if (!state.m_60713_(Blocks.f_50016_) && !state.m_60713_(Blocks.f_50034_)) {
                        for (int j = 0; j < amount; j++) {
                            // Attempts stop spawning once the check fails. With 20 mana and a
                            // spawn on each attempt, three mobs appear (20, 14, 8, 2) and the last
                            // two attempts do nothing.
                            if (pLevel instanceof ServerLevel serverLevel && mana.checkMana(mana_usage)) {
                                // The box is centred one block above the landing block, using
                                // truncated x and z shifted by 0.5, while the spawn position below
                                // uses the untruncated x and z.
                                List<LivingEntity> targetsInRange = pLevel.m_6443_(LivingEntity.class,

                                        AABB.m_165882_(new Vec3((int) Coords.f_82479_ - 0.5, i + 1, (int) Coords.f_82481_), 4.0D, 4.0D, 4.0D),
                                        e -> true);
                                if (!targetsInRange.isEmpty()) {
                                    // Only the first entity in the list is considered. If it is of
                                    // the summoned type or its m_6302_ equals the caster's, that
                                    // attempt spawns nothing, even when other entities are in
                                    // range.
                                    LivingEntity target = targetsInRange.get(0);
                                    String team = pLivingEntity.m_6302_();
                                    if (target.m_6095_() != EntityType.f_20523_ && !target.m_6302_().equals(pLivingEntity.m_6302_())) {
                                        Mob spawned = EntityType.f_20523_.m_262496_(serverLevel, BlockPos.m_274561_(Coords.f_82479_, i + 1, Coords.f_82481_), MobSpawnType.MOB_SUMMONED);
                                        if (spawned != null) {
                                            spawned.m_6710_(target);

                                            Scoreboard score = spawned.m_9236_().m_6188_();
                                            // The first spawn creates the team with
                                            // PUSH_OTHER_TEAMS and adds both the mob and the
                                            // caster's name. Later spawns only join the team they
                                            // find by name.
                                            if (score.m_83489_(team) == null) {
                                                PlayerTeam scoreTeam = score.m_83492_(team);
                                                scoreTeam.m_83344_(Team.CollisionRule.PUSH_OTHER_TEAMS);
                                                score.m_6546_(spawned.m_20149_(), scoreTeam);
                                                score.m_6546_(team, scoreTeam);

                                            } else {
                                                score.m_6546_(spawned.m_20149_(), score.m_83489_(team));
                                            }
                                            // Deplete the mana after mob successful creation
                                            Utils.depleteMana(pLivingEntity, mana_usage);
                                        }
                                    }
                                }
                            }
                        }
                        return;
                    }
                }

            } else {
                pLivingEntity.m_213846_(Component.m_237113_("Not enough mana!"));
            }

            });
        }

    }

    public static void hold(Level pLevel,LivingEntity Player) {
        Vec3 Coords = Utils.GetViewCoords(Player,15);
        if (pLevel.m_5776_()) {
            for (int i = (int) Coords.f_82480_; i >= 0; i--) {
                // Counts particles per row, spaced 0.3 apart. With 6, the offsets run from -0.9 to
                // +0.6 around the target x and z.
                int diameter = 6;
                BlockState state = pLevel.m_8055_(BlockPos.m_274561_(Coords.f_82479_,i,Coords.f_82481_));
                if (!(state.m_60713_(Blocks.f_50016_) || state.m_60713_(Blocks.f_50034_))) {
                    // Grid of particles centred on the target block
                    for (double t = 0; t < diameter; t += 1) {
                        for (double j = 0;j < diameter;j += 1) {
                            pLevel.m_7106_(ParticleTypes.f_123762_, Coords.f_82479_ + 0.3 * t - (0.3*diameter)/2, i+1.3, Coords.f_82481_ + 0.3 * j - (0.3*diameter)/2, 0, 0, 0);
                        }
                    }
                    return;
                }
            }
        }
    }



}
