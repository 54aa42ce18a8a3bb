// Stand-in for Forge's NonNullSupplier: a supplier that never gives null.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> { T get(); }
