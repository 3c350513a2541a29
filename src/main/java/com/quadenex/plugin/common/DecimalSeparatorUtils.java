/*
 * Swaps every comma for a dot, or every dot for a comma, in a string.
 */
package com.quadenex.plugin.common;

public class DecimalSeparatorUtils {

    public static String commaToDot(String text) {
        return text.replace(",", ".");
    }

    public static String dotToComma(String text) {
        return text.replace(".", ",");
    }
}
