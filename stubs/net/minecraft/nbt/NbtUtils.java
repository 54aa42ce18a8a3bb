// Stand-in for Minecraft's NbtUtils: game profiles ({Id: [I; ...], Name: "..."}) and block states
// ({Name: "ns:block", Properties: {...}}) to and from tags.
package net.minecraft.nbt;

import com.mojang.authlib.GameProfile;
import java.util.Map;
import java.util.UUID;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public class NbtUtils {
    /** readGameProfile, or null when the tag has neither a name nor an id */
    public static GameProfile m_129228_(CompoundTag tag) {
        String name = tag.contains("Name", Tag.TAG_STRING) ? tag.getString("Name") : null;
        UUID id = tag.hasUUID("Id") ? tag.getUUID("Id") : null;
        // This stub never reads a "Properties" compound (such as skin textures); the game fills
        // the profile's property map from it.
        if (name == null && id == null) return null;
        return new GameProfile(id, name);
    }

    /** writeGameProfile into the tag, which is returned */
    public static CompoundTag m_129230_(CompoundTag tag, GameProfile profile) {
        // The profile's properties are never written here; the game adds them under "Properties".
        if (profile.getName() != null && !profile.getName().isEmpty()) tag.putString("Name", profile.getName());
        if (profile.getId() != null) tag.putUUID("Id", profile.getId());
        return tag;
    }

    /** readBlockState: air when the block is unknown; unknown properties or values are skipped */
    public static BlockState m_129241_(CompoundTag tag) {
        if (!tag.contains("Name", Tag.TAG_STRING)) return Blocks.f_50016_.m_49966_();
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(tag.getString("Name")));
        if (block == null) return Blocks.f_50016_.m_49966_();
        BlockState state = block.m_49966_();
        if (tag.contains("Properties", Tag.TAG_COMPOUND)) {
            CompoundTag props = tag.getCompound("Properties");
            for (String key : props.getAllKeys()) {
                Property<?> property = block.m_49965_().m_61081_(key);
                if (property != null) state = with(state, property, props.getString(key));
            }
        }
        return state;
    }

    private static <T extends Comparable<T>> BlockState with(BlockState state, Property<T> property, String value) {
        // An unparsable value keeps the state silently; the game also keeps it but logs a warning.
        return property.m_6215_(value).map(v -> state.m_61124_(property, v)).orElse(state);
    }

    /** writeBlockState */
    public static CompoundTag m_129202_(BlockState state) {
        CompoundTag tag = new CompoundTag();
        tag.putString("Name", String.valueOf(state.m_60734_().getRegistryName()));
        if (!state.m_61148_().isEmpty()) {
            CompoundTag props = new CompoundTag();
            for (Map.Entry<Property<?>, Comparable<?>> e : state.m_61148_().entrySet()) props.putString(e.getKey().m_61708_(), name(e.getKey(), e.getValue()));
            tag.put("Properties", props);
        }
        return tag;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String name(Property<T> property, Comparable<?> value) { return property.m_6940_((T) value); }
}
