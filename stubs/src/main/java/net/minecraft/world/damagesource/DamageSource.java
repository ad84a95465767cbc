// Stand-in for Minecraft's DamageSource: what hurt an entity, and who.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    public final String msgId;
    public final Entity attacker;

    public DamageSource(String msgId, Entity attacker) { this.msgId = msgId; this.attacker = attacker; }
}
