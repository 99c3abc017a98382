// Stand-in for GeckoLib: an animation controller's state.
package software.bernie.geckolib3.core;

public enum AnimationState {
    Running, Transitioning, Stopped
}
