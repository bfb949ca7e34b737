// Game stand-in.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;

public class LevelRenderer {
    public static void m_109608_(PoseStack pose, VertexConsumer consumer, double minX, double minY, double minZ,
                                 double maxX, double maxY, double maxZ, float r, float g, float b, float a) {
        // Only the two corner vertices are emitted, unlike the game, which draws all twelve edges.
        double[] t = pose.last();
        consumer.vertex(minX + t[0], minY + t[1], minZ + t[2], r, g, b, a);
        consumer.vertex(maxX + t[0], maxY + t[1], maxZ + t[2], r, g, b, a);
    }
}
