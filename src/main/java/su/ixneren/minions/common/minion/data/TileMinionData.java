/*
 * Holds a minion's inventories, counters and display settings, and persists part of them to NBT.
 * writeToNBT stores cellUnlocked, blocksMined, a MainInventory compound with an Items list and a
 * Stored item total, and an UpgradesInventory compound with its own Items list; readFromNBT reads
 * back the same keys. Both inventories must be set before either method is called. The remaining
 * fields are not saved by these methods.
 */
package su.ixneren.minions.common.minion.data;

import io.netty.buffer.ByteBuf;

import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import su.ixneren.lib.handlers.datasync.DataSerializer;
import su.ixneren.minions.utils.TimeDelayer;

public class TileMinionData implements DataSerializer {
	public InventoryBasic mainInventory;
	public InventoryBasic upgradesInventory;

	public TimeDelayer actionDelayer;

	public String
		displayName,
		displayItem,
		description,
		itemGenerationName, itemGenerationId,
		blockPlaceName, blockPlaceId;

	public int itemGenerationMeta, blockPlaceMeta;

	public int blocksMined;
	public boolean cellUnlocked;

	@Override
	public void toBytes(ByteBuf buf) {

	}

	@Override
	public void fromBytes(ByteBuf buf) {

	}

	public void writeToNBT(NBTTagCompound compound) {
		// Sum of field_77994_a over the non-empty main slots, so stacks of 64 and 10 store 74; the
		// item tooltip shows this total.
		int storedItems = 0;

		compound.func_74757_a("cellUnlocked", cellUnlocked);
		compound.func_74768_a("blocksMined", blocksMined);

		NBTTagCompound mainInventoryTag = new NBTTagCompound();
		NBTTagList mainInvList = new NBTTagList();
		for (int i = 0; i < mainInventory.func_70302_i_(); i++) {
			ItemStack stack = mainInventory.func_70301_a(i);
			if (stack != null) {
				// Empty slots are skipped, so each entry keeps its slot index under "Slot".
				NBTTagCompound slotTag = new NBTTagCompound();
				slotTag.func_74774_a("Slot", (byte) i);
				mainInvList.func_74742_a(stack.func_77955_b(slotTag));
				storedItems += stack.field_77994_a;
			}
		}
		mainInventoryTag.func_74768_a("Stored", storedItems);
		mainInventoryTag.func_74782_a("Items", mainInvList);

		NBTTagCompound upgradesInventoryTag = new NBTTagCompound();
		NBTTagList upgradesInvTags = new NBTTagList();
		for (int i = 0; i < upgradesInventory.func_70302_i_(); i++) {
			ItemStack stack = upgradesInventory.func_70301_a(i);
			if (stack != null) {
				// Upgrade entries carry no slot index, so readFromNBT refills the upgrade slots in
				// list order starting at 0.
				upgradesInvTags.func_74742_a(stack.func_77955_b(new NBTTagCompound()));
			}
		}
		upgradesInventoryTag.func_74782_a("Items", upgradesInvTags);
		compound.func_74782_a("UpgradesInventory", upgradesInventoryTag);
		compound.func_74782_a("MainInventory", mainInventoryTag);
	}

	public void readFromNBT(NBTTagCompound compound) {
		// Keys and nesting must match writeToNBT and the tag that ItemBlockMinion's tooltip reads.
		cellUnlocked = compound.func_74767_n("cellUnlocked");
		blocksMined = compound.func_74762_e("blocksMined");

		NBTTagCompound mainInventoryTag = compound.func_74775_l("MainInventory");
		NBTTagList mainInvList = mainInventoryTag.func_150295_c("Items", 10);
		for (int i = 0; i < mainInvList.func_74745_c(); i++) {
			// An entry saved without "Slot" goes back into slot i. Entries for slots beyond the
			// inventory size are dropped, and slots without an entry keep their current contents.
			NBTTagCompound itemTag = mainInvList.func_150305_b(i);
			// The & 255 reads the saved byte as unsigned, so slot 200 is written as -56 and comes
			// back as 200.
			int slot = itemTag.func_74764_b("Slot") ? itemTag.func_74771_c("Slot") & 255 : i;
			if (slot < mainInventory.func_70302_i_()) {
				mainInventory.func_70299_a(slot, ItemStack.func_77949_a(itemTag));
			}
		}
		NBTTagCompound upgradesInvTag = compound.func_74775_l("UpgradesInventory");
		NBTTagList upgradesInvList = upgradesInvTag.func_150295_c("Items", 10);
		for (int i = 0; i < upgradesInvList.func_74745_c(); i++) {
			// List entries past the upgrade inventory's func_70302_i_ are ignored.
			if (i < upgradesInventory.func_70302_i_()) {
				upgradesInventory.func_70299_a(i, ItemStack.func_77949_a(upgradesInvList.func_150305_b(i)));
			}
		}
	}

	@Override
	public void onLoad() {

	}
}
