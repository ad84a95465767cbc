// Stand-in for a vertex format: its name and the draw modes.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public enum Mode { QUADS }

    public final String name;

    public VertexFormat(String name) { this.name = name; }
}
