// Stands for an outside library (com.wifi.utils) that no registry serves: a small working replacement.
package com.wifi.utils;

/**
 * String resources and small string helpers.
 */
public class StringResUtil {

    public static String getString(int resId) {
        return AppContext.get().getString(resId);
    }

    /** The first max characters of text (null stays null). */
    public static String truncate(String text, int max) {
        return text == null || text.length() <= max ? text : text.substring(0, max);
    }

    /** Whether text contains any of the words. */
    public static boolean containsAny(String text, String[] words) {
        if (text == null) {
            return false;
        }
        for (String word : words) {
            if (text.contains(word)) {
                return true;
            }
        }
        return false;
    }
}
