// Stand-in for Minecraft's Style: a component's colour and formatting.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Objects;
import java.util.Set;
import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style EMPTY = new Style(null, EnumSet.noneOf(ChatFormatting.class));
    private final Integer color;
    private final Set<ChatFormatting> formats;
    private Style(Integer color, Set<ChatFormatting> formats) { this.color = color; this.formats = formats; }

    public Integer getColor() { return color; }
    public boolean isBold() { return formats.contains(ChatFormatting.BOLD); }
    public boolean isItalic() { return formats.contains(ChatFormatting.ITALIC); }
    public boolean isEmpty() { return this.equals(EMPTY); }
    public Style withColor(int rgb) { return new Style(rgb, formats); }
    public Style withColor(ChatFormatting f) { return f == null ? new Style(null, formats) : applyFormats(f); }
    public Style withBold(Boolean b) { return toggle(ChatFormatting.BOLD, b != null && b); }
    public Style withItalic(Boolean b) { return toggle(ChatFormatting.ITALIC, b != null && b); }
    public Style applyFormats(ChatFormatting... fs) {
        Integer c = color;
        Set<ChatFormatting> set = copy();
        for (ChatFormatting f : fs) {
            if (f == ChatFormatting.RESET) return EMPTY;
            if (f.isColor()) c = f.getColor(); else set.add(f);
        }
        return new Style(c, set);
    }
    /** This style over a parent: what this one leaves unset comes from the parent. */
    public Style applyTo(Style parent) {
        Set<ChatFormatting> set = parent.copy();
        set.addAll(formats);
        return new Style(color != null ? color : parent.color, set);
    }
    private Set<ChatFormatting> copy() { return formats.isEmpty() ? EnumSet.noneOf(ChatFormatting.class) : EnumSet.copyOf(formats); }
    private Style toggle(ChatFormatting f, boolean on) { Set<ChatFormatting> s = copy(); if (on) s.add(f); else s.remove(f); return new Style(color, s); }
    @Override public boolean equals(Object o) { return o instanceof Style s && Objects.equals(color, s.color) && formats.equals(s.formats); }
    @Override public int hashCode() { return Objects.hash(color, formats); }
}
