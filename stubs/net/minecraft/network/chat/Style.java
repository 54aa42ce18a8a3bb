// Stand-in for Minecraft's Style: a component's colour and formatting.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Objects;
import java.util.Set;
import net.minecraft.ChatFormatting;

/**
 * Keeps only a colour and formats; the game's Style also holds click and hover events, insertion
 * text and a font.
 */
public final class Style {
    public static final Style EMPTY = new Style(null, EnumSet.noneOf(ChatFormatting.class));
    private final Integer color;
    private final Set<ChatFormatting> formats;
    private Style(Integer color, Set<ChatFormatting> formats) { this.color = color; this.formats = formats; }

    public Style applyFormats(ChatFormatting... fs) {
        Integer c = color;
        Set<ChatFormatting> set = copy();
        for (ChatFormatting f : fs) {
            if (f == ChatFormatting.RESET) return EMPTY;
            if (f.isColor()) c = f.getColor(); else set.add(f);
        }
        return new Style(c, set);
    }
    private Set<ChatFormatting> copy() { return formats.isEmpty() ? EnumSet.noneOf(ChatFormatting.class) : EnumSet.copyOf(formats); }
    @Override public boolean equals(Object o) { return o instanceof Style s && Objects.equals(color, s.color) && formats.equals(s.formats); }
    @Override public int hashCode() { return Objects.hash(color, formats); }
}
