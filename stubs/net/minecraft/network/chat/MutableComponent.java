// Stand-in for Minecraft's MutableComponent: a component whose siblings and style can be changed.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public interface MutableComponent extends Component {
    MutableComponent setStyle(Style style);
    default MutableComponent m_6270_(Style style) { return setStyle(style); }
    MutableComponent append(Component sibling);
    default MutableComponent m_7220_(Component sibling) { return append(sibling); }
    default MutableComponent append(String text) { return append(new TextComponent(text)); }
    default MutableComponent m_130946_(String text) { return append(text); }
    default MutableComponent withStyle(Style style) { return setStyle(style.applyTo(getStyle())); }
    default MutableComponent m_130948_(Style style) { return withStyle(style); }
    default MutableComponent withStyle(ChatFormatting... formats) { return setStyle(getStyle().applyFormats(formats)); }
    default MutableComponent m_130944_(ChatFormatting... formats) { return withStyle(formats); }
    default MutableComponent withStyle(ChatFormatting format) { return setStyle(getStyle().applyFormats(format)); }
    default MutableComponent m_130940_(ChatFormatting format) { return withStyle(format); }
}
