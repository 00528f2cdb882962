/*
 * Shortens a count to at most one decimal place followed by k, m or b. The int and String
 * overloads both pass into the Long version, which picks the suffix by magnitude.
 */
package com.dorvelia.utils;

import java.text.DecimalFormat;

public class CountUtil {

    public static String getFormattedCount(int count){
        return getFormattedCount(Long.valueOf(count));
    }

    public static String getFormattedCount(String count){
        // Long.parseLong throws NumberFormatException for null or non-numeric text.
        return getFormattedCount(Long.valueOf(Long.parseLong(count)));
    }

    /**
     * A null Long throws on unboxing at the first comparison.
     */
    public static String getFormattedCount(Long count) {

        String suffix = "";
        Double value;
        DecimalFormat formatter = new DecimalFormat("#.#");

        // Negative counts also take this branch and are printed without a suffix.
        if (count < 1000)
            return formatter.format(count);

        else if (count < 1000000) {
            suffix = "k";
            value = count / 1000.0;


        } else if (count < 1000000000) {
            suffix = "m";
            value = count / 1000000.0;


        } else {
            suffix = "b";
            value = count / 1000000000.0;
        }

        return formatter.format(value) + suffix;
    }
}
