// Game stand-in.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    /**
     * Both are empty here, unlike the game's, which switch depth testing.
     */
    public static void disableDepthTest() {}
    public static void enableDepthTest() {}
}
