// Stand-in for Minecraft's Player: a named living entity with an inventory, no hunger; capabilities are attached when it is made.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import standin.Out;

public abstract class Player extends LivingEntity {
    public final String name;
    public final Inventory inventory = new Inventory();

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        gatherCapabilities();
    }

    public Inventory m_150109_() { return inventory; }
    @Override public Component m_7755_() { return Component.m_237113_(name); }
    @Override public String m_6302_() { return name; }
    @Override public String describe() { return name; }

    /** Shown to this player: in chat, or on the action bar. */
    public void m_5661_(Component message, boolean actionBar) {
        Out.line((actionBar ? "[action bar" : "[chat") + chatSuffix() + "] " + message.getString());
    }

    @Override public void m_213846_(Component message) { m_5661_(message, false); }

    /** Marks lines shown to a player other than the local one. */
    protected String chatSuffix() { return ""; }

    @Override public void save(CompoundTag tag) {
        super.save(tag);
        tag.put("Inventory", inventory.save());
    }

    @Override public void load(CompoundTag tag) {
        super.load(tag);
        inventory.load(tag.getCompound("Inventory"));
    }
}
