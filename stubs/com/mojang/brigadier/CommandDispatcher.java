// Stand-in for Brigadier.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
public class CommandDispatcher<S> {
    private final java.util.Map<String, LiteralArgumentBuilder<S>> commands = new java.util.HashMap<>();
    public void register(LiteralArgumentBuilder<S> command) { commands.put(command.literal(), command); }
    public int execute(String input, S source) {
        LiteralArgumentBuilder<S> command = commands.get(input);
        // Here a failed requirement throws IllegalArgumentException, whereas Brigadier throws
        // CommandSyntaxException.
        if (!command.requirement().test(source)) throw new IllegalArgumentException("Unknown command");
        return command.command().applyAsInt(new CommandContext<>(source));
    }
}
