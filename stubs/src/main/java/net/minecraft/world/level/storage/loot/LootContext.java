// Stand-in for Minecraft's LootContext: one roll of a loot table: which table, and the random it draws from.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public class LootContext {
    public final ResourceLocation tableId;
    private final RandomSource random;

    public LootContext(ResourceLocation tableId, RandomSource random) {
        this.tableId = tableId;
        this.random = random;
    }

    public RandomSource m_230907_() { return random; }
}
