// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;
/**
 * Fabric types this as Disconnect.
 */
public interface ClientPlayConnectionEvents { Event<BiConsumer<Object, Minecraft>> DISCONNECT = new Event<>(); }
