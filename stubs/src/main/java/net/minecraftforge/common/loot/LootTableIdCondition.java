// Stand-in for Forge's LootTableIdCondition: holds when the roll is of the given loot table.
package net.minecraftforge.common.loot;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootTableIdCondition implements LootItemCondition {
    private final ResourceLocation tableId;

    LootTableIdCondition(ResourceLocation tableId) { this.tableId = tableId; }

    public boolean test(LootContext context) { return context.tableId.equals(tableId); }

    static LootTableIdCondition fromJson(JsonObject json) {
        // Any other condition type fails here, while the game looks the type up in its registry of
        // loot conditions.
        if (!json.get("condition").getAsString().equals("forge:loot_table_id")) throw new JsonParseException("Unknown loot condition " + json);
        return new LootTableIdCondition(new ResourceLocation(json.get("loot_table_id").getAsString()));
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("condition", "forge:loot_table_id");
        json.addProperty("loot_table_id", tableId.toString());
        return json;
    }

    public static class Builder {
        private final ResourceLocation tableId;

        public Builder(ResourceLocation tableId) { this.tableId = tableId; }

        public LootItemCondition m_6409_() { return new LootTableIdCondition(tableId); }
    }
}
