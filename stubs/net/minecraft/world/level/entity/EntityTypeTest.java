// Stand-in for Minecraft's EntityTypeTest: picks entities of one kind (an EntityType or a class).
package net.minecraft.world.level.entity;

public interface EntityTypeTest<B, T extends B> {
    /** tryCast: the entity as T, or null */
    T m_141992_(B entity);

    static <B, T extends B> EntityTypeTest<B, T> forClass(Class<T> type) { return m_156916_(type); }
    /** forClass */
    static <B, T extends B> EntityTypeTest<B, T> m_156916_(Class<T> type) {
        return new EntityTypeTest<>() {
            @Override public T m_141992_(B entity) { return type.isInstance(entity) ? type.cast(entity) : null; }
        };
    }
}
