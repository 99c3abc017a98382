/*
 * Builds the minion GUI container: up to two rows of eight main-inventory slots and, when the
 * storage cell is unlocked, upgrade slots, all taken from the tile's minionData, followed by the
 * player inventory. availableSlots counts the minion slots, so container indices below it are
 * minion slots and the rest belong to the player, and func_82846_b relies on that order. Without
 * minionData only the player inventory is added.
 */
package su.ixneren.minions.common.minion.container;

import appeng.items.storage.ItemBasicStorageCell;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import su.ixneren.lib.api.gui.MetaAsset;
import su.ixneren.lib.api.gui.MetaContainer;
import su.ixneren.lib.api.gui.SlotWrapper;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.minions.common.minion.tile.TileEntityMinion;

public class ContainerMinion extends MetaContainer {

	public final TileEntityMinion minion;

	/**
	 * availableSlots is the number of minion slots added; mainInvSlots and upgradeInvSlots also
	 * serve as the next inventory index while the slots are built.
	 */
	public int availableSlots, mainInvSlots, upgradeInvSlots;

	public InventoryBasic mainInventory, upgradesInventory;


	public ContainerMinion(InventoryPlayer playerInventory, TileEntityMinion minion) {
		super(playerInventory);
		this.minion = minion;
		if (minion.minionData != null) {
			this.upgradesInventory = minion.minionData.upgradesInventory;
			this.mainInventory = minion.minionData.mainInventory;

			// Slot indices come from mainInvSlots in order, capped by mainInventory's
			// func_70302_i_. Slots step 85 units: x = -340 + 85*j, y = 407 + 85*i, so j=3, i=1
			// sits at (-85, 492).
			for(int i = 0; i < 2; i++) {
				for(int j = 0; j < 8; j++) {
					if (this.mainInvSlots < this.mainInventory.func_70302_i_()) {
						float slotSize = 85f;
						addSlot(new Slot(mainInventory, mainInvSlots++, 0, 0) {
							public boolean func_75214_a(ItemStack stack) {
								return false;
							}
						}, new SlotWrapper(-slotSize*4 + (slotSize*j), 407 + (slotSize*i), slotSize, true, true));
						availableSlots++;
					}
				}
			}

			// upgradeInvSlots walks every upgrade index, but a slot is only added while
			// cellUnlocked is set; every upgrade slot sits at (517, 444) and draws the cell
			// outline over its background.
			for(;upgradeInvSlots < upgradesInventory.func_70302_i_(); upgradeInvSlots++) {
				if (minion.minionData.cellUnlocked) {
					addSlot(new Slot(upgradesInventory, upgradeInvSlots, 0, 0){
						public boolean func_75214_a(ItemStack stack) {
							if (minion.minionData.cellUnlocked && stack.func_77973_b() instanceof ItemBasicStorageCell) return true;
							return false;
						}
					}, new SlotWrapper(517, 444, 85f, true, true){
						@Override
						public void drawSlotBackground() {
							super.drawSlotBackground();
							RenderUtils.drawRect(getX(), getY(), getSize(), getSize(), MetaAsset.of("metaminions", "textures/gui/minion/cell_outline.png"));
						}
					});
					availableSlots++;
				}
			}
		}
		float inventorySlotSize = 54f;
		// Player slots are 54 units wide, and the first column starts at x = -243.
		addInventory(playerInventory, new SlotWrapper(-inventorySlotSize*4.5f, 788, inventorySlotSize, true, true));
	}
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int slotIndex) {
		ItemStack outStack = null;
		// Only minion slots are handled, so a player slot index returns null. The stack merges
		// into the slots from availableSlots to the end of field_75151_b, and a failed merge
		// returns null.
		if (slotIndex < availableSlots) {
			Slot slot = this.func_75139_a(slotIndex);
			if (slot != null && slot.func_75216_d()) {
				ItemStack slotStack = slot.func_75211_c();
				outStack = slotStack.func_77946_l();

				if (slotIndex < availableSlots) {
					if (!this.func_75135_a(slotStack, availableSlots, this.field_75151_b.size(), true)) {
						return null;
					}
				} else if (!this.func_75135_a(slotStack, 0, availableSlots, false)) {
					return null;
				}
				if (slotStack.field_77994_a == 0) {
					slot.func_75215_d(null);
				} else {
					slot.func_75218_e();
				}
			}
		}

		return outStack;
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		return true;
	}
}
