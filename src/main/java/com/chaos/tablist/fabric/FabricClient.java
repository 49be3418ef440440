/*
 * Sets up the client side of the mod's networking and lifecycle. Each of the six payload types the
 * server sends gets a receiver that hands it to ChaosTablistClient.receive through the client
 * executor. Disconnects reach ChaosTablistClient.disconnected the same way. After setup,
 * ChaosTablistClient.tick runs at the end of every client tick.
 */
package com.chaos.tablist.fabric;

import com.chaos.tablist.client.ChaosTablistClient;
import com.chaos.tablist.net.TabPayloads;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

// Client entry: wires the network payload receivers to ChaosTablistClient and
// forwards the client tick and disconnect events.
public final class FabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Each receiver queues its work with context.client().execute rather than calling receive
        // inside the networking callback. Every payload type uses the same lambda shape, differing
        // only in the TYPE it is registered for.
        ClientPlayNetworking.registerGlobalReceiver(TabPayloads.SyncConfig.TYPE,
                (payload, context) -> context.client().execute(() -> ChaosTablistClient.receive(payload)));
        ClientPlayNetworking.registerGlobalReceiver(TabPayloads.SyncValues.TYPE,
                (payload, context) -> context.client().execute(() -> ChaosTablistClient.receive(payload)));
        ClientPlayNetworking.registerGlobalReceiver(TabPayloads.SelfValues.TYPE,
                (payload, context) -> context.client().execute(() -> ChaosTablistClient.receive(payload)));
        ClientPlayNetworking.registerGlobalReceiver(TabPayloads.IconData.TYPE,
                (payload, context) -> context.client().execute(() -> ChaosTablistClient.receive(payload)));
        ClientPlayNetworking.registerGlobalReceiver(TabPayloads.OpenEditor.TYPE,
                (payload, context) -> context.client().execute(() -> ChaosTablistClient.receive(payload)));
        ClientPlayNetworking.registerGlobalReceiver(TabPayloads.SaveResult.TYPE,
                (payload, context) -> context.client().execute(() -> ChaosTablistClient.receive(payload)));

        // The disconnect is sent through the client executor just like the payload receivers, so
        // ChaosTablistClient.disconnected is scheduled as a client task.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            client.execute(ChaosTablistClient::disconnected);
        });

        // Initialization happens before the tick listener is added, so tick can only start firing
        // once initialize has returned.
        ChaosTablistClient.initialize();
        // The client argument is ignored; tick takes no parameters.
        ClientTickEvents.END_CLIENT_TICK.register(client -> ChaosTablistClient.tick());
    }
}
