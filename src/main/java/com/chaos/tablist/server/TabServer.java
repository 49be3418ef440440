/*
 * Handles a SaveConfig sent by a player. It checks permission level 2 again on the server, stores
 * the texts through ChaosTablist.save and pushes the new SyncConfig to everyone in
 * TabTicker.PLAYERS. Only after that does it answer the sender with a SaveResult, so a joined
 * sender gets the settings before the result.
 */
package com.chaos.tablist.server;

import com.chaos.tablist.ChaosTablist;
import com.chaos.tablist.net.TabPayloads;

import java.io.IOException;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerPlayer;

public final class TabServer {

    public static void save(ServerPlayer player, TabPayloads.SaveConfig payload) {
        TabPayloads.SaveResult result = new TabPayloads.SaveResult(false, "Permission level 2 needed");
        if (player.hasPermissions(2)) {
            TabPayloads.SyncConfig settings = new TabPayloads.SyncConfig(payload.header(), payload.footer());
            try {
                ChaosTablist.save(settings);
                TabTicker.PLAYERS.forEach(joined -> ServerPlayNetworking.send(joined, settings));
                result = new TabPayloads.SaveResult(true, "Saved");
            } catch (IOException e) {
                // Nothing is broadcast on failure, and the cached settings keep their old value.
                result = new TabPayloads.SaveResult(false, e.toString());
            }
        }
        ServerPlayNetworking.send(player, result);
    }
}
