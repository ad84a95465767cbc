/*
 * Builds the SimpleChannel named discrafted:messages and registers six packet types on it: four
 * sent from client to server and two from server to client. Each type gets a decoder (its
 * FriendlyByteBuf constructor), an encoder (toBytes) and a handler run on the main thread. The
 * channel is kept in a static field, which sendToServer and sendToPlayer read. Both therefore need
 * register to have run first, since INSTANCE is set only there.
 */
package net.miremex.discrafted.network;

import net.miremex.discrafted.network.packet.C2S.AbilityLevelUpPacketC2S;
import net.miremex.discrafted.network.packet.C2S.AbilityUsePacketC2S;
import net.miremex.discrafted.network.packet.C2S.SelectedAbilitySwitchPacketC2S;
import net.miremex.discrafted.network.packet.C2S.UnlockedAbilityAddPacketC2S;
import net.miremex.discrafted.network.packet.S2C.AbilitySyncPacketS2C;
import net.miremex.discrafted.network.packet.S2C.ManaSyncPacketS2C;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's one channel. register must run before any packet is sent; ids follow the order of
 * registration.
 */
public class ModNetwork {
    private static SimpleChannel INSTANCE;

    /**
     * Each call to id() returns the current value and then adds one, so the packets below get 0 to
     * 5 in the order written. Client and server must run the same registration order for the ids
     * to match.
     */
    private static int packetId = 0;
    private static int id() {
        return packetId++;
    }

    public static void register() {
        // Both accept checks return true for any version string the other side reports.
        SimpleChannel net = NetworkRegistry.ChannelBuilder
                .named(new ResourceLocation("discrafted", "messages"))
                .networkProtocolVersion(() -> "1.0")
                .clientAcceptedVersions(s -> true)
                .serverAcceptedVersions(s -> true)
                .simpleChannel();

        // Set here, since the send methods read only this field.
        INSTANCE = net;

        // Id 0. consumerMainThread runs handle on the game's main thread instead of the network
        // thread.
        net.messageBuilder(AbilityUsePacketC2S.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(AbilityUsePacketC2S::new)
                .encoder(AbilityUsePacketC2S::toBytes)
                .consumerMainThread(AbilityUsePacketC2S::handle)
                .add();
        net.messageBuilder(SelectedAbilitySwitchPacketC2S.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(SelectedAbilitySwitchPacketC2S::new)
                .encoder(SelectedAbilitySwitchPacketC2S::toBytes)
                .consumerMainThread(SelectedAbilitySwitchPacketC2S::handle)
                .add();
        net.messageBuilder(AbilityLevelUpPacketC2S.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(AbilityLevelUpPacketC2S::new)
                .encoder(AbilityLevelUpPacketC2S::toBytes)
                .consumerMainThread(AbilityLevelUpPacketC2S::handle)
                .add();
        net.messageBuilder(UnlockedAbilityAddPacketC2S.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(UnlockedAbilityAddPacketC2S::new)
                .encoder(UnlockedAbilityAddPacketC2S::toBytes)
                .consumerMainThread(UnlockedAbilityAddPacketC2S::handle)
                .add();
        // Ids 4 and 5 go to the two server-to-client sync packets.
        net.messageBuilder(AbilitySyncPacketS2C.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(AbilitySyncPacketS2C::new)
                .encoder(AbilitySyncPacketS2C::toBytes)
                .consumerMainThread(AbilitySyncPacketS2C::handle)
                .add();
        net.messageBuilder(ManaSyncPacketS2C.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(ManaSyncPacketS2C::new)
                .encoder(ManaSyncPacketS2C::toBytes)
                .consumerMainThread(ManaSyncPacketS2C::handle)
                .add();
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }

    /**
     * PacketDistributor.PLAYER sends only to the given player's connection.
     */
    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }
}
