// Stand-in for Minecraft's DamageSources: the level's common damage sources.
package net.minecraft.world.damagesource;

public class DamageSources {
    private final DamageSource generic = new DamageSource("generic", null);

    public DamageSource m_269515_() { return generic; }
}
