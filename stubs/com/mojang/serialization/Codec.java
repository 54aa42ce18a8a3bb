// Stand-in for DataFixerUpper's Codec: names how a type is (de)serialised; only passed around here.
package com.mojang.serialization;

import java.util.function.Supplier;

/**
 * unit drops its supplier, unlike DataFixerUpper, whose codec decodes to that value.
 */
public interface Codec<A> {
    /** A codec for a type with a single value. */
    static <A> Codec<A> unit(Supplier<A> value) { return new Codec<>() {}; }
}
