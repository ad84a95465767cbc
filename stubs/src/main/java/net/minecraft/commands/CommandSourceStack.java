// Stand-in for Minecraft's CommandSourceStack: the player running a command, their permission level, and replies.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import standin.Out;
import java.util.function.Supplier;

public class CommandSourceStack {
    private final ServerPlayer player;
    private final int permission;

    public CommandSourceStack(ServerPlayer player) {
        this.player = player;
        this.permission = player.op ? 4 : 0;
    }

    public boolean m_6761_(int level) { return permission >= level; }

    /**
     * Ignores broadcastToOps, while the game also sends the message to online operators when it is
     * true.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        for (String line : message.get().getString().split("\n")) Out.line(line);
    }

    public void m_81352_(Component message) { Out.line("[error] " + message.getString()); }

    public ServerPlayer m_81375_() throws CommandSyntaxException { return player; }
}
