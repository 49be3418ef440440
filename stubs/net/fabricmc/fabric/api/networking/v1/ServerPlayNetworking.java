// Stand-in for Fabric API.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
public class ServerPlayNetworking {
    private static final Map<Object, BiConsumer> RECEIVERS = new HashMap<>();
    public static <T> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, BiConsumer<T, Context> handler) { RECEIVERS.put(type, handler); }
    /**
     * Sends nothing: it adds the payload, after a codec round-trip, to the player's sent list.
     */
    public static void send(ServerPlayer player, CustomPacketPayload payload) { player.connection.sent.add(PayloadTypeRegistry.clientboundPlay().transmit(payload)); }
    public static void receive(ServerPlayer player, CustomPacketPayload payload) { RECEIVERS.get(payload.type()).accept(PayloadTypeRegistry.serverboundPlay().transmit(payload), new Context(player.server, player)); }
    public record Context(MinecraftServer server, ServerPlayer player) {}
}
