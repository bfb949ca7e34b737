// Game stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.entity.*;

public class Blocks {
    /**
     * Each is a plain Block, so none has the game's own block class or behaviour.
     */
    public static final Block f_50016_ = new Block("air"), f_50752_ = new Block("bedrock"), f_50080_ = new Block("obsidian"),
            f_50322_ = new Block("anvil"), f_50323_ = new Block("chipped_anvil"), f_50324_ = new Block("damaged_anvil"),
            f_50721_ = new Block("netherite_block"), f_50724_ = new Block("respawn_anchor"), f_50201_ = new Block("enchanting_table"),
            f_50069_ = new Block("stone"), f_50652_ = new Block("cobblestone"), f_50493_ = new Block("dirt"),
            f_49992_ = new Block("sand"), f_49994_ = new Block("gravel"), f_50440_ = new Block("grass_block"),
            f_49997_ = new Block("coal_ore"), f_152469_ = new Block("deepslate_coal_ore"),
            f_49996_ = new Block("iron_ore"), f_152468_ = new Block("deepslate_iron_ore"),
            f_152505_ = new Block("copper_ore"), f_152506_ = new Block("deepslate_copper_ore");
    public static final Block CHEST = new Block("chest") {
        @Override
        public BlockEntity newBlockEntity() { return new ChestBlockEntity(); }
    };
}
