/*
 * Concatenates the prefix and the decimal number with no separator, so a negative number keeps its
 * minus sign.
 */
package strings;

/**
 * Builds the resource names of numbered views, such as "btn_tax" and 3 giving "btn_tax3".
 */
public final class ButtonIds {

    public static String join(String prefix, int number) {
        return prefix + number;
    }
}
