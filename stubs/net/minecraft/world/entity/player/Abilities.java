// Stand-in for Minecraft's Abilities: what a player may do, by SRG field name — f_35934_ invulnerable,
// f_35935_ flying, f_35936_ mayfly, f_35937_ instabuild (creative building), f_35938_ mayBuild.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35934_;
    public boolean f_35935_;
    public boolean f_35936_;
    public boolean f_35937_;
    public boolean f_35938_ = true;
    /** Sets creative (or survival) abilities, as the game mode does. */
    public void setCreative(boolean creative) { f_35934_ = creative; f_35936_ = creative; f_35937_ = creative; if (!creative) f_35935_ = false; }
}
