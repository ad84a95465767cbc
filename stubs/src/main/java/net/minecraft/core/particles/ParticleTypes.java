// Stand-in for Minecraft's ParticleTypes: the vanilla particle types the mod spawns (registered by MinecraftServer.bootstrap).
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123745_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123762_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123809_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_175821_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_175826_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_175827_ = new SimpleParticleType(false);
}
