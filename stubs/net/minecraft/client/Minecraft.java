// Stand-in for Minecraft 26.1.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.server.level.ServerPlayer;
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ServerPlayer player;
    public static Minecraft getInstance() { return INSTANCE; }
    public void execute(Runnable task) { task.run(); }
    public void tick() {
        // Also ticks the joined player's server, which a real client tick does not do.
        if (player != null) player.server.tick();
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.accept(this));
    }
    public void disconnect() {
        if (player == null) return;
        ClientPlayConnectionEvents.DISCONNECT.listeners.forEach(listener -> listener.accept(null, this));
        player.server.stop();
        player = null;
    }
}
