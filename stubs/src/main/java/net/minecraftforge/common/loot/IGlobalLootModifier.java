// Stand-in for Forge's IGlobalLootModifier: changes a loot roll's items; knows the codec it is written with.
package net.minecraftforge.common.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public interface IGlobalLootModifier {
    /** The one condition type known here is Forge's loot table id. */
    Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = Codec.of(conditions -> {
        JsonArray array = new JsonArray();
        for (LootItemCondition condition : conditions) array.add(condition.toJson());
        return array;
    }, json -> {
        JsonArray array = json.getAsJsonArray();
        LootItemCondition[] conditions = new LootItemCondition[array.size()];
        for (int i = 0; i < conditions.length; i++) {
            JsonObject condition = array.get(i).getAsJsonObject();
            JsonElement type = condition.get("condition");
            if (type == null || !LootTableIdCondition.TYPE.equals(type.getAsString())) throw new JsonParseException("Unknown loot condition " + type);
            conditions[i] = new LootTableIdCondition(new ResourceLocation(condition.get("loot_table_id").getAsString()));
        }
        return conditions;
    });

    ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

    Codec<? extends IGlobalLootModifier> codec();
}
