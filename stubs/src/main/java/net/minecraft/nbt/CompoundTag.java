// Stand-in for Minecraft's CompoundTag: a named map of ints, floats, doubles, booleans, int arrays, strings and nested tags.
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    private final Map<String, Object> map = new LinkedHashMap<>();

    public void m_128405_(String k, int v) { map.put(k, v); }
    public int m_128451_(String k) { return map.get(k) instanceof Number n ? n.intValue() : 0; }
    public void m_128350_(String k, float v) { map.put(k, v); }
    public float m_128457_(String k) { return map.get(k) instanceof Number n ? n.floatValue() : 0; }
    public void m_128379_(String k, boolean v) { map.put(k, v); }
    public boolean m_128471_(String k) { return map.get(k) instanceof Boolean b && b; }
    public void m_128385_(String k, int[] v) { map.put(k, v.clone()); }
    public int[] m_128465_(String k) { return map.get(k) instanceof int[] a ? a.clone() : new int[0]; }

    public void putDouble(String k, double v) { map.put(k, v); }
    public double getDouble(String k) { return map.get(k) instanceof Number n ? n.doubleValue() : 0; }
    public void putString(String k, String v) { map.put(k, v); }
    public String getString(String k) { return map.get(k) instanceof String s ? s : ""; }
    public void put(String k, Tag v) { map.put(k, v); }
    public CompoundTag getCompound(String k) { return map.get(k) instanceof CompoundTag t ? t : new CompoundTag(); }
    public boolean contains(String k) { return map.containsKey(k); }
    public Set<String> keys() { return map.keySet(); }

    /**
     * Prints plain Java values, where Minecraft's SNBT adds type suffixes such as 1.0f and writes
     * int arrays as [I;1,2].
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder("{");
        map.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(k).append(':').append(v instanceof int[] a ? Arrays.toString(a) : v));
        return b.append('}').toString();
    }
}
