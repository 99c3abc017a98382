// Stand-in for ElegantNetworking: marks a packet class.
package hohserg.elegant.networking.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ElegantPacket {
}
