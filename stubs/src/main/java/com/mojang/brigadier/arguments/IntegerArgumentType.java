// Stand-in for brigadier's IntegerArgumentType: a whole number, with an optional lower bound.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType implements ArgumentType<Integer> {
    private final int min;

    private IntegerArgumentType(int min) { this.min = min; }

    public static IntegerArgumentType integer() { return integer(Integer.MIN_VALUE); }

    public static IntegerArgumentType integer(int min) { return new IntegerArgumentType(min); }

    public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, Integer.class); }

    public Integer parse(String word) throws CommandSyntaxException {
        int value;
        try {
            // Integer.parseInt also accepts a leading plus sign, which brigadier's number reader
            // does not.
            value = Integer.parseInt(word);
        } catch (NumberFormatException e) { throw new CommandSyntaxException("Invalid integer '" + word + "'"); }
        if (value < min) throw new CommandSyntaxException("Integer must not be less than " + min + ", found " + value);
        return value;
    }
}
