// Stand-in for Minecraft's Commands: node factories, the server's dispatcher, and running a chat line with its errors printed.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import standin.Out;

public class Commands {
    /**
     * Starts empty, unlike the game's Commands, which registers all the vanilla commands when it
     * is created.
     */
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public CommandDispatcher<CommandSourceStack> m_82094_() { return dispatcher; }

    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String literal) { return new LiteralArgumentBuilder<>(literal); }

    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
        return new RequiredArgumentBuilder<>(name, type);
    }

    public static void dispatch(CommandSourceStack source, String line) {
        try {
            MinecraftServer.instance.commands.m_82094_().execute(line, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getMessage()));
            if (e.cursor >= 0)
                Out.line("[error] " + (e.cursor > 10 ? "..." : "") + e.input.substring(Math.max(0, e.cursor - 10)) + "<--[HERE]");
        } catch (RuntimeException e) {
            source.m_81352_(Component.m_237113_("An unexpected error occurred trying to execute that command"));
            e.printStackTrace();
        }
    }
}
