/*
 * Registers the mod's root literal coldwar with dumpBlockTag beneath it. It then adds cw as a
 * redirect to that registered node, so "cw dumpBlockTag x" runs the same command as "coldwar
 * dumpBlockTag x".
 */
package dev.brarorio.coldwar.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.tree.LiteralCommandNode;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;

public class ModCommands {
    public static void register(CommandDispatcher<CommandSource> dispatcher) {
        LiteralCommandNode<CommandSource> commands = dispatcher.register(
            Commands.func_197057_a("coldwar")
                .then(DumpBlockTagCommand.register(dispatcher))
        );

        dispatcher.register(Commands.func_197057_a("cw").redirect(commands));
    }
}
