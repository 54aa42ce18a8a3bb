// Stand-in for Forge's Capability: a named kind of data that providers attach to game objects.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.LazyOptional;

public final class Capability<T> {
    private final String name;
    private boolean registered;
    Capability(String name) { this.name = name; }

    void setRegistered() { registered = true; }
    /** The given value when asked for this capability, otherwise empty. */
    public <R> LazyOptional<R> orEmpty(Capability<R> toCheck, LazyOptional<T> inst) { return this == toCheck ? inst.cast() : LazyOptional.empty(); }
    @Override public String toString() { return "Capability[" + name + "]"; }
}
