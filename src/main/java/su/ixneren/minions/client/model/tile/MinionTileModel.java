/*
 * Geo model for placed minion tiles. The texture is picked per tile from its minionId, while the
 * model file and animation file are the same for every tile. The animation file is also the one
 * MinionModel uses, but the model file differs from MinionModel's.
 */
package su.ixneren.minions.client.model.tile;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;

import su.ixneren.minions.Reference;
import su.ixneren.minions.common.minion.tile.TileEntityMinion;

public class MinionTileModel extends AnimatedGeoModel<TileEntityMinion> {

    @Override
    public ResourceLocation getModelLocation(TileEntityMinion tileEntityMinion) {
        return new ResourceLocation(Reference.MOD_ID, "models/minion.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(TileEntityMinion tileEntityMinion) {
        // A new ResourceLocation is built from minionId on every call, so nothing is cached here.
        return new ResourceLocation(Reference.MOD_ID, "textures/blocks/tile/" + tileEntityMinion.minionId + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(TileEntityMinion animatable) {
        return new ResourceLocation(Reference.MOD_ID, "animations/minion.json");
    }

    @Override
    public void setLivingAnimations(TileEntityMinion entity, Integer uniqueID, @Nullable AnimationEvent customPredicate) {
        // Only delegates to the superclass.
        super.setLivingAnimations(entity, uniqueID, customPredicate);
    }

}
