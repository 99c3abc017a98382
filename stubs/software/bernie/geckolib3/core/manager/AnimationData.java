// Stand-in for GeckoLib: the controllers of one animated instance.
package software.bernie.geckolib3.core.manager;

import java.util.LinkedHashMap;
import java.util.Map;
import software.bernie.geckolib3.core.controller.AnimationController;

public class AnimationData {
    private final Map<String, AnimationController> controllers = new LinkedHashMap<>();

    public void addAnimationController(AnimationController controller) {
        controllers.put(controller.name, controller);
    }

    public Map<String, AnimationController> getAnimationControllers() { return controllers; }

    // The controllers' current animations, for the "model ..." line: "dig", "a,b" or "none".
    public String currentAnimations() {
        StringBuilder sb = new StringBuilder();
        for (AnimationController c : controllers.values()) {
            if (c.getCurrentAnimationName() != null) {
                sb.append(sb.length() > 0 ? "," : "").append(c.getCurrentAnimationName());
            }
        }
        return sb.length() > 0 ? sb.toString() : "none";
    }
}
