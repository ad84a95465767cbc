/*
 * A client-only particle that takes one randomly chosen sprite and has a counter limit of -1, so
 * the first m_5989_ call at a counter of -1 or more removes it. The Provider builds it with zero
 * velocity. Its update follows the same steps as BlinkMarker; only the limit and so the f_107230_
 * values differ.
 */
package net.miremex.discrafted.particle.Blink;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BlinkMarkerUp extends TextureSheetParticle {
    private final SpriteSet spriteSet;

    BlinkMarkerUp(ClientLevel pLevel, double pX, double pY, double pZ, double pQuadSizeMultiplier, SpriteSet pSprites) {
        super(pLevel, pX, pY, pZ, 0, 0, 0);
        this.spriteSet = pSprites;
        this.f_107225_ = -1;
        this.f_107227_ = 1f;
        this.f_107228_ = 1f;
        this.f_107229_ = 1f;
        this.f_107663_ = 0.6f;
        // Sets one sprite through m_108337_, chosen with a new RandomSource from m_216327_ rather
        // than the particle's own.
        this.m_108337_(pSprites.m_213979_(RandomSource.m_216327_()));

    }

    public int m_6355_(float pPartialTick) {
        // Packs 240 into both 16-bit halves, giving 15728880.
        return 240 << 16 | 240;
    }

    public void m_5989_() {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        // With a limit of -1 the ratio is minus the counter, so f_107230_ is 1 plus the counter: 1
        // at counter 0 and 2 at counter 1.
        float f = (float)this.f_107224_ / (float)this.f_107225_;
        this.f_107230_ = 1F - f;
        // Any counter of -1 or more passes this check, so starting from counter 0 the first call
        // removes the particle.
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
        } else {
            this.m_108339_(this.spriteSet);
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

        @Override
        public Particle m_6966_(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            return new BlinkMarkerUp(pLevel, pX, pY, pZ, pXSpeed, this.sprites);
        }
    }
}
