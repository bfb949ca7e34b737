/*
 * Supplies two armor materials, wanderer and geologist, that differ only in their name. Both look
 * up each per-piece value by the armor type's ordinal in two shared arrays. Every other value is
 * fixed. The name gets the mod id and a colon in front of it.
 */
package net.teltavel.touch;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

public enum ModArmorMaterials implements ArmorMaterial {
    WANDERER("wanderer"),
    GEOLOGIST("geologist");

    // Как у кожи: шлем, нагрудник, поножи, ботинки
    private static final int[] DURABILITY = {55, 80, 75, 65};
    private static final int[] DEFENSE = {1, 3, 2, 1};

    private final String name;

    ModArmorMaterials(String name) {
        this.name = name;
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // The ordinal indexes the array, so entries must follow ArmorItem.Type's declaration
        // order; boots, the fourth, give 65.
        return DURABILITY[type.ordinal()];
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        return DEFENSE[type.ordinal()];
    }

    @Override
    public int m_6646_() {
        return 15;
    }

    @Override
    public SoundEvent m_7344_() {
        return SoundEvents.f_11678_;
    }

    @Override
    public Ingredient m_6230_() {
        return Ingredient.m_43929_(Items.f_42454_);
    }

    @Override
    public String m_6082_() {
        return DecayTouch.MODID + ":" + name;
    }

    @Override
    public float m_6651_() {
        return 0.0F;
    }

    @Override
    public float m_6649_() {
        return 0.0F;
    }
}
