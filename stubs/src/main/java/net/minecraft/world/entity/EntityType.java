// Stand-in for Minecraft's EntityType: a kind of entity (size, eye height, base health and speed, attributes) that creates and spawns them.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private static final List<EntityType<?>> ALL = new ArrayList<>();
    public static final EntityType<Mob> f_20523_ = new EntityType<>("silverfish", Mob::new, 0.4f, 0.3f, 0.13f, 8, 0.25, true);
    public static final EntityType<Mob> ZOMBIE = new EntityType<>("zombie", Mob::new, 0.6f, 1.95f, 1.74f, 20, 0.23, true);
    public static final EntityType<Mob> PIG = new EntityType<>("pig", Mob::new, 0.9f, 0.9f, 0.765f, 10, 0.25, true);
    public static final EntityType<Projectile> ARROW = new EntityType<>("arrow", Projectile::new, 0.5f, 0.5f, 0.13f, 0, 0, false);
    public static final EntityType<Player> PLAYER = new EntityType<>("player", null, 0.6f, 1.8f, 1.62f, 20, 0.1, true);

    public final ResourceLocation id;
    private final BiFunction<EntityType<T>, Level, T> factory;
    public final float width, height, eyeHeight, maxHealth;
    public final double speed;
    public final boolean living;
    /** The defaults plus those added by EntityAttributeModificationEvent. */
    public final List<Attribute> attributes = new ArrayList<>();

    private EntityType(String id, BiFunction<EntityType<T>, Level, T> factory, float width, float height, float eyeHeight,
                       float maxHealth, double speed, boolean living) {
        this.id = new ResourceLocation(id);
        this.factory = factory;
        this.width = width; this.height = height; this.eyeHeight = eyeHeight;
        this.maxHealth = maxHealth; this.speed = speed; this.living = living;
        if (living) { attributes.add(Attributes.MAX_HEALTH); attributes.add(Attributes.MOVEMENT_SPEED); }
        ALL.add(this);
    }

    public static List<EntityType<?>> all() { return ALL; }

    @SuppressWarnings("unchecked")
    public static List<EntityType<? extends LivingEntity>> livingTypes() {
        List<EntityType<? extends LivingEntity>> r = new ArrayList<>();
        for (EntityType<?> t : ALL) if (t.living) r.add((EntityType<? extends LivingEntity>) t);
        return r;
    }

    /**
     * Throws NullPointerException for player, whose factory is null; Minecraft's create gives null
     * for a type it cannot make.
     */
    public T create(Level level) { return factory.apply(this, level); }

    /**
     * The reason is ignored and no finalizeSpawn runs; Minecraft calls finalizeSpawn on a spawned
     * mob with this reason.
     */
    public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType reason) {
        T e = create(level);
        e.setPos(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        level.addEntity(e);
        return e;
    }
}
