// Game stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.*;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public Block m_60734_() { return block; }
    public boolean m_60795_() { return block == Blocks.f_50016_; }
    /**
     * Only air and liquids are replaceable here.
     */
    public boolean m_247087_() { return m_60795_() || block instanceof LiquidBlock; }
    public boolean m_60713_(Block other) { return block == other; }
    public boolean m_204336_(TagKey<Block> tag) { return tag.contains("minecraft:" + block.id); }
    public SoundType m_60827_() { return new SoundType(new SoundEvent("block." + block.id + ".place")); }
}
