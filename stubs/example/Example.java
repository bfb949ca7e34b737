// Game stand-in: plays the game's part for a short run of the mod.
package example;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.fml.ModLoader;
import net.teltavel.touch.ModItems;

public class Example {
    public static void main(String[] args) {
        ModLoader.load();
        ServerLevel level = new ServerLevel();
        Minecraft game = Minecraft.m_91087_();
        var player = game.join(level, 0.5, 0, 0.5);
        BlockPos chest = new BlockPos(3, 0, 0);
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-1, -4, -1), new BlockPos(1, -1, 1))) level.m_46597_(pos, Blocks.f_50069_.m_49966_());
        for (int x = 4; x <= 6; x++) level.m_46597_(new BlockPos(x, 3, 0), Blocks.f_50652_.m_49966_());
        level.m_46597_(chest.m_7495_(), Blocks.f_50493_.m_49966_());
        level.m_46597_(chest, Blocks.CHEST.m_49966_());
        ((ChestBlockEntity) level.m_7702_(chest)).setItem(0, new ItemStack(Blocks.f_50322_, 64));

        player.breakBlock(new BlockPos(5, 3, 0));
        System.out.println("Broke a block of a ledge over a void: " + (level.entities.size() - 1) + " blocks fall, heard " + level.sounds);
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.TRAVELER_CANE.get()));
        player.rightClickBlock(chest);
        System.out.println("The cane on a chest of 64 anvils on dirt: " + player.messages.get(0).getString());
        for (int ticks = 0; ticks < 2000 && level.m_7702_(chest) != null; ticks++) game.tick();
        System.out.println("Ticking on, the chest " + (level.m_7702_(chest) == null ? "has fallen through, heard " + level.sounds : "stands"));
    }
}
