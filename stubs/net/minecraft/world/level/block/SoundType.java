// Game stand-in.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;

public record SoundType(SoundEvent placeSound) {
    public SoundEvent m_56777_() { return placeSound; }
}
