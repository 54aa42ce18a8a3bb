// Stand-in for GeckoLib's IAnimatable: something with animation controllers and the factory keeping their state.
package software.bernie.geckolib3.core;

import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public interface IAnimatable {
    void registerControllers(AnimationData data);
    AnimationFactory getFactory();
}
