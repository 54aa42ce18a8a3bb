// Stand-in for Minecraft's PlayerModelPart: the parts of a player's skin that can be hidden.
package net.minecraft.world.entity.player;

public enum PlayerModelPart {
    CAPE(0, "cape"), JACKET(1, "jacket"), LEFT_SLEEVE(2, "left_sleeve"), RIGHT_SLEEVE(3, "right_sleeve"),
    LEFT_PANTS_LEG(4, "left_pants_leg"), RIGHT_PANTS_LEG(5, "right_pants_leg"), HAT(6, "hat");
    /**
     * Never exposed here; Minecraft's enum has getters for these.
     */
    private final int bit;
    private final String id;
    PlayerModelPart(int bit, String id) { this.bit = bit; this.id = id; }
}
