/*
 * Registers the tablist command, which only a player source with permission level 2 or higher may
 * run. Running it sends that player an OpenEditor payload and reports one success.
 */
package com.chaos.tablist.command;

import com.chaos.tablist.net.TabPayloads;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.commands.CommandSourceStack;

public final class TabCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Sources without a player, such as the server console, fail the requirement because
        // getPlayer gives null for them.
        dispatcher.register(LiteralArgumentBuilder.<CommandSourceStack>literal("tablist")
                .requires(source -> source.getPlayer() != null && source.getPlayer().hasPermissions(2))
                .executes(context -> {
                    ServerPlayNetworking.send(context.getSource().getPlayer(), new TabPayloads.OpenEditor());
                    return 1;
                }));
    }
}
