// Stand-in for Forge's registry list: the game registries the mod and the host fill.
package net.minecraftforge.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Forge lists many more registries, such as fluids and enchantments; here only these are named,
 * and IForgeRegistry.of makes any other on first use.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = IForgeRegistry.of(key("block"));
    public static final IForgeRegistry<Item> ITEMS = IForgeRegistry.of(key("item"));
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = IForgeRegistry.of(key("mob_effect"));
    public static final IForgeRegistry<Attribute> ATTRIBUTES = IForgeRegistry.of(key("attribute"));
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = IForgeRegistry.of(key("particle_type"));
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = IForgeRegistry.of(key("sound_event"));
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = IForgeRegistry.of(key("entity_type"));

    private static <T> ResourceKey<T> key(String name) { return new ResourceKey<>(new ResourceLocation("minecraft", name)); }

    public static class Keys {
        public static final ResourceKey<?> GLOBAL_LOOT_MODIFIER_SERIALIZERS = new ResourceKey<>(new ResourceLocation("forge", "global_loot_modifier_serializers"));
    }
}
