// Game stand-in.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.*;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        /**
         * Records each vertex; the game's buffer source keeps no such list.
         */
        public final List<double[]> drawn = new ArrayList<>();

        public VertexConsumer m_6299_(RenderType type) { return (x, y, z, r, g, b, a) -> drawn.add(new double[] {x, y, z, r, g, b, a}); }
        public void m_109912_(RenderType type) { type.m_110185_(); type.m_110188_(); }
    }
}
