// Stand-in for Minecraft 26.1.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.nio.file.Path;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
public class MinecraftServer {
    public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    private final Path directory;
    /**
     * The constructor fires command registration and SERVER_STARTED straight away, whereas
     * Minecraft's server constructor starts nothing.
     */
    public MinecraftServer(Path directory) {
        this.directory = directory;
        CommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(commands, null, null));
        ServerLifecycleEvents.SERVER_STARTED.listeners.forEach(listener -> listener.accept(this));
    }
    public Path getServerDirectory() { return directory; }
    public void execute(Runnable task) { task.run(); }
    /**
     * Minecraft's server has no such method; this one builds a player and fires JOIN directly.
     */
    public ServerPlayer join(int latency, int permissionLevel) {
        ServerPlayer player = new ServerPlayer(this, latency, permissionLevel);
        if (Minecraft.getInstance().player == null) Minecraft.getInstance().player = player;
        ServerPlayConnectionEvents.JOIN.listeners.forEach(listener -> listener.onPlayReady(player.connection, null, this));
        return player;
    }
    public void leave(ServerPlayer player) { ServerPlayConnectionEvents.DISCONNECT.listeners.forEach(listener -> listener.accept(player.connection, this)); }
    public void tick() { ServerTickEvents.END_SERVER_TICK.listeners.forEach(listener -> listener.accept(this)); }
    public void stop() { ServerLifecycleEvents.SERVER_STOPPED.listeners.forEach(listener -> listener.accept(this)); }
}
