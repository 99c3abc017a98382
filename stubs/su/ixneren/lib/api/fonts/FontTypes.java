// Stand-in for metalib: its fonts.
package su.ixneren.lib.api.fonts;

public class FontTypes {
    public static final FontType minecraftFive = new FontType("minecraft_five", 0.6f);
    public static final FontType minecraftSeven = new FontType("minecraft_seven", 0.5f);
    public static final FontType minecraftRus = new FontType("minecraft_rus", 0.55f);
}
