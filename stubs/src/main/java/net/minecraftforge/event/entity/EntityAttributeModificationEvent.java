// Stand-in for Forge's attribute modification event (mod bus): adds attributes to living entity types.
package net.minecraftforge.event.entity;

import java.util.List;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeModificationEvent extends Event {
    private final List<EntityType<? extends LivingEntity>> types;

    public EntityAttributeModificationEvent(List<EntityType<? extends LivingEntity>> types) { this.types = types; }

    public List<EntityType<? extends LivingEntity>> getTypes() { return types; }

    /**
     * Forge also has an overload that takes a base value; this stub records only which attributes
     * a type has.
     */
    public void add(EntityType<? extends LivingEntity> type, Attribute attribute) {
        if (!type.attributes.contains(attribute)) type.attributes.add(attribute);
    }
}
