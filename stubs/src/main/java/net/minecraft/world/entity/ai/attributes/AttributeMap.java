// Stand-in for Minecraft's AttributeMap: a living entity's attribute instances.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> map = new LinkedHashMap<>();

    /**
     * Takes any attribute; Minecraft's map only creates instances its supplier lists.
     */
    public void add(Attribute a) { map.putIfAbsent(a, new AttributeInstance(a)); }
    public AttributeInstance get(Attribute a) { return map.get(a); }
    public Collection<AttributeInstance> all() { return map.values(); }
}
