// Stand-in for Minecraft's AttributeModifier: an amount added to (or multiplying) an attribute, known by its UUID.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    public enum Operation { ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL }

    public final UUID id;
    public final double amount;
    public final Operation operation;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id; this.amount = amount; this.operation = operation;
    }
}
