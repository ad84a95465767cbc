/*
 * Holds back scheduled block and fluid ticks at positions inside a time stop. Each injection
 * cancels ServerLevel's tickBlock or tickFluid at its start and queues the same block or fluid at
 * that position again with a delay argument of 2. The level comes from the shadowed m_6018_.
 */
package net.miremex.discrafted.mixin;

import net.miremex.discrafted.utils.TimestopUtils;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerLevel.class)
public abstract class ServerLevelMixin {
    @Shadow
    public abstract ServerLevel m_6018_();

    @Shadow
    protected abstract void m_184076_(BlockPos pos, Fluid fluid);

    @Shadow
    protected abstract void m_184112_(BlockPos pos, Block block);

    @Inject(at = @At("HEAD"), method = "tickBlock", cancellable = true)
    private void cancelBlockTick(BlockPos pos, Block block, CallbackInfo ci) {
        // Because every cancelled tick is queued again, a position that stays in range re-queues
        // each time its tick comes due. The block's tick then runs at the first due time after the
        // position leaves the range, instead of being lost.
        if (TimestopUtils.isInRangeOfTimeStop(pos, this.m_6018_())) {
            ci.cancel();

            // retry the tick after a short delay, on the server's own tick schedule
            this.m_6018_().m_186460_(pos, block, 2);
        }
    }

    @Inject(at = @At("HEAD"), method = "tickFluid", cancellable = true)
    private void cancelFluidTickWhenTimestop(BlockPos pos, Fluid fluid, CallbackInfo ci) {
        if (TimestopUtils.isInRangeOfTimeStop(pos, this.m_6018_())) {
            ci.cancel();

            // retry the tick after a short delay, on the server's own tick schedule
            this.m_6018_().m_186469_(pos, fluid, 2);
        }
    }
}
