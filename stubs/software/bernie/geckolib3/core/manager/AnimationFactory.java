// Stand-in for GeckoLib's AnimationFactory: the animation data of each instance id of an animatable,
// created (and its controllers registered) on first use.
package software.bernie.geckolib3.core.manager;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib3.core.IAnimatable;

public class AnimationFactory {
    private final IAnimatable animatable;
    private final Map<Integer, AnimationData> animationDataMap = new HashMap<>();

    public AnimationFactory(IAnimatable animatable) { this.animatable = animatable; }

}
