// Stand-in for a player on the client: a copy of a server player, kept in step each tick (position, rotation, health, inventory, effects, syncable attributes).
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class AbstractClientPlayer extends Player {
    /** The server player this one shows. */
    public final ServerPlayer source;

    public AbstractClientPlayer(ClientLevel level, ServerPlayer source) {
        super(level, source.name);
        this.source = source;
        m_146922_(source.yRot);
        m_146926_(source.xRot);
        sync();
    }

    /** getModelName: the default skin's arm model, from the player's id. */
    public String m_108564_() { return (uuid.hashCode() & 1) == 1 ? "slim" : "default"; }

    /** Takes the server player's state, as the game's sync packets carry it. */
    public void sync() {
        setPos(source.x, source.y, source.z);
        motion = source.motion;
        onGround = source.onGround;
        invisible = source.invisible;
        health = source.health;
        syncRotation();
        for (int i = 0; i < inventory.f_35974_.size(); i++) {
            ItemStack s = source.inventory.f_35974_.get(i);
            inventory.f_35974_.set(i, new ItemStack(s.m_41720_(), s.m_41613_()));
        }
        effects.keySet().retainAll(source.effects.keySet());
        for (MobEffectInstance i : source.effects.values())
            effects.put(i.effect, new MobEffectInstance(i.effect, i.duration, i.amplifier, i.ambient, i.visible));
        for (AttributeInstance from : source.attributes.all()) {
            if (!from.attribute.syncable) continue;
            attributes.add(from.attribute);
            AttributeInstance to = attributes.get(from.attribute);
            to.base = from.base;
            to.modifiers.clear();
            to.modifiers.putAll(from.modifiers);
        }
    }

    protected void syncRotation() {
        yRot = source.yRot;
        xRot = source.xRot;
    }
}
