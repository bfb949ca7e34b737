// Game stand-in.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;

public class RenderType {
    private static final RenderType LINES = new RenderType("lines", new VertexFormat(), VertexFormat.Mode.LINES, 256, false, false, () -> {}, () -> {});
    private final VertexFormat format;
    private final VertexFormat.Mode mode;
    private final Runnable setup, clear;

    /**
     * Ignores name, size and both flags, which the game's RenderType keeps.
     */
    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int size, boolean crumbling, boolean sort, Runnable setup, Runnable clear) {
        this.format = format; this.mode = mode; this.setup = setup; this.clear = clear;
    }

    public static RenderType m_110504_() { return LINES; }
    public VertexFormat m_110508_() { return format; }
    public VertexFormat.Mode m_173186_() { return mode; }
    public void m_110185_() { setup.run(); }
    public void m_110188_() { clear.run(); }
}
