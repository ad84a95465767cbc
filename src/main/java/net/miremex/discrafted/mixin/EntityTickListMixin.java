/*
 * Declares a mixin on EntityTickList that adds no fields, methods or injections.
 */
package net.miremex.discrafted.mixin;

import net.minecraft.world.level.entity.EntityTickList;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(EntityTickList.class)
public abstract class EntityTickListMixin {
}
