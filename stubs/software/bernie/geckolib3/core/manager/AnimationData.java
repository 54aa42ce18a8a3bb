// Stand-in for GeckoLib's AnimationData: the controllers of one animated instance, by name.
package software.bernie.geckolib3.core.manager;

import java.util.LinkedHashMap;
import java.util.Map;
import software.bernie.geckolib3.core.controller.AnimationController;

public class AnimationData {
    private final Map<String, AnimationController<?>> animationControllers = new LinkedHashMap<>();

    public AnimationController<?> addAnimationController(AnimationController<?> value) {
        return animationControllers.put(value.getName(), value);
    }
}
