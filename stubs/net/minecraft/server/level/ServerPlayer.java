// Stand-in for Minecraft 26.1.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
public class ServerPlayer {
    public final MinecraftServer server;
    public final ServerGamePacketListenerImpl connection;
    private final int permissionLevel;
    /**
     * Minecraft's constructor takes no latency or permission level.
     */
    public ServerPlayer(MinecraftServer server, int latency, int permissionLevel) { this.server = server; this.permissionLevel = permissionLevel; connection = new ServerGamePacketListenerImpl(this, latency); }
    public boolean hasPermissions(int level) { return permissionLevel >= level; }
}
