// Stand-in for Minecraft's FormattedCharSequence: a line of text laid out for drawing; here it keeps its plain text.
package net.minecraft.util;

public interface FormattedCharSequence {
    String getText();
    static FormattedCharSequence forward(String text) { return () -> text; }
}
