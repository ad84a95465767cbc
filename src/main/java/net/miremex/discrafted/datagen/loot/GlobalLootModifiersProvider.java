/*
 * Generates the mod's global loot modifier data under the "discrafted" namespace. start() adds
 * four named entries, and each is an AddItemModifier whose single LootTableIdCondition ties it to
 * one chest loot table, passing ModItems.RUNE and the same 0.25F value in all four.
 */
package net.miremex.discrafted.datagen.loot;

import net.miremex.discrafted.item.ModItems;
import net.miremex.discrafted.loot.AddItemModifier;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.data.GlobalLootModifierProvider;
import net.minecraftforge.common.loot.LootTableIdCondition;

public class GlobalLootModifiersProvider extends GlobalLootModifierProvider {
    public GlobalLootModifiersProvider(PackOutput output) {
        super(output, "discrafted");
    }

    @Override
    protected void start() {
        // Each entry pairs a unique name with a one-element condition array. The ResourceLocation
        // has no namespace, so it refers to a minecraft: chest table. RUNE.get() needs the item
        // entry to be registered by the time start() runs.
        this.add("void_rune_from_jungle_temple", new AddItemModifier(
                new LootItemCondition[]{new LootTableIdCondition.Builder(new ResourceLocation("chests/jungle_temple")).m_6409_()},
                ModItems.RUNE.get(), 0.25F));

        this.add("void_rune_from_ancient_city", new AddItemModifier(
                new LootItemCondition[]{new LootTableIdCondition.Builder(new ResourceLocation("chests/ancient_city")).m_6409_()},
                ModItems.RUNE.get(), 0.25F));

        this.add("void_rune_from_desert_pyramid", new AddItemModifier(
                new LootItemCondition[]{new LootTableIdCondition.Builder(new ResourceLocation("chests/desert_pyramid")).m_6409_()},
                ModItems.RUNE.get(), 0.25F));

        this.add("void_rune_from_stronghold_corridor", new AddItemModifier(
                new LootItemCondition[]{new LootTableIdCondition.Builder(new ResourceLocation("chests/stronghold_corridor")).m_6409_()},
                ModItems.RUNE.get(), 0.25F));
    }
}
