// Stand-in for a client particle: position, motion, colour, age and lifetime; ticked by the particle engine until removed.
package net.minecraft.client.particle;

import java.util.Locale;
import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    /** xo, yo, zo */
    protected double f_107209_, f_107210_, f_107211_;
    /** x, y, z */
    protected double f_107212_, f_107213_, f_107214_;
    protected double xd, yd, zd;
    /** age, lifetime */
    protected int f_107224_, f_107225_;
    /** rCol, gCol, bCol, alpha */
    protected float f_107227_ = 1, f_107228_ = 1, f_107229_ = 1, f_107230_ = 1;
    protected final RandomSource f_107223_ = RandomSource.m_216327_(); // random
    boolean removed;
    String type = "";

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        f_107209_ = f_107212_ = x;
        f_107210_ = f_107213_ = y;
        f_107211_ = f_107214_ = z;
        this.xd = xd; this.yd = yd; this.zd = zd;
        f_107225_ = 20;
    }

    /** tick: moves by its motion and ages. */
    public void m_5989_() {
        f_107209_ = f_107212_; f_107210_ = f_107213_; f_107211_ = f_107214_;
        if (f_107224_++ >= f_107225_) { m_107274_(); return; }
        f_107212_ += xd; f_107213_ += yd; f_107214_ += zd;
    }

    public void m_107274_() { removed = true; } // remove

    public int m_6355_(float partialTick) { return 15728880; } // getLightColor

    public abstract ParticleRenderType m_7556_(); // getRenderType

    public void render(float partialTick) {
        RenderSystem.record(String.format(Locale.ROOT, "particle %s %s at (%.2f,%.2f,%.2f) rgba(%.2f,%.2f,%.2f,%.2f) light %d %s", type, describe(),
                f_107212_, f_107213_, f_107214_, f_107227_, f_107228_, f_107229_, f_107230_, m_6355_(partialTick), m_7556_().name()));
    }

    protected String describe() { return ""; }
}
