// Stand-in for Minecraft's TextComponent: literal chat text.
package net.minecraft.network.chat;

public class TextComponent extends BaseComponent {
    public static final Component EMPTY = new TextComponent("");
    public static final Component f_131282_ = EMPTY;
    private final String text;
    public TextComponent(String text) { this.text = text; }
    @Override public String getContents() { return text; }
    @Override public TextComponent plainCopy() { return new TextComponent(text); }
    @Override public boolean equals(Object o) { return o instanceof TextComponent t && text.equals(t.text) && super.equals(o); }
    @Override public int hashCode() { return text.hashCode() * 31 + super.hashCode(); }
}
