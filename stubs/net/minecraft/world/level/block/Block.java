// Game stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Block implements ItemLike {
    public final String id;
    private final BlockState defaultState = new BlockState(this);
    private Item item;

    public Block(String id) { this.id = id; }

    public BlockState m_49966_() { return defaultState; }
    public String m_7705_() { return "block.minecraft." + id; }
    public BlockEntity newBlockEntity() { return null; }

    /**
     * Creates and registers a BlockItem on first request, so every block here, air included, gets
     * its own item.
     */
    public Item m_5456_() {
        if (item == null) {
            item = new BlockItem(this, new Item.Properties());
            ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", id), item);
        }
        return item;
    }

    public static Block m_49814_(Item item) { return item instanceof BlockItem block ? block.m_40614_() : Blocks.f_50016_; }

    /**
     * Adds the stack to the level's drop list instead of spawning an item entity.
     */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        if (!level.f_46443_ && !stack.m_41619_()) level.drops.add(stack);
    }
}
