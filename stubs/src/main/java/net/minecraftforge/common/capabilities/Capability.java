// Stand-in for Forge's capability handle: one shared instance per capability type name, compared by identity.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    private final String name;

    Capability(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
