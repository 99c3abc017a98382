// Stand-in for metalib: chat text helpers.
package su.ixneren.lib.utils;

public class ChatMessageUtils {
    public static String stripColors(String text) { return text.replaceAll("§.?", ""); }
}
