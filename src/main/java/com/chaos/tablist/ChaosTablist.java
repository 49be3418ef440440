/*
 * Keeps the server's header and footer texts as one SyncConfig in static state, backed by a
 * two-line text file. started must run first: it sets the file path, writes defaults if the file
 * is missing, then reads the texts back. save writes the file before it swaps the cached value, so
 * a failed write leaves the old value. stopped drops the value and empties TabTicker's player set.
 */
package com.chaos.tablist;

import com.chaos.tablist.net.TabPayloads.SyncConfig;
import com.chaos.tablist.server.TabTicker;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.MinecraftServer;

// config/chaostablist.txt holds the header on line 1 and the footer on line 2.
public final class ChaosTablist {
    private static Path file;
    private static SyncConfig settings;

    public static void started(MinecraftServer server) {
        file = server.getServerDirectory().resolve("config/chaostablist.txt");
        try {
            if (Files.notExists(file)) {
                save(new SyncConfig("{online} online", "Ping {ping} ms"));
            }
            List<String> lines = Files.readAllLines(file);
            // A file with fewer than two lines makes get throw IndexOutOfBoundsException, and any
            // lines after the second are ignored.
            settings = new SyncConfig(lines.get(0), lines.get(1));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void stopped() {
        settings = null;
        TabTicker.PLAYERS.clear();
    }

    public static SyncConfig settings() {
        return settings;
    }

    public static void save(SyncConfig next) throws IOException {
        Files.createDirectories(file.getParent());
        // Each text gets its own line separator, so "{online} here" with an empty footer still
        // reads back as two lines.
        Files.write(file, List.of(next.header(), next.footer()));
        settings = next;
    }
}
