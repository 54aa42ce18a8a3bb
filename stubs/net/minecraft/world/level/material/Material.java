// Stand-in for Minecraft's Material: what a block is made of, and how that behaves.
package net.minecraft.world.level.material;

public final class Material {
    public static final Material f_76296_ = new Material(false, false, false, true, false);
    public static final Material f_76298_ = new Material(false, false, false, false, false);
    public static final Material f_76300_ = new Material(false, false, false, false, false);
    public static final Material f_76301_ = new Material(false, false, false, false, false);
    public static final Material f_76302_ = new Material(false, false, false, true, true);
    public static final Material f_76305_ = new Material(true, false, false, true, false);
    public static final Material f_76307_ = new Material(true, false, false, true, false);
    public static final Material f_76310_ = new Material(false, false, false, false, false);
    public static final Material f_76313_ = new Material(false, true, true, false, false);
    public static final Material f_76314_ = new Material(false, true, true, false, false);
    public static final Material f_76315_ = new Material(false, true, true, false, false);
    public static final Material f_76316_ = new Material(false, true, true, false, false);
    public static final Material f_76317_ = new Material(false, true, true, false, false);
    public static final Material f_76320_ = new Material(false, true, true, false, true);
    public static final Material f_76274_ = new Material(false, true, true, false, true);
    public static final Material f_76275_ = new Material(false, true, true, false, false);
    public static final Material f_76276_ = new Material(false, true, true, false, false);
    public static final Material f_76278_ = new Material(false, true, true, false, false);
    public static final Material f_76279_ = new Material(false, true, true, false, false);
    public static final Material f_76280_ = new Material(false, true, true, false, false);
    public static final Material AIR = f_76296_, PORTAL = f_76298_, PLANT = f_76300_, WATER_PLANT = f_76301_, REPLACEABLE_PLANT = f_76302_,
            WATER = f_76305_, LAVA = f_76307_, DECORATION = f_76310_, CLAY = f_76313_, DIRT = f_76314_, GRASS = f_76315_,
            ICE_SOLID = f_76316_, SAND = f_76317_, WOOD = f_76320_, LEAVES = f_76274_, GLASS = f_76275_, ICE = f_76276_,
            STONE = f_76278_, METAL = f_76279_, SNOW = f_76280_;

    private final boolean liquid, solid, blocksMotion, replaceable, flammable;

    public Material(boolean liquid, boolean solid, boolean blocksMotion, boolean replaceable, boolean flammable) {
        this.liquid = liquid; this.solid = solid; this.blocksMotion = blocksMotion; this.replaceable = replaceable; this.flammable = flammable;
    }

    /**
     * The colour, solidBlocking and push reaction arguments are dropped, so getColor gives NONE
     * for every material, where Minecraft keeps each material's own colour and push reaction.
     */
    public Material(MaterialColor color, boolean liquid, boolean solid, boolean blocksMotion, boolean solidBlocking, boolean flammable, boolean replaceable, PushReaction pushReaction) {
        this(liquid, solid, blocksMotion, replaceable, flammable);
    }

    /** isLiquid */
    public boolean m_76332_() { return liquid; }
    /** isSolid */
    public boolean m_76333_() { return solid; }
    /** blocksMotion */
    public boolean m_76334_() { return blocksMotion; }
    /** isReplaceable */
    public boolean m_76336_() { return replaceable; }
    public boolean isReplaceable() { return replaceable; }
    /** getColor */
    public MaterialColor m_76339_() { return MaterialColor.f_76398_; }
}
