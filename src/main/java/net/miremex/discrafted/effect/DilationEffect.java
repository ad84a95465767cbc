/*
 * A mob effect that adds a fixed modifier to the entity's ModAttributes.DILATION attribute
 * instance in one attribute hook and removes it in the other. Both hooks look that instance up
 * through m_21051_ and act only when it is non-null, and the adding hook logs a message when it is
 * missing. Removal finds the modifier through the shared DILATION_MODIFIER_UUID.
 */
package net.miremex.discrafted.effect;

import java.util.UUID;

import net.miremex.discrafted.atribute.ModAttributes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

import org.jline.utils.Log;

public class DilationEffect extends MobEffect {
    public DilationEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    /**
     * Fixed UUID used both to build DILATION_APPLIER and for the removal in m_6386_, so removal
     * targets exactly the modifier this effect added.
     */
    private static final UUID DILATION_MODIFIER_UUID = UUID.fromString("c7e2fc72-8d83-11ed-a1eb-0242ac120002");
    /**
     * One shared instance that adds 1 to the attribute with the ADDITION operation; pAmplifier is
     * never used, so every level of the effect gives the same amount.
     */
    private static final AttributeModifier DILATION_APPLIER = new AttributeModifier(DILATION_MODIFIER_UUID, "Time Dilation",
            1, AttributeModifier.Operation.ADDITION);

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
    }

    @Override
    public void m_6385_(LivingEntity pLivingEntity, AttributeMap pAttributeMap, int pAmplifier) {
        super.m_6385_(pLivingEntity, pAttributeMap, pAmplifier);
        if (pLivingEntity.m_21051_(ModAttributes.DILATION.get()) == null){
            Log.info("Attribute not found");
        }
        if (pLivingEntity.m_21051_(ModAttributes.DILATION.get()) != null) {
            pLivingEntity.m_21051_(ModAttributes.DILATION.get()).m_22118_(DILATION_APPLIER);
        }
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(entity, attributeMap, amplifier);
        if (entity.m_21051_(ModAttributes.DILATION.get()) != null) {
            entity.m_21051_(ModAttributes.DILATION.get()).m_22120_(DILATION_MODIFIER_UUID);
        }
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }


}
