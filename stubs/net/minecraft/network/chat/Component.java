// Stand-in for Minecraft's Component: a piece of chat text with siblings and a style.
package net.minecraft.network.chat;

import java.util.List;
import net.minecraft.util.FormattedCharSequence;

public interface Component {
    /** The text of this component and its siblings, in order. */
    default String getString() {
        StringBuilder b = new StringBuilder(getContents());
        for (Component c : getSiblings()) b.append(c.getString());
        return b.toString();
    }
    String getContents();
    List<Component> getSiblings();
    Style getStyle();
    MutableComponent plainCopy();
    default MutableComponent copy() {
        MutableComponent c = plainCopy();
        c.setStyle(getStyle());
        for (Component s : getSiblings()) c.append(s.copy());
        return c;
    }
}
