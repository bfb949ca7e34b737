// Game stand-in.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    private final RenderBuffers renderBuffers = new RenderBuffers();

    public static Minecraft m_91087_() { return INSTANCE; }
    public RenderBuffers m_91269_() { return renderBuffers; }

    public LocalPlayer join(ServerLevel level, double x, double y, double z) {
        f_91073_ = new ClientLevel(level);
        return f_91074_ = new LocalPlayer(level, x, y, z);
    }

    /** A game tick: the server level's, the client's, then a frame from the player's eye. */
    public void tick() {
        // Ticks server and client in one call, unlike the game, where the integrated server ticks
        // on its own thread and frames render apart from ticks.
        f_91073_.server.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        renderBuffers.m_110104_().drawn.clear();
        Camera camera = new Camera(new Vec3(f_91074_.m_20185_(), f_91074_.m_20188_(), f_91074_.m_20189_()));
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS, new PoseStack(), camera));
    }
}
