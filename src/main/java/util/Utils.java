/*
 * Holds one static helper that subtracts one with no range check, so a code of 0 gives -1.
 */
package util;

public final class Utils {

    /**
     * Turns a 1-based code into its 0-based ordinal: the theme codes 1 (default) to 5 (white)
     * become 0 to 4.
     */
    public static int ordinal(int code) {
        return code - 1;
    }
}
