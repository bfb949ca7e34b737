// Game stand-in.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    public ChatFormatting style;

    MutableComponent(String text) { this.text = text; }

    /**
     * Only the last formatting is kept here, while the game merges each into the style.
     */
    public MutableComponent m_130940_(ChatFormatting style) { this.style = style; return this; }
    public String getString() { return text; }
}
