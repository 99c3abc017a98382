// Stand-in for GeckoLib: where an animatable's geometry, texture and animations live; runs its controllers.
package software.bernie.geckolib3.model;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;

public abstract class AnimatedGeoModel<T> {
    private static final Map<String, GeoModel> MODELS = new HashMap<>();
    private static final Map<String, JsonObject> ANIMATIONS = new HashMap<>();

    public abstract ResourceLocation getModelLocation(T animatable);

    public abstract ResourceLocation getTextureLocation(T animatable);

    public abstract ResourceLocation getAnimationFileLocation(T animatable);

    public GeoModel getModel(ResourceLocation location) {
        GeoModel model = MODELS.get(location.toString());
        if (model == null) MODELS.put(location.toString(), model = new GeoModel(location, read(location)));
        return model;
    }

    /**
     * This stub only runs each controller and checks that its current animation names exist in the
     * animation file, whereas GeckoLib also ticks its animation processor and poses the model's
     * bones.
     */
    @SuppressWarnings("unchecked")
    public void setLivingAnimations(T entity, Integer uniqueID, AnimationEvent customPredicate) {
        ResourceLocation file = getAnimationFileLocation(entity);
        JsonObject animations = ANIMATIONS.get(file.toString());
        if (animations == null) ANIMATIONS.put(file.toString(), animations = read(file).getAsJsonObject("animations"));
        for (AnimationController c : ((IAnimatable) entity).getFactory().getOrCreateAnimationData(uniqueID)
                .getAnimationControllers().values()) {
            c.process(customPredicate);
            for (String name : c.current == null ? Collections.<String>emptyList() : c.current.names) {
                if (!animations.has(name)) {
                    throw new IllegalStateException("Missing animation " + name + " in " + file);
                }
            }
        }
    }

    static JsonObject read(ResourceLocation l) {
        InputStream in = AnimatedGeoModel.class.getClassLoader()
                .getResourceAsStream("assets/" + l.func_110624_b() + "/" + l.func_110623_a());
        if (in == null) throw new IllegalStateException("Missing resource " + l);
        return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
