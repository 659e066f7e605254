package com.example.framwork.utils;

import java.util.Locale;

public class PriceUtils {
    /**
     * Two decimals: 300 gives "300.00".
     */
    public static String formatPrice(double price) {
        return String.format(Locale.US, "%.2f", price);
    }
}
