/*
 * A client-only particle that shows sprites from its set at a fixed position, with a counter limit
 * of 1, while fading f_107230_ from 1 toward 0. The Provider builds one per spawn with zero
 * velocity. Each m_5989_ call copies the current position fields into the previous ones, then
 * either picks a new sprite or calls m_107274_.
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

@OnlyIn(Dist.CLIENT)
public class BlinkFloor extends TextureSheetParticle {
    private final SpriteSet spriteSet;

    BlinkFloor(ClientLevel pLevel, double pX, double pY, double pZ, double pQuadSizeMultiplier, SpriteSet pSprites) {
        // The velocity passed to the parent is always zero, whatever speeds the Provider receives.
        super(pLevel, pX, pY, pZ, 0, 0, 0);
        this.spriteSet = pSprites;
        this.f_107225_ = 1;
        this.f_107227_ = 1.0f;
        this.f_107228_ = 1.0f;
        this.f_107229_ = 1.0f;
        this.f_107663_ = 0.6f;
        this.m_108339_(pSprites);

    }

    public int m_6355_(float pPartialTick) {
        // Packs 240 into both the upper 16 bits and the lower 16 bits, giving 15728880 no matter
        // what pPartialTick is.
        return 240 << 16 | 240;
    }

    public void m_5989_() {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        // With the limit at 1 the ratio equals the counter: at counter 0 f_107230_ is 1, and at
        // counter 1 it is 0 and the check below calls m_107274_.
        float f = (float)this.f_107224_ / (float)this.f_107225_;
        this.f_107230_ = 1F - f;
        // The comparison uses the value from before the increment, so the call made when the
        // counter equals the limit is the one that ends the particle.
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
            return new BlinkFloor(pLevel, pX, pY, pZ, pXSpeed, this.sprites);
        }
    }
}
