// Stand-in for Minecraft's AttributeModifier: a named change to an attribute's value.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

/**
 * Equality is identity here, but Minecraft's modifiers are equal when their ids match.
 */
public class AttributeModifier {
    private final UUID id;
    private final String name;
    private final double amount;
    private final Operation operation;
    public AttributeModifier(UUID id, String name, double amount, Operation operation) { this.id = id; this.name = name; this.amount = amount; this.operation = operation; }
    public AttributeModifier(String name, double amount, Operation operation) { this(UUID.randomUUID(), name, amount, operation); }
    public double getAmount() { return amount; }
    public Operation getOperation() { return operation; }

    public enum Operation { ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL }
}
