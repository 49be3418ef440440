// Stand-in for Minecraft 26.1.
package net.minecraft.commands;
public record CommandSourceStack(net.minecraft.server.level.ServerPlayer getPlayer) {}
