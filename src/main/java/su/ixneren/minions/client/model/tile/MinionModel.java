/*
 * Geo model for the item form of a minion: every instance shares one animation file and one model
 * file, and only the texture differs, chosen from the name given at construction.
 */
package su.ixneren.minions.client.model.tile;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

import su.ixneren.minions.Reference;

public class MinionModel extends AnimatedGeoModel {

    String minionName;

    public MinionModel(String minionName) {
        this.minionName = minionName;
    }

    @Override
    public ResourceLocation getAnimationFileLocation(Object animatable) {
        return new ResourceLocation(Reference.MOD_ID, "animations/minion.json");
    }

    @Override
    public ResourceLocation getModelLocation(Object animatable) {
        return new ResourceLocation(Reference.MOD_ID, "models/minion_item.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Object animatable) {
        // The animatable argument is ignored; only minionName picks the texture.
        return new ResourceLocation(Reference.MOD_ID, "textures/blocks/tile/" + minionName + ".png");
    }


}
