// Game stand-in.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    void vertex(double x, double y, double z, float r, float g, float b, float a);
}
