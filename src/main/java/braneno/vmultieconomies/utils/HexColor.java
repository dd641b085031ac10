/*
 * Turns &-coded and &#RRGGBB text into Bukkit colour codes.
 */
package braneno.vmultieconomies.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;

public class HexColor {

    private static final Pattern HEX = Pattern.compile("&#([0-9a-fA-F]{6})");

    /** Colours the text: &amp; colour codes, and &amp;#RRGGBB hex colours. */
    public String hex(String message) {
        Matcher matcher = HEX.matcher(message);
        StringBuilder builder = new StringBuilder();
        while (matcher.find()) {
            // Example: &#a1b2c3 becomes &x&a&1&b&2&c&3, the per-digit form that
            // translateAlternateColorCodes then converts.
            matcher.appendReplacement(builder, "&x" + matcher.group(1).replaceAll("(.)", "&$1"));
        }
        matcher.appendTail(builder);
        return ChatColor.translateAlternateColorCodes('&', builder.toString());
    }
}
