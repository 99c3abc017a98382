// Stand-in for ElegantNetworking: anything that travels as bytes.
package hohserg.elegant.networking.api;

public interface IByteBufSerializable {
}
