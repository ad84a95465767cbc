/*
 * Abstract base for abilities. Each subclass passes its mana cost, level, maximum level and rune
 * price to this constructor, which stores them in final fields read back through the getters. The
 * level given at construction selects the subclass's per-level values, and nothing here checks it
 * against the stored max level.
 */
package net.miremex.discrafted.ability;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public abstract class Ability {
    private final int mana_usage;
    private final int level;
    private final int max_level;
    private final int rune_price;
    public Ability(int mana_usage, int level, int max_level, int rune_price)
    {
        this.mana_usage = mana_usage;
        this.level = level;
        this.max_level = max_level;
        this.rune_price = rune_price;
    }
    public int getLevel()
    {
        return level;
    }
    public int getManaUsage()
    {
        return mana_usage;
    }
    public int getMaxLevel()
    {
        return max_level;
    }
    public int getPrice()
    {
        return rune_price;
    }
    /**
     * use takes server-side level and player types, while hold takes a plain Level and the
     * client's LocalPlayer.
     */
    public abstract void use(ServerLevel serverLevel, ServerPlayer player);
    public abstract void hold(Level pLevel, LocalPlayer Player);
}
