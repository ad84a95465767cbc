// Stand-in for Minecraft's BlockHitResult: a ray's hit on a block (block, face, point) or a miss.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final Direction face;
    private final BlockPos pos;
    private final boolean miss;

    public BlockHitResult(Vec3 location, Direction face, BlockPos pos, boolean miss) {
        super(location);
        this.face = face; this.pos = pos; this.miss = miss;
    }

    public BlockPos m_82425_() { return pos; }
    public Direction m_82434_() { return face; }
    @Override public Type m_6662_() { return miss ? Type.MISS : Type.BLOCK; }
}
