/*
 * Client-only sprite particle. The nested Provider creates each instance and passes it the
 * Provider's SpriteSet. The constructor sets f_107225_ to 10 and f_107663_ to 0.5 and picks a
 * sprite with m_108339_. Each m_5989_ call then lowers f_107230_ in a straight line and calls
 * m_107274_ once the counter reaches the limit. m_5989_ does not call the parent's version, so
 * only the code shown here runs on each call.
 */
package net.miremex.discrafted.particle.Blink;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Flame left where a blink starts and ends; fades out over its 10 ticks.
 */
@OnlyIn(Dist.CLIENT)
public class BlinkFire extends TextureSheetParticle {
    BlinkFire(ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed, SpriteSet pSprites) {
        super(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed);
        this.f_107225_ = 10;
        this.f_107663_ = 0.5f;
        this.m_108339_(pSprites);
    }

    public void m_5989_() {
        // Computed before the counter moves: with f_107225_ at 10, successive calls see f_107224_
        // from 0 to 10 and give 1.0, 0.9, … 0.0.
        this.f_107230_ = 1F - (float)this.f_107224_ / (float)this.f_107225_;
        // The post-increment compares the old count, so m_107274_ runs on the 11th call, the one
        // that set 0.0.
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
        }
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet pSprites) {
            this.sprites = pSprites;
        }

        /**
         * Called for each spawn; every particle from this provider shares its SpriteSet.
         */
        @Override
        public Particle m_6966_(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            return new BlinkFire(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed, this.sprites);
        }
    }
}
