// Stand-in for Brigadier's ArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.List;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<CommandNode<S>> arguments = new ArrayList<>();
    private Command<S> command;
    private CommandNode<S> target;

    protected abstract T getThis();

    /**
     * Children can be added to a node after a redirect is set; Brigadier throws
     * IllegalStateException in that case.
     */
    public T then(ArgumentBuilder<S, ?> argument) {
        arguments.add(argument.build());
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public T redirect(CommandNode<S> target) {
        this.target = target;
        return getThis();
    }

    protected Command<S> getCommand() {
        return command;
    }

    protected CommandNode<S> getRedirect() {
        return target;
    }

    protected <N extends CommandNode<S>> N withChildren(N node) {
        for (CommandNode<S> child : arguments) node.addChild(child);
        return node;
    }

    public abstract CommandNode<S> build();
}
