// Stand-in for Minecraft 1.7.10 with Forge: registers a mod's blocks, their items and tile entities.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;
import net.minecraft.block.Block;
import net.minecraft.item.*;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
    public static Block registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name) {
        String id = Loader.instance().activeModId() + ":" + name;
        Block.field_149771_c.register(id, block);
        try {
            // A null itemClass throws here, while Forge registers the block without an item.
            Item.field_150901_e.register(id, itemClass.getConstructor(Block.class).newInstance(block));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return block;
    }

    public static void registerTileEntity(Class<? extends TileEntity> c, String id) { TileEntity.addMapping(c, id); }
}
