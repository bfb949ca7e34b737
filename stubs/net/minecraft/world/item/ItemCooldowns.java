// Game stand-in.
package net.minecraft.world.item;

import java.util.*;

public class ItemCooldowns {
    public final Map<Item, Integer> ticksLeft = new HashMap<>();

    /**
     * Only records the ticks; nothing here counts them down.
     */
    public void m_41524_(Item item, int ticks) { ticksLeft.put(item, ticks); }
}
