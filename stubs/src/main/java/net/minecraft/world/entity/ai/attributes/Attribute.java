// Stand-in for Minecraft's Attribute: a named value kind with a default; syncable ones are copied to the client.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    public final String descriptionId;
    public final double defaultValue;
    public boolean syncable;

    protected Attribute(String descriptionId, double defaultValue) { this.descriptionId = descriptionId; this.defaultValue = defaultValue; }

    public Attribute m_22084_(boolean s) { syncable = s; return this; }
    public double sanitize(double v) { return v; }
}
