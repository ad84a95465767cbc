/*
 * Client-only sprite particle, created by its nested Provider with the Provider's SpriteSet. The
 * constructor sets f_107225_ to 6 and f_107663_ to 2.0 and picks a sprite with m_108339_. Each
 * m_5989_ call lowers f_107230_ in equal steps and calls m_107274_ when the counter reaches
 * f_107225_. The override does not call the parent's m_5989_, so nothing else runs on that call.
 */
package net.miremex.discrafted.particle.Windblast;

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
 * Gust drawn one block ahead of the caster; fades out over its 6 ticks.
 */
@OnlyIn(Dist.CLIENT)
public class WindblastImpact extends TextureSheetParticle {
    WindblastImpact(ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed, SpriteSet pSprites) {
        super(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed);
        this.f_107225_ = 6;
        this.f_107663_ = 2.0f;
        this.m_108339_(pSprites);
    }

    public void m_5989_() {
        // Set before the counter moves: with f_107225_ at 6, calls give 1.0, 0.83, 0.67, 0.5,
        // 0.33, 0.17, then 0.0.
        this.f_107230_ = 1F - (float)this.f_107224_ / (float)this.f_107225_;
        // The old count is compared, so m_107274_ is called on the 7th call, the one that produced
        // 0.0.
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
         * One provider serves every spawn of this particle, handing each one its SpriteSet.
         */
        @Override
        public Particle m_6966_(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            return new WindblastImpact(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed, this.sprites);
        }
    }
}
