// Stand-in for Minecraft's BlockBehaviour: base of Block; its BlockStateBase is the state that ticks and answers shape questions.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public abstract class BlockBehaviour {
    public abstract static class BlockStateBase {
        /**
         * A state holds only its block here, whereas the game's states also carry property values.
         */
        private final Block block;

        protected BlockStateBase(Block block) { this.block = block; }

        public Block getBlock() { return block; }
        public boolean m_60713_(Block b) { return block == b; }
        public boolean m_60634_(Level level, BlockPos pos, Entity entity) { return block.solid; }

        public void m_222963_(ServerLevel level, BlockPos pos, RandomSource random) { block.tick((BlockState) this, level, pos, random); }
        public void m_222972_(ServerLevel level, BlockPos pos, RandomSource random) { block.randomTick((BlockState) this, level, pos, random); }
    }
}
