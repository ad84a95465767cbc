// Stand-in for Minecraft's Entity: position, rotation, look, bounds, motion with gravity and block collision; tick/baseTick/move are mixin targets.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import standin.Out;

public abstract class Entity extends CapabilityProvider<Entity> {
    private static int nextId;
    private Level f_19853_;
    public final EntityType<?> type;
    public final int id = ++nextId;
    public UUID uuid = UUID.randomUUID();
    public double x, y, z;
    public float yRot, xRot;
    public Vec3 motion = Vec3.f_82478_;
    public boolean onGround, horizontalCollision, noGravity, glowing, invisible, removed;
    /** Ticks this entity has lived; the level counts them. */
    public int f_19797_;
    /** What this entity rides, if anything. */
    public Entity vehicle;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
    }

    public Level m_9236_() { return f_19853_; }
    public EntityType<?> m_6095_() { return type; }
    public String m_20149_() { return uuid.toString(); }
    public String m_6302_() { return m_20149_(); }
    /**
     * Gives the literal id path, where Minecraft gives the type's translated name.
     */
    public Component m_7755_() { return Component.m_237113_(type.id.getPath()); }
    /** Short name for output lines. */
    public String describe() { return type.id.getPath() + "#" + id; }
    @Override public String toString() { return describe(); }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double m_20227_(double scale) { return y + type.height * scale; }
    public float m_20192_() { return type.eyeHeight; }
    public double m_20188_() { return y + m_20192_(); }
    public Vec3 position() { return new Vec3(x, y, z); }
    public Vec3 m_146892_() { return new Vec3(x, m_20188_(), z); }
    /**
     * partialTick is ignored, where Minecraft blends the previous and current position.
     */
    public Vec3 m_20299_(float partialTick) { return m_146892_(); }
    public double m_20275_(double px, double py, double pz) { return new Vec3(x, y, z).distanceToSqr(new Vec3(px, py, pz)); }
    public double m_20238_(Vec3 v) { return m_20275_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public AABB m_20191_() { return boxAt(x, y, z); }
    private AABB boxAt(double px, double py, double pz) {
        double w = type.width / 2;
        return new AABB(px - w, py, pz - w, px + w, py + type.height, pz + w);
    }

    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yaw) {
        // Calls the vehicle's turn hook here, which Minecraft calls from turn instead, and takes
        // non-finite angles, which Minecraft rejects.
        yRot = yaw;
        if (vehicle != null) vehicle.m_7340_(this);
    }
    public void m_146926_(float pitch) { xRot = pitch; }
    public Vec2 m_20155_() { return new Vec2(xRot, yRot); }
    /**
     * partialTick is ignored here too.
     */
    public Vec3 m_20252_(float partialTick) { return m_20154_(); }
    public Vec3 m_20154_() {
        double p = Math.toRadians(xRot), yw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yw) * Math.cos(p), -Math.sin(p), Math.cos(yw) * Math.cos(p));
    }
    public HitResult m_19907_(double distance, float partialTick, boolean fluids) {
        Vec3 eye = m_146892_();
        return f_19853_.m_45547_(new ClipContext(eye, eye.m_82549_(m_20154_().m_82490_(distance)), ClipContext.Block.OUTLINE,
                fluids ? ClipContext.Fluid.ANY : ClipContext.Fluid.NONE, this));
    }

    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 v) { motion = v; }
    public void m_246865_(Vec3 v) { motion = motion.m_82549_(v); }
    public void m_20242_(boolean b) { noGravity = b; }
    public boolean m_20068_() { return noGravity; }
    public void m_146915_(boolean b) { glowing = b; }
    public boolean m_20145_() { return invisible; }
    public boolean m_6084_() { return !removed; }

    public void setPos(double px, double py, double pz) { x = px; y = py; z = pz; }
    public void m_6021_(double px, double py, double pz) {
        setPos(px, py, pz);
        if (!f_19853_.m_5776_()) Out.line(String.format("teleport %s to %.2f %.2f %.2f", describe(), px, py, pz));
    }

    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public void m_213846_(Component message) {}
    public void discard() {
        removed = true;
        f_19853_.removeEntity(this);
    }

    /** The vehicle's hook when a passenger turns. */
    public void m_7340_(Entity passenger) {}
    /** dampensVibrations: its steps make no vibration. */
    public boolean m_213854_() { return false; }

    protected double gravity() { return 0.08; }
    protected double drag() { return 0.98; }

    public void m_8119_() {
        m_6075_();
        // Every entity falls and moves here, where Minecraft's Entity.tick only runs baseTick and
        // each subclass moves itself.
        if (!noGravity) motion = motion.m_82520_(0, -gravity(), 0);
        if (motion.lengthSqr() > 0) m_6478_(MoverType.SELF, motion);
        double d = drag(), g = onGround ? 0.6 : 1;
        motion = new Vec3(motion.f_82479_ * d * g, motion.f_82480_ * d, motion.f_82481_ * d * g);
        if (motion.lengthSqr() < 1e-8) motion = Vec3.f_82478_;
    }

    public void m_6075_() {
        // Only the out-of-world check runs here; Minecraft's baseTick also handles fire, water,
        // lava and portals.
        if (y < -128 && !f_19853_.m_5776_()) discard();
    }

    /** Moves in half-block steps, axis by axis, stopping at (or landing on) solid blocks. */
    public void m_6478_(MoverType mover, Vec3 d) {
        int n = (int) Math.ceil(Math.sqrt(d.lengthSqr()) / 0.5);
        for (int i = 0; i < n; i++) step(d.m_82490_(1.0 / n));
    }

    private void step(Vec3 d) {
        double nx = x, ny = y + d.f_82480_, nz = z;
        if (d.f_82480_ != 0 && f_19853_.collides(boxAt(x, ny, z))) {
            if (d.f_82480_ < 0) {
                ny = Math.floor(ny) + 1;
                if (ny > y || f_19853_.collides(boxAt(x, ny, z))) ny = y;
                onGround = true;
            } else ny = y;
            motion = new Vec3(motion.f_82479_, 0, motion.f_82481_);
        } else if (d.f_82480_ != 0) onGround = false;
        horizontalCollision = false;
        if (d.f_82479_ != 0 && !f_19853_.collides(boxAt(x + d.f_82479_, ny, z))) nx = x + d.f_82479_;
        else horizontalCollision |= d.f_82479_ != 0;
        if (d.f_82481_ != 0 && !f_19853_.collides(boxAt(nx, ny, z + d.f_82481_))) nz = z + d.f_82481_;
        else horizontalCollision |= d.f_82481_ != 0;
        boolean walked = onGround && (nx != x || nz != z);
        setPos(nx, ny, nz);
        if (walked && !m_213854_() && f_19853_ instanceof ServerLevel) f_19853_.vibrations++;
    }

    public void save(net.minecraft.nbt.CompoundTag tag) {
        // Writes only position and rotation, under these five keys, where Minecraft writes Pos and
        // Rotation lists plus motion, UUID and more.
        tag.putDouble("x", x); tag.putDouble("y", y); tag.putDouble("z", z);
        tag.m_128350_("yRot", yRot); tag.m_128350_("xRot", xRot);
    }

    public void load(net.minecraft.nbt.CompoundTag tag) {
        setPos(tag.getDouble("x"), tag.getDouble("y"), tag.getDouble("z"));
        yRot = tag.m_128457_("yRot"); xRot = tag.m_128457_("xRot");
    }
}
