// Stand-in for Forge's LogicalSide: the client or the server half of the game.
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT, SERVER;
    public boolean isClient() { return this == CLIENT; }
}
