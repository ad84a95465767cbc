// Stand-in for a sprite particle: drawn as one camera-facing quad with its sprite.
package net.minecraft.client.particle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;

public abstract class TextureSheetParticle extends Particle {
    /**
     * Fixed at 0.2 in this stub, while the game's particle starts with a random quad size between
     * 0.1 and 0.2.
     */
    protected float f_107663_ = 0.2f; // quadSize
    protected ResourceLocation sprite;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    protected void m_108337_(ResourceLocation sprite) { this.sprite = sprite; } // setSprite

    public void m_108339_(SpriteSet sprites) { // setSpriteFromAge
        if (!removed) m_108337_(sprites.get(f_107224_, f_107225_));
    }

    @Override
    protected String describe() {
        return "sprite " + (sprite == null ? "none" : Minecraft.texture(sprite)) + " size " + f_107663_;
    }
}
