/*
 * Client-side hooks for setup, incoming payloads, ticks and disconnects, none of which has any
 * effect.
 */
package com.chaos.tablist.client;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

// Left empty: see the README.
public final class ChaosTablistClient {

    public static void initialize() {
    }

    public static void receive(CustomPacketPayload payload) {
    }

    public static void tick() {
    }

    public static void disconnected() {
    }
}
