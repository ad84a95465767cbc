/*
 * Static helpers for spending mana on the server and for spatial queries in a level. They list
 * entities, projectiles or living entities inside boxes built from a point, a block position or an
 * entity's own box, and they cast an entity's view into the level to find a target block, face,
 * point or nearby entity. No state is kept between calls. depleteMana is the only method that
 * changes game state, and it sends the new mana total to the client straight after subtracting.
 * The view helpers differ in what they return when nothing is hit: the end point, null, or the
 * full range.
 */
package net.miremex.discrafted.utils;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.miremex.discrafted.capability.mana.PlayerManaProvider;
import net.miremex.discrafted.network.ModNetwork;
import net.miremex.discrafted.network.packet.S2C.ManaSyncPacketS2C;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Utils {
        /**
         * Deplete mana from Player
         * @param mana_usage - Mana cost
         */
        public static void depleteMana(LivingEntity livingEntity, int mana_usage)
        {
            // Only server-side players are charged; any other entity, including a client-side
            // player, is silently ignored. If the mana capability is absent, ifPresent skips the
            // whole body.
            if (livingEntity instanceof ServerPlayer serverPlayer) {
                serverPlayer.getCapability(PlayerManaProvider.PLAYER_MANA).ifPresent(mana ->{
                    mana.subMana(mana_usage);
                    // The sync packet is sent after the subtraction and carries the resulting
                    // total, so the client sees the post-cost value instead of tracking costs
                    // itself.
                    ModNetwork.sendToPlayer(new ManaSyncPacketS2C(mana.getMana()), serverPlayer);
                });
            }
        }

        /**
        * NOT IDEAL
        * @return null if value not found
        */
        public static <K, V> K getKey(Map<K, V> map, V value) {
            // Linear scan in the map's iteration order, so with duplicate values the key returned
            // is whichever matching entry is visited first.
            for (Map.Entry<K, V> entry : map.entrySet()) {
                if (entry.getValue().equals(value))
                {
                    return entry.getKey();
                }
            }
            return null;
        }

        public static int intFromRGB(int red, int blue, int green)
        {
            // Blue, the second parameter, goes to the low byte and green, the third, to the middle
            // byte. For example, intFromRGB(0x12, 0x34, 0x56) gives 0x125634. Each channel is
            // masked to 8 bits, so 300 becomes 44.
            return (red & 0xff) << 16 | (green & 0xff) << 8 | (blue & 0xff);
        }

        public static List<Projectile> getProjectilesInRange(Level level, int x, int y, int z, int range)
        {
            // The predicate accepts everything, so the result is every Projectile that m_6443_
            // finds in the box AABB.m_165882_ builds from the point and range, which is used on
            // all three axes.
            return level.m_6443_(Projectile.class, AABB.m_165882_(new Vec3(x, y, z), range, range, range), (entity) -> {
                return true;
            });
        }

        public static List<Projectile> getProjectilesInRange(Level level, BlockPos pos, int range)
        {
            return level.m_6443_(Projectile.class, AABB.m_165882_(new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), range, range, range), (entity) -> {
                return true;
            });
        }

        public static List<Projectile> getProjectilesInRange(Level level, Entity player, int range)
        {
            // Unlike the point-based overloads, the box here starts from the entity's own box and
            // is grown by range through m_82400_, so larger entities search a larger area.
            return level.m_6443_(Projectile.class, player.m_20191_().m_82400_(range), (entity) -> {
                return true;
            });
        }
    
        public static List<Entity> getEntitiesInRange(Level level, int x, int y, int z, int range)
        {
            return level.m_6443_(Entity.class, AABB.m_165882_(new Vec3(x, y, z), range, range, range), (entity) -> {
                return true;
            });
        }

        public static List<Entity> getEntitiesInRange(Level level, BlockPos pos, int range)
        {
            return level.m_6443_(Entity.class, AABB.m_165882_(new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), range, range, range), (entity) -> {
                return true;
            });
        }

        /**
         * Identical to the int getEntitiesInRange overload; size is passed to AABB.m_165882_
         * exactly as range is there.
         */
        public static List<Entity> getEntitiesInCube(Level level, int x, int y, int z, int size)
        {
            return level.m_6443_(Entity.class, AABB.m_165882_(new Vec3(x, y, z), size, size, size), (entity) -> {
                return true;
            });
        }

        public static List<LivingEntity> getLivingEntitiesInRange(Level level, Vec3 vec3, int range)
        {
            return level.m_6443_(LivingEntity.class, AABB.m_165882_(vec3, range, range, range), (entity) -> {
                return true;
            });
        }

        public static List<LivingEntity> getLivingEntitiesInRange(Level level, BlockPos pos, int range)
        {
            return level.m_6443_(LivingEntity.class, AABB.m_165882_(new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), range, range, range), (entity) -> {
                return true;
            });
        }
        public static List<LivingEntity> getLivingEntitiesInRange(Level level, Entity player, double radius) {
            // The caller is excluded from the result, and only entities passing m_6084_ are kept.
            return level.m_6443_(LivingEntity.class, player.m_20191_().m_82400_(radius), (entity -> entity != player && entity.m_6084_()));
        }
        public static List<LivingEntity> getLivingEntitiesInRangeIncluding(Level level, Entity player, double radius) {
            // Same query as the overload above, but the caller itself is kept if it passes
            // m_6084_.
            return level.m_6443_(LivingEntity.class, player.m_20191_().m_82400_(radius), LivingEntity::m_6084_);
        }
        public static List<Entity> getEntitiesInRange(Level level, Entity player, double radius) {
            return level.m_6443_(Entity.class, player.m_20191_().m_82400_(radius), (entity -> entity != player));
        }

        public static Entity getClosestEntityToCrosshair(ServerLevel serverLevel, ServerPlayer player)
        {
            Vec3 eyePosition = player.m_146892_();
            Vec3 lookDirection = player.m_20154_();
            // The search box is axis-aligned, with eyePosition as one corner and a point 6.0 look
            // units ahead as the other. It covers a box around the line of sight, not a thin ray.
            AABB searchBox = new AABB(eyePosition, eyePosition.m_82549_(lookDirection.m_82490_(6.0D)));

            // Every Player, and so the caller, is filtered out. The survivor with the smallest
            // m_20238_ from the eye wins, and null is returned when the box holds none.
            return serverLevel.m_6443_(Entity.class, searchBox, entity -> entity != player && !(entity instanceof Player))
                    .stream()
                    .min(Comparator.comparingDouble(mob -> mob.m_20238_(eyePosition)))
                    .orElse(null);
        }



    public static BlockPos getFirstBlockOnGround(Level level, double x, double y, double z, Entity entity)
        {
            // Positive values are truncated and others floored, which floors in every case. For
            // example, 2.7 gives 2 and -2.3 gives -3.
            int x1 = x > 0 ? (int) x : (int) Math.floor(x);
            int y1 = y > 0 ? (int) y : (int) Math.floor(y);
            int z1 = z > 0 ? (int) z : (int) Math.floor(z);

            // Scans downward one block at a time to -63 inclusive. A start at y=70.9 checks 134
            // positions, from 70 down to -63.
            for (int i = y1;i >= -63;i--)
            {
                BlockPos currentBlockPos = new BlockPos(x1, i, z1);
                BlockState currentState = level.m_8055_(currentBlockPos);

                if (currentState.m_60634_(level, currentBlockPos, entity))
                {
                    return currentBlockPos;
                }
            }

            // Fallback when no block in the column passes m_60634_: the starting position itself,
            // not a ground block.
            return new BlockPos(x1, y1, z1);
        }

        // Point along the view direction, shortened to just before the targeted block if one is hit
        @Deprecated
        public static Vec3 GetViewCoords(LivingEntity Player, double range)
        {
            double distance = range;

            HitResult TargetBlock =  Player.m_19907_(range, 0.0F, false);
            Vec3 ViewVector = Player.m_20252_(0.0F);

            if (TargetBlock.m_6662_() == HitResult.Type.BLOCK)
            {
                // Each axis moves the hit location half a block back toward the viewer, using the
                // sign of the view component, so the measured distance ends short of the block
                // face.
                double dx;
                if(ViewVector.f_82479_ < 0)
                    dx = (TargetBlock.m_82450_().f_82479_ + 0.5f);
                else
                    dx = (TargetBlock.m_82450_().f_82479_ - 0.5f);

                double dz;
                if(ViewVector.f_82481_ < 0)
                    dz = (TargetBlock.m_82450_().f_82481_ + 0.5f);
                else
                    dz = (TargetBlock.m_82450_().f_82481_ - 0.5f);

                double dy;
                if(ViewVector.f_82480_ != 0) {
                    if(ViewVector.f_82480_ < 0)
                        dy = TargetBlock.m_82450_().f_82480_ + 0.5f;
                    else
                        dy = TargetBlock.m_82450_().f_82480_ - 0.5f;
                }
                else
                    dy = TargetBlock.m_82450_().f_82480_ + 0.3d;

                // The distance is measured from a point shifted down by m_20192_, then snapped to
                // the block below and centred. A square root of 4.7 gives 4.5.
                distance = Math.floor(Math.sqrt(Player.m_20275_(dx, dy - Player.m_20192_(), dz))) + 0.5d;
            }
            // Without a block hit, distance stays at range, so the point lies exactly range along
            // the view vector from m_20188_ height.
            double x = Player.m_20185_() + ViewVector.f_82479_ * distance;
            double z = Player.m_20189_() + ViewVector.f_82481_ * distance;
            double y = Player.m_20188_() + ViewVector.f_82480_ * distance;
            return new Vec3(x, y, z);
        }

        public static Vec3 getViewVector(LivingEntity player, double distance) {
            Level level = player.m_9236_();
            Vec3 start = player.m_20299_(1.0F);
            Vec3 direction = player.m_20252_(1.0F).m_82490_(distance);
            Vec3 end = start.m_82549_(direction);

            // COLLIDER with Fluid.NONE means fluids never stop the cast; only block collision
            // shapes do.
            BlockHitResult rayTrace = level.m_45547_(new ClipContext(start, end,
                    ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));

            // When nothing is hit, the full-length end point is returned.
            if (rayTrace.m_6662_() == HitResult.Type.MISS) {
                return end;
            }

            BlockPos hitPos = rayTrace.m_82425_();
            BlockState hitState = level.m_8055_(hitPos);

            // A block hit shortens the result only when its state passes m_60634_ for this entity;
            // otherwise the cast is treated as unobstructed and end is returned.
            if (hitState.m_60634_(level, hitPos, player)) {
                return rayTrace.m_82450_();
            }

            return end;
        }

        public static BlockHitResult getTargetBlock(LivingEntity player, int distance) {
            Level level = player.m_9236_();
            Vec3 start = player.m_20299_(1.0F);
            Vec3 direction = player.m_20252_(1.0F).m_82490_(distance);
            Vec3 end = start.m_82549_(direction);

            BlockHitResult rayTrace = level.m_45547_(new ClipContext(start, end,
                    ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));

            // The same cast as getViewVector, but here any block hit is returned as is. A miss
            // gives null, so callers must null-check.
            if (rayTrace.m_6662_() == HitResult.Type.BLOCK) {
                return rayTrace;
            }
            return null;
        }

        public static Direction getTargetBlockSide(LivingEntity player, int distance) {
            BlockHitResult targetBlock = getTargetBlock(player,distance);
            if (targetBlock != null) {
                // The face comes from the shared hit result. Null means the cast within distance
                // found no block.
                return targetBlock.m_82434_();
            }

            return null;
        }
}
