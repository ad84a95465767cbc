/*
 * Sends the selected ability and the map of unlocked abilities from server to client. toBytes and
 * the buffer constructor form a matching pair, and handle stores both values in ClientAbilityData
 * as queued work.
 */
package net.miremex.discrafted.network.packet.S2C;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.miremex.discrafted.clientData.ClientAbilityData;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class AbilitySyncPacketS2C {
    private final int selector;
    private final Map<Integer, Integer> unlocked_abilities;

    public AbilitySyncPacketS2C(int selector, Map<Integer, Integer> unlocked_abilities) {
        this.selector = selector;
        this.unlocked_abilities = unlocked_abilities;
    }

    public AbilitySyncPacketS2C(FriendlyByteBuf buf) {
        this.selector = buf.readInt();

        // The layout is the selector as a plain int, then an entry count, then a key and a value
        // for each entry. Each of these is read with m_130242_ to match the m_130130_ writes in
        // toBytes. An empty map arrives as count 0 and yields an empty HashMap.
        int size = buf.m_130242_();
        this.unlocked_abilities = new HashMap<>();
        for (int i = 0; i < size; i++) {
            int key = buf.m_130242_();
            int value = buf.m_130242_();
            unlocked_abilities.put(key, value);
        }
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(selector);

        buf.m_130130_(unlocked_abilities.size());
        // Writes the keys and values in the order that entrySet yields them; the reader puts each
        // pair back by key, so that order does not matter.
        for (Map.Entry<Integer, Integer> entry : unlocked_abilities.entrySet()) {
            buf.m_130130_(entry.getKey());
            buf.m_130130_(entry.getValue());
        }
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            // Replaces the client-side selector and unlocked map with the copies built from this
            // packet.
            ClientAbilityData.setSelector(selector);
            ClientAbilityData.setUnlocked(unlocked_abilities);
        });
    }

}
