// Stand-in for the game's chest loot: rolls a table with a fixed seed, applies the global loot modifiers from the data files, prints the items.
package standin;

import com.google.gson.*;
import com.mojang.serialization.Codec;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.io.*;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.*;

public class Loot {
    /** The vanilla items of each chest table; other tables roll empty before the modifiers. */
    private static final Map<String, List<String>> TABLES = Map.of("chests/jungle_temple", List.of("arrow", "diamond"),
            "chests/desert_pyramid", List.of("diamond", "stone"), "chests/ancient_city", List.of("diamond", "ender_eye"),
            "chests/stronghold_corridor", List.of("arrow", "ender_eye"));

    public static void roll(ServerLevel level, String table, int n) throws IOException {
        List<IGlobalLootModifier> modifiers = modifiers();
        List<String> items = TABLES.getOrDefault(table, List.of());
        RandomSource random = RandomSource.seeded(0);
        LootContext context = new LootContext(new ResourceLocation("minecraft", table), random);
        Map<String, Integer> total = new TreeMap<>();
        for (int i = 1; i <= n; i++) {
            ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
            for (int k = items.isEmpty() ? 0 : random.nextInt(3); k > 0; k--)
                loot.add(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(items.get(random.nextInt(items.size())))), 1 + random.nextInt(3)));
            for (IGlobalLootModifier modifier : modifiers) loot = modifier.apply(loot, context);
            Map<String, Integer> counts = new TreeMap<>();
            for (ItemStack stack : loot) counts.merge(ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString(), stack.m_41613_(), Integer::sum);
            counts.forEach((item, count) -> total.merge(item, count, Integer::sum));
            Out.line("loot " + table + " #" + i + ": " + (counts.isEmpty() ? "empty" : list(counts)));
        }
        Out.line("loot " + table + ": " + n + " rolls" + (total.isEmpty() ? "" : ", " + list(total)));
    }

    private static String list(Map<String, Integer> counts) {
        StringJoiner parts = new StringJoiner(", ");
        counts.forEach((item, count) -> parts.add(item + " x" + count));
        return parts.toString();
    }

    /** The global loot modifiers Forge's list names, each decoded by the codec its "type" names. */
    private static List<IGlobalLootModifier> modifiers() throws IOException {
        IForgeRegistry<Codec<? extends IGlobalLootModifier>> serializers = IForgeRegistry.of(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
        List<IGlobalLootModifier> modifiers = new ArrayList<>();
        for (JsonElement entry : read("data/forge/loot_modifiers/global_loot_modifiers.json").getAsJsonArray("entries")) {
            ResourceLocation name = new ResourceLocation(entry.getAsString());
            JsonObject json = read("data/" + name.getNamespace() + "/loot_modifiers/" + name.getPath() + ".json");
            modifiers.add(Objects.requireNonNull(serializers.getValue(new ResourceLocation(json.get("type").getAsString())), "Unknown loot modifier type in " + name).decode(json));
        }
        return modifiers;
    }

    private static JsonObject read(String path) throws IOException {
        try (InputStream in = Loot.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new FileNotFoundException(path);
            return JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        }
    }
}
