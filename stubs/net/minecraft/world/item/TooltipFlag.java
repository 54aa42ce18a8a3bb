// Stand-in for Minecraft's TooltipFlag: whether tooltips show advanced details.
package net.minecraft.world.item;

/**
 * No isAdvanced(), unlike Minecraft.
 */
public interface TooltipFlag {

    enum Default implements TooltipFlag {
        NORMAL(false), ADVANCED(true);
        private final boolean advanced;
        Default(boolean advanced) { this.advanced = advanced; }
    }
}
