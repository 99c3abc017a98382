// Stand-in for metalib: tells a client how a payment went.
package su.ixneren.lib.handlers.currency.packets;

import cpw.mods.fml.common.network.ByteBufUtils;
import io.netty.buffer.ByteBuf;
import net.minecraft.client.Minecraft;
import su.ixneren.lib.handlers.currency.Currency;
import su.ixneren.lib.handlers.currency.CurrencyHandler;

public class TransactionResultPacket {
    public boolean success;
    public String currencyId;
    public int amount;

    public TransactionResultPacket() {}

    public TransactionResultPacket(boolean success, String currencyId, int amount) {
        this.success = success;
        this.currencyId = currencyId;
        this.amount = amount;
    }

    public void toBytes(ByteBuf buf) {
        buf.writeBoolean(success);
        ByteBufUtils.writeUTF8String(buf, currencyId);
        buf.writeInt(amount);
    }

    public void fromBytes(ByteBuf buf) {
        success = buf.readBoolean();
        currencyId = ByteBufUtils.readUTF8String(buf);
        amount = buf.readInt();
    }

    public void handleClient() {
        Currency c = CurrencyHandler.byId(currencyId);
        String name = c == null ? currencyId : c.getCurrencyName();
        Minecraft.func_71410_x().show("transaction: " + (success ? "оплачено " + amount + " (" + name + ")"
                : "недостаточно средств, не хватает " + amount + " (" + name + ")"));
    }
}
