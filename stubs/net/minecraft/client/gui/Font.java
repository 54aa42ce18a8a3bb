// Stand-in for Minecraft's Font: measures text from its characters (the default font's advances) and wraps
// it; drawing only notes the text and returns where it ends.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    /** lineHeight */
    public final int f_92710_ = 9;

    /** Advance of one character in the default font, 1px spacing included. */
    public static int advance(int c) {
        return switch (c) {
            case '!', '\'', ',', '.', ':', ';', 'i', '|' -> 2;
            case '`', 'l' -> 3;
            case ' ', 'I', '[', ']', 't' -> 4;
            case '"', '(', ')', '*', '<', '>', 'f', 'k', '{', '}' -> 5;
            case '@', '~' -> 7;
            default -> 6;
        };
    }

    /** width(String) */
    public int m_92895_(String text) {
        if (text == null) return 0;
        int w = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) { i++; continue; }
            w += advance(c);
        }
        return w;
    }
    public int width(String text) { return m_92895_(text); }
    /** width(FormattedText) */
    public int m_92852_(Component text) { return m_92895_(text.getString()); }
    public int width(Component text) { return m_92852_(text); }
    /** width(FormattedCharSequence) */
    public int m_92724_(FormattedCharSequence text) { return m_92895_(text.getText()); }

    /** split(text, maxWidth): the text wrapped at spaces into lines of at most maxWidth */
    public List<FormattedCharSequence> m_92923_(Component text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        // Only the plain text survives wrapping here; Minecraft's split keeps each part's style.
        for (String para : text.getString().split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : para.split(" ", -1)) {
                String next = line.length() == 0 ? word : line + " " + word;
                // A word wider than maxWidth stays whole on its own line here; Minecraft breaks it
                // inside the word.
                if (line.length() > 0 && m_92895_(next) > maxWidth) {
                    lines.add(FormattedCharSequence.forward(line.toString()));
                    line = new StringBuilder(word);
                } else line = new StringBuilder(next);
            }
            lines.add(FormattedCharSequence.forward(line.toString()));
        }
        return lines;
    }

    /** The text drawn so far with its colour, in order (tests read it). */
    public final List<Map.Entry<String, Integer>> drawn = new ArrayList<>();

    /** draw(poses, String, x, y, colour) */
    public int m_92883_(PoseStack poses, String text, float x, float y, int color) { drawn.add(Map.entry(text, color)); return (int) x + m_92895_(text); }
    public int draw(PoseStack poses, String text, float x, float y, int color) { return m_92883_(poses, text, x, y, color); }
    /** draw(poses, Component, x, y, colour) */
    public int m_92889_(PoseStack poses, Component text, float x, float y, int color) { return m_92883_(poses, text.getString(), x, y, color); }
    public int draw(PoseStack poses, Component text, float x, float y, int color) { return m_92889_(poses, text, x, y, color); }
    /** draw(poses, FormattedCharSequence, x, y, colour) */
    public int m_92877_(PoseStack poses, FormattedCharSequence text, float x, float y, int color) { return m_92883_(poses, text.getText(), x, y, color); }
    /** drawShadow(poses, String, x, y, colour) */
    public int m_92750_(PoseStack poses, String text, float x, float y, int color) { return m_92883_(poses, text, x, y, color); }
    public int drawShadow(PoseStack poses, String text, float x, float y, int color) { return m_92750_(poses, text, x, y, color); }
    /** drawShadow(poses, Component, x, y, colour) */
    public int m_92763_(PoseStack poses, Component text, float x, float y, int color) { return m_92883_(poses, text.getString(), x, y, color); }
}
