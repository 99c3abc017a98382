// Stand-in for GeckoLib: the library entry point.
package software.bernie.geckolib3;

public class GeckoLib {
    public static boolean initialized;

    public static void initialize(boolean isClient) { initialized = true; }
}
