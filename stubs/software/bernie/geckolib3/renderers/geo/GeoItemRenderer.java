// Stand-in for GeckoLib: an item renderer drawing a GeckoLib model (shows what it would draw).
package software.bernie.geckolib3.renderers.geo;

import java.util.Collections;
import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GeoItemRenderer<T extends Item & IAnimatable> implements IItemRenderer {
    protected AnimatedGeoModel<T> modelProvider;
    protected ItemStack currentItemStack;
    private ItemRenderType currentType;

    public GeoItemRenderer(AnimatedGeoModel<T> modelProvider) { this.modelProvider = modelProvider; }

    @Override
    public boolean handleRenderType(ItemStack item, ItemRenderType type) { return true; }

    @Override
    public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
        currentType = type;
        render((T) item.func_77973_b(), item, type);
    }

    public void render(T animatable, ItemStack stack, ItemRenderType type) {
        currentItemStack = stack;
        currentType = type;
        GeoModel model = modelProvider.getModel(modelProvider.getModelLocation(animatable));
        modelProvider.setLivingAnimations(animatable, getUniqueID(animatable),
                new AnimationEvent<T>(animatable, 0, 0, 0, false, Collections.<Object>singletonList(stack)));
        Minecraft.func_71410_x().field_71446_o.func_110577_a(getTextureLocation(animatable));
        // This stub passes fixed white, so an overridden getRenderColor has no effect, whereas
        // GeckoLib tints the model with the colour that getRenderColor returns.
        render(model, animatable, 0, 1, 1, 1, 1);
    }

    /**
     * This stub shows text lines for the model, texture, animations and stack instead of drawing,
     * and ignores the colour and partialTicks arguments.
     */
    public void render(GeoModel model, T animatable, float partialTicks, float red, float green, float blue, float alpha) {
        Minecraft mc = Minecraft.func_71410_x();
        mc.show("model " + model.location + " texture " + getTextureLocation(animatable) + " animation "
                + animatable.getFactory().getOrCreateAnimationData(getUniqueID(animatable)).currentAnimations());
        mc.show("item " + Item.field_150901_e.func_148750_c(animatable) + " x" + currentItemStack.field_77994_a
                + " as " + currentType);
    }

    public Integer getUniqueID(T animatable) { return Item.field_150901_e.func_148750_c(animatable).hashCode(); }
    public ResourceLocation getTextureLocation(T animatable) { return modelProvider.getTextureLocation(animatable); }
    public Color getRenderColor(T animatable, float partialTicks) { return Color.ofRGBA(255, 255, 255, 255); }
    public void renderFirstPerson() {}
    public void renderThirdPerson() {}
    public void renderEntity() {}
    public void renderInFrame() {}
    public void renderInventory() {}
}
