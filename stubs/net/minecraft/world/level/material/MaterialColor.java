// Stand-in for Minecraft's MaterialColor: a map colour (kept as its id and rgb).
package net.minecraft.world.level.material;

public class MaterialColor {
    public static final MaterialColor f_76398_ = new MaterialColor(0, 0);
    public static final MaterialColor NONE = f_76398_;
    public static final MaterialColor f_76411_ = new MaterialColor(13, 0x8F7748);
    public static final MaterialColor WOOD = f_76411_;
    public final int f_76396_, f_76395_;
    public MaterialColor(int id, int col) { this.f_76395_ = id; this.f_76396_ = col; }
}
