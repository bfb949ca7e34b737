/*
 * Registers one creative tab listing the four mod items. The DeferredRegister is attached to the
 * mod bus by DecayTouch's constructor through register.
 */
package net.teltavel.touch;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, DecayTouch.MODID);

    /**
     * Each ModItems get() call sits inside a lambda, so it is evaluated when the tab is built, not
     * at class load. The tab shows a TRAVELER_CANE stack through m_257737_, its title comes from
     * the key "creativetab.decaytouch_tab", and it lists the items in the order given.
     */
    public static final RegistryObject<CreativeModeTab> DECAY_TOUCH_TAB = CREATIVE_MODE_TABS.register("decaytouch_tab",
            () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.TRAVELER_CANE.get()))
                    .m_257941_(Component.m_237115_("creativetab.decaytouch_tab"))
                    .m_257501_((parameters, output) -> {
                        output.m_246326_(ModItems.TRAVELER_CANE.get());
                        output.m_246326_(ModItems.WANDERER_BOOTS.get());
                        output.m_246326_(ModItems.GEOLOGIST_GOGGLES.get());
                        output.m_246326_(ModItems.SEISMIC_RESONATOR.get());
                    })
                    .m_257652_());

    /**
     * Must be called once with the mod event bus, as DecayTouch's constructor does.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
