// Stand-in for Minecraft's WrappedGoal: a goal in a selector, with its priority and whether it runs.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public class WrappedGoal extends Goal {
    private final Goal goal;
    private final int priority;
    private boolean isRunning;
    public WrappedGoal(int priority, Goal goal) { this.priority = priority; this.goal = goal; }

    public Goal getGoal() { return goal; }
    public boolean canBeReplacedBy(WrappedGoal other) { return m_6767_() && other.priority < priority; }
    @Override public boolean canUse() { return goal.m_8036_(); }
    @Override public boolean canContinueToUse() { return goal.m_8045_(); }
    @Override public boolean isInterruptable() { return goal.m_6767_(); }
    @Override public void start() { if (!isRunning) { isRunning = true; goal.m_8056_(); } }
    @Override public void stop() { if (isRunning) { isRunning = false; goal.m_8041_(); } }
    @Override public boolean requiresUpdateEveryTick() { return goal.m_183429_(); }
    @Override public void tick() { goal.m_8037_(); }
    /**
     * setFlags is not forwarded, so calling it on the wrapper leaves these flags unchanged,
     * whereas Minecraft's wrapper passes it to the goal.
     */
    @Override public EnumSet<Flag> getFlags() { return goal.m_7684_(); }
    public boolean isRunning() { return isRunning; }
    public boolean m_7620_() { return isRunning(); }
    @Override public boolean equals(Object o) { return o instanceof WrappedGoal w && w.goal.equals(goal); }
    @Override public int hashCode() { return goal.hashCode(); }
}
