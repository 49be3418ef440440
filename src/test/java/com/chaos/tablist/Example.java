/*
 * Gives every test a fresh server with two players. The static block runs both mod initializers
 * once per JVM. start first ends any previous session, then starts a server in a new temporary
 * directory, so no config file exists yet. It then joins alice and bob and runs 20 ticks.
 */
package com.chaos.tablist;

import com.chaos.tablist.fabric.FabricClient;
import com.chaos.tablist.fabric.FabricTablist;

import java.io.IOException;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

// The start, which the tests share.
public final class Example {
    static MinecraftServer server;
    static ServerPlayer alice, bob;

    static {
        new FabricTablist().onInitialize();
        new FabricClient().onInitializeClient();
    }

    static void start() throws IOException {
        Minecraft.getInstance().disconnect();
        server = new MinecraftServer(Files.createTempDirectory("chaostablist"));
        // alice joins first, so she becomes the client player whose ticks also tick the server.
        alice = server.join(35, 4);
        bob = server.join(210, 0);
        tick(20);
    }

    static void tick(int count) {
        for (int tick = 0; tick < count; tick++) {
            Minecraft.getInstance().tick();
        }
    }

    // What the client was sent; see the README.
    public static void main(String[] args) throws IOException {
        start();
        alice.connection.sent.forEach(System.out::println);
    }
}
