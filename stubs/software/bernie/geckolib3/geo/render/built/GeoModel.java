// Stand-in for GeckoLib: a geometry model, its bone names read from the geo JSON.
package software.bernie.geckolib3.geo.render.built;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.ResourceLocation;

public class GeoModel {
    public final ResourceLocation location;
    public final List<String> bones = new ArrayList<>();

    public GeoModel(ResourceLocation location, JsonObject json) {
        this.location = location;
        JsonArray geometries = json.getAsJsonArray("minecraft:geometry");
        if (geometries == null) throw new IllegalStateException("Not a geo model: " + location);
        for (JsonElement geometry : geometries) {
            JsonArray list = geometry.getAsJsonObject().getAsJsonArray("bones");
            for (int i = 0; list != null && i < list.size(); i++) {
                bones.add(list.get(i).getAsJsonObject().get("name").getAsString());
            }
        }
    }
}
