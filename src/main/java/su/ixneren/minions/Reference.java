/*
 * Constants naming this mod: its id, display name, version and dependency list, plus strings built
 * from them by concatenation.
 */
package su.ixneren.minions;

public class Reference {

    public static final String MOD_ID = "metaminions";
    public static final String NAME = "MetaMinions";
    public static final String VERSION = "2.0.0";
    public static final String DEPENDENCIES = "required-after:metalib;required-after:appliedenergistics2";
    public static final String MOD_GROUP = "su.ixneren.minions";
    /**
     * Lowercasing MOD_ID and appending a colon yields "metaminions:".
     */
    public static final String RESOURCE_PREFIX = MOD_ID.toLowerCase() + ":";

    public static final String CLIENT_PROXY_LOCATION = MOD_GROUP + ".proxy.ClientProxy";
    public static final String COMMON_PROXY_LOCATION = MOD_GROUP + ".proxy.CommonProxy";
}
