// Stand-in for Forge's ForgeConfigSpec: settings defined with defaults (and ranges) by a Builder; each value
// reads its default until set. The built spec lists its values by path.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class ForgeConfigSpec {
    private final Map<String, ConfigValue<?>> values;

    private ForgeConfigSpec(Map<String, ConfigValue<?>> values) { this.values = Collections.unmodifiableMap(values); }


    public static class Builder {
        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();
        /**
         * Nothing fills this path, since this Builder lacks Forge's push and pop, so every value's
         * path is its bare name.
         */
        private final List<String> path = new ArrayList<>();
        private String comment;

        public Builder comment(String... lines) { comment = String.join("\n", lines); return this; }

        /**
         * A boolean default lands here as a plain ConfigValue; Forge's Builder has a boolean
         * overload returning BooleanValue.
         */
        public <T> ConfigValue<T> define(String name, T defaultValue) { return add(new ConfigValue<>(fullPath(name), defaultValue, comment, v -> v != null && defaultValue.getClass().isInstance(v))); }
        public <V extends Enum<V>> EnumValue<V> defineEnum(String name, V defaultValue) { return add(new EnumValue<>(fullPath(name), defaultValue, comment)); }
        /**
         * No double overload exists here, unlike Forge's Builder, so nothing builds a DoubleValue.
         */
        public IntValue defineInRange(String name, int defaultValue, int min, int max) { return add(new IntValue(fullPath(name), defaultValue, min, max, comment)); }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(new LinkedHashMap<>(values)); }

        private String fullPath(String name) { return path.isEmpty() ? name : String.join(".", path) + "." + name; }
        private <C extends ConfigValue<?>> C add(C value) {
            String p = ((ConfigValue<?>) value).path;
            if (values.containsKey(p)) throw new IllegalArgumentException("Config value already defined: " + p);
            values.put(p, value);
            comment = null;
            return value;
        }
    }

    public static class ConfigValue<T> {
        private final String path, comment;
        private final T defaultValue;
        private final Predicate<Object> validator;
        private T value;

        ConfigValue(String path, T defaultValue, String comment, Predicate<Object> validator) {
            this.path = path; this.defaultValue = defaultValue; this.comment = comment; this.validator = validator;
            this.value = defaultValue;
        }

        public T get() { return value; }
        /** Sets the value; one the setting does not allow is refused. */
        public void set(T value) {
            if (!validator.test(value)) throw new IllegalArgumentException("Invalid value " + value + " for config " + path);
            this.value = value;
        }
        @Override public String toString() { return path + "=" + value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue, String comment) { super(path, defaultValue, comment, v -> v instanceof Boolean); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, int defaultValue, int min, int max, String comment) {
            super(path, defaultValue, comment, v -> v instanceof Integer i && i >= min && i <= max);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, double defaultValue, double min, double max, String comment) {
            super(path, defaultValue, comment, v -> v instanceof Double d && d >= min && d <= max);
        }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(String path, T defaultValue, String comment) { super(path, defaultValue, comment, v -> defaultValue.getDeclaringClass().isInstance(v)); }
    }
}
