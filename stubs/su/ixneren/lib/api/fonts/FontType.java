// Stand-in for metalib: a font, with its character width per unit of size.
package su.ixneren.lib.api.fonts;

public class FontType {
    public final String name;
    public final float widthRatio;

    public FontType(String name, float widthRatio) {
        this.name = name;
        this.widthRatio = widthRatio;
    }
}
