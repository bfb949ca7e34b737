/*
 * Registers the mod's four items through one DeferredRegister that DecayTouch's constructor
 * attaches to the mod bus. DecayTouch checks TRAVELER_CANE for chest and stability inspection and
 * WANDERER_BOOTS to exempt a wearer from decay.
 */
package net.teltavel.touch;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.teltavel.touch.items.GeologistGoggles;
import net.teltavel.touch.items.SeismicResonator;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, DecayTouch.MODID);

    /**
     * The cane passes m_41487_(1) and m_41503_(250) to its properties. It is the item onBlockClick
     * looks for in the main hand.
     */
    public static final RegistryObject<Item> TRAVELER_CANE = ITEMS.register("traveler_cane",
            () -> new Item(new Item.Properties().m_41487_(1).m_41503_(250)));

    /**
     * Comparing the FEET slot item to this entry lets breaking and placing skip decay.
     */
    public static final RegistryObject<Item> WANDERER_BOOTS = ITEMS.register("wanderer_boots",
            () -> new ArmorItem(ModArmorMaterials.WANDERER, ArmorItem.Type.BOOTS, new Item.Properties()));

    public static final RegistryObject<Item> GEOLOGIST_GOGGLES = ITEMS.register("geologist_goggles",
            () -> new GeologistGoggles(ModArmorMaterials.GEOLOGIST, ArmorItem.Type.HELMET, new Item.Properties()));

    public static final RegistryObject<Item> SEISMIC_RESONATOR = ITEMS.register("seismic_resonator",
            () -> new SeismicResonator(new Item.Properties().m_41487_(1)));

    /**
     * Called from DecayTouch's constructor before any RegistryObject get() is used.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
