// Game stand-in.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Containers {
    public static void m_19002_(Level level, BlockPos pos, Container container) {
        for (int slot = 0; slot < container.m_6643_(); slot++) {
            ItemStack stack = container.m_8020_(slot);
            // Each slot drops as one whole stack here, unlike the game, which splits stacks into
            // random pieces.
            Block.m_49840_(level, pos, new ItemStack(stack.m_41720_(), stack.m_41613_()));
            stack.m_41774_(stack.m_41613_());
        }
    }
}
