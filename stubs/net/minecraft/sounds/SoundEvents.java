// Game stand-in.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public class SoundEvents {
    public static final SoundEvent f_11699_ = new SoundEvent("block.bell.use");
    public static final SoundEvent f_215771_ = new SoundEvent("entity.warden.sonic_boom");
    public static final SoundEvent f_215772_ = new SoundEvent("entity.warden.sonic_charge");
    public static final SoundEvent f_11678_ = new SoundEvent("item.armor.equip_leather");
    public static final SoundEvent f_11668_ = new SoundEvent("block.anvil.land");
    public static final SoundEvent f_12446_ = new SoundEvent("block.stone.hit");
    public static final SoundEvent f_12599_ = new SoundEvent("entity.zombie.attack_wooden_door");
    public static final SoundEvent f_12630_ = new SoundEvent("block.wood.break");
    public static final SoundEvent f_12634_ = new SoundEvent("block.wood.hit");
    public static final Holder.Reference<SoundEvent> f_12208_ = new Holder.Reference<>(new SoundEvent("block.note_block.basedrum"));
}
