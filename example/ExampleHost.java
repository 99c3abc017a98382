/*
 * Boots the game with the library, AE, networking and minion mod classes, starts the integrated
 * server and joins a player named Player, then reads whitespace-separated commands from standard
 * input until input ends or a line reads quit. main splits each line, run dispatches on the
 * command word plus its argument count, and flush prints and clears whatever the game queued in
 * mc.shown. flush runs after each command and after each tick of wait, so output stays in step
 * with the command that caused it. Too few arguments or a bad number print USAGE; any other
 * exception prints an error line and the loop goes on.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;

// Example host: plays the game's part on the stand-in game (stubs/) and reads commands from stdin.
public class ExampleHost {
    /**
     * Only these spellings match a case in run: give takes one to three arguments, and every other
     * command takes exactly the count shown.
     */
    static final String USAGE = "usage: give <item> [count] [meta] | inv | place <slot> <x> <y> <z> | use <x> <y> <z>"
            + " | click <x> <y> | shift <slot> | close | break <x> <y> <z> | tooltip <slot> | wait <s> | render"
            + " | offline <s> | quit";
    /**
     * Opened on the raw stdout descriptor with autoflush and UTF-8, so the game's non-ASCII text
     * is encoded as UTF-8 whatever the platform default charset is.
     */
    static PrintStream out;
    static Minecraft mc;

    public static void main(String[] args) throws Exception {
        out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        mc = new Minecraft(new File("run"));
        mc.startGame(su.ixneren.lib.MetaLib.class, appeng.core.AppEng.class,
                hohserg.elegant.networking.ElegantNetworking.class, su.ixneren.minions.MetaMinions.class);
        mc.launchIntegratedServer();
        join();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // With no console, as when input is piped from a file, each command is echoed with a "> "
        // prefix so the log shows which command produced the lines after it.
        boolean echo = System.console() == null;
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] a = line.trim().split("\\s+");
            // A blank line splits to a single empty string, so it is skipped without echo or
            // usage.
            if (a[0].isEmpty()) continue;
            if (echo) out.println("> " + line.trim());
            try {
                if (!run(a)) out.println(USAGE);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                out.println(USAGE);
            } catch (Exception e) {
                out.println("error: " + e);
            }
            // Runs after failed commands too, so lines the game queued before an exception are
            // still printed.
            flush();
        }
    }

    static boolean run(String[] a) throws Exception {
        PlayerControllerMP pc = mc.field_71442_b;
        // Keying on name plus argument count sends a wrong count to default: "use 1 2" becomes
        // "use 2", matches no case, and run returns false so main prints USAGE.
        switch (a[0] + " " + (a.length - 1)) {
            case "give 1": case "give 2": case "give 3":
                // Count defaults to 1 and meta to 0, so "give minecraft:diamond" gives one with
                // meta 0; syncClient follows so inv sees the change.
                MinecraftServer.func_71276_C().give(serverPlayer(), a[1], arg(a, 2, 1), arg(a, 3, 0));
                pc.syncClient();
                return true;
            case "inv 0":
                // Lists the client player's main inventory, skipping empty slots; meta is printed
                // only when non-zero, and the tag's key set only when a tag is present.
                ItemStack[] inv = mc.field_71439_g.field_71071_by.field_70462_a;
                for (int i = 0; i < inv.length; i++) {
                    ItemStack s = inv[i];
                    if (s == null) continue;
                    out.println(i + ": " + Item.field_150901_e.func_148750_c(s.func_77973_b()) + " x" + s.field_77994_a
                            + (s.func_77960_j() != 0 ? " meta " + s.func_77960_j() : "")
                            + (s.func_77942_o() ? " tag " + s.field_77990_d.func_150296_c() : ""));
                }
                return true;
            case "place 4":
                if (!pc.placeItem(arg(a, 1, 0), arg(a, 2, 0), arg(a, 3, 0), arg(a, 4, 0))) out.println("nothing placed");
                return true;
            case "use 3": pc.useBlock(arg(a, 1, 0), arg(a, 2, 0), arg(a, 3, 0)); return true;
            case "click 2": pc.clickScreen(arg(a, 1, 0), arg(a, 2, 0)); return true;
            case "shift 1": pc.windowClick(arg(a, 1, 0), 0, 1); return true;
            case "close 0": pc.closeScreen(); return true;
            case "break 3": pc.breakBlock(arg(a, 1, 0), arg(a, 2, 0), arg(a, 3, 0)); return true;
            case "tooltip 1": out.println("tooltip: " + String.join(" | ", pc.tooltip(arg(a, 1, 0)))); return true;
            case "render 0": mc.renderFrame(); return true;
            case "wait 1":
                // Runs seconds times 20 ticks, each padded to 50 ms of wall time, so wait 1.5
                // gives 30 ticks; the sleep is clamped at zero when a tick overruns its 50 ms.
                for (long n = Math.round(Double.parseDouble(a[1]) * 20); n > 0; n--) {
                    long end = System.nanoTime() + 50_000_000L;
                    mc.runTick();
                    flush();
                    Thread.sleep(Math.max(0, (end - System.nanoTime()) / 1_000_000L));
                }
                return true;
            case "offline 1":
                // The delay is parsed before the server stops, so a bad number fails with the
                // server still running; afterwards the player rejoins.
                long ms = Math.round(Double.parseDouble(a[1]) * 1000);
                MinecraftServer.func_71276_C().stopServer();
                flush();
                Thread.sleep(ms);
                MinecraftServer.func_71276_C().startServer();
                join();
                return true;
            default:
                return false;
        }
    }

    /**
     * A missing trailing argument takes def; one that is present but not numeric throws
     * NumberFormatException, which main turns into USAGE.
     */
    static int arg(String[] a, int i, int def) {
        return i < a.length ? Integer.parseInt(a[i]) : def;
    }

    static EntityPlayerMP serverPlayer() {
        return MinecraftServer.func_71276_C().func_71203_ab().getPlayerByName("Player");
    }

    static void join() {
        // The name must stay "Player" for serverPlayer to find the joined player.
        mc.joinPlayer("Player", 0.5, 64, 0.5, 0f);
        flush();
    }

    static void flush() {
        // Clearing after printing makes each queued line appear once.
        for (String s : mc.shown) out.println(s);
        mc.shown.clear();
    }
}
