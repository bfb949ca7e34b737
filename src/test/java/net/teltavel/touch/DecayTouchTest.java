/*
 * Runs the mod's features end to end in a small simulated world. world() loads the mod, builds a
 * fresh level, optionally lays stone over x and z from -1 to 1 and y from -4 to -1, and joins a
 * player at 0.5, 0, 0.5. The other helpers return this, so a scene chains in one expression. Time
 * moves only through tick(), so delayed effects are checked after exact tick counts. Random
 * outcomes are retried on rebuilt scenes until both have been seen, failing if either never shows
 * up.
 */
package net.teltavel.touch;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class DecayTouchTest {
    /**
     * Compared by identity throughout, as in at(...) == AIR.
     */
    static final Block AIR = Blocks.f_50016_, STONE = Blocks.f_50069_;
    /**
     * Both are replaced by every world() call, so helpers act on the newest scene.
     */
    ServerLevel level;
    LocalPlayer player;

    DecayTouchTest world(boolean ground) {
        ModLoader.load();
        level = new ServerLevel();
        // Fills 36 positions, 3 by 4 by 3, so only x and z from -1 to 1 have ground; anything
        // placed farther out hangs over nothing.
        if (ground) for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-1, -4, -1), new BlockPos(1, -1, 1))) set(pos.x(), pos.y(), pos.z(), STONE);
        player = Minecraft.m_91087_().join(level, 0.5, 0, 0.5);
        return this;
    }

    DecayTouchTest set(int x, int y, int z, Block block) {
        level.m_46597_(new BlockPos(x, y, z), block.m_49966_());
        return this;
    }

    Block at(int x, int y, int z) { return level.m_8055_(new BlockPos(x, y, z)).m_60734_(); }

    DecayTouchTest equip(EquipmentSlot slot, ItemLike item) {
        // Stacks of two, so a use that spends one item leaves a count of 1, as the boots test
        // expects.
        player.setItemSlot(slot, new ItemStack(item, 2));
        return this;
    }

    DecayTouchTest tick(int times) {
        for (int i = 0; i < times; i++) Minecraft.m_91087_().tick();
        return this;
    }

    @Test
    void loadingRegistersTheItemsInTheirTab() {
        ModLoader.load();
        CreativeModeTab tab = ModCreativeTabs.DECAY_TOUCH_TAB.get();
        // Order matters: the tab must hold the cane, boots, goggles and resonator and nothing
        // else.
        assertEquals("[decaytouch:traveler_cane, decaytouch:wanderer_boots, decaytouch:geologist_goggles, decaytouch:seismic_resonator]",
                tab.getDisplayItems().stream().map(stack -> ForgeRegistries.ITEMS.getKey(stack.m_41720_())).toList().toString());
        assertSame(ModItems.TRAVELER_CANE.get(), tab.getIconItem().m_41720_());
    }

    /** A ledge over a void; beside it obsidian, a torch, and a block held up by a log on stone 2 aside. */
    DecayTouchTest ledge() {
        // The ledge is stone at x 4 to 6, y 3, z 0, beyond the ground, so nothing lies beneath it.
        return world(true).set(4, 3, 0, STONE).set(5, 3, 0, STONE).set(6, 3, 0, STONE).set(4, 3, -1, Blocks.f_50080_)
                .set(6, 3, 1, new TorchBlock("torch")).set(8, 2, 1, STONE).set(8, 3, 1, new Block("oak_log")).set(6, 4, 1, STONE);
    }

    /** Not in the boots; else on fresh ledges 6, 3, 0 both falls and is only warned about. */
    void fallsOrWarns(Runnable play) {
        // With the boots on, the first run must leave 6,3,0 as stone and make no sound at all.
        ledge().equip(FEET, ModItems.WANDERER_BOOTS.get());
        play.run();
        assertTrue(at(6, 3, 0) == STONE && level.sounds.isEmpty());
        Set<Boolean> fell = new HashSet<>();
        // At most 60 fresh ledges; the set holds true for a fall and false for a warning, so size
        // 2 means both were seen.
        for (int i = 0; i < 60 && fell.size() < 2; i++) {
            ledge();
            play.run();
            // A fall and the warning exclude each other: 6,3,0 is air exactly when the
            // block.stone.hit sound and the large_smoke particle were not both produced.
            assertNotEquals(at(6, 3, 0) == AIR, level.sounds.contains(SoundEvents.f_12446_) && level.particles.contains(ParticleTypes.f_123755_));
            // The f_50080_ block, the torch and the stone on top of it never move; the torch is
            // compared by class because each ledge() builds a new TorchBlock.
            assertEquals(List.of(Blocks.f_50080_, TorchBlock.class, STONE), List.of(at(4, 3, -1), at(6, 3, 1).getClass(), at(6, 4, 1)));
            fell.add(at(6, 3, 0) == AIR);
        }
        assertEquals(2, fell.size());
    }

    @Test
    void breakingMakesWhatHangsBesideFallOrWarn() {
        fallsOrWarns(() -> {
            set(4, 5, 0, STONE).player.breakBlock(new BlockPos(5, 3, 0));
            // The stone floated at 4,5,0 shares the fate of 6,3,0: still stone on a warning, air
            // on a fall, so breaking 5,3,0 reaches it too.
            assertSame(at(6, 3, 0), at(4, 5, 0));
        });
    }

    @Test
    void placingMakesWhatHangsFromOneBelowToOneAboveFallOrWarn() {
        fallsOrWarns(() -> {
            set(5, 6, 0, STONE).player.placeBlock(new BlockPos(5, 4, 1), STONE.m_49966_());
            // 5,6,0 is two above the block placed at y 4, past the one-above limit, so it stays
            // stone even when 6,3,0, one below, falls.
            assertSame(STONE, at(5, 6, 0));
        });
    }

    @Test
    void walkingMakesTheFloorFallButNotForSpectatorsFlyersOrBootsBeforeAFall() {
        // Cases are 0 plain, 1 spectator, 2 with f_35935_ set, 3 boots with f_19789_ 0, and 4
        // boots with f_19789_ 0.8. i % 4 == 0 makes only cases 0 and 4 expect the single floor
        // block at 0,-1,0 to be air after 20 ticks.
        for (int i = 0; i < 5; i++) {
            world(false).set(0, -1, 0, STONE).player.spectator = i == 1;
            player.m_150110_().f_35935_ = i == 2;
            if (i > 2) equip(FEET, ModItems.WANDERER_BOOTS.get()).player.f_19789_ = i == 4 ? 0.8f : 0;
            assertEquals(i % 4 == 0, tick(20).at(0, -1, 0) == AIR, "case " + i);
        }
    }

    DecayTouchTest chest(Block floor, int anvils) {
        // The floor goes at 3,-1,0, outside the ground, so chest and floor hang over nothing; slot
        // 5 gets the given count of f_50322_.
        world(true).set(3, -1, 0, floor).set(3, 0, 0, Blocks.CHEST);
        ((ChestBlockEntity) level.m_7702_(new BlockPos(3, 0, 0))).setItem(5, new ItemStack(Blocks.f_50322_, anvils));
        return this;
    }

    @Test
    void anOverloadedChestCreaksOrFallsThroughItsFloor() {
        Set<Boolean> fell = new HashSet<>();
        for (int i = 0; i < 40 && fell.size() < 2; i++) {
            chest(Blocks.f_50493_, 63);
            // Ticks one at a time, at most 2000, until the first sound, so the check runs right
            // after the chest creaks or falls.
            for (int t = 0; t < 2000 && level.sounds.isEmpty(); t++) tick(1);
            boolean f = level.sounds.contains(SoundEvents.f_12630_);
            // block.wood.break means a fall: chest and floor are gone and the first drop holds all
            // 63 items. Otherwise the sound must be entity.zombie.attack_wooden_door with the
            // chest still standing.
            assertTrue(f ? at(3, 0, 0) == AIR && at(3, -1, 0) == AIR && level.drops.get(0).m_41613_() == 63 : level.sounds.contains(SoundEvents.f_12599_) && at(3, 0, 0) == Blocks.CHEST);
            fell.add(f);
        }
        assertEquals(2, fell.size());
    }

    List<MobEffectInstance> stunOf(Block block, int height) {
        world(true).set(0, height, 0, block);
        FallingBlockEntity.m_201971_(level, new BlockPos(0, height, 0), block.m_49966_());
        tick(40);
        // After 40 ticks only the player remains among entities, and the falling block has become
        // a dropped item of the same block.
        assertTrue(level.entities.size() == 1 && Block.m_49814_(level.drops.get(0).m_41720_()) == block);
        // Effects appear exactly when block.anvil.land was played.
        assertEquals(!player.effects.isEmpty(), level.sounds.contains(SoundEvents.f_11668_));
        return player.effects;
    }

    @Test
    void aStoneOrOreFallingFromHighOnAPlayerStuns() {
        List<MobEffectInstance> stun = List.of(new MobEffectInstance(MobEffects.f_19610_, 60, 0), new MobEffectInstance(MobEffects.f_19597_, 60, 1));
        // Each stunOf call rebuilds the world. Stone and f_49996_ from height 6 give f_19610_ for
        // 60 ticks at amplifier 0 and f_19597_ for 60 at amplifier 1. f_50493_ from 6 and stone
        // from only 2 give nothing.
        assertEquals(List.of(stun, stun, List.of(), List.of()), List.of(stunOf(STONE, 6), stunOf(Blocks.f_49996_, 6), stunOf(Blocks.f_50493_, 6), stunOf(STONE, 2)));
    }

    @Test
    void theBootsPutTheHeldBlockUnderTheFeetOverAir() {
        // No ground here, so the player stands over air.
        world(false).equip(FEET, ModItems.WANDERER_BOOTS.get()).equip(MAINHAND, STONE);
        assertNull(player.useItem(MAIN_HAND));
        player.m_150110_().f_35937_ = true;
        // Setting f_35937_ turns the null result into one.
        assertNotNull(player.useItem(MAIN_HAND));
        set(0, -1, 0, AIR).player.useItem(MAIN_HAND);
        // Checks at once that stone sits under the feet at 0,-1,0, that one of the two items is
        // left, and that the first sound was block.stone.place.
        assertEquals("STONE 1 block.stone.place", (at(0, -1, 0) == STONE ? "STONE " : "") + player.m_21120_(MAIN_HAND).m_41613_() + " " + level.sounds.get(0).location());
        // A fresh world without boots: the use still returns a result, but nothing is placed under
        // the feet.
        assertNotNull(world(false).equip(MAINHAND, STONE).player.useItem(MAIN_HAND));
        assertSame(AIR, at(0, -1, 0));
    }

    String caneOn(int x, int y, int z) {
        assertTrue(equip(MAINHAND, ModItems.TRAVELER_CANE.get()).player.rightClickBlock(new BlockPos(x, y, z))); // cancelled
        // Only the first message counts; later ones on the same player are ignored.
        return player.messages.isEmpty() ? "" : player.messages.get(0).getString();
    }

    @Test
    void theCaneReportsAChestsLoadAndFloorAndKnocksOnBlocks() {
        // Two f_50322_ items on f_50493_ must show 16 after груза and 500 after пола.
        assertTrue(chest(Blocks.f_50493_, 2).caneOn(3, 0, 0).matches(".*груза: §e16 .*пола: 500"));
        assertTrue(chest(Blocks.f_50080_, 2).caneOn(3, 0, 0).endsWith("Бесконечно (Монолит)"));
        // Each row is the floor, the blocks at 5,-4,0 and 5,-5,0, and the number the report must
        // end with. For example, oak planks with a fence over air end in 1000, and stone with a
        // wall over stone in 4500.
        for (Object[] c : new Object[][] {{STONE, new WallBlock("w"), STONE, 4500}, {Blocks.f_50440_, new FenceBlock("f"), STONE, 1700},
                {Blocks.f_49992_, new Block("spruce_log"), STONE, 1700}, {new Block("oak_planks"), new FenceBlock("f"), AIR, 1000}})
            assertTrue(chest((Block) c[0], 1).set(5, -4, 0, (Block) c[1]).set(5, -5, 0, (Block) c[2]).caneOn(3, 0, 0).endsWith(": " + c[3]), "" + c[3]);
        world(true).set(5, 3, 0, STONE).set(5, 5, 0, new TorchBlock("torch")).equip(OFFHAND, ModItems.TRAVELER_CANE.get());
        // With the cane only in the off hand the click is not cancelled and makes no sound.
        assertFalse(player.rightClickBlock(new BlockPos(5, 3, 0)) || !level.sounds.isEmpty());
        caneOn(5, 3, 0);
        caneOn(5, 5, 0);
        caneOn(1, -1, 1);
        // Stone over the void at 5,3,0 rings block.bell.use, while the torch and the grounded
        // stone at 1,-1,1 each give block.wood.hit.
        assertEquals(List.of(SoundEvents.f_11699_, SoundEvents.f_12634_, SoundEvents.f_12634_), level.sounds);
    }

    @Test
    void theGogglesDrumEvery50TicksOverAVoid() {
        world(true).set(3, -3, -3, STONE).tick(50);
        // Equipped after 50 ticks, the goggles stay silent for 49 more and drum on the next, tick
        // 100 overall.
        assertTrue(equip(HEAD, ModItems.GEOLOGIST_GOGGLES.get()).tick(49).level.sounds.isEmpty());
        assertEquals(List.of(SoundEvents.f_12208_.get()), tick(1).level.sounds);
        // With only the ground and no stone at 3,-3,-3, 50 ticks bring no drum.
        assertTrue(world(true).equip(HEAD, ModItems.GEOLOGIST_GOGGLES.get()).tick(50).level.sounds.isEmpty());
    }

    Set<String> boxes() {
        Set<String> boxes = new HashSet<>();
        List<double[]> drawn = Minecraft.m_91087_().m_91269_().m_110104_().drawn;
        // drawn holds x, y, z, r, g, b, a per vertex and is cleared each tick. Taking every second
        // entry's first six values turns each box into its first corner and colour, rounded to
        // hundredths.
        for (int i = 0; i < drawn.size(); i += 2) boxes.add(Arrays.toString(Arrays.stream(drawn.get(i), 0, 6).map(v -> Math.round(v * 100) / 100.0).toArray()));
        return boxes;
    }

    @Test
    void theGogglesOutlineOresWithinFiveUntilTakenOff() {
        // The ore at 6,0,0 lies 5.5 from the player's x of 0.5, past five, so only three outlines
        // are expected.
        world(true).set(1, -2, 1, Blocks.f_49997_).set(-1, -3, 0, Blocks.f_152468_).set(0, -1, -1, Blocks.f_152505_).set(6, 0, 0, Blocks.f_49997_)
                .equip(HEAD, ModItems.GEOLOGIST_GOGGLES.get()).tick(9);
        // Nothing is drawn during the first 9 ticks with the goggles on.
        assertTrue(boxes().isEmpty());
        // Corners are relative to the camera: the ore at 1,-2,1 shows x and z of 0.5 with the
        // player at 0.5. Each ore kind has its own colour.
        assertEquals(Set.of("[0.5, -3.62, 0.5, 0.2, 0.2, 0.2]", "[-1.5, -4.62, -0.5, 0.8, 0.6, 0.4]", "[-0.5, -2.62, -1.5, 1.0, 0.5, 0.0]"), tick(1).boxes());
        // Putting Items.f_42398_ in the head slot clears the outlines on the next tick.
        assertTrue(equip(HEAD, Items.f_42398_).tick(1).boxes().isEmpty());
    }

    /** Blocks 5 ahead, then 4 aside and 4 below, and 5 past it. */
    boolean resonate(Vec3 look) {
        world(true).set(5, 1, 0, STONE).set(9, -3, 4, STONE).set(10, 1, 0, STONE).equip(MAINHAND, ModItems.SEISMIC_RESONATOR.get()).player.lookAngle = look;
        return player.useItem(MAIN_HAND).success();
    }

    @Test
    void theResonatorShakesTheAreaItIsAimedAt() {
        // Aimed straight up, the use fails and leaves no sound, particle or ticksLeft entry.
        assertFalse(resonate(new Vec3(0, 1, 0)));
        assertTrue(level.sounds.isEmpty() && level.particles.isEmpty() && player.m_36335_().ticksLeft.isEmpty());
        // Retries on fresh worlds, at most 40, until the stone at 9,-3,4 gives way.
        for (int i = 0; i < 40 && at(9, -3, 4) == STONE; i++) {
            assertTrue(resonate(new Vec3(1, 0, 0)));
            // sonic_charge then sonic_boom must be the first two sounds, and each success also
            // leaves 16 sonic_boom particles and a 60-tick entry for the resonator.
            assertEquals(List.of(SoundEvents.f_215772_, SoundEvents.f_215771_), level.sounds.subList(0, 2));
            assertEquals(16, Collections.frequency(level.particles, ParticleTypes.f_235902_));
            assertEquals(60, player.m_36335_().ticksLeft.get(ModItems.SEISMIC_RESONATOR.get()));
            // 5,1,0 and 9,-3,4 share one fate, while 10,1,0, five past the first, stays stone.
            assertTrue(at(5, 1, 0) == at(9, -3, 4) && at(10, 1, 0) == STONE);
        }
        assertSame(AIR, at(9, -3, 4));
    }

    String tooltip(ItemLike item) {
        List<Component> lines = new ItemStack(item).getTooltipLines(null, TooltipFlag.NORMAL);
        // Each § and the character after it are removed, as is everything from the first space or
        // colon. A two-line tooltip opening Странник: gives Странник2, and no lines give an empty
        // string.
        return lines.isEmpty() ? "" : lines.get(0).getString().replaceAll("§.|[ :].*", "") + lines.size();
    }

    @Test
    void tooltips() {
        ModLoader.load();
        List<ItemLike> items = List.of(ModItems.SEISMIC_RESONATOR.get(), ModItems.WANDERER_BOOTS.get(), ModItems.GEOLOGIST_GOGGLES.get(),
                ModItems.TRAVELER_CANE.get(), new WallBlock("w"), new Block("spruce_log"), STONE);
        // STONE has no tooltip lines, so its entry is empty; the wall and spruce log share a
        // two-line tooltip opening Древняя.
        assertEquals("[Направленный3, Странник2, Очи3, Трость2, Древняя2, Древняя2, ]", items.stream().map(this::tooltip).toList().toString());
    }
}
