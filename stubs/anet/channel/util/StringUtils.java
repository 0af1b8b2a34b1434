// Stand-in for the network channel library's StringUtils helper: blank-string test.
package anet.channel.util;

public final class StringUtils {

    private StringUtils() {
    }

    /** True for null, the empty string and a string of whitespace only. */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
