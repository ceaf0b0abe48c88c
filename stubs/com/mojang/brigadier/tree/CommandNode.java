// Stand-in for Brigadier's CommandNode.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private Command<S> command;
    private CommandNode<S> redirect;

    protected CommandNode(Command<S> command, CommandNode<S> redirect) {
        this.command = command;
        this.redirect = redirect;
    }

    public abstract String getName();

    public Command<S> getCommand() {
        return command;
    }

    public CommandNode<S> getRedirect() {
        return redirect;
    }

    public Collection<CommandNode<S>> getChildren() {
        return children.values();
    }

    public CommandNode<S> getChild(String name) {
        return children.get(name);
    }

    public void addChild(CommandNode<S> node) {
        CommandNode<S> existing = children.get(node.getName());
        if (existing == null) {
            children.put(node.getName(), node);
            return;
        }
        if (node.command != null) existing.command = node.command;
        // Also takes the new node's redirect; Brigadier's merge copies only the command and the
        // children.
        if (node.redirect != null) existing.redirect = node.redirect;
        for (CommandNode<S> child : node.getChildren()) existing.addChild(child);
    }
}
