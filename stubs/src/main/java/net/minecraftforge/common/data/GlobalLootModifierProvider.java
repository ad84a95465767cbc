// Stand-in for Forge's GlobalLootModifierProvider: writes each added modifier through its codec, and the list of them.
package net.minecraftforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class GlobalLootModifierProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final Map<String, IGlobalLootModifier> modifiers = new LinkedHashMap<>();

    public GlobalLootModifierProvider(PackOutput output, String modid) {
        this.output = output;
        this.modid = modid;
    }

    protected abstract void start();

    protected <T extends IGlobalLootModifier> void add(String name, T instance) { modifiers.put(name, instance); }

    @SuppressWarnings("unchecked")
    public void run() throws IOException {
        start();
        IForgeRegistry<Codec<? extends IGlobalLootModifier>> serializers = IForgeRegistry.of(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
        JsonArray entries = new JsonArray();
        for (Map.Entry<String, IGlobalLootModifier> entry : modifiers.entrySet()) {
            Codec<IGlobalLootModifier> codec = (Codec<IGlobalLootModifier>) entry.getValue().codec();
            JsonObject json = new JsonObject();
            json.addProperty("type", serializers.getKey(codec).toString());
            codec.encode(entry.getValue()).getAsJsonObject().entrySet().forEach(field -> json.add(field.getKey(), field.getValue()));
            DataProvider.save(output, "data/" + modid + "/loot_modifiers/" + entry.getKey() + ".json", json);
            entries.add(modid + ":" + entry.getKey());
        }
        JsonObject list = new JsonObject();
        // This is always false here, while Forge lets a subclass set it with replacing().
        list.addProperty("replace", false);
        list.add("entries", entries);
        DataProvider.save(output, "data/forge/loot_modifiers/global_loot_modifiers.json", list);
    }
}
