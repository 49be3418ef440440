/*
 * Tests the mod end to end from Example's shared start by checking what each player's connection
 * recorded. The tests cover settings and periodic values after a join, save permissions and
 * persistence across a restart, the tablist command limited to operators, and codec round-trips
 * and rejections.
 */
package com.chaos.tablist;

import static com.chaos.tablist.Example.*;
import static org.junit.jupiter.api.Assertions.*;

import com.chaos.tablist.net.TabPayloads.*;

import io.netty.buffer.*;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class ChaosTablistTest {

    @Test
    void joinedPlayersGetSettingsAndValuesUntilTheyLeave() throws Exception {
        start();
        // bob got the default settings when he joined. After 20 ticks he got the online count of
        // two players and his own latency of 210.
        assertEquals(List.of(new SyncConfig("{online} online", "Ping {ping} ms"), new SyncValues(2), new SelfValues(210)), bob.connection.sent);
        server.leave(bob);
        tick(20);
        // The count stays at three, because bob receives nothing from the next 20 ticks after
        // leaving.
        assertEquals(3, bob.connection.sent.size());
    }

    @Test
    void onlyOperatorsSaveAndTheFileOutlivesRestart() throws Exception {
        start();
        ServerPlayNetworking.receive(bob, new SaveConfig("mine", ""));
        ServerPlayNetworking.receive(alice, new SaveConfig("{online} here", ""));
        SyncConfig saved = new SyncConfig("{online} here", "");
        // Indexes 0 to 2 hold the start-up payloads. bob, at level 0, is refused first and then
        // receives alice's saved texts like every joined player.
        assertEquals(List.of(new SaveResult(false, "Permission level 2 needed"), saved), bob.connection.sent.subList(3, 5));
        assertEquals(new SaveResult(true, "Saved"), alice.connection.sent.get(4));
        // A player who joins later gets only the saved settings, because no tick has run since.
        assertEquals(List.of(saved), server.join(0, 0).connection.sent);
        Minecraft.getInstance().disconnect();
        // The disconnect stops the server, so a new server on the same directory must read the
        // saved texts from the file.
        assertEquals(List.of(saved), new MinecraftServer(server.getServerDirectory()).join(0, 0).connection.sent);
    }

    @Test
    void tablistOpensTheEditorForOperatorsOnly() throws Exception {
        start();
        server.commands.execute("tablist", new CommandSourceStack(alice));
        assertEquals(new OpenEditor(), alice.connection.sent.get(3));
        // bob fails the command's requirement, and the dispatcher reports this by throwing.
        assertThrows(IllegalArgumentException.class, () -> server.commands.execute("tablist", new CommandSourceStack(bob)));
    }

    @Test
    void codecsCarryBytesAndRefuseBadInput() {
        ByteBuf buffer = Unpooled.buffer();
        IconData.CODEC.encode(buffer, new IconData(new byte[] {7}));
        assertArrayEquals(new byte[] {7}, IconData.CODEC.decode(buffer).png());
        assertThrows(IllegalArgumentException.class, () -> SyncConfig.CODEC.encode(buffer, new SyncConfig("x".repeat(257), "")));
        // A negative length, a length past the end, a six-byte VarInt.
        for (byte[] bytes : new byte[][] {{-1, -1, -1, -1, 15}, {9, 1}, {-128, -128, -128, -128, -128, 0}}) {
            // Each array must make decoding throw rather than return a record.
            assertThrows(IllegalArgumentException.class, () -> SyncConfig.CODEC.decode(Unpooled.wrappedBuffer(bytes)));
        }
    }
}
