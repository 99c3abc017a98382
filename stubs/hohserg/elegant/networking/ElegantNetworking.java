// Stand-in for ElegantNetworking: the mod class; registers packets and serializers, carries packets as bytes.
package hohserg.elegant.networking;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.discovery.ASMDataTable;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;
import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.PacketProviderMark;
import hohserg.elegant.networking.impl.SerializerMark;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

@Mod(modid = "elegant_networking")
public class ElegantNetworking {
    public static final Map<Class<?>, String> CHANNELS = new HashMap<>();
    public static final Map<Class<?>, ISerializer<Object>> SERIALIZERS = new HashMap<>();

    @Mod.EventHandler
    @SuppressWarnings("unchecked")
    public void preInit(FMLPreInitializationEvent event) throws Exception {
        for (ASMDataTable.ASMData d : event.getAsmData().getAll(PacketProviderMark.class.getName())) {
            IPacketProvider p = (IPacketProvider) Class.forName(d.getClassName()).newInstance();
            CHANNELS.put(p.getPacketClass(), p.modid());
        }
        for (ASMDataTable.ASMData d : event.getAsmData().getAll(SerializerMark.class.getName())) {
            Class<?> c = Class.forName(d.getClassName());
            SERIALIZERS.put(c.getAnnotation(SerializerMark.class).packetClass(), (ISerializer<Object>) c.newInstance());
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T carry(T packet) {
        ISerializer<Object> s = SERIALIZERS.get(packet.getClass());
        if (s == null || !CHANNELS.containsKey(packet.getClass())) {
            throw new IllegalStateException("Packet not registered: " + packet.getClass().getName());
        }
        // Unlike the real library, nothing crosses a network: the packet is written to bytes, read
        // straight back and handled before the send returns.
        ByteBuf buf = Unpooled.buffer();
        s.serialize(packet, buf);
        return (T) s.unserialize(buf);
    }

    public static void sendToServer(ClientToServerPacket packet) {
        EntityPlayerMP player = MinecraftServer.func_71276_C().func_71203_ab()
                .getPlayerByName(Minecraft.func_71410_x().field_71439_g.func_70005_c_());
        ClientToServerPacket received = carry(packet);
        FMLCommonHandler.instance().runOn(Side.SERVER, () -> received.onReceive(player));
    }

    // The one (integrated) client gets it when its own player is in range.
    public static void sendToAllAround(ServerToClientPacket packet, World world, double x, double y, double z, double range) {
        EntityPlayer client = Minecraft.func_71410_x().field_71439_g;
        for (Object o : new ArrayList<Object>(MinecraftServer.func_71276_C().func_71203_ab().field_72404_b)) {
            EntityPlayerMP p = (EntityPlayerMP) o;
            if (client != null && p.func_70005_c_().equals(client.func_70005_c_())
                    && p.field_70170_p.field_73011_w.field_76574_g == world.field_73011_w.field_76574_g
                    && p.func_70011_f(x, y, z) <= range) {
                ServerToClientPacket received = carry(packet);
                FMLCommonHandler.instance().runOn(Side.CLIENT, () -> received.onReceive(Minecraft.func_71410_x()));
            }
        }
    }
}
