// Stand-in for Minecraft's StatType: a kind of statistic, giving one Stat per value.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public class StatType<T> {
    private final String name;
    private final Map<T, Stat<T>> stats = new HashMap<>();
    public StatType(String name) { this.name = name; }
    public String getName() { return name; }
    public Stat<T> m_12902_(T value) { return stats.computeIfAbsent(value, v -> new Stat<>(this, v)); }
    public Stat<T> get(T value) { return m_12902_(value); }
}
