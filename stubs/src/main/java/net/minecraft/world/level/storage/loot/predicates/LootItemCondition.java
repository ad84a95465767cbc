// Stand-in for Minecraft's LootItemCondition: a test on a loot roll that can also be written as JSON.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.LootContext;
import java.util.function.Predicate;

public interface LootItemCondition extends Predicate<LootContext> {
    JsonObject toJson();
}
