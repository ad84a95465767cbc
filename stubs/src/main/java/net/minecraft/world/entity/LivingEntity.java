// Stand-in for Minecraft's LivingEntity: health, hurt and death, effects that tick down, an attribute map from its type; its tick posts LivingTickEvent first.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Out;

public abstract class LivingEntity extends Entity {
    public final AttributeMap attributes = new AttributeMap();
    public final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    public float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        for (Attribute a : type.attributes) attributes.add(a);
        attributes.get(Attributes.MAX_HEALTH).base = type.maxHealth;
        attributes.get(Attributes.MOVEMENT_SPEED).base = type.speed;
        health = getMaxHealth();
    }

    public float getMaxHealth() { return (float) attributes.get(Attributes.MAX_HEALTH).m_22135_(); }
    public AttributeInstance m_21051_(Attribute a) { return attributes.get(a); }
    @Override public boolean m_6084_() { return !removed && health > 0; }

    public boolean m_21023_(MobEffect e) { return effects.containsKey(e); }

    /**
     * Always replaces an effect of the same kind and returns true; Minecraft checks that the
     * entity can take the effect and keeps the stronger or longer of old and new.
     */
    public boolean m_7292_(MobEffectInstance inst) {
        MobEffectInstance old = effects.put(inst.effect, inst);
        if (old != null) old.effect.m_6386_(this, attributes, old.amplifier);
        inst.effect.m_6385_(this, attributes, inst.amplifier);
        if (!m_9236_().m_5776_()) Out.line("effect " + effectId(inst.effect) + " added to " + describe() + " for " + inst.duration + " ticks");
        return true;
    }

    public boolean m_21195_(MobEffect e) {
        MobEffectInstance inst = effects.remove(e);
        if (inst == null) return false;
        e.m_6386_(this, attributes, inst.amplifier);
        if (!m_9236_().m_5776_()) Out.line("effect " + effectId(e) + " removed from " + describe());
        return true;
    }

    private static ResourceLocation effectId(MobEffect e) { return ForgeRegistries.MOB_EFFECTS.getKey(e); }

    @Override public boolean m_6469_(DamageSource source, float amount) {
        // Damage comes straight off health, with no armor, invulnerability ticks or Forge hurt
        // events as in Minecraft.
        if (!m_6084_() || m_9236_().m_5776_()) return false;
        health = Math.max(0, health - amount);
        Out.line(String.format("hurt %s by %s for %.1f, health %.1f", describe(), source.msgId, amount, health));
        if (health <= 0) die();
        return true;
    }

    protected void die() {
        // Discards at once without LivingDeathEvent; Minecraft keeps a dead entity for its death
        // animation.
        Out.line("death " + describe());
        discard();
    }

    @Override public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        for (MobEffectInstance inst : new ArrayList<>(effects.values())) {
            if (inst.effect.m_6584_(inst.duration, inst.amplifier)) inst.effect.m_6742_(this, inst.amplifier);
            if (--inst.duration <= 0 && !m_9236_().m_5776_()) m_21195_(inst.effect);
        }
        aiStep();
    }

    protected void aiStep() {}

    @Override public void save(CompoundTag tag) {
        super.save(tag);
        tag.m_128350_("Health", health);
        CompoundTag fx = new CompoundTag();
        effects.values().forEach(i -> fx.m_128385_(effectId(i.effect).toString(), new int[] {i.duration, i.amplifier}));
        tag.put("ActiveEffects", fx);
    }

    @Override public void load(CompoundTag tag) {
        super.load(tag);
        health = tag.m_128457_("Health");
        CompoundTag fx = tag.getCompound("ActiveEffects");
        for (String k : fx.keys()) {
            int[] v = fx.m_128465_(k);
            m_7292_(new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(k)), v[0], v[1], false, true));
        }
    }
}
