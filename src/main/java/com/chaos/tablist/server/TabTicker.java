/*
 * Tracks joined players in join order, holding a player added twice only once. On every 20th tick
 * call it sends each player the online count and that player's own latency. join sends the current
 * settings from ChaosTablist at once, so ChaosTablist.started must have run before it.
 */
package com.chaos.tablist.server;

import com.chaos.tablist.ChaosTablist;
import com.chaos.tablist.net.TabPayloads;

import java.util.LinkedHashSet;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class TabTicker {
    public static final Set<ServerPlayer> PLAYERS = new LinkedHashSet<>();
    private static int ticks;

    public static void join(ServerPlayer player) {
        PLAYERS.add(player);
        ServerPlayNetworking.send(player, ChaosTablist.settings());
    }

    public static void leave(ServerPlayer player) {
        PLAYERS.remove(player);
    }

    public static void tick(MinecraftServer server) {
        // ticks is static and is never reset, so the 20-call cycle carries on across a restart.
        // For example, calls 1 to 19 send nothing and call 20 sends.
        if (++ticks % 20 == 0) {
            for (ServerPlayer player : PLAYERS) {
                ServerPlayNetworking.send(player, new TabPayloads.SyncValues(PLAYERS.size()));
                ServerPlayNetworking.send(player, new TabPayloads.SelfValues(player.connection.latency()));
            }
        }
    }
}
