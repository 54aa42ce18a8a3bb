// Stand-in for GeckoLib's AnimationController: a named controller whose predicate picks the animation each
// time it is processed.
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
    private final T animatable;
    private final String name;
    private final float transitionLengthTicks;
    private final IAnimationPredicate<T> animationPredicate;
    private AnimationBuilder currentAnimationBuilder;
    private PlayState playState = PlayState.STOP;

    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> animationPredicate) {
        this.animatable = animatable; this.name = name; this.transitionLengthTicks = transitionLengthTicks; this.animationPredicate = animationPredicate;
    }

    /**
     * GeckoLib's setAnimation queues and transitions to a new builder; this stub only stores it.
     */
    public void setAnimation(AnimationBuilder builder) { currentAnimationBuilder = builder; }
    public String getName() { return name; }

    @FunctionalInterface
    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }
}
