/*
 * Spends 30 mana to push everything in a box centred 3 units along the caster's view, after a
 * particle burst from the caster. Projectiles, and every other entity whose m_6302_ differs from
 * the caster's, get the same vector passed to m_246865_: the look direction tripled horizontally,
 * with 0.5 added to its vertical part. When mana is short, only a message is sent.
 */
package net.miremex.discrafted.item.Abilities;

import java.util.List;
import java.util.Random;

import net.miremex.discrafted.capability.mana.PlayerManaProvider;
import net.miremex.discrafted.utils.Utils;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Windblast {
    private static final int mana_usage = 30;

    private static void ReleaseParticles(LivingEntity player, Level pLevel) {

        Random r = new Random();
        // A single value in [0.1, 0.15) is added to x, y and z alike, so the origin shifts along
        // one diagonal.
        double randomSpread = 0.1D + r.nextDouble() * (0.15D - 0.1D);

        Vec3 Look = player.m_20154_();

        if (pLevel instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_175821_,
                    player.m_20185_() + randomSpread,
                    player.m_20188_() + randomSpread,
                    player.m_20189_() + randomSpread,
                    30, Look.f_82479_ , 0 , Look.f_82481_ ,2);

        }
    }

    public static void use(Level pLevel, LivingEntity pLivingEntity)  {
        if (pLivingEntity instanceof ServerPlayer player) {
            player.getCapability(PlayerManaProvider.PLAYER_MANA).ifPresent(mana -> {

            if (mana.checkMana(mana_usage)) {

                ReleaseParticles(pLivingEntity, pLevel);
                Vec3 Coords = Utils.GetViewCoords(pLivingEntity, 3);
                Vec3 Look = pLivingEntity.m_20154_();

                // Both queries use the same box, so every projectile also appears in Entities; the
                // instanceof check below keeps it from being pushed twice.
                List<Entity> Entities = pLevel.m_6443_(Entity.class,
                        AABB.m_165882_(new Vec3((int) Coords.f_82479_, Coords.f_82480_, (int) Coords.f_82481_),
                                3.0D, 3.0D, 3.0D),
                        e -> true);

                List<Projectile> projectiles = pLevel.m_6443_(Projectile.class,
                        AABB.m_165882_(new Vec3((int) Coords.f_82479_, Coords.f_82480_, (int) Coords.f_82481_),
                                3.0D, 3.0D, 3.0D),
                        e -> true);

                // Looping to the larger count lets one pass walk both lists, with each index
                // bounds-checked per list. Example: 4 entities and 1 projectile give four passes,
                // and only the first of them pushes a projectile.
                int size = Math.max(projectiles.size(),Entities.size());

                for(int i = 0; i < size; i++) {
                    if (i < Entities.size()) {
                        Entity currenttarget = Entities.get(i);
                        // The caster is excluded by comparing m_6302_ strings; projectiles are
                        // pushed by their own branch below.
                        if (!currenttarget.m_6302_().equals(pLivingEntity.m_6302_()) && !(currenttarget instanceof Projectile)) {
                            // For a level look direction of (1, 0, 0), the vector passed is (3,
                            // 0.5, 0).
                            currenttarget.m_246865_(new Vec3(Look.f_82479_ * 3, Look.f_82480_ + 0.5, Look.f_82481_ * 3));
                        }
                    }

                    if (i < projectiles.size()) {
                        Projectile projectile = projectiles.get(i);
                        projectile.m_246865_(new Vec3(Look.f_82479_ * 3, Look.f_82480_ + 0.5, Look.f_82481_ * 3));
                    }

                }

                // Deducted even when the box held nothing but the caster.
                Utils.depleteMana(pLivingEntity, mana_usage);

            } else {
                pLivingEntity.m_213846_(Component.m_237113_("Not enough mana!"));
            }

            });
        }
    }



}
