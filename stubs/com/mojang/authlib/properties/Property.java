// Stand-in for Mojang authlib's Property: a named, optionally signed, profile value.
package com.mojang.authlib.properties;

public class Property {
    /**
     * No getters here, unlike authlib's Property.
     */
    private final String name, value, signature;
    public Property(String name, String value) { this(name, value, null); }
    public Property(String name, String value, String signature) { this.name = name; this.value = value; this.signature = signature; }
}
