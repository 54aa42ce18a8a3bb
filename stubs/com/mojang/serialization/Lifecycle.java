// Stand-in for DataFixerUpper's Lifecycle: how stable a registered entry is (recorded, not acted on).
package com.mojang.serialization;

public class Lifecycle {
    private static final Lifecycle STABLE = new Lifecycle("Stable"), EXPERIMENTAL = new Lifecycle("Experimental");
    private final String name;
    private Lifecycle(String name) { this.name = name; }
    public static Lifecycle stable() { return STABLE; }
    public static Lifecycle experimental() { return EXPERIMENTAL; }
    @Override public String toString() { return name; }
}
