// Stand-in for Minecraft's Goal: one thing a mob's AI can do, with the controls (flags) it claims.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public abstract boolean canUse();
    public boolean m_8036_() { return canUse(); }
    public boolean canContinueToUse() { return m_8036_(); }
    public boolean m_8045_() { return canContinueToUse(); }
    public boolean isInterruptable() { return true; }
    public boolean m_6767_() { return isInterruptable(); }
    public void start() {}
    public void m_8056_() { start(); }
    public void stop() {}
    public void m_8041_() { stop(); }
    public boolean requiresUpdateEveryTick() { return false; }
    public boolean m_183429_() { return requiresUpdateEveryTick(); }
    public void tick() {}
    public void m_8037_() { tick(); }
    /**
     * Swaps in a new set, so a set got earlier from getFlags goes stale, whereas Minecraft clears
     * and refills the same set.
     */
    public void setFlags(EnumSet<Flag> flags) { this.flags = EnumSet.copyOf(flags.isEmpty() ? EnumSet.noneOf(Flag.class) : flags); }
    public EnumSet<Flag> getFlags() { return flags; }
    public EnumSet<Flag> m_7684_() { return getFlags(); }
    protected int adjustedTickDelay(int ticks) { return m_183429_() ? ticks : (ticks + 1) / 2; }
    @Override public String toString() { return getClass().getSimpleName(); }

    public enum Flag { MOVE, LOOK, JUMP, TARGET }
}
