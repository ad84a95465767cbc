/*
 * Wraps one float of mana for the trip from server to client. toBytes writes it as four bytes, the
 * buffer constructor reads it back, and handle stores it through ClientManaData.set on the
 * client's main thread.
 */
package net.miremex.discrafted.network.packet.S2C;

import java.util.function.Supplier;

import net.miremex.discrafted.clientData.ClientManaData;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server-to-client copy of the player's mana, applied to ClientManaData on arrival.
 */
public class ManaSyncPacketS2C {
    private final float mana;

    public ManaSyncPacketS2C(float mana) {
        this.mana = mana;
    }

    public ManaSyncPacketS2C(FriendlyByteBuf buf) {
        // Must mirror toBytes: one float, nothing else.
        this.mana = buf.readFloat();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeFloat(mana);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> ClientManaData.set(mana));
    }
}
