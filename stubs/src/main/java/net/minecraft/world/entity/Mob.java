// Stand-in for Minecraft's Mob: a living entity with a target it turns to, walks toward and bites when close.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Mob extends LivingEntity {
    public LivingEntity target;
    private int attackCooldown;

    public Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

    public void m_6710_(LivingEntity target) { this.target = target; }

    /**
     * Chasing and biting the target are built in here; a Minecraft Mob does this only through the
     * AI goals it is given.
     */
    @Override protected void aiStep() {
        if (attackCooldown > 0) attackCooldown--;
        if (target != null && !target.m_6084_()) target = null;
        if (target == null || m_9236_().m_5776_()) return;
        double dx = target.x - x, dz = target.z - z, dist = Math.sqrt(dx * dx + dz * dz);
        yRot = (float) Math.toDegrees(Math.atan2(-dx, dz));
        double reach = (type.width + target.type.width) / 2 + 0.5;
        if (dist > reach) {
            double speed = attributes.get(Attributes.MOVEMENT_SPEED).m_22135_();
            motion = new Vec3(dx / dist * speed, motion.f_82480_, dz / dist * speed);
        } else if (attackCooldown == 0 && Math.abs(target.y - y) < 2) {
            target.m_6469_(new DamageSource("mob", this), 1);
            attackCooldown = 20;
        }
    }
}
