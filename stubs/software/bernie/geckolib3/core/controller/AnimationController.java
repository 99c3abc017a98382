// Stand-in for GeckoLib: a named controller that asks its predicate which animation to play.
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }

    public final String name;
    private final IAnimationPredicate<T> predicate;
    private AnimationState state = AnimationState.Stopped;
    public AnimationBuilder current;
    private boolean reload;

    public AnimationController(T animatable, String name, float transition, IAnimationPredicate<T> predicate) {
        this.name = name;
        this.predicate = predicate;
    }

    public AnimationState getAnimationState() { return state; }
    public void markNeedsReload() { reload = true; }

    public void setAnimation(AnimationBuilder builder) {
        if (reload || current == null || !current.names.equals(builder.names)) {
            // Goes straight to Running; GeckoLib passes through Transitioning for the transition
            // length, which the constructor ignores here.
            state = AnimationState.Running;
            current = builder;
            reload = false;
        }
    }

    public String getCurrentAnimationName() {
        return current == null || current.names.isEmpty() ? null : current.names.get(0);
    }

    // One animation tick: the predicate decides (transitions not modelled).
    public void process(AnimationEvent<T> event) {
        event.setController(this);
        if (predicate.test(event) == PlayState.STOP) {
            state = AnimationState.Stopped;
            current = null;
        }
    }
}
