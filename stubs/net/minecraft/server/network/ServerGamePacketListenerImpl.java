// Stand-in for Minecraft 26.1.
package net.minecraft.server.network;

import java.util.*;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;
    /**
     * Minecraft sends packets; this stub only lists payloads.
     */
    public final List<CustomPacketPayload> sent = new ArrayList<>();
    private final int latency;
    public ServerGamePacketListenerImpl(ServerPlayer player, int latency) { this.player = player; this.latency = latency; }
    public int latency() { return latency; }
}
