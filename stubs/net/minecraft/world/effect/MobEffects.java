// Game stand-in.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19610_ = new MobEffect(), f_19597_ = new MobEffect();
}
