// Stand-in for GeckoLib: an RGBA colour (0..255 channels).
package software.bernie.geckolib3.core.util;

public class Color {
    private final int r, g, b, a;

    private Color(int r, int g, int b, int a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public static Color ofRGBA(int r, int g, int b, int a) { return new Color(r & 255, g & 255, b & 255, a & 255); }
    public int getRed() { return r; }
    public int getGreen() { return g; }
    public int getBlue() { return b; }
    public int getAlpha() { return a; }
}
