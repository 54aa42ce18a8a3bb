// Stand-in for GeckoLib's AnimationEvent: what an animation predicate is asked with.
package software.bernie.geckolib3.core.event.predicate;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;

public class AnimationEvent<T extends IAnimatable> {
    private final T animatable;
    private final AnimationController<T> controller;
    private final double animationTick;

    public AnimationEvent(T animatable, AnimationController<T> controller, double animationTick) {
        this.animatable = animatable; this.controller = controller; this.animationTick = animationTick;
    }
    /**
     * Only the controller has a getter here, unlike GeckoLib's event.
     */
    public AnimationController<T> getController() { return controller; }
}
