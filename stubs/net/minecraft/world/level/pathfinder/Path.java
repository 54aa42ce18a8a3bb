// Stand-in for Minecraft's Path: the block positions a mob walks through to reach its target.
package net.minecraft.world.level.pathfinder;

import java.util.List;
import net.minecraft.core.BlockPos;

public class Path {
    private final List<BlockPos> nodes;
    private final BlockPos target;
    private final boolean reached;
    private int nextNodeIndex;

    public Path(List<BlockPos> nodes, BlockPos target, boolean reached) { this.nodes = List.copyOf(nodes); this.target = target; this.reached = reached; }

    /** advance */
    public void m_77374_() { nextNodeIndex++; }
    /** isDone */
    public boolean m_77392_() { return nextNodeIndex >= nodes.size(); }
    /** getNextNodePos */
    public BlockPos m_77400_() { return nodes.get(nextNodeIndex); }
}
