// Stand-in for Minecraft's TagParser: reads SNBT text (JSON-like, with b/s/l/f/d number suffixes and
// [B; ...] / [I; ...] / [L; ...] arrays) into tags.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class TagParser {
    private static final Pattern DOUBLE_NO_SUFFIX = Pattern.compile("[-+]?(?:[0-9]+[.]|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?", Pattern.CASE_INSENSITIVE);
    private static final Pattern DOUBLE = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?d", Pattern.CASE_INSENSITIVE);
    private static final Pattern FLOAT = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?f", Pattern.CASE_INSENSITIVE);
    private static final Pattern BYTE = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)b", Pattern.CASE_INSENSITIVE);
    private static final Pattern LONG = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)l", Pattern.CASE_INSENSITIVE);
    private static final Pattern SHORT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)s", Pattern.CASE_INSENSITIVE);
    private static final Pattern INT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)");

    private final String s;
    private int i;

    private TagParser(String s) { this.s = s; }

    /** parseTag: a whole compound; throws IllegalArgumentException on bad input */
    public static CompoundTag m_129359_(String text) {
        TagParser p = new TagParser(text);
        CompoundTag tag = p.readCompound();
        p.skipWhitespace();
        if (p.i < p.s.length()) throw p.error("Unexpected trailing data");
        return tag;
    }

    private Tag readValue() {
        skipWhitespace();
        if (i >= s.length()) throw error("Expected value");
        char c = s.charAt(i);
        if (c == '{') return readCompound();
        if (c == '[') return readListOrArray();
        if (c == '"' || c == '\'') return StringTag.m_129297_(readQuoted());
        String word = readUnquoted();
        if (word.isEmpty()) throw error("Expected value");
        return typed(word);
    }

    private Tag typed(String w) {
        try {
            if (FLOAT.matcher(w).matches()) return FloatTag.m_128566_(Float.parseFloat(w.substring(0, w.length() - 1)));
            if (BYTE.matcher(w).matches()) return ByteTag.m_128266_(Byte.parseByte(w.substring(0, w.length() - 1)));
            if (LONG.matcher(w).matches()) return LongTag.m_128882_(Long.parseLong(w.substring(0, w.length() - 1)));
            if (SHORT.matcher(w).matches()) return ShortTag.m_129258_(Short.parseShort(w.substring(0, w.length() - 1)));
            if (INT.matcher(w).matches()) return IntTag.m_128679_(Integer.parseInt(w));
            if (DOUBLE.matcher(w).matches()) return DoubleTag.m_128500_(Double.parseDouble(w.substring(0, w.length() - 1)));
            if (DOUBLE_NO_SUFFIX.matcher(w).matches()) return DoubleTag.m_128500_(Double.parseDouble(w));
        } catch (NumberFormatException ignored) {
            // out of range for its type: read as text, as the game does
        }
        if (w.equalsIgnoreCase("true")) return ByteTag.m_128266_((byte) 1);
        if (w.equalsIgnoreCase("false")) return ByteTag.m_128266_((byte) 0);
        return StringTag.m_129297_(w);
    }

    private CompoundTag readCompound() {
        expect('{');
        CompoundTag tag = new CompoundTag();
        skipWhitespace();
        while (peek() != '}') {
            String key = readKey();
            expect(':');
            tag.put(key, readValue());
            if (!separator()) break;
        }
        expect('}');
        return tag;
    }

    private Tag readListOrArray() {
        expect('[');
        skipWhitespace();
        // This stub skips whitespace between [ and the type letter, so "[ I;1]" gives an int
        // array; the game looks for the letter right after [ and fails on that text as a list.
        if (i + 1 < s.length() && s.charAt(i + 1) == ';' && "BIL".indexOf(s.charAt(i)) >= 0) {
            char type = s.charAt(i);
            i += 2;
            List<Long> values = new ArrayList<>();
            skipWhitespace();
            while (peek() != ']') {
                Tag t = readValue();
                // This stub takes any number and cuts it to the array's type, so [B; 300] gives 44
                // and [L; 1, 2] is accepted; the game requires each element to have the array's
                // own tag type (1b, 1, 1L) and throws otherwise.
                if (!(t instanceof NumericTag n)) throw error("Expected a number in the array");
                values.add(n.m_7046_());
                if (!separator()) break;
            }
            expect(']');
            if (type == 'B') { byte[] a = new byte[values.size()]; for (int k = 0; k < a.length; k++) a[k] = values.get(k).byteValue(); return new ByteArrayTag(a); }
            if (type == 'I') { int[] a = new int[values.size()]; for (int k = 0; k < a.length; k++) a[k] = values.get(k).intValue(); return new IntArrayTag(a); }
            long[] a = new long[values.size()]; for (int k = 0; k < a.length; k++) a[k] = values.get(k); return new LongArrayTag(a);
        }
        ListTag list = new ListTag();
        while (peek() != ']') {
            Tag t = readValue();
            if (!list.isEmpty() && list.m_7264_() != t.m_7060_()) throw error("Can't insert a tag of type " + t.m_7060_() + " into a list of type " + list.m_7264_());
            list.add(t);
            if (!separator()) break;
        }
        expect(']');
        return list;
    }

    private String readKey() {
        skipWhitespace();
        if (i >= s.length()) throw error("Expected key");
        char c = s.charAt(i);
        String key = c == '"' || c == '\'' ? readQuoted() : readUnquoted();
        if (key.isEmpty()) throw error("Expected key");
        return key;
    }

    private String readQuoted() {
        char quote = s.charAt(i++);
        StringBuilder sb = new StringBuilder();
        while (i < s.length()) {
            char c = s.charAt(i++);
            if (c == '\\') {
                if (i >= s.length()) break;
                char e = s.charAt(i++);
                switch (e) {
                    case 'n' -> sb.append('\n');
                    case 't' -> sb.append('\t');
                    case 'r' -> sb.append('\r');
                    case 'b' -> sb.append('\b');
                    case 'f' -> sb.append('\f');
                    case 'u' -> { sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                    default -> sb.append(e);
                }
            } else if (c == quote) {
                return sb.toString();
            } else sb.append(c);
        }
        throw error("Unclosed quoted string");
    }

    private String readUnquoted() {
        int start = i;
        while (i < s.length() && isUnquoted(s.charAt(i))) i++;
        return s.substring(start, i);
    }
    private static boolean isUnquoted(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+';
    }

    /** Skips a comma; false when the container ends instead. */
    private boolean separator() {
        skipWhitespace();
        if (i < s.length() && s.charAt(i) == ',') { i++; skipWhitespace(); return true; }
        return false;
    }
    private char peek() { skipWhitespace(); if (i >= s.length()) throw error("Unexpected end"); return s.charAt(i); }
    private void expect(char c) {
        skipWhitespace();
        if (i >= s.length() || s.charAt(i) != c) throw error("Expected '" + c + "'");
        i++;
    }
    private void skipWhitespace() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }
    private IllegalArgumentException error(String message) { return new IllegalArgumentException(message + " at position " + i + ": " + s); }
}
