/*
 * Makes terrain unstable around players. Breaking or placing a block rolls once per event:
 * unsupported blocks in a small box around it either become FallingBlockEntity instances or only
 * produce a sound and particle warning. A block counts as held up when it is protected, has a
 * non-replaceable block under it, or has a support block standing on solid ground in the 5x5 grid
 * around pos.m_7495_(). The level tick weighs chest contents against a floor capacity derived from
 * the floor block and the supports under it, and may collapse that floor. Falling blocks that
 * reach a player are turned into drops and can stun. Right-clicking with the cane reports the same
 * weights, capacities and support checks.
 */
package net.teltavel.touch;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

@Mod(DecayTouch.MODID)
@Mod.EventBusSubscriber(modid = DecayTouch.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DecayTouch {
    public static final String MODID = "decaytouch";
    /**
     * A single generator shared by triggerDecayInArea and checkChestWeight, so every decay and
     * collapse roll draws from it.
     */
    private static final Random RANDOM = new Random();

    /**
     * The tag is built from MODID and "support_blocks" and is filled by data. isSupportBlock,
     * calculateFloorCapacity and TooltipHandler all read it, so changing its members changes all
     * three.
     */
    public static final TagKey<Block> SUPPORT_BLOCKS = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation(MODID, "support_blocks"));

    public DecayTouch() {
        // Both deferred registers must be attached to the mod bus here, during mod construction,
        // or their entries are never registered and the RegistryObject get() calls elsewhere fail.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Used everywhere as the test for "nothing underneath". It is true for a state passing
     * m_60795_, for any LiquidBlock, and for m_247087_. Callers negate it to mean solid ground.
     */
    public static boolean isReplaceableSpace(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        return state.m_60795_() || state.m_60734_() instanceof LiquidBlock || state.m_247087_();
    }

    /**
     * Checks only the block type or tag. The requirement that the support stands on something is
     * added by isSupported and calculateFloorCapacity.
     */
    public static boolean isSupportBlock(BlockState state) {
        return state.m_204336_(SUPPORT_BLOCKS) ||
               state.m_60734_() instanceof FenceBlock ||
               state.m_60734_() instanceof FenceGateBlock ||
               state.m_60734_() instanceof WallBlock;
    }

    /**
     * Scans 25 columns, the m_7918_(x, 0, z) offsets with x and z from -2 to 2 around
     * pos.m_7495_(), and returns on the first hit. A hit needs a support block there and a
     * non-replaceable block under that support, so a fence over air does not count. Example: a
     * wall at offset (2, -1) standing on stone supports pos.
     */
    public static boolean isSupported(Level level, BlockPos pos) {
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                BlockPos belowPos = pos.m_7495_().m_7918_(x, 0, z);
                if (isSupportBlock(level.m_8055_(belowPos)) && !isReplaceableSpace(level, belowPos.m_7495_())) return true;
            }
        }
        return false;
    }

    /**
     * Protected blocks never decay in triggerDecayInArea or the collapse loop of checkChestWeight,
     * and they make the cane report stable. This covers two specific blocks plus every TorchBlock
     * and ButtonBlock subclass.
     */
    public static boolean isProtectedBlock(Block block) {
        return block == Blocks.f_50752_ || block == Blocks.f_50080_ || block instanceof TorchBlock || block instanceof ButtonBlock;
    }

    public static void triggerDecayInArea(Level level, BlockPos centerPos, int minY, int maxY) {
        // Radius 1 gives a 3x3 footprint per layer.
        triggerDecayInArea(level, centerPos, 1, minY, maxY);
    }

    public static void triggerDecayInArea(Level level, BlockPos centerPos, int radius, int minY, int maxY) {
        // The collapse-or-warn choice is made once per call, before scanning, so every candidate
        // in one call falls or none does. It has a 70% chance of collapse and consumes a random
        // value even when nothing qualifies.
        boolean shouldCollapse = RANDOM.nextFloat() < 0.7f;
        boolean triggeredEffect = false;

        for (int x = -radius; x <= radius; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos targetPos = centerPos.m_7918_(x, y, z);
                    BlockState state = level.m_8055_(targetPos);
                    // A position is a candidate only if it is not m_60795_, not protected, not
                    // supported, and has a replaceable block under it. Example: breaking at y=64
                    // with minY 0 and maxY 2 scans y 64 to 66, which is 27 positions.
                    if (state.m_60795_() || isProtectedBlock(state.m_60734_()) || isSupported(level, targetPos) || !isReplaceableSpace(level, targetPos.m_7495_())) continue;
                    if (shouldCollapse) {
                        FallingBlockEntity.m_201971_(level, targetPos, state);
                    } else triggeredEffect = true;
                }
            }
        }
        // The warning is played once at centerPos, not once per candidate, and only on a
        // ServerLevel.
        if (!shouldCollapse && triggeredEffect && level instanceof ServerLevel sl) {
            sl.m_5594_(null, centerPos, SoundEvents.f_12446_, SoundSource.BLOCKS, 1.0f, 0.5f);
            sl.m_8767_(ParticleTypes.f_123755_, centerPos.m_123341_()+0.5, centerPos.m_123342_()+0.5, centerPos.m_123343_()+0.5, 10, 0.5, 0.5, 0.5, 0.05);
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // A player wearing WANDERER_BOOTS in the FEET slot causes no decay at all.
        if (event.getPlayer() != null && event.getPlayer().m_6844_(EquipmentSlot.FEET).m_41720_() == ModItems.WANDERER_BOOTS.get()) return;
        // The cast assumes getLevel() is a Level. The y offsets 0 to 2 cover the broken position
        // and the two layers at positive offsets.
        triggerDecayInArea((Level) event.getLevel(), event.getPos(), 0, 2);
    }

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // Only placements by players trigger decay; other entities placing blocks do not.
        if (event.getEntity() instanceof Player player) {
            if (player.m_6844_(EquipmentSlot.FEET).m_41720_() == ModItems.WANDERER_BOOTS.get()) return;
            // The y offsets -1 to 1 center the 27-position scan on the placed block.
            triggerDecayInArea((Level) event.getLevel(), event.getPos(), -1, 1);
        }
    }

    @SubscribeEvent
    public static void onBlockClick(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        Level level = player.m_9236_();
        BlockPos clickedPos = event.getPos();
        InteractionHand hand = event.getHand();
        // Only main-hand clicks are handled, so one click is processed once even though the event
        // can fire per hand.
        if (hand != InteractionHand.MAIN_HAND) return;
        if (player.m_21120_(hand).m_41720_() == ModItems.TRAVELER_CANE.get()) {
            // Measurement and sounds run only when m_5776_ is false, but the cancel below applies
            // on both sides.
            if (!level.m_5776_()) {
                if (level.m_7702_(clickedPos) instanceof ChestBlockEntity chest) {
                    int totalWeight = 0;
                    for (int slot = 0; slot < chest.m_6643_(); slot++) {
                        totalWeight += getItemWeight(chest.m_8020_(slot));
                    }
                    // The capacity is taken for clickedPos.m_7495_(), the same floor position that
                    // checkChestWeight uses for a chest.
                    int maxCapacity = calculateFloorCapacity(level, clickedPos.m_7495_());
                    // 999999 is the value calculateFloorCapacity returns for an unlimited floor.
                    // It is shown as the text "Infinite (Monolith)".
                    String capacityText = maxCapacity >= 999999 ? "Бесконечно (Монолит)" : String.valueOf(maxCapacity);
                    player.m_213846_(Component.m_237113_("§6[DecayTouch] §7Вес груза: §e" + totalWeight + " §7| §aПредел прочности пола: " + capacityText));
                } else {
                    // These are the same holding conditions that make triggerDecayInArea skip a
                    // block. The first sound means the block would stay, and the higher-pitched
                    // one means it would be a decay candidate.
                    if (isProtectedBlock(level.m_8055_(clickedPos).m_60734_()) || isSupported(level, clickedPos) || !isReplaceableSpace(level, clickedPos.m_7495_())) {
                        level.m_5594_(null, clickedPos, SoundEvents.f_12634_, SoundSource.BLOCKS, 1.0f, 0.8f);
                    } else level.m_5594_(null, clickedPos, SoundEvents.f_11699_, SoundSource.BLOCKS, 1.0f, 1.5f);
                }
            }
            // The event is cancelled whenever the cane is in the main hand, so the clicked block's
            // normal use, such as opening the chest, does not happen.
            event.setCanceled(true);
        }
    }

    public static void applyStunEffect(Player player, BlockState fallingState) {
        // The check covers two specific blocks or any block whose m_7705_ string contains "ore".
        // Because this is a substring match, any id with those letters qualifies. Both effects
        // last 60 ticks, with amplifiers 0 and 1.
        if (fallingState.m_60713_(Blocks.f_50069_) || fallingState.m_60713_(Blocks.f_50652_) || fallingState.m_60734_().m_7705_().contains("ore")) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1));
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11668_, SoundSource.PLAYERS, 1.0f, 0.5f);
        }
    }

    public static void checkFallingBlocksForStun(Level level) {
        if (level.f_46443_) return;
        for (Player player : level.m_6907_()) {
            // The player's box from m_20191_() is widened by 0.1 on each axis before searching.
            AABB checkBox = player.m_20191_().m_82377_(0.1, 0.1, 0.1);
            for (FallingBlockEntity fallingBlock : level.m_45976_(FallingBlockEntity.class, checkBox)) {
                // Only entities whose m_20184_().f_82480_ is below -0.05 are handled.
                if (fallingBlock.m_20184_().f_82480_ < -0.05) {
                    BlockState fallingState = fallingBlock.m_31980_();
                    // The distance is the y of m_31978_() minus the current m_20186_(). Example:
                    // 70 minus 67.2 is 2.8, which is at least 2.5, so the player is stunned.
                    double fallDistance = fallingBlock.m_31978_().m_123342_() - fallingBlock.m_20186_();
                    if (fallDistance >= 2.5) applyStunEffect(player, fallingState);
                    // The drop and the m_146870_ call happen for every matching block whether or
                    // not a stun fired, so the block never lands on the player.
                    Block.m_49840_(level, player.m_20183_(), new ItemStack(fallingState.m_60734_()));
                    fallingBlock.m_146870_();
                }
            }
        }
    }

    /**
     * Rules are checked in order and the first match wins. Example: 64 BlockItems whose id
     * contains "brick" weigh 128, while 10 of an item matching no rule weigh 10.
     */
    public static int getItemWeight(ItemStack stack) {
        if (stack.m_41619_()) return 0;
        Block block = Block.m_49814_(stack.m_41720_());
        String regName = ForgeRegistries.ITEMS.getKey(stack.m_41720_()).m_135815_().toLowerCase();
        // The zero-weight cases come first, so they override the heavier rules below.
        if (stack.m_150930_(Items.f_42402_) || stack.m_150930_(Items.f_42518_) || stack.m_150930_(Items.f_42401_) || regName.contains("slime")) return 0;

        // These seven blocks weigh 8 per item in the stack.
        if (block == Blocks.f_50322_ || block == Blocks.f_50323_ || block == Blocks.f_50324_ ||
            block == Blocks.f_50080_ || block == Blocks.f_50721_ || block == Blocks.f_50724_ || block == Blocks.f_50201_) return stack.m_41613_() * 8;

        if (stack.m_41720_() instanceof BlockItem) {
            String id = block.m_7705_().toLowerCase();
            // The substring tests run on the lower-cased id and apply only to BlockItems.
            if (id.contains("stone") || id.contains("ore") || id.contains("deepslate") || id.contains("granite") || id.contains("diorite") || id.contains("andesite") || id.contains("brick") || id.contains("cobble")) return stack.m_41613_() * 2;
        }
        return stack.m_41613_();
    }

    public static int calculateFloorCapacity(Level level, BlockPos floorPos) {
        BlockState floorState = level.m_8055_(floorPos);
        Block floorBlock = floorState.m_60734_();

        // These two floor blocks are always unlimited, even over a void.
        if (floorBlock == Blocks.f_50080_ || floorBlock == Blocks.f_50752_) return 999999;

        boolean hasVoid = false;
        // Checks the four positions floorPos.m_6625_(1) to m_6625_(4). If none of them is
        // replaceable, the floor is treated as unlimited.
        for (int d = 1; d <= 4; d++) {
            if (isReplaceableSpace(level, floorPos.m_6625_(d))) {
                hasVoid = true;
                break;
            }
        }
        if (!hasVoid) return 999999;

        // Floors matching none of the branches below keep 1000.
        int baseCapacity = 1000;

        // The branches are tested in order. Unlike getItemWeight, the m_7705_ test here is not
        // lower-cased.
        if (floorBlock == Blocks.f_50493_ || floorBlock == Blocks.f_49992_ || floorBlock == Blocks.f_49994_ || floorBlock == Blocks.f_50440_) baseCapacity = 500;
        else if (floorState.m_204336_(BlockTags.f_13090_)) baseCapacity = 1000;
        else if (floorBlock == Blocks.f_50069_ || floorBlock == Blocks.f_50652_ || floorBlock.m_7705_().contains("stone") || floorBlock.m_7705_().contains("brick")) baseCapacity = 2000;

        // Scans 100 positions, a 5x5 grid on each of four layers. The bonus is the maximum found,
        // not a sum. Example: a floor named with "stone" has base 2000; one grounded fence gives
        // 3200, and adding a grounded wall gives 4500.
        int supportBonus = 0;
        for (int d = 1; d <= 4; d++) {
            BlockPos scanLayer = floorPos.m_6625_(d);
            for (int x = -2; x <= 2; x++) {
                for (int z = -2; z <= 2; z++) {
                    BlockPos supportPos = scanLayer.m_7918_(x, 0, z);
                    BlockState supportState = level.m_8055_(supportPos);
                    if (isSupportBlock(supportState) && !isReplaceableSpace(level, supportPos.m_7495_())) {
                        if (supportState.m_60734_() instanceof WallBlock) supportBonus = Math.max(supportBonus, 2500);
                        else if (supportState.m_60734_() instanceof FenceBlock || supportState.m_60734_() instanceof FenceGateBlock || supportState.m_204336_(SUPPORT_BLOCKS)) supportBonus = Math.max(supportBonus, 1200);
                    }
                }
            }
        }
        return baseCapacity + supportBonus;
    }

    public static void checkChestWeight(ServerLevel level) {
        for (Player player : level.m_6907_()) {
            BlockPos playerPos = player.m_20183_();
            // Scans 17 x 9 x 17 = 2601 positions per player. A chest near two players is evaluated
            // twice in one call.
            for (BlockPos checkPos : BlockPos.m_121940_(playerPos.m_7918_(-8, -4, -8), playerPos.m_7918_(8, 4, 8))) {
                if (level.m_7702_(checkPos) instanceof ChestBlockEntity chest) {
                    int totalWeight = 0;
                    for (int slot = 0; slot < chest.m_6643_(); slot++) {
                        totalWeight += getItemWeight(chest.m_8020_(slot));
                    }
                    BlockPos floorPos = checkPos.m_7495_();
                    int maxCapacity = calculateFloorCapacity(level, floorPos);

                    // Unlimited floors are skipped, and the weight must strictly exceed the
                    // capacity.
                    if (maxCapacity < 999999 && totalWeight > maxCapacity) {
                        BlockState floorState = level.m_8055_(floorPos);
                        // There is a 25% chance to act, then 40% of those collapse. So each check
                        // collapses an overweight chest with probability 0.1 and only warns with
                        // probability 0.15.
                        if (!floorState.m_60795_() && RANDOM.nextFloat() < 0.25f) {
                            if (RANDOM.nextFloat() < 0.4f) {
                                // Finds the deepest of floorPos.m_6625_(0) to m_6625_(3) reached
                                // before the first replaceable position. It starts from floorPos
                                // itself.
                                BlockPos lowestSolidFloor = floorPos;
                                for (int d = 1; d <= 4; d++) {
                                    BlockPos p = floorPos.m_6625_(d-1);
                                    if (isReplaceableSpace(level, p)) break;
                                    lowestSolidFloor = p;
                                }
                                // Walks from floorPos by m_7495_ steps, turning each
                                // non-protected, non-m_60795_ block into a falling block. The
                                // loop's only exit is reaching lowestSolidFloor.
                                BlockPos current = floorPos;
                                while (true) {
                                    BlockState s = level.m_8055_(current);
                                    if (!s.m_60795_() && !isProtectedBlock(s.m_60734_())) FallingBlockEntity.m_201971_(level, current, s);
                                    if (current.equals(lowestSolidFloor)) break;
                                    current = current.m_7495_();
                                }
                                // The chest's contents are handed to Containers.m_19002_ before
                                // m_46961_ removes the chest block.
                                Containers.m_19002_(level, checkPos, chest);
                                level.m_46961_(checkPos, false);
                                level.m_5594_(null, checkPos, SoundEvents.f_12630_, SoundSource.BLOCKS, 1.5f, 0.8f);
                            } else {
                                // This warning branch changes no blocks.
                                level.m_5594_(null, checkPos, SoundEvents.f_12599_, SoundSource.BLOCKS, 0.7f, 0.5f);
                                level.m_8767_(ParticleTypes.f_123762_, checkPos.m_123341_()+0.5, checkPos.m_123342_(), checkPos.m_123343_()+0.5, 5, 0.1, 0.1, 0.1, 0.02);
                            }
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        // Runs only in the END phase and only when m_5776_ is false; the ServerLevel cast relies
        // on that check.
        if (event.phase == TickEvent.Phase.END && !event.level.m_5776_()) {
            ServerLevel serverLevel = (ServerLevel) event.level;
            // Chest weighing runs when m_46467_ is a multiple of 20, while falling-block checks
            // run on every call.
            if (serverLevel.m_46467_() % 20 == 0) checkChestWeight(serverLevel);
            checkFallingBlocksForStun(serverLevel);
        }
    }
}
