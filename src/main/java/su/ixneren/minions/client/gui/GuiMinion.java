/*
 * Renders the client screen for one minion block. The screen shows a darkened backdrop with two
 * slowly spinning tinted gradients, the minion's title and stats, a 2×8 grid of locked-slot
 * overlays, an upgrade section, a cell-slot unlock panel and a 3D model of the minion. Each frame,
 * drawGuiContainerBackgroundLayer re-reads the level entries from the config map and draws the
 * page; its buttons set one of two modal panes, which drawGuiContainerForegroundLayer draws on top
 * at z 500. The upgrade modal compares the player's gem balance and item count with the next
 * level's cost and sends an upgrade packet on click, while the unlock modal sends an unlock
 * packet. Both packets are built from the minion's position only, and the screen picks up the
 * result through the tile's level and cellUnlocked values, which it reads every frame.
 */
package su.ixneren.minions.client.gui;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.GuiContainerMeta;
import su.ixneren.lib.api.gui.MetaAsset;
import su.ixneren.lib.api.gui.components.Tooltip;
import su.ixneren.lib.api.gui.components.modal.MetaModalPane;
import su.ixneren.lib.api.gui.utils.ButtonRenderUtils;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.handlers.currency.CurrencyHandler;
import su.ixneren.lib.handlers.data.ClientDataHandler;
import su.ixneren.lib.handlers.data.FormatUtils;
import su.ixneren.minions.client.renderer.tile.MinionTileRenderer;
import su.ixneren.minions.common.config.MinionsConfig;
import su.ixneren.minions.common.minion.MinionUtils;
import su.ixneren.minions.common.minion.container.ContainerMinion;
import su.ixneren.minions.common.minion.data.PositionData;
import su.ixneren.minions.common.minion.handler.RegistryHandler;
import su.ixneren.minions.common.minion.network.MinionUnlockCellPacket;
import su.ixneren.minions.common.minion.network.MinionUpgradePacket;
import su.ixneren.minions.common.minion.tile.TileEntityMinion;
import su.ixneren.minions.common.minion.types.EnumMinion;

/**
 * Container screen for a single TileEntityMinion, whose level and minionData are read on every
 * draw rather than cached.
 */
public class GuiMinion extends GuiContainerMeta {
    TileEntityMinion minion;

    /**
     * Config entries for minion.level and minion.level + 1; nextLevel is null when the config has
     * no higher level, which the screen treats as maxed out.
     */
    public MinionsConfig.MinionData.MinionLevelData currentLevel;
    public MinionsConfig.MinionData.MinionLevelData nextLevel;
    /**
     * Level table for this minion's id, keyed by level number; it is looked up once and then
     * indexed again whenever the level changes.
     */
    public Map<Integer, MinionsConfig.MinionData.MinionLevelData> levels;

    public MetaModalPane upgradeModal;
    public MetaModalPane unlockModal;

    public InventoryPlayer inventoryPlayer;

    /**
     * Angles in degrees for the two background gradients, advanced by drawAnimation and wrapped
     * back to 0 past 360.
     */
    private float rotationOne;
    private float rotationTwo;

    /**
     * System.currentTimeMillis() of the last angle step for each gradient, used to rate-limit the
     * spin independently of the frame rate.
     */
    private long lastRotationOne;
    private long lastRotationTwo;

    /**
     * upgradeItem is a single stack of the next level's required item, used for the icon, the
     * name, the tooltip and the inventory count; minionItem only gates drawMinion.
     */
    public ItemStack upgradeItem;
    public ItemStack minionItem;

    public GuiMinion(InventoryPlayer playerInv, TileEntityMinion minion) {
        super(new ContainerMinion(playerInv, minion));
        this.inventoryPlayer = playerInv;
        this.minion = minion;
        // The map lookup by minion.minionId assumes the config contains this id.
        this.levels = MinionsConfig.MINIONS_CONFIG.getData().minionsMap.get(minion.minionId).levels;
        // These are read again in drawGuiContainerBackgroundLayer when minion.level changes while
        // the screen is open.
        this.currentLevel = levels.get(minion.level);
        this.nextLevel = levels.get(minion.level+1);
        // minionItem stays null for an id missing from minionBlocks, in which case drawMinion
        // draws nothing.
        if (RegistryHandler.minionBlocks.containsKey(minion.minionId))
            this.minionItem = new ItemStack(RegistryHandler.minionBlocks.get(minion.minionId));
        // At max level no upgrade item is built, since there is no next-level entry to name one.
        if (nextLevel != null)
            this.upgradeItem = new ItemStack(
                (Item) Item.field_150901_e.func_82594_a(nextLevel.upgradeItem),
                1,
                nextLevel.upgradeItemMeta);

        // Upgrade modal; its draw body reads the screen's currentLevel and nextLevel fields, so it
        // follows the refresh done in drawGuiContainerBackgroundLayer.
        this.upgradeModal = new MetaModalPane(this, 100, 720f, 639f){
            @Override
            public void draw(float mouseX, float mouseY, boolean screenWasResized) {
                super.draw(mouseX, mouseY, screenWasResized);
                GL11.glPushMatrix();
                // Drawing only happens while the modal's current screen is a GuiMinion; the cast
                // gives access to that screen's mouse position for tooltips.
                if (this.currentScreen instanceof GuiMinion){
                    GuiMinion gui = (GuiMinion) this.currentScreen;
                    // After the final upgrade, the background pass sets nextLevel to null, so the
                    // modal closes itself. The matrix is popped before returning to keep the push
                    // and pop paired.
                    if (nextLevel == null) {
                        this.close();
                        GL11.glPopMatrix();
                        return;
                    }

                    RenderUtils.drawRect(GuiMinion.this.field_146294_l / 2f, ScaleManager.get(220f), modalWidth, modalHeight, MetaAsset.of("metaminions", "textures/gui/minion/modal_upgrade.png"), PlaceType.CENTERED);

                    CustomFontRenderer.drawString(FontTypes.minecraftFive, "Прокачать миньона", GuiMinion.this.field_146294_l / 2f, modalY + ScaleManager.get(81f), ScaleManager.get(40f), Color.decode("#FFAA00").getRGB(), PlaceType.CENTERED);
                    CustomFontRenderer.drawString(FontTypes.minecraftSeven, "Улучшение характеристик", GuiMinion.this.field_146294_l / 2f, modalY + ScaleManager.get(137f), ScaleManager.get(32f), Color.decode("#55FF55").getRGB(), PlaceType.CENTERED);

                    String[] name = {"Уровень", "Скорость", "Инвентарь"};
                    // Each entry is an "old;new" pair that is split on ";" below. For example,
                    // level 3 gives "3;4", and delays of 2 and 1 give "2;1 сек.", which splits
                    // into "2" and "1 сек.", so the unit follows only the new value.
                    String[] values = {
                        minion.level + ";" + (minion.level+1),
                        currentLevel.actionDelay + ";" + nextLevel.actionDelay + " сек.",
                        currentLevel.availableSlots + ";" + nextLevel.availableSlots + " " + getCorrectSlotName(nextLevel.availableSlots)
                    };

                    for (int i = 0; i < name.length; i++){
                        // Rows start 187 below the modal top and sit 46 apart with 41-tall bars,
                        // leaving a 5-unit gap; row 2 starts at 187 + 92 = 279.
                        float yUpgrade = modalY + ScaleManager.get(187f) + (i * ScaleManager.get(46f));
                        // A 500-wide bar centred on field_146294_l / 2f, drawn with white at 0.11
                        // opacity as a faint stripe behind each row.
                        RenderUtils.drawColoredRectWidthHeight(
                            GuiMinion.this.field_146294_l / 2f - ScaleManager.get(500f)/2,
                            yUpgrade,
                            ScaleManager.get(500f),
                            ScaleManager.get(41f),
                            Color.decode("#FFFFFF"),
                            0.11f
                        );

                        CustomFontRenderer.drawString(
                            FontTypes.minecraftSeven,
                            name[i],
                            GuiMinion.this.field_146294_l / 2f - ScaleManager.get(500f)/2 + ScaleManager.get(15f),
                            yUpgrade + ScaleManager.get(4f),
                            ScaleManager.get(28f),
                            Color.decode("#AAAAAA").getRGB(),
                            PlaceType.DEFAULT
                        );
                        // The old/new pair is right-aligned 15 units inside the bar's right edge,
                        // mirroring the label's 15-unit left inset.
                        GuiMinion.this.drawArrowText(
                            "§3" + values[i].split(";")[0],
                            "§a" + values[i].split(";")[1],
                            GuiMinion.this.field_146294_l / 2f + ScaleManager.get(500f)/2 - ScaleManager.get(15f),
                            yUpgrade + ScaleManager.get(4f)
                        );
                    }

                    CustomFontRenderer.drawString(FontTypes.minecraftSeven, "Нужны ресурсы", GuiMinion.this.field_146294_l / 2f,  modalY + ScaleManager.get(345f), ScaleManager.get(32f), Color.decode("#AAAAAA").getRGB(), PlaceType.CENTERED);

                    // The gem balance and the item count each drive their own box, and both must
                    // be enough for the green button.
                    boolean enoughGems = ClientDataHandler.getPlayerBalance(CurrencyHandler.getGemCurrency()) >= nextLevel.upgradeCost;
                    boolean enoughItems = MinionUtils.getItemAmount(upgradeItem, inventoryPlayer) >= nextLevel.upgradeItemAmount;

                    // The two requirement boxes are each 245 wide with a 10-unit gap, centred as a
                    // pair. The item box starts 5 right of centre and the gem box 250 left of it,
                    // so together they span the same 500 units as the rows above.
                    float x1 = GuiMinion.this.field_146294_l / 2f + ScaleManager.get(10f)/2f;
                    float y1 = modalY + ScaleManager.get(395f);
                    GuiMinion.this.drawBooleanBox(enoughItems, x1, y1);
                    // The item is drawn at a scale of 42/16 so that a 16-pixel item icon fills the
                    // same 42-unit square as the gem icon.
                    RenderUtils.drawGuiItem(upgradeItem, x1 + ScaleManager.get(15f), y1 + ScaleManager.get(11f), ScaleManager.get(42f)/16f);
                    CustomFontRenderer.drawString(FontTypes.minecraftSeven, upgradeItem.func_82833_r() + ":", x1 + ScaleManager.get(62f), y1 + ScaleManager.get(10f), ScaleManager.get(20f), Color.decode("#AAAAAA").getRGB(), PlaceType.DEFAULT);
                    CustomFontRenderer.drawString(FontTypes.minecraftSeven, nextLevel.upgradeItemAmount + " шт.", x1 + ScaleManager.get(62f), y1 + ScaleManager.get(32f), ScaleManager.get(20f), Color.decode("#FFFFFF").getRGB(), PlaceType.DEFAULT);
                    // The hover area is the 42×42 icon square, checked against the modal's layer.
                    if (GuiMinion.this.isHover(x1+ScaleManager.get(15f), y1+ScaleManager.get(11f), ScaleManager.get(42f), ScaleManager.get(42f), getLayer())){
                        ArrayList<String> list = new ArrayList<>();
                        list.add(upgradeItem.func_82833_r());
                        Tooltip.draw(gui, gui.mouseX + ScaleManager.get(20f), gui.mouseY - ScaleManager.get(10f), GuiMinion.this.field_73735_i, list);
                    }

                    float x2 = GuiMinion.this.field_146294_l / 2f - ScaleManager.get(245f) - ScaleManager.get(10f)/2f;
                    float y2 = modalY + ScaleManager.get(395f);
                    GuiMinion.this.drawBooleanBox(enoughGems, x2, y2);
                    RenderUtils.drawRect(x2 + ScaleManager.get(15f), y2 + ScaleManager.get(11f), ScaleManager.get(42f), ScaleManager.get(42f), CurrencyHandler.getGemCurrency().getIcon());
                    CustomFontRenderer.drawString(FontTypes.minecraftSeven, CurrencyHandler.getGemCurrency().getCurrencyName() + ":", x2 + ScaleManager.get(62f), y2 + ScaleManager.get(10f), ScaleManager.get(20f), Color.decode("#AAAAAA").getRGB(), PlaceType.DEFAULT);
                    CustomFontRenderer.drawString(FontTypes.minecraftSeven, nextLevel.upgradeCost + " шт.", x2 + ScaleManager.get(62f), y2 + ScaleManager.get(32f), ScaleManager.get(20f), Color.decode("#FFFFFF").getRGB(), PlaceType.DEFAULT);
                    if (GuiMinion.this.isHover(x2+ScaleManager.get(15f), y2+ScaleManager.get(11f), ScaleManager.get(42f), ScaleManager.get(42f), getLayer())){
                        ArrayList<String> list = new ArrayList<>();
                        // Tooltip lines come from the currency description, split on the literal
                        // two-character sequence "/n".
                        list.addAll(Arrays.asList(CurrencyHandler.getGemCurrency().getDescription().split("/n")));
                        Tooltip.draw(gui, gui.mouseX + ScaleManager.get(20f), gui.mouseY - ScaleManager.get(10f), GuiMinion.this.field_73735_i, list);
                    }

                    // The button is greyed out (#3F3F3F for both gradient stops) unless both
                    // requirements are met.
                    boolean canUpgrade = enoughGems && enoughItems;
                    Color buttonColor1 = canUpgrade ? Color.decode("#C5EC41") : Color.decode("#3F3F3F");
                    Color buttonColor2 = canUpgrade ? Color.decode("#00AA00") : Color.decode("#3F3F3F");
                    // When drawGradientButton returns true, the requirements tooltip is drawn and
                    // a click is checked below.
                    boolean button = ButtonRenderUtils.drawGradientButton(
                            gui,
                            GuiMinion.this.field_146294_l / 2f - ScaleManager.get(447f)/2f,
                            modalY + ScaleManager.get(484f),
                            ScaleManager.get(447f),
                            ScaleManager.get(80f),
                            this.getLayer(),
                            buttonColor1,
                            buttonColor2);

                    CustomFontRenderer.drawString(FontTypes.minecraftFive, "Прокачать миньона", GuiMinion.this.field_146294_l / 2F, modalY + ScaleManager.get(504f), ScaleManager.get(28f), Color.decode("#FFFFFF").getRGB(), PlaceType.CENTERED);
                    if (button) {
                        ArrayList<String> list = new ArrayList<>();
                        list.add("§aПрокачать миньона");
                        list.add("§7Нужны ресурсы для прокачки:");
                        // Each line is grey/white when met and red when short, with the shortfall
                        // appended. For example, a cost of 500 against a balance of 320 shows "(не
                        // хватает 180 шт.)".
                        list.add((enoughGems ? "§7" : "§c") + "- " + CurrencyHandler.getGemCurrency().getCurrencyName() + " " + (enoughGems ? "§f" : "§c") + nextLevel.upgradeCost + " шт." + (enoughGems ? "" : " §4(не хватает " + (nextLevel.upgradeCost - ClientDataHandler.getPlayerBalance(CurrencyHandler.getGemCurrency()))+ " шт.)"));
                        list.add((enoughItems ? "§7" : "§c") + "- " + upgradeItem.func_82833_r() + " " + (enoughItems ? "§f" : "§c") + nextLevel.upgradeItemAmount + " шт." + (enoughItems ? "" : " §4(не хватает " + (nextLevel.upgradeItemAmount - MinionUtils.getItemAmount(upgradeItem, inventoryPlayer)) + " шт.)"));

                        Tooltip.draw(gui, gui.mouseX + ScaleManager.get(20f), gui.mouseY - ScaleManager.get(10f), GuiMinion.this.field_73735_i, list);
                        // The upgrade packet holds only the minion's position; the new level shows
                        // up here only when minion.level changes on this tile.
                        if (GuiMinion.this.isClicked(!canUpgrade))
                            new MinionUpgradePacket(new PositionData(minion)).sendToServer();
                    }
                }
                GL11.glPopMatrix();
            }
        };


        // Unlock modal for the cell slot, drawn by the same foreground pass as the upgrade modal.
        this.unlockModal = new MetaModalPane(this, 200, 720f, 552f){
            @Override
            public void draw(float mouseX, float mouseY, boolean screenWasResized) {
                super.draw(mouseX, mouseY, screenWasResized);
                GL11.glPushMatrix();
                if (this.currentScreen instanceof GuiMinion){
                    GuiMinion gui = (GuiMinion) this.currentScreen;
                    // Once the tile reports the cell as unlocked, the modal closes itself.
                    if (minion.minionData.cellUnlocked)
                        this.close();
                    // The background image is centred horizontally on field_146294_l / 2f, while
                    // the text lines are laid out from modalY.
                    RenderUtils.drawRect(GuiMinion.this.field_146294_l / 2f, ScaleManager.get(264f), modalWidth, modalHeight, MetaAsset.of("metaminions", "textures/gui/minion/modal_unlock.png"), PlaceType.CENTERED);

                    CustomFontRenderer.drawString(FontTypes.minecraftFive, "разблокировать", GuiMinion.this.field_146294_l / 2f, modalY + ScaleManager.get(75f), ScaleManager.get(40f), Color.decode("#FF55FF").getRGB(), PlaceType.CENTERED);
                    CustomFontRenderer.drawString(FontTypes.minecraftFive, "Слот для МЭ-ячейки", GuiMinion.this.field_146294_l / 2f, modalY + ScaleManager.get(125f), ScaleManager.get(40f), Color.decode("#FF55FF").getRGB(), PlaceType.CENTERED);

                    CustomFontRenderer.drawString(FontTypes.minecraftSeven, "Миньону можно будет дать §aлюбую", GuiMinion.this.field_146294_l / 2f, modalY + ScaleManager.get(186f), ScaleManager.get(24f), Color.decode("#AAAAAA").getRGB(), PlaceType.CENTERED);
                    CustomFontRenderer.drawString(FontTypes.minecraftSeven, "§aМЭ-карту§r, чтобы §aдобытые ресурсы§r он", GuiMinion.this.field_146294_l / 2f, modalY + ScaleManager.get(217f), ScaleManager.get(24f), Color.decode("#AAAAAA").getRGB(), PlaceType.CENTERED);
                    CustomFontRenderer.drawString(FontTypes.minecraftSeven, "перемещал в неё", GuiMinion.this.field_146294_l / 2f, modalY + ScaleManager.get(248f), ScaleManager.get(24f), Color.decode("#AAAAAA").getRGB(), PlaceType.CENTERED);

                    RenderUtils.drawRect(GuiMinion.this.field_146294_l / 2f, modalY + ScaleManager.get(282f), ScaleManager.get(335f), ScaleManager.get(90f), MetaAsset.of("metaminions", "textures/gui/minion/big_cells.png"), PlaceType.CENTERED);

                    // The price shown on the button is the config's cellsUpgradeCost, which the
                    // server charges. The unlock packet carries only the position.
                    if (ButtonRenderUtils.drawDueButton(gui, GuiMinion.this.field_146294_l / 2f - ScaleManager.get(547f)/2f, modalY + ScaleManager.get(397f), ScaleManager.get(547f), ScaleManager.get(80f), this.getLayer(), ScaleManager.get(36f), ScaleManager.get(28f), CurrencyHandler.getRubCurrency(), MinionsConfig.MINIONS_CONFIG.getData().cellsUpgradeCost, "разблокировать за", Color.decode("#FF55FF"), Color.decode("#C117C1"), ScaleManager.get(7f), "a")){
                        // The unlock packet is sent only on a click while drawDueButton returns
                        // true.
                        if (GuiMinion.this.isClicked())
                            new MinionUnlockCellPacket(new PositionData(minion)).sendToServer();
                    }
                }
                GL11.glPopMatrix();
            }
        };
    }
    /**
     * Draws "old, arrow, new" right-aligned to x. For widths of 40 and 30, a gap of 15 and an arrow
     * of 27, fullSize is 40 + 30 + 27 + 30 = 127, so drawing starts at x - 127.
     */
    public void drawArrowText(String currentText, String nextText, float x, float y){
        float gap = ScaleManager.get(15f);
        float arrowSize = ScaleManager.get(27f);
        float currentTextWidth = CustomFontRenderer.getStringWidth(FontTypes.minecraftSeven, currentText, ScaleManager.get(28f));
        float nextTextWidth = CustomFontRenderer.getStringWidth(FontTypes.minecraftSeven, nextText, ScaleManager.get(28f));
        float fullSize = currentTextWidth + gap * 2 + arrowSize + nextTextWidth;
        // x is the right edge of the whole "old -> new" group
        float left = x - fullSize;

        CustomFontRenderer.drawString(FontTypes.minecraftSeven,
            currentText,
            left, y,
            ScaleManager.get(28f),
            Color.decode("#FFFFFF").getRGB(),
            PlaceType.DEFAULT);

        // The arrow sits between the two texts, one gap from each, and 4 units lower than the text
        // baseline y.
        RenderUtils.drawRect(
            left + currentTextWidth + gap,
            y + ScaleManager.get(4f),
            arrowSize,
            arrowSize,
            MetaAsset.of("metaminions", "textures/gui/minion/arrow.png")
        );

        CustomFontRenderer.drawString(FontTypes.minecraftSeven,
            nextText,
            left + currentTextWidth + gap * 2 + arrowSize, y,
            ScaleManager.get(28f),
            Color.decode("#FFFFFF").getRGB(),
            PlaceType.DEFAULT);
    }

    /**
     * Spins two gradient textures around their own centres, tinted with the given colour. Each
     * draw call advances an angle by at most one step, and only after more than 50 ms. rotationOne
     * gains 4.5° per step, or 80 steps per turn, which is at least 4 s at about 20 steps per
     * second. rotationTwo gains 3.6° per step, or 100 steps and at least 5 s per turn.
     */
    public void drawAnimation(Color color){
        // The wrap happens only once the angle exceeds 360. For example, rotationOne reaches 364.5
        // after 81 steps and is reset to 0 on the next call.
        if (this.rotationOne > 360){
            this.rotationOne = 0;
        }

        if (this.rotationTwo > 360){
            this.rotationTwo = 0;
        }

        // The timestamp is taken after the step, so a slow frame gives one step, not a catch-up
        // burst.
        if (System.currentTimeMillis() > this.lastRotationOne + 50){
            this.rotationOne += 4.5f;
            this.lastRotationOne = System.currentTimeMillis();
        }
        if (System.currentTimeMillis() > this.lastRotationTwo + 50){
            this.rotationTwo += 3.6f;
            this.lastRotationTwo = System.currentTimeMillis();
        }

        GL11.glPushMatrix();
        // The tint is the colour's RGB channels divided by 255, with full alpha; it is reset to
        // white below so later drawing is not tinted.
        GL11.glColor4f((float)color.getRed()/255, (float)color.getGreen()/255, (float)color.getBlue()/255, 1);
        GL11.glPushMatrix();
        // The pivot is the centre of the 630×560 rectangle (left + 315, top + 280). Translating
        // there, rotating about Z and translating back spins the texture in place.
        float xTranslate1 = field_146294_l / 2f - ScaleManager.get(925f) + ScaleManager.get(630f)/2;
        float yTranslate1 = ScaleManager.get(195f) + ScaleManager.get(560f)/2;
        GL11.glTranslatef(xTranslate1, yTranslate1, 0.0F);
        GL11.glRotatef(this.rotationOne, 0f, 0f, 1f);
        GL11.glTranslatef(-xTranslate1, -yTranslate1, 0.0F);
        RenderUtils.drawRect(field_146294_l / 2f - ScaleManager.get(925f), ScaleManager.get(195f), ScaleManager.get(630f), ScaleManager.get(560f), MetaAsset.of("metaminions", "textures/gui/minion/gradient_1.png"));
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        // The second gradient is 560×630, with its width and height swapped relative to the first,
        // and it pivots on its own centre (left + 280, top + 315).
        float xTranslate2 = field_146294_l / 2f - ScaleManager.get(855f) + ScaleManager.get(560f)/2;
        float yTranslate2 = ScaleManager.get(199f) + ScaleManager.get(630f)/2;
        GL11.glTranslatef(xTranslate2, yTranslate2, 0.0F);
        GL11.glRotatef(this.rotationTwo, 0f, 0f, 1f);
        GL11.glTranslatef(-xTranslate2, -yTranslate2, 0.0F);
        RenderUtils.drawRect(field_146294_l / 2f - ScaleManager.get(855f), ScaleManager.get(199f), ScaleManager.get(560f), ScaleManager.get(630f), MetaAsset.of("metaminions", "textures/gui/minion/gradient_2.png"));
        GL11.glPopMatrix();

        GL11.glColor4f(1,1,1,1);
        GL11.glPopMatrix();
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
    }


    @Override
    protected void drawGuiContainerBackgroundLayer(float p_146976_1_, int mouseX, int mouseY) {
        // The screen layer follows the open modal's layer, or 0 with no modal, so page buttons
        // drawn at layer 0 can be told apart from modal buttons.
        if(this.getCurrentModalPane() != null) this.layer = this.getCurrentModalPane().getLayer(); else this.layer = 0;

        // An upgrade while the screen is open changes minion.level, so the level entries follow it.
        if (this.currentLevel != levels.get(minion.level)) {
            this.currentLevel = levels.get(minion.level);
            this.nextLevel = levels.get(minion.level+1);
            // At max level nextLevel becomes null and upgradeItem keeps its last value.
            if (nextLevel != null)
                this.upgradeItem = new ItemStack((Item) Item.field_150901_e.func_82594_a(nextLevel.upgradeItem), 1, nextLevel.upgradeItemMeta);
        }

        // A full-screen black overlay at 0.7, then a second band from 199 to 1028 (199 + 829) that
        // darkens the page area further.
        RenderUtils.drawColoredRect(0, 0, this.field_146294_l, this.field_146295_m, Color.BLACK, 0.7f);
        RenderUtils.drawColoredRect(0, ScaleManager.get(199f), this.field_146294_l, ScaleManager.get(829f), Color.BLACK, 0.7f);

        // The gradient tint comes from EnumMinion's colour for this minion id.
        drawAnimation(EnumMinion.getById(minion.minionId).getColor());

        RenderUtils.drawRect(this.field_146294_l / 2f,
                ScaleManager.get(287f),
                ScaleManager.get(730f),
                ScaleManager.get(445f),
                MetaAsset.of("metaminions", "textures/gui/minion/background.png"),
                PlaceType.CENTERED);

        RenderUtils.drawInventory(this.field_146294_l / 2f, ScaleManager.get(737f), PlaceType.CENTERED);

        drawTitle();
        drawStats();
        drawLockedSlots();
        // The section shows its maxed-out form exactly when the refresh above left nextLevel null.
        drawUpgradeSection(this.nextLevel == null);
        // The cell panel is placed 385 right of the horizontal centre; its image is drawn from its
        // top-left corner (PlaceType.DEFAULT).
        drawCellUnlock(minion.minionData.cellUnlocked, this.field_146294_l / 2f + ScaleManager.get(385f), ScaleManager.get(287f));
        super.drawGuiContainerBackgroundLayer(p_146976_1_, mouseX, mouseY);
        // The minion model is drawn after the superclass's background pass, so it is the last
        // thing in this layer.
        drawMinion();
    }

    /**
     * Draws a 245×64 requirement box tinted green or red at 0.2 opacity, with a tick or cross icon
     * 188 from its left edge.
     */
    public void drawBooleanBox(boolean canUpgrade, float x, float y){
        Color border = canUpgrade ? Color.decode("#55FF55") : Color.decode("#FF5555");
        RenderUtils.drawColoredRectWidthHeight(x, y, ScaleManager.get(245f), ScaleManager.get(64f), border, 0.2f);

        if (canUpgrade){
            // The 42-tall tick is offset 11 so that it is centred vertically: (64 − 42) / 2 = 11.
            RenderUtils.drawRect(x + ScaleManager.get(188f), y + ScaleManager.get(11f), ScaleManager.get(42f), ScaleManager.get(42f), MetaAsset.of("metaminions", "textures/gui/minion/tick.png"), PlaceType.DEFAULT);
        }else{
            // The cross is 34.36 tall, and 14.82 = (64 − 34.36) / 2 centres it in the same 64-unit
            // box.
            RenderUtils.drawRect(x + ScaleManager.get(188f), y + ScaleManager.get(14.82), ScaleManager.get(42f), ScaleManager.get(34.36), MetaAsset.of("metaminions", "textures/gui/minion/cross.png"), PlaceType.DEFAULT);
        }
    }

    @Override
    protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {
        // Modal panes and the balance are drawn after the superclass's foreground, translated to z
        // 500, so they cover the page and its slots.
        super.drawGuiContainerForegroundLayer(mouseX, mouseY);
        GL11.glPushMatrix();
        GL11.glTranslatef(0, 0, 500);
        // The modal is drawn with screenWasResized always true.
        if(this.getCurrentModalPane() != null) this.getCurrentModalPane().draw(mouseX, mouseY, true);
        RenderUtils.drawBalance(ScaleManager.get(25f), ScaleManager.get(25f), 0.7f);
        GL11.glPopMatrix();
    }

    /**
     * Draws the minion's display name as a large centred title, with its current level beneath it
     * in orange.
     */
    public void drawTitle(){
        CustomFontRenderer.drawString(FontTypes.minecraftSeven, minion.minionData.displayName, this.field_146294_l / 2f, ScaleManager.get(140f), ScaleManager.get(80f), Color.WHITE.getRGB(), PlaceType.CENTERED);
        CustomFontRenderer.drawString(FontTypes.minecraftSeven, minion.level+" уровень", this.field_146294_l / 2f, ScaleManager.get(228f), ScaleManager.get(40f), Color.decode("#FFAA00").getRGB(), PlaceType.CENTERED);
    }

    /**
     * Renders the minion tile as a 3D model at the left of the screen, scaled to 440 units.
     */
    public void drawMinion(){
        if (this.minionItem == null) return;
        GL11.glPushMatrix();
        float size = ScaleManager.get(440f);
        float centerX = (this.field_146294_l / 2f) - ScaleManager.get(720f);
        float centerY = ScaleManager.get(790f);

        GL11.glPushMatrix();
        // Saving all GL attributes lets the renderer change lighting and colour state without
        // affecting the rest of the screen, because glPopAttrib restores them.
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        // This translate, two rotations and translate back turn the model 200° about the vertical
        // axis and 180° about the screen axis, pivoting on (centerX, centerY).
        GL11.glTranslatef(centerX, centerY, 560);
        GL11.glRotatef(200, 0, 1, 0);
        GL11.glRotatef(180, 0, 0, 1);
        GL11.glTranslatef(-centerX, -centerY, -500);

        GL11.glTranslatef(centerX, centerY, 500);
        // The scale is applied after moving to the pivot, so the model grows around (centerX,
        // centerY) at z 500.
        GL11.glScalef(size, size, size);
        GL11.glColor4f(1,1,1,1);
        GL11.glDisable(GL11.GL_LIGHTING);
        RenderHelper.func_74518_a();
        // Any exception from the tile renderer is swallowed. The attribute and matrix pops below
        // therefore still run and the rest of the screen keeps drawing.
        try {
            new MinionTileRenderer().render(this.minion, 0.0, 0.0, 0.0, 10f);
        } catch (Exception ignored) {}
        RenderHelper.func_74518_a();
        GL11.glPopAttrib();
        GL11.glPopMatrix();

        GL11.glPopMatrix();
    }

    /**
     * Three 223.33×75 black stat boxes in a row, with 5-unit gaps between them.
     */
    public void drawStats(){
        float width = ScaleManager.get(223.33);
        float height = ScaleManager.get(75f);
        float y = ScaleManager.get(317f);
        float centerX = this.field_146294_l / 2f - width/2;
        // The left box starts 1.5 widths plus 5 left of centre, the middle box is centred, and the
        // right box starts half a width plus 5 right of centre. The row spans 3 × 223.33 + 10 ≈
        // 680, the same width as the slot grid below.
        float leftX = this.field_146294_l / 2f - width * 1.5f - ScaleManager.get(5f);
        float rightX = this.field_146294_l / 2f + width/2 + ScaleManager.get(5f);

        RenderUtils.drawColoredRectWidthHeight(leftX, y, width, height, Color.BLACK, 1.0f);
        CustomFontRenderer.drawString(FontTypes.minecraftSeven, "Скорость:", leftX + width/2, ScaleManager.get(327f), ScaleManager.get(24f), Color.decode("#555555").getRGB(), PlaceType.CENTERED);
        CustomFontRenderer.drawString(FontTypes.minecraftSeven, currentLevel.actionDelay + " сек.", leftX + width/2, ScaleManager.get(353f), ScaleManager.get(26f), Color.decode("#55FF55").getRGB(), PlaceType.CENTERED);

        RenderUtils.drawColoredRectWidthHeight(centerX, y, width, height, Color.BLACK, 1.0f);
        CustomFontRenderer.drawString(FontTypes.minecraftSeven, "Инвентарь:", centerX + width/2, ScaleManager.get(327f), ScaleManager.get(24f), Color.decode("#555555").getRGB(), PlaceType.CENTERED);
        // The available-slot count is shown against a fixed 16, which matches the 2×8 grid drawn
        // by drawLockedSlots.
        CustomFontRenderer.drawString(FontTypes.minecraftSeven, currentLevel.availableSlots + "/16 слотов", centerX + width/2, ScaleManager.get(353f), ScaleManager.get(26f), Color.decode("#FF55FF").getRGB(), PlaceType.CENTERED);

        RenderUtils.drawColoredRectWidthHeight(rightX, y, width, height, Color.BLACK, 1.0f);
        CustomFontRenderer.drawString(FontTypes.minecraftSeven, "Вскопано:", rightX + width/2, ScaleManager.get(327f), ScaleManager.get(24f), Color.decode("#555555").getRGB(), PlaceType.CENTERED);
        // The blocks-mined count is boxed to a Long and shortened with FormatUtils.intComressor
        // before " блоков" is appended.
        CustomFontRenderer.drawString(FontTypes.minecraftSeven, FormatUtils.intComressor(Long.valueOf(minion.minionData.blocksMined)) + " блоков", rightX + width/2, ScaleManager.get(353f), ScaleManager.get(26f), Color.decode("#5555FF").getRGB(), PlaceType.CENTERED);
    }

    public void drawLockedSlots(){
        float itemSize = ScaleManager.get(85f);
        // i is the row and j the column. The grid starts four cells left of centre, so 8 cells of
        // 85 span 680 units centred.
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 8; j++) {
                // Cell (i, j) has its left edge at centre − 340 + 85·j and its top at 407 + 85·i,
                // so the second row starts at 492.
                RenderUtils.drawRect((this.field_146294_l / 2f) - itemSize * 4 + (itemSize * j), ScaleManager.get(407f) + (itemSize * i), itemSize, itemSize, MetaAsset.of("metaminions", "textures/gui/minion/locked_slot.png"));
            }
        }
    }

    /**
     * The unlocked form shows the cell slot image. The locked form shows an unlock button that, on
     * click, makes unlockModal the current modal pane.
     */
    public void drawCellUnlock(boolean unlocked, float x, float y){
        float w = ScaleManager.get(350f);
        float h = ScaleManager.get(331f);
        RenderUtils.drawRect(x, y, w, h, MetaAsset.of("metaminions", "textures/gui/minion/cell_unlock_background.png"), PlaceType.DEFAULT);

        if (unlocked){
            CustomFontRenderer.drawString(FontTypes.minecraftRus, "Слот для", x + w/2, y + ScaleManager.get(45f), ScaleManager.get(28f), Color.decode("#FF55FF").getRGB(), PlaceType.CENTERED);
            CustomFontRenderer.drawString(FontTypes.minecraftRus, "МЭ-ячейки", x + w/2, y + ScaleManager.get(85f), ScaleManager.get(28f), Color.decode("#55FF55").getRGB(), PlaceType.CENTERED);

            RenderUtils.drawRect(x + w/2, y + ScaleManager.get(132f), ScaleManager.get(135f), ScaleManager.get(135f), MetaAsset.of("metaminions", "textures/gui/minion/cell_slot.png"), PlaceType.CENTERED);
        }else{
            CustomFontRenderer.drawString(FontTypes.minecraftRus, "Получи доступ", x + w/2, y + ScaleManager.get(39f), ScaleManager.get(28f), Color.decode("#FF55FF").getRGB(), PlaceType.CENTERED);
            CustomFontRenderer.drawString(FontTypes.minecraftRus, "к слоту для", x + w/2, y + ScaleManager.get(76f), ScaleManager.get(28f), Color.decode("#FF55FF").getRGB(), PlaceType.CENTERED);
            CustomFontRenderer.drawString(FontTypes.minecraftRus, "МЭ-ячейки", x + w/2, y + ScaleManager.get(112f), ScaleManager.get(28f), Color.decode("#55FF55").getRGB(), PlaceType.CENTERED);

            RenderUtils.drawRect(x + w/2, y + ScaleManager.get(158f), ScaleManager.get(271f), ScaleManager.get(64f), MetaAsset.of("metaminions", "textures/gui/minion/cells.png"), PlaceType.CENTERED);

            // The button is drawn at layer 0, the page layer, in contrast to modal buttons, which
            // pass the modal's layer.
            if (ButtonRenderUtils.drawGradientButton(this, x + w/2 - ScaleManager.get(274f)/2, y + ScaleManager.get(237f), ScaleManager.get(274f), ScaleManager.get(59f), 0, Color.decode("#FF55FF"), Color.decode("#C117C1"))){
                if (this.isClicked())
                    this.setCurrentModalPane(unlockModal);
            }
            CustomFontRenderer.drawString(FontTypes.minecraftFive, "Разблокировать", x + w/2, y + ScaleManager.get(252f), ScaleManager.get(20f), Color.decode("#FFFFFF").getRGB(), PlaceType.CENTERED);
        }
    }

    /**
     * At max level a static banner is shown. Otherwise a button opens upgradeModal on click.
     */
    public void drawUpgradeSection(boolean maxedOut){
        if (maxedOut){
            RenderUtils.drawRect((this.field_146294_l / 2f), ScaleManager.get(587f), ScaleManager.get(680f), ScaleManager.get(120f), MetaAsset.of("metaminions", "textures/gui/minion/maxed_out.png"), PlaceType.CENTERED);
            CustomFontRenderer.drawString(FontTypes.minecraftRus, "Миньон улучшен до максимального уровня", this.field_146294_l / 2f, ScaleManager.get(666f), ScaleManager.get(20f), Color.decode("#55FF55").getRGB(), PlaceType.CENTERED);
        }else{
            RenderUtils.drawRect((this.field_146294_l / 2f), ScaleManager.get(597f), ScaleManager.get(641.91), ScaleManager.get(110.45), MetaAsset.of("metaminions", "textures/gui/minion/arrows.png"), PlaceType.CENTERED);
            CustomFontRenderer.drawString(FontTypes.minecraftRus, "Увеличь скорость и инвентарь миньона", this.field_146294_l / 2f, ScaleManager.get(601f),ScaleManager.get(20f), Color.decode("#555555").getRGB(), PlaceType.CENTERED);

            // The button is drawn at layer 0, and the click only sets the current modal pane;
            // nothing is sent until the modal's own button is clicked.
            if (ButtonRenderUtils.drawGradientButton(this, this.field_146294_l / 2f - ScaleManager.get(400f)/2f, ScaleManager.get(637f), ScaleManager.get(400f), ScaleManager.get(70f), 0, Color.decode("#C5EC41"), Color.decode("#00AA00"))){
                if (this.isClicked())
                    this.setCurrentModalPane(upgradeModal);
            }
            CustomFontRenderer.drawString(FontTypes.minecraftFive, "ПРОКАЧАТЬ МИНЬОНА", this.field_146294_l / 2f, ScaleManager.get(655f), ScaleManager.get(24f), Color.WHITE.getRGB(), PlaceType.CENTERED);
        }
    }

    // Russian plural form of "slot" for the given count
    public static String getCorrectSlotName(int amount){
        // The form depends only on the last two digits of the absolute value. For example, 111
        // becomes 11 and 0 stays 0, and both return "слотов", as do 10 to 14.
        amount = Math.abs(amount) % 100;
        if (amount == 0 || (amount >= 10 && amount <= 14)) return "слотов";
        amount = amount % 10;
        // Once the 10–14 range is excluded, a last digit of 1 gives "слот" (21 → "слот"), 2 to 4
        // give "слота" (23 → "слота"), and 0 or 5 to 9 fall through to "слотов".
        if (amount <= 4 && amount != 0) return amount == 1 ? "слот" : "слота";
        return "слотов";
    }
}
