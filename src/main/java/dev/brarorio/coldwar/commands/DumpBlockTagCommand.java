/*
 * Defines a command that sends the calling player one message listing the registry name of every
 * block in a named block tag. register builds the dumpBlockTag literal with one greedy string
 * argument, and a single shared instance executes it. run reads that argument and looks the tag up
 * in the current block tag collection. It then appends one name per line after a header.
 */
package dev.brarorio.coldwar.commands;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;

public class DumpBlockTagCommand implements Command<CommandSource> {
    /**
     * This single instance serves every execution, and it has no fields of its own.
     */
    private static final DumpBlockTagCommand DUMP_CMD = new DumpBlockTagCommand();

    private static final String TAG_NAME = "tagName";

    public static ArgumentBuilder<CommandSource, ?> register(CommandDispatcher<CommandSource> dispatcher) {
        // A greedy string consumes the rest of the input line, so the tag name is everything after
        // dumpBlockTag.
        return Commands.func_197057_a("dumpBlockTag")
                .then(Commands.func_197056_a(TAG_NAME, StringArgumentType.greedyString())
                        .executes(DUMP_CMD)
                );
    }

    public int run(CommandContext<CommandSource> context) throws CommandSyntaxException {
        // Whenever your command is executed, this method will run.
        ServerPlayerEntity player = context.getSource().func_197035_h();
        // When the source gives no player, the command returns -1 and sends nothing.
        if(player == null)
            return -1;

        String tagName = null;
        try {
            tagName = context.getArgument(TAG_NAME, String.class);
        } catch(Exception e) {
            System.out.println(e.getMessage());
            System.out.print(e.getStackTrace());
            return -1;
        }

        String output = "Blocks for tag " + tagName + ":";
        // ResourceLocation places a name without a namespace under minecraft. For example, "logs"
        // and "minecraft:logs" reach the same tag.
        for(Block b : BlockTags.func_199896_a().func_241834_b(new ResourceLocation(tagName)).func_230236_b_()) {
            output += "\n" + b.getRegistryName();
        }

        // Each message gets a new random UUID as its sender id.
        player.func_145747_a(new StringTextComponent(output), UUID.randomUUID());

        return 0;
    }
}
