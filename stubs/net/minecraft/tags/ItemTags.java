// Stand-in for Minecraft's ItemTags: the vanilla item tags the mod reads (members added with TagKey.add).
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
    public static final TagKey<Item> f_13180_ = TagKey.m_203882_(Registry.f_122904_, new ResourceLocation("saplings"));
    public static final TagKey<Item> f_13182_ = TagKey.m_203882_(Registry.f_122904_, new ResourceLocation("logs"));
    public static final TagKey<Item> SAPLINGS = f_13180_, LOGS = f_13182_;
}
