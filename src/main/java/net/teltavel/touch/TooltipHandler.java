/*
 * Adds Russian tooltip lines on the client only (Dist.CLIENT). There is at most one item-specific
 * block, for the boots, goggles or cane, chosen by an else-if chain. A separate block-support note
 * is added for any item whose block counts as a support.
 */
package net.teltavel.touch;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = DecayTouch.MODID, value = Dist.CLIENT)
public class TooltipHandler {

    /**
     * Runs for every item tooltip, so the work done per call is kept to a few identity and tag
     * checks.
     */
    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();

        // Сапоги Странника
        if (stack.m_150930_(ModItems.WANDERER_BOOTS.get())) {
            event.getToolTip().add(Component.m_237113_("§8Странник не боится пустоты."));
            event.getToolTip().add(Component.m_237113_("§7Пассивно удерживает блоки от распада."));
        }

        // Очки Геолога
        else if (stack.m_150930_(ModItems.GEOLOGIST_GOGGLES.get())) {
            event.getToolTip().add(Component.m_237113_("§6Очи Геолога:"));
            event.getToolTip().add(Component.m_237113_("§7Видят руду сквозь слои камня (5 блоков)."));
            event.getToolTip().add(Component.m_237113_("§7Сейсмограф: стучит, если путь впереди опасен."));
        }

        // Трость изыскателя
        else if (stack.m_150930_(ModItems.TRAVELER_CANE.get())) {
            event.getToolTip().add(Component.m_237113_("§7Трость изыскателя."));
            event.getToolTip().add(Component.m_237113_("§eПКМ: §7проверит устойчивость блоков в радиусе."));
        }

        // Справочная информация по блоку
        Block block = Block.m_49814_(stack.m_41720_());
        BlockState defaultState = block.m_49966_();
        if (defaultState.m_204336_(DecayTouch.SUPPORT_BLOCKS) || block instanceof FenceBlock || block instanceof WallBlock) {
            event.getToolTip().add(Component.m_237113_("§dДревняя опора:"));
            // The 5x5 figure in this text matches the -2 to 2 grid that isSupported scans; keep
            // them consistent if either changes.
            event.getToolTip().add(Component.m_237113_("§7Удерживает платформы 5x5, если стоит на земле."));
        }
    }
}
