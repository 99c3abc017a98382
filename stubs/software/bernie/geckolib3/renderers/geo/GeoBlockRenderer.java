// Stand-in for GeckoLib: a tile renderer drawing a GeckoLib model (shows what it would draw).
package software.bernie.geckolib3.renderers.geo;

import java.util.Collections;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GeoBlockRenderer<T extends TileEntity & IAnimatable> extends TileEntitySpecialRenderer {
    protected final AnimatedGeoModel<T> modelProvider;

    public GeoBlockRenderer(AnimatedGeoModel<T> modelProvider) { this.modelProvider = modelProvider; }

    @Override
    @SuppressWarnings("unchecked")
    public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks) {
        render((T) tile, x, y, z, partialTicks);
    }

    /**
     * This stub binds the texture and shows one text line where GeckoLib would draw the model with
     * GL.
     */
    public void render(T tile, double x, double y, double z, float partialTicks) {
        ResourceLocation geo = modelProvider.getModelLocation(tile);
        modelProvider.getModel(geo);
        Integer id = getUniqueID(tile);
        modelProvider.setLivingAnimations(tile, id,
                new AnimationEvent<T>(tile, 0, 0, partialTicks, false, Collections.emptyList()));
        ResourceLocation texture = modelProvider.getTextureLocation(tile);
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71446_o.func_110577_a(texture);
        mc.show("model " + geo + " texture " + texture + " animation "
                + tile.getFactory().getOrCreateAnimationData(id).currentAnimations());
    }

    public Integer getUniqueID(T tile) {
        return java.util.Objects.hash(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
    }
}
