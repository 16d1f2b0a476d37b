package com.branelia.kingdoms.uc.util;

import java.text.DecimalFormat;

public final class NumberUtil {
    private NumberUtil() {
    }

    /** The decimal digits of a number, most significant first; 0 gives {0}. */
    public static int[] splitDigits(int n) {
        String s = String.valueOf(Math.abs(n));
        int[] digits = new int[s.length()];
        for (int i = 0; i < digits.length; i++)
            digits[i] = s.charAt(i) - '0';
        return digits;
    }

    /** With thousands separators: 1234567 gives "1,234,567". */
    public static String format(long n) {
        return new DecimalFormat("#,##0").format(n);
    }

    /** A rate with at most one decimal and no trailing ".0": 8.0 gives "8", 8.5 gives "8.5". */
    public static String formatRate(float rate) {
        return new DecimalFormat("0.#").format(rate);
    }
}
