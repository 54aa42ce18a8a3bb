// Stand-in for Minecraft's BaseComponent: keeps a component's siblings and style.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class BaseComponent implements MutableComponent {
    protected final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    @Override public List<Component> getSiblings() { return siblings; }
    @Override public Style getStyle() { return style; }
    @Override public MutableComponent setStyle(Style style) { this.style = style; return this; }
    @Override public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }
    @Override public boolean equals(Object o) {
        return o instanceof BaseComponent b && b.getClass() == getClass() && siblings.equals(b.siblings) && style.equals(b.style);
    }
    @Override public int hashCode() { return Objects.hash(style, siblings); }
    /**
     * Gives plain text here; the game's toString is a debug form naming the style and siblings.
     */
    @Override public String toString() { return getString(); }
}
