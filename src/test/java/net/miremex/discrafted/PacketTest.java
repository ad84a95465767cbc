/*
 * Round-trips the two server-to-client sync packets through a byte buffer without starting a game,
 * then reads the static client data that their handlers update.
 */
package net.miremex.discrafted;

import java.util.HashMap;
import java.util.Map;

import net.miremex.discrafted.clientData.ClientAbilityData;
import net.miremex.discrafted.clientData.ClientManaData;
import net.miremex.discrafted.network.packet.S2C.AbilitySyncPacketS2C;
import net.miremex.discrafted.network.packet.S2C.ManaSyncPacketS2C;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class PacketTest {
    /** Encodes the packet, decodes the bytes as the client would and runs its handler there. */
    private static void deliver(Object packet) {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        NetworkEvent.Context context = new NetworkEvent.Context(null);
        if (packet instanceof AbilitySyncPacketS2C sync) {
            sync.toBytes(buf);
            // Decoding reads from a fresh buffer over the written bytes, so the client side sees
            // only what toBytes wrote.
            new AbilitySyncPacketS2C(new FriendlyByteBuf(buf.bytes())).handle(() -> context);
        } else {
            ((ManaSyncPacketS2C) packet).toBytes(buf);
            new ManaSyncPacketS2C(new FriendlyByteBuf(buf.bytes())).handle(() -> context);
        }
        // Runs the work the handler queued on the context; the client data is read only after
        // this.
        context.work.forEach(Runnable::run);
    }

    @Test
    void abilitySyncCarriesTheSelectionAndEveryUnlockedLevel() {
        // The IDs need not be contiguous (300), and a level above any ability's maximum (7) passes
        // through unchanged.
        Map<Integer, Integer> unlocked = new HashMap<>(Map.of(0, 2, 3, 1, 300, 7));
        deliver(new AbilitySyncPacketS2C(4, unlocked));
        assertEquals(4, ClientAbilityData.getSelector());
        assertEquals(unlocked, ClientAbilityData.getUnlocked());

        // An empty map replaces the earlier one rather than being merged into it.
        deliver(new AbilitySyncPacketS2C(0, new HashMap<>()));
        assertEquals(0, ClientAbilityData.getSelector());
        assertEquals(Map.of(), ClientAbilityData.getUnlocked());
    }

    @Test
    void manaSyncCarriesTheMana() {
        // 49.6 arrives as 50 on the client, so it is rounded to the nearest value, not truncated
        // to 49.
        deliver(new ManaSyncPacketS2C(49.6F));
        assertEquals(50, ClientManaData.getPlayerMana());
    }
}
