// Stand-in for Minecraft's StructureTemplate: a saved structure (size, block palette, blocks with their block-entity
// data), read from the structure NBT format and placed into a level turned and mirrored about a pivot.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class StructureTemplate {
    private final List<StructureBlockInfo> blocks = new ArrayList<>();
    private Vec3i size = Vec3i.ZERO;

    /** The blocks, with positions relative to the template's corner. */
    public List<StructureBlockInfo> blocks() { return blocks; }

    /** load */
    public void m_74638_(CompoundTag tag) {
        blocks.clear();
        ListTag s = tag.getList("size", Tag.TAG_INT);
        size = new Vec3i(s.getInt(0), s.getInt(1), s.getInt(2));
        // Only the single "palette" list is read and "entities" are skipped, while Minecraft also
        // accepts several palettes under "palettes" and loads the template's entities.
        ListTag paletteTag = tag.getList("palette", Tag.TAG_COMPOUND);
        List<BlockState> palette = new ArrayList<>();
        for (int i = 0; i < paletteTag.size(); i++) palette.add(NbtUtils.m_129241_(paletteTag.getCompound(i)));
        ListTag blockList = tag.getList("blocks", Tag.TAG_COMPOUND);
        for (int i = 0; i < blockList.size(); i++) {
            CompoundTag b = blockList.getCompound(i);
            ListTag pos = b.getList("pos", Tag.TAG_INT);
            blocks.add(new StructureBlockInfo(new BlockPos(pos.getInt(0), pos.getInt(1), pos.getInt(2)), palette.get(b.getInt("state")),
                    b.contains("nbt", Tag.TAG_COMPOUND) ? b.getCompound("nbt") : null));
        }
    }

    /** placeInWorld: every block (and its block-entity data) at pos + its turned and mirrored offset about pivot */
    public boolean placeInWorld(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, Random random, int flags) {
        if (blocks.isEmpty()) return false;
        for (StructureBlockInfo info : blocks) {
            // The pivot argument goes unused, so every offset is mirrored and turned about the
            // template's corner, whereas Minecraft turns it about the settings' rotation pivot.
            BlockPos at = calculateRelativePosition(settings, info.pos()).m_141952_(pos);
            BlockState state = info.state().m_60715_(settings.getMirror()).m_60717_(settings.getRotation());
            level.m_7731_(at, state, flags);
            if (info.nbt() != null) {
                BlockEntity be = level.m_7702_(at);
                if (be != null) {
                    CompoundTag data = info.nbt().copy();
                    data.putInt("x", at.m_123341_());
                    data.putInt("y", at.m_123342_());
                    data.putInt("z", at.m_123343_());
                    be.m_142466_(data);
                }
            }
        }
        return true;
    }

    /** calculateRelativePosition: an offset mirrored then turned as the settings say */
    public static BlockPos calculateRelativePosition(StructurePlaceSettings settings, BlockPos p) {
        int x = p.m_123341_(), y = p.m_123342_(), z = p.m_123343_();
        if (settings.getMirror() == Mirror.LEFT_RIGHT) z = -z;
        else if (settings.getMirror() == Mirror.FRONT_BACK) x = -x;
        return switch (settings.getRotation()) {
            case COUNTERCLOCKWISE_90 -> new BlockPos(z, y, -x);
            case CLOCKWISE_90 -> new BlockPos(-z, y, x);
            case CLOCKWISE_180 -> new BlockPos(-x, y, -z);
            default -> new BlockPos(x, y, z);
        };
    }

    public record StructureBlockInfo(BlockPos pos, BlockState state, CompoundTag nbt) {}
}
