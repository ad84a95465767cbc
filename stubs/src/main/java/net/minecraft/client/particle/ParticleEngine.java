// Stand-in for the particle engine: providers registered per particle type, and the live particles, ticked, drawn and removed.
package net.minecraft.client.particle;

import java.util.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleEngine {
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    /** A particle of a type that has no provider of its own: drifts for its lifetime. */
    static class Plain extends TextureSheetParticle {
        Plain(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) { super(level, x, y, z, xd, yd, zd); }

        @Override
        public ParticleRenderType m_7556_() { return ParticleRenderType.f_107431_; }
    }

    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(type);
        providers.put(type, registration.create(new SpriteSet(id.getNamespace(), id.getPath())));
    }

    /** Makes a particle through its type's provider and adds it; null if the provider made none. */
    @SuppressWarnings("unchecked")
    public Particle create(ParticleOptions options, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        ParticleType<?> type = options.type();
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(type);
        Particle p = provider == null ? new Plain(level, x, y, z, xd, yd, zd) : provider.m_6966_(options, level, x, y, z, xd, yd, zd);
        if (p == null) return null;
        p.type = String.valueOf(ForgeRegistries.PARTICLE_TYPES.getKey(type));
        particles.add(p);
        return p;
    }

    public void tick() {
        for (Particle p : new ArrayList<>(particles)) if (!p.removed) p.m_5989_();
        particles.removeIf(p -> p.removed);
    }

    public void render(float partialTick) {
        for (Particle p : particles) p.render(partialTick);
    }
}
