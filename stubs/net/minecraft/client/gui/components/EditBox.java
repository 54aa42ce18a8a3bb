// Stand-in for Minecraft's EditBox: a one-line text field. Typed text (while focused, after a click on it) is
// added at the end if the filter accepts the result; backspace removes the last character; each change
// reaches the responder.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import java.util.function.Predicate;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private boolean focused;
    private Predicate<String> filter = s -> true;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) { super(x, y, width, height, message); }

    public String getValue() { return value; }
    public void setValue(String text) {
        if (!filter.test(text)) return;
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (responder != null) responder.accept(value);
    }
    public void setResponder(Consumer<String> responder) { this.responder = responder; }
    public void setFilter(Predicate<String> filter) { this.filter = filter; }
    @Override public void m_5716_(double mouseX, double mouseY) { focused = true; }
    @Override public boolean m_6375_(double mouseX, double mouseY, int button) {
        boolean hit = super.m_6375_(mouseX, mouseY, button);
        if (!hit) focused = false;
        return hit;
    }
    @Override public boolean m_5534_(char c, int modifiers) {
        // Unlike Minecraft, '§' is accepted here, and text always goes at the end instead of at
        // the cursor.
        if (!focused || !f_93623_ || c < ' ' || c == 127) return false;
        setValue(value + c);
        return true;
    }
    @Override public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (!focused || key != 259 || value.isEmpty()) return false;
        setValue(value.substring(0, value.length() - 1));
        return true;
    }
}
