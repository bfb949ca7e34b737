// Game stand-in.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;

public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public boolean spectator;
    public Vec3 lookAngle = new Vec3(0, 0, 1);
    public final List<Component> messages = new ArrayList<>();

    public Player(Level level, double x, double y, double z) {
        super(level, x, y, z, 0.6f, 1.8f);
        // Adds itself to the level's player list, which the game's player constructor does not do.
        level.players.add(this);
    }

    public Abilities m_150110_() { return abilities; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public boolean m_5833_() { return spectator; }
    public void m_213846_(Component message) { messages.add(message); }
    public double m_20188_() { return y + 1.62; }

    public HitResult m_19907_(double distance, float partialTicks, boolean fluids) {
        Vec3 at = null;
        BlockPos pos = null;
        // Samples the look ray every 0.05 blocks instead of casting an exact ray; a miss returns
        // the last sampled point and position.
        for (double d = 0; d <= distance; d += 0.05) {
            at = new Vec3(x + lookAngle.f_82479_ * d, m_20188_() + lookAngle.f_82480_ * d, z + lookAngle.f_82481_ * d);
            pos = BlockPos.containing(at.f_82479_, at.f_82480_, at.f_82481_);
            BlockState state = level.m_8055_(pos);
            if (!state.m_60795_() && (fluids || !(state.m_60734_() instanceof LiquidBlock))) return new BlockHitResult(at, HitResult.Type.BLOCK, pos);
        }
        return new BlockHitResult(at, HitResult.Type.MISS, pos);
    }

    // The game's calls; right-clicks tell whether an event was cancelled.
    public void breakBlock(BlockPos pos) {
        if (!MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, this))) level.m_46961_(pos, true);
    }

    public void placeBlock(BlockPos pos, BlockState state) {
        // The block is set before the event is posted, and a cancelled event is ignored, whereas
        // Forge undoes a cancelled placement.
        level.m_46597_(pos, state);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, this));
    }

    public boolean rightClickBlock(BlockPos pos) {
        for (InteractionHand hand : InteractionHand.values())
            if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(this, hand, pos))) return true;
        return false;
    }

    public InteractionResultHolder<ItemStack> useItem(InteractionHand hand) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(this, hand))) return null;
        return m_21120_(hand).m_41720_().m_7203_(level, this, hand);
    }
}
