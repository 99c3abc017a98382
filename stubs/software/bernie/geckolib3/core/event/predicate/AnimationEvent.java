// Stand-in for GeckoLib: what an animation predicate gets.
package software.bernie.geckolib3.core.event.predicate;

import java.util.List;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;

public class AnimationEvent<T extends IAnimatable> {
    public final T animatable;
    public final float partialTick;
    public final List<Object> extraData;
    private AnimationController<T> controller;

    /**
     * This stub drops limbSwing, limbSwingAmount and isMoving, unlike GeckoLib, which stores them
     * for its getters.
     */
    public AnimationEvent(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving,
            List<Object> extraData) {
        this.animatable = animatable;
        this.partialTick = partialTick;
        this.extraData = extraData;
    }

    public AnimationController<T> getController() { return controller; }
    public void setController(AnimationController<T> controller) { this.controller = controller; }
}
