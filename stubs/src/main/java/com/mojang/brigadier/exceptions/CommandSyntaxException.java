// Stand-in for brigadier's CommandSyntaxException: a parse or run error, with the input and where in it (-1: nowhere).
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public final String input;
    public final int cursor;

    public CommandSyntaxException(String message) { this(message, null, -1); }

    public CommandSyntaxException(String message, String input, int cursor) {
        super(message);
        this.input = input;
        this.cursor = cursor;
    }
}
