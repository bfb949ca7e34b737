// Game stand-in.
package net.minecraft.world.item;

public class ArmorItem extends Item {
    public final int defense;

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.m_41503_(material.m_266425_(type)));
        defense = material.m_7366_(type);
    }

    public enum Type { HELMET, CHESTPLATE, LEGGINGS, BOOTS }
}
