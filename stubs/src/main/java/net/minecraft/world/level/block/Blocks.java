// Stand-in for Minecraft's Blocks: air, the short grass plant, the ground blocks, sand (falls on a scheduled tick), water (flows down on fluid ticks).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public class Blocks {
    public static final Block f_50016_ = new Block(false, null);
    public static final Block f_50034_ = new Block(false, null);
    public static final Block STONE = new Block(true, null);
    public static final Block DIRT = new Block(true, null);
    public static final Block GRASS_BLOCK = new Block(true, null) {
        @Override public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
            // Unlike the game, grass here never spreads and turns to dirt only under a solid
            // block.
            if (level.m_8055_(pos.m_7494_()).getBlock().solid) level.setBlock(pos, DIRT.defaultState());
        }
    };
    public static final Block SAND = new Block(true, null) {
        @Override public void onPlace(ServerLevel level, BlockPos pos) { level.scheduleTick(pos, this, 2); }
        @Override public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
            if (level.m_8055_(pos.below()).getBlock().solid) return;
            // The game spawns a falling block entity instead of moving the block itself.
            level.setBlock(pos, f_50016_.defaultState());
            level.setBlock(pos.below(), state);
        }
    };
    public static final Block WATER = new Block(false, new Fluid());
}
