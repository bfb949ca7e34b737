/*
 * Pairs an armor item with two sets of event handlers: a player tick handler that, while the
 * goggles are worn, periodically scans a box under the player and plays a warning sound, and a
 * client-only nested subscriber that keeps a map of nearby matching blocks with colors and draws
 * their outlines through walls. The client tick fills ORE_CACHE and the render handler reads it.
 * The map is emptied whenever the goggles are not worn. That emptying also stops drawing, because
 * the render handler returns early on an empty map. Both scans run only on ticks picked by a
 * modulo check on f_19797_.
 */
package net.teltavel.touch.items;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.teltavel.touch.DecayTouch;
import net.teltavel.touch.ModItems;

import org.joml.Vector3f;

@Mod.EventBusSubscriber(modid = DecayTouch.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class GeologistGoggles extends ArmorItem {
    public GeologistGoggles(ArmorMaterial material, Type type, Properties properties) {
        super(material, type, properties);
    }

    /**
     * Called for every player on every tick through the class annotation, so the slot check and
     * the modulo check keep the scan rare.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player ticks fire in two phases, and acting only on END keeps the scan from running
        // twice per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        Level level = player.m_9236_();
        if (level.m_5776_()) return;

        // Не спамим каждый такт. 
        // Логика: Каждые 50 тиков (2.5 сек) проверяем, есть ли пустота под ногами.
        // Если есть (рядом с игроком) И на голове очки — звенит пищалка.
        if (player.m_6844_(EquipmentSlot.HEAD).m_41720_() == ModItems.GEOLOGIST_GOGGLES.get()) {
            // The scan runs only when f_19797_ is a multiple of 50, e.g. at 0, 50 and 100.
            if (player.f_19797_ % 50 == 0) {
                scanForDanger(level, player);
            }
        }
    }

    /**
     * Walks a 7 by 3 by 7 box, with x and z from -3 to 3 and y from -3 to -1 relative to the
     * player's block, which is at most 147 lookups. A position counts as danger when
     * state.m_60795_() is false, DecayTouch.isProtectedBlock rejects the block, and
     * DecayTouch.isReplaceableSpace accepts the neighbouring position from target.m_7495_(). The
     * first hit stops the search and produces one sound at the player's position.
     */
    private static void scanForDanger(Level level, Player player) {
        BlockPos center = player.m_20183_();
        // Горизонталь 3 блока, глубина 3
        int rangeHorizontal = 3;
        int rangeVertical = 3;

        boolean dangerFound = false;

        // Ищем только под ногами
        for (int x = -rangeHorizontal; x <= rangeHorizontal; x++) {
            for (int y = -rangeVertical; y <= -1; y++) { // Только вниз!
                for (int z = -rangeHorizontal; z <= rangeHorizontal; z++) {
                    BlockPos target = center.m_7918_(x, y, z);
                    BlockState state = level.m_8055_(target);
                    
                    if (!state.m_60795_() && !DecayTouch.isProtectedBlock(state.m_60734_())) {
                        // если под нами пусто и от центра близко, значит мы над дырой.
                        if (DecayTouch.isReplaceableSpace(level, target.m_7495_())) {
                            dangerFound = true;
                            break;
                        }
                    }
                }
                // A break leaves only the innermost loop, so the flag is checked again at each
                // outer level to end the whole scan after the first hit.
                if (dangerFound) break;
            }
            if (dangerFound) break;
        }

        if (dangerFound) {
            // Под ногами пустота — подаём звуковой сигнал.
            level.m_5594_(null, center, SoundEvents.f_12208_.get(), SoundSource.PLAYERS, 0.5F, 0.4F);
        }
    }
    
    @Mod.EventBusSubscriber(modid = DecayTouch.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ClientEvents {
        /**
         * Holds absolute block positions mapped to RGB colors in the 0 to 1 range. It is written
         * on client ticks and iterated while rendering, which is why it is a concurrent map.
         */
        private static final Map<BlockPos, Vector3f> ORE_CACHE = new ConcurrentHashMap<>();
        /**
         * XRAY_LINES takes two values from LINES and uses a 256 buffer size. Its first callback
         * calls LINES.m_110185_() and then disables depth testing, so outlines drawn with it are
         * not hidden by blocks in front. Its second callback is LINES::m_110188_.
         */
        private static final RenderType LINES = RenderType.m_110504_(), XRAY_LINES = new RenderType("decaytouch_xray_lines", LINES.m_110508_(),
                LINES.m_173186_(), 256, false, false, () -> { LINES.m_110185_(); RenderSystem.disableDepthTest(); }, LINES::m_110188_) {};

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            if (event.phase != TickEvent.Phase.END) return;
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ == null || mc.f_91073_ == null) return;

            // Taking the goggles off empties the cache at once, and the isEmpty check avoids
            // clearing an already empty map on every tick.
            if (mc.f_91074_.m_6844_(EquipmentSlot.HEAD).m_41720_() != ModItems.GEOLOGIST_GOGGLES.get()) {
                if (!ORE_CACHE.isEmpty()) ORE_CACHE.clear();
                return;
            }
            // The refresh happens only when f_19797_ is a multiple of 10, so outlines can lag
            // behind block changes until the next refresh.
            if (mc.f_91074_.f_19797_ % 10 == 0) updateOreCache(mc.f_91074_, mc.f_91073_);
        }

        /**
         * Clears the map and then refills it from an 11 by 11 by 11 cube around the player, which
         * is 1331 lookups. Each of three pairs of block types gets one fixed color, and all other
         * blocks are skipped. Clearing first drops positions that left the range or no longer
         * match.
         */
        private static void updateOreCache(Player player, Level level) {
            ORE_CACHE.clear();
            BlockPos center = player.m_20183_();
            // === РАДИУС СКАНЕРА ===
            int range = 5; 

            for (int x = -range; x <= range; x++) {
                for (int y = -range; y <= range; y++) {
                    for (int z = -range; z <= range; z++) {
                        BlockPos target = center.m_7918_(x, y, z);
                        BlockState state = level.m_8055_(target);
                        
                        if (state.m_60713_(Blocks.f_49997_) || state.m_60713_(Blocks.f_152469_)) {
                            ORE_CACHE.put(target, new Vector3f(0.2f, 0.2f, 0.2f)); // Черный
                        } 
                        else if (state.m_60713_(Blocks.f_49996_) || state.m_60713_(Blocks.f_152468_)) {
                            ORE_CACHE.put(target, new Vector3f(0.8f, 0.6f, 0.4f));
                        }
                        else if (state.m_60713_(Blocks.f_152505_) || state.m_60713_(Blocks.f_152506_)) {
                            ORE_CACHE.put(target, new Vector3f(1.0f, 0.5f, 0.0f));
                        }
                    }
                }
            }
        }

        @SubscribeEvent
        public static void onRenderLevel(RenderLevelStageEvent event) {
            if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) return;
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ == null || ORE_CACHE.isEmpty()) return;

            PoseStack poseStack = event.getPoseStack();
            Vec3 camPos = event.getCamera().m_90583_();

            // Depth testing is switched off here as well as in the setup callback of XRAY_LINES,
            // and it is switched back on only after the batch is ended.
            RenderSystem.disableDepthTest();
            VertexConsumer vertexConsumer = mc.m_91269_().m_110104_().m_6299_(XRAY_LINES);

            for (Map.Entry<BlockPos, Vector3f> entry : ORE_CACHE.entrySet()) {
                BlockPos pos = entry.getKey();
                Vector3f color = entry.getValue();

                // Subtracting the camera position gives coordinates relative to the camera. For
                // example, a block at x 100 seen from camera x 98.5 gets x 1.5. The push before
                // the translation and the pop after it keep offsets from piling up across entries,
                // so each box is drawn from 0 to 1 in local space.
                double x = pos.m_123341_() - camPos.f_82479_;
                double y = pos.m_123342_() - camPos.f_82480_;
                double z = pos.m_123343_() - camPos.f_82481_;

                poseStack.m_85836_(); poseStack.m_85837_(x, y, z);
                LevelRenderer.m_109608_(poseStack, vertexConsumer, 0, 0, 0, 1, 1, 1, color.x(), color.y(), color.z(), 1.0f);
                poseStack.m_85849_();
            }

            // Ending the XRAY_LINES batch here flushes the buffered lines while depth testing is
            // still off.
            mc.m_91269_().m_110104_().m_109912_(XRAY_LINES);
            RenderSystem.enableDepthTest();
        }
    }
}
