// Stand-in for GeckoLib: the animations a controller should play (loop flag not modelled).
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    public final List<String> names = new ArrayList<>();

    public AnimationBuilder addAnimation(String name, boolean loop) {
        names.add(name);
        return this;
    }
}
