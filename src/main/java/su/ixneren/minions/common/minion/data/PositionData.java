package su.ixneren.minions.common.minion.data;

import lombok.AllArgsConstructor;
import lombok.Data;

import net.minecraft.tileentity.TileEntity;

/**
 * A block position in a dimension. The constructor order dim, x, y, z is the order the packet
 * serializers read the four ints in.
 */
@Data
@AllArgsConstructor
public class PositionData {
	public int dim;
	public int x;
	public int y;
	public int z;

	public PositionData(TileEntity tile) {
		this(tile.func_145831_w().field_73011_w.field_76574_g, tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
	}
}
