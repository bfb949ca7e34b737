// Game stand-in.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {
    private final Type type;
    private final BlockPos pos;

    public BlockHitResult(Vec3 location, Type type, BlockPos pos) { super(location); this.type = type; this.pos = pos; }

    public Type m_6662_() { return type; }
    public BlockPos m_82425_() { return pos; }
}
