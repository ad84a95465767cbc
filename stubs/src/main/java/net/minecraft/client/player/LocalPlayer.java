// Stand-in for the client's own player: the client turns it and sends the rotation to its server player; the rest comes from the server.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;

public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(ClientLevel level, ServerPlayer source) { super(level, source); }

    @Override
    protected void syncRotation() {
        if (source.yRot != yRot) source.m_146922_(yRot);
        if (source.xRot != xRot) source.m_146926_(xRot);
    }
}
