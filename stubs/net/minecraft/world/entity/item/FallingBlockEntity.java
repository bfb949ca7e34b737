// Game stand-in.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class FallingBlockEntity extends Entity {
    private final BlockState state;
    private final BlockPos startPos;

    private FallingBlockEntity(Level level, BlockPos pos, BlockState state) {
        super(level, pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0.98f, 0.98f);
        this.state = state;
        startPos = pos;
    }

    public static FallingBlockEntity m_201971_(Level level, BlockPos pos, BlockState state) {
        level.m_46597_(pos, Blocks.f_50016_.m_49966_());
        return new FallingBlockEntity(level, pos, state);
    }

    public BlockPos m_31978_() { return startPos; }
    public BlockState m_31980_() { return state; }

    public void tick() {
        deltaMovement = new Vec3(0, (deltaMovement.f_82480_ - 0.04) * 0.98, 0);
        y += deltaMovement.f_82480_;
        BlockPos pos = m_20183_();
        // Unlike the game, landing always places the stored state one block above the first
        // non-air, non-liquid block the entity enters, and never drops it as an item.
        if (!level.m_8055_(pos).m_247087_()) {
            level.m_46597_(pos.m_7918_(0, 1, 0), state);
            m_146870_();
        } else if (y < -64) m_146870_();
    }
}
