// Game stand-in.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class PoseStack {
    /**
     * Holds only a translation per pose, not the game's matrices.
     */
    private final Deque<double[]> poses = new ArrayDeque<>(List.of(new double[3]));

    public void m_85836_() { poses.push(last().clone()); }
    public void m_85837_(double x, double y, double z) { double[] t = last(); t[0] += x; t[1] += y; t[2] += z; }
    public void m_85849_() { poses.pop(); }
    public double[] last() { return poses.peek(); }
}
