// Game stand-in.
package net.minecraft.world.level.block;

public class LiquidBlock extends Block {
    public LiquidBlock(String id) { super(id); }
}
