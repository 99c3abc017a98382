/*
 * Renders a placed minion and a floating info panel above it. The geo model is drawn rotated about
 * the block centre by the tile's rotation. Then, if config data exists for the minion and its
 * current level, a billboard panel is drawn with dark rectangles and lines of text. The lines show
 * level, action delay, blocks mined, ME slot state, unlocked slots and whether the inventory is
 * full. Panel coordinates use 1/6 units through get and the divider, and drawText handles
 * centering and an optional shadow pass.
 */
package su.ixneren.minions.client.renderer.tile;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.opengl.GL11;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.handlers.data.FormatUtils;
import su.ixneren.lib.utils.ChatMessageUtils;
import su.ixneren.minions.client.model.tile.MinionTileModel;
import su.ixneren.minions.common.config.MinionsConfig;
import su.ixneren.minions.common.minion.tile.TileEntityMinion;
import su.ixneren.minions.common.minion.types.EnumMinion;

public class MinionTileRenderer extends GeoBlockRenderer<TileEntityMinion> {

    public MinionTileRenderer() {
        super(new MinionTileModel());
    }

    @Override
    public void func_147500_a(TileEntity te, double x, double y, double z, float partialTicks) {
        if (te == null)
            return;
        if (te instanceof TileEntityMinion) {
            TileEntityMinion minion = (TileEntityMinion) te;

            GL11.glPushMatrix();
            GL11.glTranslated(x + 0.5D, y + 0.5D, z + 0.5D);
            GL11.glRotated(minion.rotation, 0, 1, 0);
            // Translating to the block centre, rotating and then translating back makes the model
            // turn about the centre instead of the origin.
            GL11.glTranslated(-(x + 0.5D), -(y + 0.5D), -(z + 0.5D));
            super.render(minion, x, y, z, partialTicks);
            GL11.glPopMatrix();

            // Returning here skips only the panel; the model has already been drawn.
            if (MinionsConfig.getMinionData(minion.minionId, 1) == null)
                return;

            // Looks up the entry for the minion's current level; an unknown level yields null and
            // ends drawing at the next check.
            MinionsConfig.MinionData.MinionLevelData currentLevel = MinionsConfig.MINIONS_CONFIG.getData().minionsMap.get(minion.minionId).levels.get(minion.level);

            if (currentLevel == null)
                return;

            float zoom = 1;
            // 0.016666668 is about 1/60, so one panel unit is 1/60 of a block. zoom enters both
            // here and in the second glScalef, so it counts twice; at 1 neither changes anything.
            float pixelScale = 0.016666668F * zoom;

            GL11.glPushMatrix();
            // Saving all attributes lets glPopAttrib restore the blend, colour and lighting state
            // that the panel changes.
            GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
            GL11.glTranslatef(((float) x + 0.5f), ((float) y + (1.4625F)), ((float) z + 0.5f));
            GL11.glNormal3f(0.0F, 1.0F, 0.0F);
            GL11.glRotatef(-RenderManager.field_78727_a.field_78735_i, 0f, 1f, 0f);
            // Negative X and Y scaling flips the axes, so panel coordinates with y growing
            // downward, as the text calls assume, appear upright.
            GL11.glScalef(-pixelScale, -pixelScale, pixelScale);
            GL11.glScalef(zoom, zoom, zoom);

            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glColor4f(1, 1, 1, 1);
            GL11.glDisable(GL11.GL_LIGHTING);

            FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;

            float xPos = 0;
            float yPos = 0;
            float divider = 6;
            float width = (400 / divider);
            // With divider 6 the panel is about 66.7 wide and 57.7 high, and its bottom edge sits
            // at yPos, so the panel extends upward from the anchor.
            float height = 346 / divider;

            RenderUtils.drawColoredRect(xPos - width / 2, yPos - height, xPos + width / 2, yPos, Color.BLACK, 0.7f);
            // This and the next three rectangles are frame strips about 4.2 units (25 / 6) thick
            // along the sides of the main rectangle.
            RenderUtils.drawColoredRect(xPos - width / 2 - (25 / divider), yPos - height, xPos - width / 2, yPos, Color.BLACK, 0.7f);
            RenderUtils.drawColoredRect(xPos + width / 2 + (25 / divider), yPos - height, xPos + width / 2, yPos, Color.BLACK, 0.7f);
            RenderUtils.drawColoredRect(xPos - width / 2, yPos - height - (25 / divider), xPos + width / 2, yPos - height, Color.BLACK, 0.7f);
            RenderUtils.drawColoredRect(xPos - width / 2, yPos, xPos + width / 2, yPos + (25 / divider), Color.BLACK, 0.7f);


            float paddingX = 20 / divider;
            // Padding of about 3.3 on each side leaves an inner width of about 60.
            float fullWidth = (width - (paddingX * 2));

            float start = yPos - height;

            // Shifting by -0.01 on z keeps the inner panels and text from sharing a depth with the
            // frame.
            GL11.glTranslatef(0f, 0f, -0.01f);
            drawColoredRectWidthHeight(xPos, start + get(10), fullWidth, get(60), Color.BLACK, 0.7f, PlaceType.CENTERED);

            // The name line is drawn without shadow, in the colour EnumMinion gives for this id.
            drawText(xPos, start + get(28), minion.minionData.displayName, 0.5f, EnumMinion.getById(minion.minionId).getColor(), true, fontRenderer, false);

            drawColoredRectWidthHeight(xPos, start + get(80), fullWidth, get(250), Color.BLACK, 0.44f, PlaceType.CENTERED);

            drawText(xPos, start + get(100), "Уровень: §6" + minion.level, 0.4f, Color.WHITE, true, fontRenderer);
            drawText(xPos, start + get(130), "Скорость: §6" + currentLevel.actionDelay + " сек.", 0.4f, Color.WHITE, true, fontRenderer);
            drawText(xPos, start + get(160), "Вскопано блоков: §6" + FormatUtils.intComressor(Long.valueOf(minion.minionData.blocksMined)), 0.4f, Color.WHITE, true, fontRenderer);
            drawText(xPos, start + get(190), "МЭ слот: §6" + (minion.minionData.cellUnlocked ? "§aРазблокирован" : "§cЗаблокирован"), 0.4f, Color.WHITE, true, fontRenderer);
            drawText(xPos, start + get(220), "Открыто слотов: §6" + currentLevel.availableSlots + " / 16" , 0.4f, Color.WHITE, true, fontRenderer);
            // §c and §a are formatting codes that colour the status red or green.
            drawText(xPos, start + get(280), minion.isMinionFull() ? "§cИнвентарь заполнен" : "§aМиньон работает", 0.45f, Color.WHITE, true, fontRenderer);

            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glPopAttrib();
            GL11.glPopMatrix();
        }
    }

    public static void drawColoredRectWidthHeight(float left, float top, float width, float height, Color color, float opacity, PlaceType placeType) {
        // CENTERED treats left as the horizontal centre, so it shifts left by half the width;
        // other place types use left as given.
        if (placeType == PlaceType.CENTERED) {
            left -= width / 2f;
        }

        RenderUtils.drawColoredRectWidthHeight(left, top, width, height, color, opacity);
    }

    /**
     * Converts design units to panel units by dividing by 6; get(60) is 10.
     */
    public static float get(float num) {
        float divider = 6;
        return (num / divider);
    }

    public static void drawText(float x, float y, String text, float size, Color color, boolean doCenter, FontRenderer fontRenderer, boolean shadow) {
        GL11.glPushMatrix();
        // When centering, the text moves left by half of func_78256_a's value for the text times
        // size; for a value of 100 at size 0.4 that is 20.
        GL11.glTranslatef(x - ((doCenter) ? ((fontRenderer.func_78256_a(text) * size) / 2) : (0)), y, -0.01f);
        Color shadowColor = new Color(42, 42, 42);
        GL11.glTranslatef(0.5f, 0.5f, 0);
        GL11.glPushMatrix();
        GL11.glScalef(size, size, 1);
        try {
            // The shadow pass draws the text returned by ChatMessageUtils.stripColors in dark
            // grey, offset by 0.5 on x and y from the main text.
            if (shadow)
                fontRenderer.func_78276_b(ChatMessageUtils.stripColors(text),0, 0, shadowColor.getRGB());
        } catch (Exception e){e.printStackTrace();}
        GL11.glPopMatrix();
        GL11.glTranslatef(-0.5f, -0.5f, 0);
        // The main text sits 0.01 further along negative z than the shadow, so the two do not
        // share a depth.
        GL11.glTranslatef(0f, 0f, -0.01f);
        GL11.glPushMatrix();
        GL11.glScalef(size, size, 1);
        fontRenderer.func_78276_b(text,0, 0, color.getRGB());
        GL11.glPopMatrix();
        GL11.glPopMatrix();
    }

    public static void drawText(float x, float y, String text, float size, Color color, boolean doCenter, FontRenderer fontRenderer) {
        // Shadow is on by default.
        drawText(x, y, text, size, color, doCenter, fontRenderer, true);
    }

}
