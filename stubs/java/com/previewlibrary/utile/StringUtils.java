package com.previewlibrary.utile;

/**
 * Stand-in for the image preview library's StringUtils, which no registry serves.
 */
public class StringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }
}
