// Stand-in for Minecraft's Attributes: the default attributes of living entities.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute MAX_HEALTH = new RangedAttribute("attribute.name.generic.max_health", 20, 1, 1024).m_22084_(true);
    public static final Attribute MOVEMENT_SPEED = new RangedAttribute("attribute.name.generic.movement_speed", 0.7, 0, 1024).m_22084_(true);
}
