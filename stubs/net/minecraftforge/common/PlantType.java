// Stand-in for Forge's PlantType: the kind of soil a plant grows on.
package net.minecraftforge.common;

public final class PlantType {
    public static final PlantType PLAINS = new PlantType("plains"), DESERT = new PlantType("desert"), BEACH = new PlantType("beach"),
            CAVE = new PlantType("cave"), WATER = new PlantType("water"), NETHER = new PlantType("nether"), CROP = new PlantType("crop");
    private final String name;
    private PlantType(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
