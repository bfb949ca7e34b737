/*
 * Forge event subscriber, not an item class, with two handlers keyed to the WANDERER_BOOTS item in
 * the FEET slot. On each player tick that passes the early checks, it calls
 * DecayTouch.triggerDecayInArea at the player's position. Wearing the boots skips that call while
 * f_19789_ stays below 0.8. On a right-click with a block item while wearing the boots, it places
 * that block's default state at the position from m_7495_ when that spot's m_60795_() is true. It
 * then consumes one item unless f_35937_ is set, plays the block's sound and cancels the event.
 */
package net.teltavel.touch.items;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.teltavel.touch.DecayTouch;
import net.teltavel.touch.ModItems;

@Mod.EventBusSubscriber(modid = DecayTouch.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WandererBoots {

    //ходьба по грунту 
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        if (player == null) return;
        Level level = player.m_9236_();
        if (level.m_5776_()) return;
        // Players with m_5833_() true, or whose abilities have f_35935_ set, are skipped whether
        // or not they wear the boots.
        if (player.m_5833_() || player.m_150110_().f_35935_) return;

        boolean hasSafetyBoots = player.m_6844_(EquipmentSlot.FEET).m_41720_() == ModItems.WANDERER_BOOTS.get();
        
        // в ботинках безопасно, пока не падаешь с высоты
        if (hasSafetyBoots && player.f_19789_ < 0.8f) return;

        // Uses the four-argument overload with -2 and 0. Once f_19789_ reaches 0.8, a player
        // wearing the boots gets this same call as everyone else.
        DecayTouch.triggerDecayInArea(level, player.m_20183_(), -2, 0);
    }

    // экстренная опора: блок под ногами, если там воздух
    @SubscribeEvent
    public static void onAirRightClick(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        Level level = player.m_9236_();

        if (level.m_5776_()) return;
        boolean hasBoots = player.m_6844_(EquipmentSlot.FEET).m_41720_() == ModItems.WANDERER_BOOTS.get();
        if (!hasBoots) return;

        ItemStack stack = player.m_21120_(event.getHand());
        // Only block items act as emergency support; any other held item leaves the event
        // untouched.
        if (stack.m_41720_() instanceof BlockItem blockItem) {
            BlockPos posUnder = player.m_20183_().m_7495_();
            if (level.m_8055_(posUnder).m_60795_()) {
                // m_49966_() supplies the block's default state, so the placed block gets no
                // placement context from the player.
                BlockState placeState = blockItem.m_40614_().m_49966_();
                level.m_46597_(posUnder, placeState);

                if (!player.m_150110_().f_35937_) stack.m_41774_(1);
                level.m_5594_(null, posUnder, placeState.m_60827_().m_56777_(), SoundSource.BLOCKS, 1.0F, 1.0F);
                // Cancelling ends handling of this right-click, so the held item's own use does
                // not also run.
                event.setCanceled(true);
            }
        }
    }
}
