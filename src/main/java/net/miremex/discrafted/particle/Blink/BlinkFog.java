/*
 * A client-only particle with a random grey tint whose f_107230_ fades down from 0.4; it ends once
 * that value reaches 0 or its counter reaches 20. The Provider creates it with zero velocity. Each
 * m_5989_ call copies the current position fields into the previous ones and recomputes f_107230_
 * from the counter. It then either picks a sprite from the set or calls m_107274_.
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
public class BlinkFog extends TextureSheetParticle {
    private final SpriteSet spriteSet;

    BlinkFog(ClientLevel pLevel, double pX, double pY, double pZ, double pQuadSizeMultiplier, SpriteSet pSprites) {
        super(pLevel, pX, pY, pZ, 0, 0, 0);
        this.spriteSet = pSprites;
        this.f_107225_ = 20;
        // All three tint fields get this same shade, so the tint stays grey: 0.8 plus 0.2 times
        // the value from m_188501_.
        float shade = 0.8F + this.f_107223_.m_188501_() * 0.2F;
        this.f_107227_ = shade;
        this.f_107228_ = shade;
        this.f_107229_ = shade;
        this.f_107663_ = 1.5f;
        this.m_108339_(pSprites);

    }

    /**
     * Same packed value as the other Blink particles: 240 in both 16-bit halves.
     */
    public int m_6355_(float pPartialTick) {
        return 240 << 16 | 240;
    }

    public void m_5989_() {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        float f = (float)this.f_107224_ / (float)this.f_107225_;
        // Drops by 0.02 per counter step and is clamped at 0: counter 0 gives 0.4, counter 4 gives
        // 0.2 and counter 8 gives 0.
        this.f_107230_ = Math.max(0.4f - f,0);
        // Starting from counter 0, the zero check ends the particle at counter 8, well before the
        // limit of 20 is reached.
        if (this.f_107224_++ < this.f_107225_ && this.f_107230_ != 0) {
            this.m_108339_(this.spriteSet);
        } else {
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

        @Override
        public Particle m_6966_(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            return new BlinkFog(pLevel, pX, pY, pZ, pXSpeed, this.sprites);
        }
    }
}
