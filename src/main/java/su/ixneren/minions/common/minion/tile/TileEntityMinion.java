/*
 * A minion block entity that fills its inventory with a configured item over time while a
 * neighbouring block shows digging progress. On the server, each tick picks a dig block if there
 * is none. A short timer checks whether one item would fit and sends fill, dig or clear packets. A
 * longer action timer inserts real items, catching up on elapsed seconds, then breaks the block
 * and picks a new one. Items that don't fit spill into a storage cell in the first upgrade slot.
 * Full state goes to block NBT, item NBT and the description packet, and clients use it to choose
 * the dig or idle animation.
 */
package su.ixneren.minions.common.minion.tile;

import appeng.api.AEApi;
import appeng.api.config.Actionable;
import appeng.api.storage.IMEInventoryHandler;
import appeng.api.storage.StorageChannel;
import appeng.api.storage.data.IAEItemStack;
import appeng.items.storage.ItemBasicStorageCell;
import appeng.util.item.AEItemStack;

import codechicken.lib.inventory.InventoryUtils;

import com.gamerforea.eventhelper.util.EventUtils;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.minions.common.config.MinionsConfig;
import su.ixneren.minions.common.minion.MinionUtils;
import su.ixneren.minions.common.minion.data.DigBlock;
import su.ixneren.minions.common.minion.data.DigType;
import su.ixneren.minions.common.minion.data.PositionData;
import su.ixneren.minions.common.minion.data.TileMinionData;
import su.ixneren.minions.common.minion.itemblock.ItemBlockMinion;
import su.ixneren.minions.common.minion.network.BlockMinePacket;
import su.ixneren.minions.utils.Rand;
import su.ixneren.minions.utils.TimeDelayer;

public class TileEntityMinion extends TileEntity implements IAnimatable {
    private final AnimationFactory factory = new AnimationFactory( this );

    // анимации

    public int prevRotation;
    /**
     * Yaw from MinionUtils, recomputed each time a dig block is chosen and saved to NBT.
     */
    public int rotation;

    // майнер

    public int level;
    /**
     * Short-timer successes since the current dig block was chosen; reset to 0 by generateDigBlock
     * and used to scale progress.
     */
    public int digsCount;
    public UUID minionUUID;

    /**
     * Fast timer that paces dig-progress updates between real item generations.
     */
    public final TimeDelayer digDelay = new TimeDelayer(0.05F, true);
    /**
     * Built from config for minionId and level, then overlaid with saved NBT; when null, the tick,
     * generation and animation all treat the minion as idle or full.
     */
    public TileMinionData minionData;
    /**
     * Wall-clock milliseconds of the last real generation; 0 or less means none yet.
     */
    public long lastActionTime;
    public DigBlock digBlock;
    public String minionId;
    public int digID;

    @SuppressWarnings( "unused" )
    public TileEntityMinion() {
    }

    public TileEntityMinion( String minionId, int level ) {
        this();

        this.minionId = minionId;
        this.minionUUID =  UUID.randomUUID();
        this.level = level;

        this.minionData = MinionsConfig.getMinionData( minionId, level );

        // Random id passed into every DigBlock this minion creates.
        this.digID = Rand.num();
    }

    /**
     * Marks this block for a client update and as changed, so the new state is saved and sent
     * through the description packet.
     */
    public void update() {
        field_145850_b.func_147471_g( field_145851_c, field_145848_d, field_145849_e );
        func_70296_d();
    }

    @Override
    public void func_145845_h() {
        // Runs only on the server side and only once config data exists.
        if( !field_145850_b.field_72995_K && minionData != null ) {
            if ( digBlock == null ) {
                generateDigBlock();
            }

            // The simulated insert of one item decides the state: DIG with a higher progress when
            // it fits, CLEAR when the minion is full.
            if ( digDelay.reached() ) {
                sendBlockDigPacket( DigType.FILL );

                if ( generateStack( 1, true ) ) {
                    digsCount++;
                    // Progress scales with the share of the action period used so far, times 10,
                    // minus 1. For example, with a 50 ms dig delay, a 5000 ms action delay and 20
                    // digs, 20*50/5000*100/10 gives 2, and subtracting 1 gives 1.
                    digBlock.setProgress( ( int ) ( ( ( float ) digsCount * digDelay.millis() ) / minionData.actionDelayer.millis() * 100F / 10F ) - 1 );

                    sendBlockDigPacket( DigType.DIG );
                } else {
                    sendBlockDigPacket( DigType.CLEAR );
                }
            }

            if ( minionData.actionDelayer.reached() ) {
                // seconds elapsed since the last action, used to catch up on missed generations
                long time = ( System.currentTimeMillis() / 1000L ) - ( ( lastActionTime <= 0 ? System.currentTimeMillis() / 1000L : lastActionTime / 1000L ) );
                // The cast applies to time before the division, so whole seconds are divided by
                // the action period. 30 seconds since the last action with a 10-second period
                // gives 3 items; on the first run time is 0, so one item is generated.
                int genCount = ( int ) time / minionData.actionDelayer.secs();

                // Stamped before generating, so a failed insert still restarts the catch-up
                // window.
                lastActionTime = System.currentTimeMillis();

                if ( generateStack( genCount > 0 ? genCount : 1, false ) ) {
                    // A new dig block is chosen only when at least some items were stored;
                    // otherwise the current block stays.
                    sendBlockDigPacket( DigType.BREAK );
                    generateDigBlock();
                }
            }
        }
    }

    /**
     * Clears digging visuals, then marks every block one layer below for update in a square
     * reaching twice digRadius each way; radius 2 covers a 9 by 9 area.
     */
    public void clearBlocksArea() {
        if ( func_145830_o() ) {
            sendBlockDigPacket( DigType.CLEAR );

            int digRadius = MinionsConfig.MINIONS_CONFIG.getData().digRadius;

            for ( int x = this.field_145851_c - digRadius * 2; x <= this.field_145851_c + digRadius * 2; x++ ) {
                for ( int z = this.field_145849_e - digRadius * 2; z <= this.field_145849_e + digRadius * 2; z++ ) {
                    field_145850_b.func_147471_g( x, field_145848_d - 1, z );
                }
            }
        }
    }

    public void sendBlockDigPacket( DigType digType ) {
        // Does nothing until a dig block exists; the packet goes to players within 25 blocks of
        // the dig block.
        if ( digBlock != null ) {
            new BlockMinePacket( new PositionData( this ), this.digBlock, digType ).sendPacketToAllAround(
                    this.func_145831_w(),
                    digBlock.getPosition().getX(),
                    digBlock.getPosition().getY(),
                    digBlock.getPosition().getZ(),
                    25D
            );
        }
    }

    public void generateDigBlock() {
        // A random point within digRadius of the minion on the x and z axes; the y value here is
        // not used.
        int[] randCords = Rand.coords( new int[] { field_145851_c, 0, field_145849_e }, MinionsConfig.MINIONS_CONFIG.getData().digRadius );

        // When the random x equals the minion's own x, x moves one or two blocks east, since
        // nextInt(2) gives 0 or 1.
        int x = ( randCords[0] == field_145851_c ) ? ( ( field_145851_c + 1 ) + field_145850_b.field_73012_v.nextInt( 2 ) ) : randCords[0];
        int y = field_145848_d - 1;
        int z = randCords[2];

        generateDigBlock( x, y, z );
    }

    public void generateDigBlock( int x, int y, int z ) {
        // Progress restarts here even when no world or data is present and no dig block is made.
        digsCount = 0;

        if ( func_145830_o() && minionData != null ) {
            // A fresh DigBlock always starts at progress 0 with the configured placed block id and
            // meta.
            this.digBlock = new DigBlock(
                    new PositionData( func_145831_w().field_73011_w.field_76574_g, x, y, z ),
                    digID, minionData.blockPlaceMeta, 0, minionData.blockPlaceId
            );
            this.rotation = MinionUtils.getRotation( this );

            update();
        }
    }

    /**
     * Decides between the dig and idle animations: any missing data, unknown item or failed lookup
     * counts as full.
     */
    public boolean isMinionFull() {
        if ( minionData == null || minionData.itemGenerationId == null ) {
            return true;
        }

        Item item;

        try {
            item = ( Item ) Item.field_150901_e.func_82594_a( minionData.itemGenerationId );
        } catch ( Exception ex ) {
            return true;
        }

        if ( item == null ) {
            return true;
        }

        int itemMaxStack = item.func_77639_j();
        int freeSpace = 0;

        // Each empty slot adds a full stack of room and each occupied slot adds max stack minus
        // its size, whatever item it holds; with max 64, one empty slot and one slot of 60 give
        // 68.
        for ( int i = 0; i < minionData.mainInventory.func_70302_i_(); i++ ) {
            ItemStack is = minionData.mainInventory.func_70301_a( i );

            if ( is == null ) {
                freeSpace += itemMaxStack;
            } else {
                freeSpace += ( itemMaxStack - is.field_77994_a );
            }
        }

        // With no cell, or the cell slot locked, only the slots decide.
        boolean isCellFull = true;

        if ( minionData.cellUnlocked && minionData.upgradesInventory.func_70302_i_() > 0 ) {
            ItemStack cell = minionData.upgradesInventory.func_70301_a( 0 );

            if ( cell != null && cell.func_77973_b() instanceof ItemBasicStorageCell ) {
                IMEInventoryHandler< IAEItemStack > meHandler = AEApi.instance()
                        .registries()
                        .cell()
                        .getCellInventory( cell, null, StorageChannel.ITEMS );

                // Asks the cell whether it would accept one more generated item.
                isCellFull = !meHandler.canAccept( AEItemStack.create( new ItemStack( item ) ) );
            }
        }

        // Full only when the slots have no room left and the cell cannot take more.
        return freeSpace == 0 && isCellFull;
    }

    public boolean canBeAccessed( EntityPlayer player ) {
        // With EventHelper loaded, access follows its break-permission check for this block;
        // otherwise everyone may access it.
        if ( Loader.isModLoaded( "EventHelper" ) ) {
            return !EventUtils.cantBreak( player, field_145851_c, field_145848_d, field_145849_e );
        }
        return true;
    }

    /**
     * Tries to store count generated items: slots first, then the storage cell for what is left.
     * With simulate true nothing changes. Returns true when at least one item was placed, and only
     * real runs add to blocksMined.
     */
    @SuppressWarnings( "unchecked" )
    public boolean generateStack( int count, boolean simulate ) {
        if ( minionData != null ) {
            Item genItem = ( Item ) Item.field_150901_e.func_82594_a( minionData.itemGenerationId );

            if ( genItem != null ) {
                ItemStack genStack = new ItemStack(
                        genItem, count, minionData.itemGenerationMeta
                );

                // The returned value is the number of items that did not fit in the main
                // inventory.
                int unfitCount = InventoryUtils.insertItem(
                        minionData.mainInventory, genStack, simulate
                );

                if ( unfitCount <= 0 ) {
                    if ( ! simulate ) {
                        minionData.blocksMined += count;
                    }
                    return true;
                } else {
                    if ( minionData.upgradesInventory.func_70302_i_() > 0 && minionData.cellUnlocked ) {
                        ItemStack cell =  minionData.upgradesInventory.func_70301_a( 0 );

                        if ( cell != null && cell.func_77973_b() instanceof ItemBasicStorageCell ) {
                            ItemStack unfitStack = new ItemStack(
                                    genItem, unfitCount, minionData.itemGenerationMeta
                            );

                            try {
                                IMEInventoryHandler< IAEItemStack > meHandler = AEApi.instance()
                                        .registries()
                                        .cell()
                                        .getCellInventory( cell, null, StorageChannel.ITEMS );

                                // The cell gets exactly the leftover amount; a non-null result is
                                // what it refused.
                                IAEItemStack aeResult = meHandler.injectItems( AEItemStack.create( unfitStack ), simulate ? Actionable.SIMULATE : Actionable.MODULATE, null );

                                // A null result means the cell accepted every remaining item, so all
                                // count items were mined: the slots took the rest.
                                if ( aeResult == null ) {
                                    if ( ! simulate ) {
                                        minionData.blocksMined += count;
                                    }
                                    return true;
                                }
                            } catch ( Exception aeException ) {
                                // Cell failures are printed and the code falls through to count
                                // only what the slots took.
                                aeException.printStackTrace();
                            }

                        }
                    }

                    // With count 5 and 3 inserted, unfitCount is 2 and the cell refused them, so
                    // fitCount is 3: it returns true and counts 3.
                    int fitCount = count - unfitCount;

                    if ( fitCount > 0 ) {
                        if ( ! simulate ) {
                            minionData.blocksMined += fitCount;
                        }
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Copies the level and all minion data into the item's TileMinionData tag, creating the item's
     * root tag if it has none.
     */
    public void writeToItem( ItemStack stack ) {
        if ( stack != null &&
                stack.func_77973_b() instanceof ItemBlockMinion &&
                minionData != null ) {

            if ( ! stack.func_77942_o() ) {
                stack.field_77990_d = new NBTTagCompound();
            }

            NBTTagCompound tileMinionData = new NBTTagCompound();

            tileMinionData.func_74768_a( "level", level );
            minionData.writeToNBT( tileMinionData );

            stack.field_77990_d.func_74782_a( "TileMinionData", tileMinionData );
        }
    }

    /**
     * Looks up config with this tile's current minionId, so minionId must be set before the call;
     * a level with no config data leaves the tile unchanged.
     */
    public void readFromItem( ItemStack stack ) {
        if ( stack != null &&
                stack.func_77973_b() instanceof ItemBlockMinion &&
                stack.func_77942_o() && stack.field_77990_d.func_74764_b( "TileMinionData" ) ) {
            NBTTagCompound tileMinionData = stack.field_77990_d.func_74775_l( "TileMinionData" );

            int level = tileMinionData.func_74762_e( "level" );
            TileMinionData minionData = MinionsConfig.getMinionData( minionId, level );

            if ( minionData != null ) {
                this.level = level;
                this.minionData = minionData;
                this.minionData.readFromNBT( tileMinionData );
            }
        }
    }

    @Override
    public void func_145841_b( NBTTagCompound tag ) {
        // minionUUID must be non-null here, since its toString is written unconditionally.
        super.func_145841_b(tag);

        tag.func_74778_a( "minionId", minionId );
        tag.func_74778_a( "minionUUID", minionUUID.toString() );
        tag.func_74768_a( "digID", digID );
        tag.func_74768_a( "level", level );
        tag.func_74768_a( "rotation", rotation );
        tag.func_74772_a( "lastActionTime", lastActionTime );

        if ( minionData != null ) {
            NBTTagCompound minionDataTag = new NBTTagCompound();

            // Only the dig block's position is saved; its progress is not.
            if ( digBlock != null ) {
                NBTTagCompound digBlockTag = new NBTTagCompound();

                digBlockTag.func_74768_a( "x", digBlock.getPosition().getX() );
                digBlockTag.func_74768_a( "y", digBlock.getPosition().getY() );
                digBlockTag.func_74768_a( "z", digBlock.getPosition().getZ() );

                minionDataTag.func_74782_a( "DigBlockData", digBlockTag );
            }

            minionData.writeToNBT( minionDataTag );
            tag.func_74782_a( "MinionData", minionDataTag );
        }
    }

    @Override
    public void func_145839_a( NBTTagCompound tag ) {
        super.func_145839_a( tag );

        minionId = tag.func_74779_i( "minionId" );
        minionUUID = safeReadUUID( tag.func_74779_i( "minionUUID" ) );

        digID = tag.func_74762_e( "digID" );
        level = tag.func_74762_e( "level" );
        rotation = tag.func_74762_e( "rotation" );

        lastActionTime = tag.func_74763_f( "lastActionTime" );

        TileMinionData minionData = MinionsConfig.getMinionData( minionId, level );

        // Saved data is kept only when config still knows this id and level; otherwise minionData
        // keeps its previous value.
        if ( minionData != null && tag.func_74764_b( "MinionData" ) ) {
            NBTTagCompound minionDataTag = tag.func_74775_l( "MinionData" );

            this.minionData = minionData;
            this.minionData.readFromNBT( minionDataTag );

            if ( minionDataTag.func_74764_b( "DigBlockData" ) ) {
                NBTTagCompound digBlockTag = minionDataTag.func_74775_l( "DigBlockData" );

                // Rebuilds the dig block from the saved position; this resets progress and
                // digsCount and also calls update.
                generateDigBlock(
                        digBlockTag.func_74762_e( "x" ),
                        digBlockTag.func_74762_e( "y" ),
                        digBlockTag.func_74762_e( "z" )
                );
            }
        }
    }

    /**
     * A malformed UUID string becomes a random UUID on the client, but the exception is rethrown
     * on the server.
     */
    private UUID safeReadUUID( String key ) {
        try {
            return UUID.fromString( key );
        } catch ( Exception ex ) {
            if ( FMLCommonHandler.instance().getEffectiveSide().isClient() ) {
                return UUID.randomUUID();
            }
            throw ex;
        }
    }

    @Override
    public Packet func_145844_m() {
        NBTTagCompound tag = new NBTTagCompound();
        // The packet carries the full save tag, including inventories, so clients can run
        // isMinionFull for the animation.
        this.func_145841_b( tag );

        return new S35PacketUpdateTileEntity( this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, tag );
    }

    @Override
    public void onDataPacket( NetworkManager net, S35PacketUpdateTileEntity pkt )  {
        // The client applies the packet by running the full NBT load.
        this.func_145839_a( pkt.func_148857_g() );
    }

    public boolean isValidDistanceTo( Entity entity ) {
        // Ten blocks is the default reach.
        return isValidDistanceTo( entity, 10D );
    }

    public boolean isValidDimension( Entity entity ) {
        return this.func_145831_w().field_73011_w.field_76574_g == entity.field_70170_p.field_73011_w.field_76574_g;
    }

    /**
     * Requires a living entity in the same dimension whose distance to the block's corner
     * coordinates is at most dist; a dist of 0 or less always fails.
     */
    public boolean isValidDistanceTo( Entity entity, double dist ) {
        return entity != null &&
               entity.func_70089_S() &&
               dist > 0 &&
               isValidDimension( entity ) &&
               ( entity.func_70011_f( field_145851_c, field_145848_d, field_145849_e ) <= dist );
    }

    private <E extends TileEntity & IAnimatable> PlayState predicate( AnimationEvent<E> event) {
        // A stopped controller is reloaded so the looping animation can start again.
        if ( event.getController().getAnimationState() == AnimationState.Stopped ) {
            event.getController().markNeedsReload();
        }

        // Loops "dig" while there is room and "idle" once full.
        if ( ! isMinionFull() ) {
            event.getController().setAnimation( new AnimationBuilder().addAnimation( "dig", true ) );
        } else {
            event.getController().setAnimation( new AnimationBuilder().addAnimation( "idle", true ) );
        }

        return PlayState.CONTINUE;
    }

    public void registerControllers( AnimationData data) {
        // A single controller with a transition length of 0, driven by predicate.
        data.addAnimationController( new AnimationController(this, "controller", 0, this::predicate ) );
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public AxisAlignedBB getRenderBoundingBox() {
        // An infinite box keeps the model from being culled by its bounding box.
        return INFINITE_EXTENT_AABB;
    }
}
