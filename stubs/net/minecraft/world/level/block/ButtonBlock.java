// Game stand-in.
package net.minecraft.world.level.block;

public class ButtonBlock extends Block {
    public ButtonBlock(String id) { super(id); }
}
