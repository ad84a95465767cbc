/*
 * Freezes entities inside a time-stop area by cancelling four of Entity's methods at their start:
 * the passenger-turn update, tick, baseTick and move. Each is cancelled whenever TimestopUtils
 * places this entity in range, checked against the shadowed Level field f_19853_. The
 * (Entity)(Object) cast lets the mixin pass itself on as the target Entity. Separately,
 * dampensVibrations is forced to return true for a time stopper.
 */
package net.miremex.discrafted.mixin;

import net.miremex.discrafted.utils.TimestopUtils;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public abstract class EntityMixin {
    @Shadow private Level f_19853_;

    @Shadow public abstract Level m_9236_();

    @Inject(at = @At("HEAD"), method = "onPassengerTurned", cancellable = true)
    private void cancelPassengerTurnWhenTimestop(Entity pEntityToUpdate, CallbackInfo ci) {
        if (TimestopUtils.isInRangeOfTimeStop((Entity) (Object) this, f_19853_)) {
            ci.cancel();
        }
    }

    /**
     * Cancelling here skips only Entity's own tick body; a subclass that overrides tick still runs
     * its code around any super call.
     */
    @Inject(at = @At("HEAD"), method = "tick", cancellable = true)
    private void cancelTickWhenTimestop(CallbackInfo ci) {
        if (TimestopUtils.isInRangeOfTimeStop((Entity) (Object) this, f_19853_)) {
            ci.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "baseTick", cancellable = true)
    private void cancelBaseTickWhenTimestop(CallbackInfo ci) {
        if (TimestopUtils.isInRangeOfTimeStop((Entity) (Object) this, f_19853_)) {
            ci.cancel();
        }
    }

    /**
     * The requested motion pPos is dropped, not deferred.
     */
    @Inject(at = @At("HEAD"), method = "move", cancellable = true)
    private void cancelMovementWhenTimestop(MoverType pType, Vec3 pPos, CallbackInfo ci) {
        if (TimestopUtils.isInRangeOfTimeStop((Entity) (Object) this, f_19853_)) {
            ci.cancel();
        }
    }

    /**
     * Injecting at RETURN lets the original result be computed first and then replaced with true.
     */
    @Inject(at = @At("RETURN"), method = "dampensVibrations", cancellable = true)
    private void dampenVibrationsWhenTimestop(CallbackInfoReturnable<Boolean> cir) {
        if (TimestopUtils.isTimeStopper((Entity) (Object) this)) {
            cir.setReturnValue(true);
        }
    }
}
