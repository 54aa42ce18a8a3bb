// Stand-in for Minecraft's HolderSet: a fixed list of holders.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

public interface HolderSet<T> extends Iterable<Holder<T>> {

    /** direct */
    @SafeVarargs
    static <T> HolderSet<T> m_205809_(Holder<T>... holders) { return new Direct<>(List.of(holders)); }

    record Direct<T>(List<Holder<T>> contents) implements HolderSet<T> {
        @Override public Iterator<Holder<T>> iterator() { return contents.iterator(); }
    }
}
