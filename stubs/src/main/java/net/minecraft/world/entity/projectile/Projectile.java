// Stand-in for Minecraft's Projectile (the arrow): flies with gravity unless set not to, sticks in blocks, hurts the first living entity it meets.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import standin.Out;

public class Projectile extends Entity {
    public Entity owner;
    public boolean inGround;

    public Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    @Override protected double gravity() { return inGround ? 0 : 0.05; }
    @Override protected double drag() { return 0.99; }

    @Override public void m_8119_() {
        double ox = x, oy = y, oz = z;
        if (inGround && motion.lengthSqr() > 0) inGround = false;
        super.m_8119_();
        if (m_9236_().m_5776_() || inGround || (ox == x && oy == y && oz == z)) return;
        double mx = x - ox, my = y - oy, mz = z - oz;
        yRot = (float) Math.toDegrees(Math.atan2(-mx, mz));
        xRot = (float) Math.toDegrees(Math.atan2(-my, Math.sqrt(mx * mx + mz * mz)));
        if (onGround || horizontalCollision) {
            inGround = true;
            motion = Vec3.f_82478_;
            Out.line(String.format("%s stuck at %.2f %.2f %.2f", describe(), x, y, z));
            return;
        }
        for (LivingEntity e : m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82400_(0.3), e -> e != owner && e.m_6084_())) {
            // Always 2 damage; a Minecraft arrow multiplies its base damage of 2 by its speed.
            e.m_6469_(new DamageSource("arrow", this), 2);
            discard();
            return;
        }
    }
}
