// Game stand-in.
package net.minecraft.world.level.block;

public class FenceBlock extends Block {
    public FenceBlock(String id) { super(id); }
}
