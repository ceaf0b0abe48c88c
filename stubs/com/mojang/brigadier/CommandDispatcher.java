// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final LiteralCommandNode<S> root = new LiteralCommandNode<>("", null, null);

    @SuppressWarnings("unchecked")
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return (LiteralCommandNode<S>) root.getChild(node.getName());
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new LinkedHashMap<>();
        CommandNode<S> node = root;
        CommandNode<S> scope = root;
        while (node == root || reader.canRead()) {
            if (node != root) {
                if (reader.peek() != ' ') throw error("Expected whitespace", input, reader.getCursor(), reader.getCursor() + 1);
                reader.skip();
            }
            int start = reader.getCursor();
            String word = reader.readWord();
            int end = reader.getCursor();
            CommandNode<S> next = scope.getChild(word);
            if (!(next instanceof LiteralCommandNode)) {
                next = null;
                for (CommandNode<S> child : scope.getChildren()) {
                    if (!(child instanceof ArgumentCommandNode)) continue;
                    reader.setCursor(start);
                    try {
                        Object value = ((ArgumentCommandNode<S, ?>) child).getType().parse(reader);
                        if (!reader.canRead() || reader.peek() == ' ') {
                            arguments.put(child.getName(), value);
                            next = child;
                            break;
                        }
                    } catch (CommandSyntaxException ignored) {
                    }
                }
                if (next == null) {
                    String what = scope.getChildren().isEmpty() ? "Unexpected trailing input" : "Unknown command or argument";
                    // The error text is this stub's own wording, not Brigadier's built-in
                    // dispatcher exceptions.
                    throw error(what, input, start, end);
                }
            } else {
                reader.setCursor(end);
            }
            node = next;
            scope = next.getRedirect() != null ? next.getRedirect() : next;
        }
        if (node.getCommand() == null) throw error("Incomplete command", input, input.length(), input.length());
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    private static CommandSyntaxException error(String what, String input, int position, int end) {
        return new CommandSyntaxException(what + " at position " + position + ": " + input.substring(0, Math.min(end, input.length())) + "<--[HERE]");
    }
}
