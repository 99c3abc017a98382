/*
 * Lombok-generated accessors and constructors wrap a dig target's position, ids, meta and
 * progress.
 */
package su.ixneren.minions.common.minion.data;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.minecraft.block.Block;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class DigBlock {
	public PositionData position;
	public int destroyID;
	public int blockMeta;
	public int progress;
	public String blockID;

	public Block getAsBlock() {
		// Looks blockID up in the Block.field_149771_c registry and returns null unless the result
		// is a Block.
		Object block = Block.field_149771_c.func_82594_a(blockID);
		if (block instanceof Block) {
			return (Block) block;
		}
		return null;
	}
}
