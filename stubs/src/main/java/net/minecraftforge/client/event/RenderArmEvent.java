// Stand-in for Forge's first-person arm event: cancelling it hides the arm.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraftforge.eventbus.api.Event;

/**
 * Forge's event also gives the packed light and which arm is drawn, but this stub carries neither.
 */
public class RenderArmEvent extends Event {
    private final PoseStack poseStack;
    private final MultiBufferSource buffers;
    private final AbstractClientPlayer player;

    public RenderArmEvent(PoseStack poseStack, MultiBufferSource buffers, AbstractClientPlayer player) {
        this.poseStack = poseStack;
        this.buffers = buffers;
        this.player = player;
    }

    @Override
    public boolean isCancelable() { return true; }

    public PoseStack getPoseStack() { return poseStack; }

    public MultiBufferSource getMultiBufferSource() { return buffers; }

    public AbstractClientPlayer getPlayer() { return player; }
}
