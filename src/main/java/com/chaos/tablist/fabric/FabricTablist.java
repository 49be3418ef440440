/*
 * Sets up the server side of the mod. The codec for every payload type is registered first: six
 * clientbound and one serverbound. After that, the serverbound SaveConfig receiver is hooked up,
 * along with command registration, server start and stop, the per-tick update and player join and
 * leave. Fabric needs a payload type registered in PayloadTypeRegistry before a receiver for it
 * can be registered, which is why the codecs come first.
 */
package com.chaos.tablist.fabric;

import com.chaos.tablist.ChaosTablist;
import com.chaos.tablist.command.TabCommand;
import com.chaos.tablist.net.TabPayloads;
import com.chaos.tablist.server.TabServer;
import com.chaos.tablist.server.TabTicker;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

// Server entry and payload registration; routes Fabric's lifecycle events
// into ChaosTablist / TabServer / TabTicker.
public final class FabricTablist implements ModInitializer {

    @Override
    public void onInitialize() {
        // These six clientbound types match the six receivers installed by FabricClient; a type
        // left out here could not be sent to clients.
        PayloadTypeRegistry.clientboundPlay().register(TabPayloads.SyncConfig.TYPE, TabPayloads.SyncConfig.CODEC);
        PayloadTypeRegistry.clientboundPlay().register(TabPayloads.SyncValues.TYPE, TabPayloads.SyncValues.CODEC);
        PayloadTypeRegistry.clientboundPlay().register(TabPayloads.SelfValues.TYPE, TabPayloads.SelfValues.CODEC);
        PayloadTypeRegistry.clientboundPlay().register(TabPayloads.IconData.TYPE, TabPayloads.IconData.CODEC);
        PayloadTypeRegistry.clientboundPlay().register(TabPayloads.OpenEditor.TYPE, TabPayloads.OpenEditor.CODEC);
        PayloadTypeRegistry.clientboundPlay().register(TabPayloads.SaveResult.TYPE, TabPayloads.SaveResult.CODEC);
        // SaveConfig is the only type registered in the client-to-server direction.
        PayloadTypeRegistry.serverboundPlay().register(TabPayloads.SaveConfig.TYPE, TabPayloads.SaveConfig.CODEC);

        // The save is queued as a server task with the sending player attached, so TabServer.save
        // knows which player submitted the payload.
        ServerPlayNetworking.registerGlobalReceiver(TabPayloads.SaveConfig.TYPE,
                (payload, context) -> context.server().execute(() -> TabServer.save(context.player(), payload)));

        // registryAccess and environment are ignored, so TabCommand.register runs the same way for
        // every environment the callback reports.
        CommandRegistrationCallback.EVENT.register(
                (dispatcher, registryAccess, environment) -> TabCommand.register(dispatcher));

        // started takes the server directly as a method reference, while stopped takes no
        // argument, so its lambda discards the server.
        ServerLifecycleEvents.SERVER_STARTED.register(ChaosTablist::started);
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> ChaosTablist.stopped());
        ServerTickEvents.END_SERVER_TICK.register(TabTicker::tick);

        // Only the player from the connection handler is passed on; the packet sender and the
        // server are dropped.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> TabTicker.join(handler.player));
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> TabTicker.leave(handler.player));
    }
}
