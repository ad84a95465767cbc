// Stand-in for Forge's IGlobalLootModifier: changes a loot roll's items; knows the codec it is written with.
package net.minecraftforge.common.loot;

import com.google.gson.*;
import com.mojang.serialization.Codec;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public interface IGlobalLootModifier {
    /** Conditions as a JSON array; the one condition type here is Forge's loot table id. */
    Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = Codec.of(conditions -> {
        JsonArray array = new JsonArray();
        for (LootItemCondition condition : conditions) array.add(condition.toJson());
        return array;
    }, json -> json.getAsJsonArray().asList().stream().map(c -> LootTableIdCondition.fromJson(c.getAsJsonObject())).toArray(LootItemCondition[]::new));

    ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

    Codec<? extends IGlobalLootModifier> codec();
}
