// Stand-in for Minecraft's MutableComponent: a component whose siblings and style can be changed.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public interface MutableComponent extends Component {
    MutableComponent setStyle(Style style);
    MutableComponent append(Component sibling);
    default MutableComponent m_7220_(Component sibling) { return append(sibling); }
    default MutableComponent append(String text) { return append(new TextComponent(text)); }
    default MutableComponent m_130946_(String text) { return append(text); }
    default MutableComponent withStyle(ChatFormatting format) { return setStyle(getStyle().applyFormats(format)); }
}
