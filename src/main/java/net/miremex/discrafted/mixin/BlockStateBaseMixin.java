/*
 * Stops block ticks inside a time-stop area. Both injections run at the start of BlockStateBase's
 * randomTick and tick, and cancel the call when TimestopUtils reports the position in range for
 * the given ServerLevel. Cancelling at HEAD skips the whole method body, and nothing here queues
 * the tick again, so a skipped tick of either kind is lost.
 */
package net.miremex.discrafted.mixin;

import net.miremex.discrafted.utils.TimestopUtils;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BlockBehaviour.BlockStateBase.class)
public abstract class BlockStateBaseMixin {

    @Inject(at = @At("HEAD"), method = "randomTick", cancellable = true)
    private void cancelRandomTicksWhenTimestop(ServerLevel pLevel, BlockPos pPos, RandomSource pRandom, CallbackInfo ci) {
        if (TimestopUtils.isInRangeOfTimeStop(pPos, pLevel)) {
            ci.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "tick", cancellable = true)
    private void cancelTicksWhenTimestop(ServerLevel pLevel, BlockPos pPos, RandomSource pRandom, CallbackInfo ci) {
        if (TimestopUtils.isInRangeOfTimeStop(pPos, pLevel)) {
            ci.cancel();
        }
    }
}
