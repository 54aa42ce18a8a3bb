// Stand-in for Minecraft's TranslatableComponent: a translation key with its arguments. No language files are
// loaded here, so its text is the key followed by the arguments' text in brackets, if any.
package net.minecraft.network.chat;

import java.util.Arrays;

public class TranslatableComponent extends BaseComponent {
    private final String key;
    private final Object[] args;
    public TranslatableComponent(String key, Object... args) { this.key = key; this.args = args; }
    public String getKey() { return key; }
    public Object[] getArgs() { return args; }
    @Override public String getContents() {
        if (args.length == 0) return key;
        StringBuilder b = new StringBuilder(key).append('[');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) b.append(", ");
            b.append(args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]));
        }
        return b.append(']').toString();
    }
    @Override public TranslatableComponent plainCopy() { return new TranslatableComponent(key, args); }
    @Override public boolean equals(Object o) {
        return o instanceof TranslatableComponent t && key.equals(t.key) && Arrays.equals(args, t.args) && super.equals(o);
    }
    @Override public int hashCode() { return key.hashCode() * 31 + super.hashCode(); }
}
