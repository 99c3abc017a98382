// Stand-in for metalib: number formatting.
package su.ixneren.lib.handlers.data;

public class FormatUtils {
    // 999 -> "999", 1500 -> "1.5K", 2000000 -> "2M" (one decimal, rounded down).
    public static String intComressor(Long value) {
        long v = value;
        if (v < 1000) return String.valueOf(v);
        long unit = v < 1000000L ? 1000L : v < 1000000000L ? 1000000L : 1000000000L;
        long t = v * 10 / unit;
        return t / 10 + (t % 10 == 0 ? "" : "." + t % 10) + (unit == 1000L ? "K" : unit == 1000000L ? "M" : "B");
    }
}
