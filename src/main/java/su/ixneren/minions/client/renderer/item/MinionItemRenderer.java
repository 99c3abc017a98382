/*
 * Draws a minion item with GeckoLib, using a MinionModel built from the name given at
 * construction. render first runs the model's animations for the stack, then applies a shared base
 * transform and one extra transform chosen by the render type. It then binds the texture and draws
 * the model tinted by getRenderColor. The matrix push and pop around these steps keep the
 * transforms from leaking into later drawing.
 */
package su.ixneren.minions.client.renderer.item;

import java.util.Collections;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

import su.ixneren.minions.client.model.tile.MinionModel;
import su.ixneren.minions.common.minion.itemblock.ItemBlockMinion;

public class MinionItemRenderer extends GeoItemRenderer<ItemBlockMinion> {

    public MinionItemRenderer(String name) {
        super(new MinionModel(name));
    }

    public void renderInventory() {
        GL11.glTranslatef(0, -0.2f, 0);
    }

    public void renderThirdPerson() {
        GL11.glRotatef(-135f, 0.0F, 1.0F, 0.0F);
    }

    @Override
    public void render(ItemBlockMinion animatable, ItemStack itemStack, IItemRenderer.ItemRenderType type) {
        this.currentItemStack = itemStack;
        GeoModel model = this.modelProvider.getModel(this.modelProvider.getModelLocation(animatable));
        // The frame value comes from field_74281_c of field_71428_T, and the stack is passed as
        // the event's only extra data.
        AnimationEvent itemEvent = new AnimationEvent(animatable, 0, 0, Minecraft.func_71410_x().field_71428_T.field_74281_c, false, Collections.singletonList(itemStack));
        this.modelProvider.setLivingAnimations(animatable, this.getUniqueID(animatable), itemEvent);
        GL11.glPushMatrix();
        GL11.glTranslatef(0, 0.01F, 0);
        // Together with the previous line this shifts by (0.5, -0.04, 0.5), after which the model
        // is turned 180 degrees about Y.
        GL11.glTranslatef(0.5f, -0.05f, 0.5f);
        GL11.glRotatef(180, 0, 1, 0);
        // Render types other than the four listed get only the base transform.
        switch (type) {
            case EQUIPPED_FIRST_PERSON:
                this.renderFirstPerson();
                break;
            case EQUIPPED:
                this.renderThirdPerson();
                break;
            case ENTITY:
                this.renderEntity();
                if (RenderItem.field_82407_g)
                    this.renderInFrame();
                break;
            case INVENTORY:
                this.renderInventory();
                break;
        }
        Minecraft.func_71410_x().field_71446_o.func_110577_a(this.getTextureLocation(animatable));
        Color renderColor = this.getRenderColor(animatable, 0f);
        // Color components are 0–255 and GL expects 0–1, so each is divided by 255; for example
        // 255 becomes 1.0 and 128 about 0.5.
        this.render(model, animatable, 0f, (float) renderColor.getRed() / 255f, (float) renderColor.getGreen() / 255f, (float) renderColor.getBlue() / 255f, (float) renderColor.getAlpha() / 255f);
        GL11.glPopMatrix();
    }

}
