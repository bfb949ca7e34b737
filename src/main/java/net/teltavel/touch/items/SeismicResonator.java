/*
 * Defines a handheld item whose use action only does work when level.m_5776_() is false and the
 * level is a ServerLevel. It then ray traces up to 30 blocks, and on a hit it draws a particle
 * line from the player to the hit point, plays two sounds and passes the hit position to
 * DecayTouch.triggerDecayInArea. After that it applies a cooldown of 60 and one point to m_41622_,
 * and returns m_19090_. In every other case it returns m_19098_ with the unchanged stack. The
 * tooltip appends three fixed lines.
 */
package net.teltavel.touch.items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.teltavel.touch.DecayTouch;

import org.jetbrains.annotations.Nullable;

public class SeismicResonator extends Item {
    public SeismicResonator(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        if (!level.m_5776_() && level instanceof ServerLevel sl) {
            // лазер по взгляду в тридцать блоков
            BlockHitResult rayTrace = (BlockHitResult) player.m_19907_(30.0, 1.0F, false);
            
            // Nothing happens on a miss, so no cooldown or damage is applied.
            if (rayTrace.m_6662_() != HitResult.Type.MISS) {
                BlockPos targetPos = rayTrace.m_82425_();

                //визуал (лазер) ---
                double startX = player.m_20185_();
                double startY = player.m_20188_() - 0.2;
                double startZ = player.m_20189_();

                double endX = rayTrace.m_82450_().f_82479_;
                double endY = rayTrace.m_82450_().f_82480_;
                double endZ = rayTrace.m_82450_().f_82481_;

                // Places 16 particles for i from 0 to 15, evenly spaced by pct = i / 15 so that
                // both endpoints are included. For a 15-block beam this puts one particle per
                // block.
                int steps = 15;
                for (int i = 0; i <= steps; i++) {
                    double pct = (double) i / steps;
                    double px = startX + (endX - startX) * pct;
                    double py = startY + (endY - startY) * pct;
                    double pz = startZ + (endZ - startZ) * pct;
                    
                    sl.m_8767_(ParticleTypes.f_235902_,
                            px, py, pz, 1, 0, 0, 0, 0.0);
                }
                
                //звуки
                sl.m_5594_(null, player.m_20183_(), SoundEvents.f_215772_, SoundSource.PLAYERS, 1.0F, 0.8F);
                sl.m_5594_(null, targetPos, SoundEvents.f_215771_, SoundSource.BLOCKS, 1.5F, 0.6F);

                //логика разрушения
                int radius = 4;
                int depth = 4;
                // The vertical argument is negated, so the call receives -4 between the two radius
                // values of 4.
                DecayTouch.triggerDecayInArea(sl, targetPos, radius, -depth, radius);

                //и перезарядка
                player.m_36335_().m_41524_(this, 60);
                // The lambda receives the player and calls p.m_21190_(hand) with the hand that
                // used the item.
                itemstack.m_41622_(1, player, p -> p.m_21190_(hand));

                return InteractionResultHolder.m_19090_(itemstack);
            }
        }
        return InteractionResultHolder.m_19098_(itemstack);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237113_("Направленный скалк-излучатель").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("Разрушает нестабильные породы в радиусе").m_130940_(ChatFormatting.DARK_AQUA));
        tooltip.add(Component.m_237113_("Осторожно: может вызвать обвал!").m_130940_(ChatFormatting.RED));
    }
}
