/*
 * Client-side tracking of blocks being dug, kept in digBlocks keyed by destroy ID. digBlock
 * records an entry and places its block in the world. clearBlock drops the entry from both
 * digBlocks and the field_72738_E collection of field_71438_f, and breakBlock clears it and then
 * removes the block. renderEvent passes the destroy ID and progress of every tracked entry in the
 * current dimension, so an entry keeps being drawn until clearBlock or breakBlock removes it.
 * fillBlocksArea stands apart from the others: it fills one layer of blocks around a position.
 */
package su.ixneren.minions.client.dig;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderWorldLastEvent;

import su.ixneren.minions.common.config.MinionsConfig;
import su.ixneren.minions.common.minion.data.DigBlock;
import su.ixneren.minions.common.minion.data.PositionData;

public class DigHandlerClient {

    /**
     * Keyed by destroy ID, so a second DigBlock with the same ID replaces the first. The map must
     * not be changed while renderEvent iterates its values.
     */
    public static final Map<Integer, DigBlock> digBlocks = new HashMap<>();
    private static final Minecraft MC = Minecraft.func_71410_x();

    public static void digBlock(DigBlock digBlock) {
        digBlocks.put(digBlock.getDestroyID(), digBlock);
        Block block = digBlock.getAsBlock();
        if (block != null) {
            int x = digBlock.getPosition().getX();
            int y = digBlock.getPosition().getY();
            int z = digBlock.getPosition().getZ();
            MC.field_71474_y.field_74349_h = false;
            // The block's sound name and position go to func_72980_b with 0.2f here, where
            // breakBlock passes 1f in the same slot.
            MC.field_71441_e.func_72980_b(x, y, z, block.field_149762_H.func_150495_a(), 0.2f, 1f, false);
            MC.field_71441_e.func_147465_d(x, y, z, block, digBlock.getBlockMeta(), 3);
        }
    }

    public static DigBlock clearBlock(DigBlock digBlock) {
        // Boxing the ID makes remove match by key. The returned value is null when the ID was not
        // tracked.
        Minecraft.func_71410_x().field_71438_f.field_72738_E.remove(Integer.valueOf(digBlock.getDestroyID()));
        return digBlocks.remove(Integer.valueOf(digBlock.getDestroyID()));
    }

    public static void breakBlock(DigBlock digBlock) {
        DigBlock breakBlock = clearBlock(digBlock);
        // A DigBlock whose ID was never added, or was already cleared, stops here, so repeated
        // breaks do nothing.
        if (breakBlock == null) return;
        Block block = breakBlock.getAsBlock();
        if (block != null) {
            int x = digBlock.getPosition().getX();
            int y = digBlock.getPosition().getY();
            int z = digBlock.getPosition().getZ();
            MC.field_71441_e.func_72980_b(x, y, z, block.field_149762_H.func_150495_a(), 1f, 1f, false);
            MC.field_71441_e.func_147468_f(x, y, z);
        }
    }

    public static void fillBlocksArea(PositionData position, DigBlock digBlock){
        Block block = digBlock.getAsBlock();
        if (block != null) {

            // Covers a square of side 2 × digRadius + 1 on a single layer; with digRadius 2 that
            // is 5 × 5 = 25 columns at y - 1.
            int digRadius = MinionsConfig.MINIONS_CONFIG.getData().digRadius;
            for (int offsetX = position.getX() - digRadius; offsetX <= position.getX() + digRadius; offsetX++) {
                // The height is fixed at position.getY() - 1.
                for (int offsetZ = position.getZ() - digRadius; offsetZ <= position.getZ() + digRadius; offsetZ++) {
                    Block existingBlock = MC.field_71441_e.func_147439_a(offsetX, position.getY() - 1, offsetZ);
                    // Positions holding a block that implements ITileEntityProvider are left
                    // unchanged.
                    if (!(existingBlock instanceof ITileEntityProvider))
                        MC.field_71441_e.func_147465_d(offsetX, position.getY() - 1, offsetZ, block, digBlock.getBlockMeta(), 3);
                }
            }

        }
    }

    @SubscribeEvent
    public void renderEvent(RenderWorldLastEvent event) {
        for (DigBlock digBlock : digBlocks.values()) {
            // Entries from other dimensions stay in the map but are not drawn.
            if (digBlock.getPosition().getDim() == MC.field_71441_e.field_73011_w.field_76574_g) {
                int x = digBlock.getPosition().getX();
                int y = digBlock.getPosition().getY();
                int z = digBlock.getPosition().getZ();
                event.context.func_147587_b(digBlock.getDestroyID(), x, y, z, digBlock.getProgress());
                MC.field_71452_i.func_78867_a(x, y, z, 1);
            }
        }
    }

}
