// Stand-in for Minecraft's Connection: one side of a network link. Both sides live in this process, so it only
// names which side it leads to.
package net.minecraft.network;

import net.minecraft.network.protocol.PacketFlow;

public class Connection {
    private final PacketFlow receiving;
    public Connection(PacketFlow receiving) { this.receiving = receiving; }
}
