// Game stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class Entity {
    protected final Level level;
    protected double x, y, z;
    private final float width, height;
    protected Vec3 deltaMovement = new Vec3(0, 0, 0);
    public float f_19789_;
    public int f_19797_;

    public Entity(Level level, double x, double y, double z, float width, float height) {
        this.level = level;
        this.x = x; this.y = y; this.z = z;
        this.width = width; this.height = height;
        // Joins the level on construction, unlike the game, where adding an entity is a separate
        // step.
        level.entities.add(this);
    }

    public Level m_9236_() { return level; }
    public void m_146870_() { level.entities.remove(this); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }
    public Vec3 m_20184_() { return deltaMovement; }

    public AABB m_20191_() {
        return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }
}
