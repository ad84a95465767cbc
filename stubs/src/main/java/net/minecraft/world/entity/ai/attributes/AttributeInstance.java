// Stand-in for Minecraft's AttributeInstance: an entity's base value of one attribute plus its modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    public final Attribute attribute;
    public double base;
    public final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute) { this.attribute = attribute; base = attribute.defaultValue; }

    /**
     * Replaces a modifier with the same UUID; Minecraft throws IllegalArgumentException when that
     * UUID is already present.
     */
    public void m_22118_(AttributeModifier m) { modifiers.put(m.id, m); }
    public void m_22120_(UUID id) { modifiers.remove(id); }

    public double m_22135_() {
        double v = base, mulBase = 0, total = 1;
        for (AttributeModifier m : modifiers.values()) if (m.operation == AttributeModifier.Operation.ADDITION) v += m.amount;
        for (AttributeModifier m : modifiers.values()) {
            if (m.operation == AttributeModifier.Operation.MULTIPLY_BASE) mulBase += m.amount;
            if (m.operation == AttributeModifier.Operation.MULTIPLY_TOTAL) total *= 1 + m.amount;
        }
        return attribute.sanitize(v * (1 + mulBase) * total);
    }
}
