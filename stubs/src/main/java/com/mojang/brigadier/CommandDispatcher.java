// Stand-in for brigadier's CommandDispatcher: the command tree; parses a line word by word and runs the command it ends on.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private static final String UNKNOWN = "Unknown or incomplete command, see below for error";
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S, ?> node = root;
        for (int start = 0; start < input.length(); ) {
            int end = input.indexOf(' ', start);
            if (end < 0) end = input.length();
            String word = input.substring(start, end);
            ArgumentBuilder<S, ?> next = null;
            CommandSyntaxException error = null;
            // Unlike brigadier, which reads through a StringReader and backtracks over every
            // matching child, this stub splits on single spaces and commits to the first literal,
            // then the first argument, that accepts the word.
            for (ArgumentBuilder<S, ?> child : node.children)
                if (next == null && child instanceof LiteralArgumentBuilder && child.name.equals(word) && child.requirement.test(source)) next = child;
            for (ArgumentBuilder<S, ?> child : node.children)
                if (next == null && child instanceof RequiredArgumentBuilder<?, ?> argument && child.requirement.test(source)) {
                    try {
                        context.arguments.put(child.name, argument.type.parse(word));
                        next = child;
                    } catch (CommandSyntaxException e) { error = e; }
                }
            if (next == null) throw new CommandSyntaxException(error != null ? error.getMessage()
                    : node == root ? UNKNOWN : "Incorrect argument for command", input, start);
            node = next;
            start = end + 1;
        }
        if (node.command == null) throw new CommandSyntaxException(UNKNOWN, input, input.length());
        return node.command.run(context);
    }
}
