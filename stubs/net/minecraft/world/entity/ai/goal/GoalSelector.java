// Stand-in for Minecraft's GoalSelector: each tick stops goals that can no longer run, starts usable goals whose
// flags are free or held by lower-priority interruptable goals, then ticks the running ones.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Stream;

public class GoalSelector {
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    /**
     * Nothing here fills this set, unlike Minecraft, whose selector can disable flags.
     */
    private final Set<Goal.Flag> disabledFlags = java.util.EnumSet.noneOf(Goal.Flag.class);

    /**
     * The profiler is ignored here, but Minecraft profiles each tick with it.
     */
    public GoalSelector(Supplier<?> profiler) {}

    public void addGoal(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }
    public Set<WrappedGoal> getAvailableGoals() { return availableGoals; }

    public void tick() {
        for (WrappedGoal w : availableGoals)
            if (w.m_7620_() && (w.getFlags().stream().anyMatch(disabledFlags::contains) || !w.m_8045_())) w.m_8041_();
        lockedFlags.entrySet().removeIf(e -> !e.getValue().m_7620_());
        for (WrappedGoal w : availableGoals) {
            if (w.m_7620_() || w.getFlags().stream().anyMatch(disabledFlags::contains)) continue;
            boolean free = w.getFlags().stream().allMatch(f -> { WrappedGoal held = lockedFlags.get(f); return held == null || held.canBeReplacedBy(w); });
            if (!free || !w.m_8036_()) continue;
            for (Goal.Flag f : w.getFlags()) {
                WrappedGoal held = lockedFlags.get(f);
                if (held != null) held.m_8041_();
                lockedFlags.put(f, w);
            }
            w.m_8056_();
        }
        for (WrappedGoal w : availableGoals) if (w.m_7620_()) w.m_8037_();
    }
    public void m_25373_() { tick(); }
}
