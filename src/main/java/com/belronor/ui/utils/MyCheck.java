package com.belronor.ui.utils;

import java.util.regex.Pattern;

/**
 * Checks of input and text helpers.
 */
public class MyCheck {
    /**
     * True for null, for text that is empty or only spaces, and for the text "null".
     */
    public static boolean isNull(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    /**
     * Drops the trailing zeros of a decimal, and the point if nothing follows it: "5.00" gives
     * "5", "35.50" gives "35.5", "123.0" gives "123". Text without a point is returned as it is.
     */
    public static String trimZero(String str) {
        if (str.indexOf(".") > 0) {
            str = str.replaceAll("0+?$", "");
            str = str.replaceAll("[.]$", "");
        }
        return str;
    }

    /**
     * A mainland mobile number: 11 digits starting with 1 and 3 to 9.
     */
    public static boolean isMobile(String str) {
        return Pattern.matches("^1[3-9]\\d{9}$", str);
    }

    /**
     * A landline number with area code, e.g. 010-12345678 or 075512345678.
     */
    public static boolean isPhone(String str) {
        return Pattern.matches("^0\\d{2,3}-?\\d{7,8}$", str);
    }

    public static boolean isEmail(String str) {
        return Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", str);
    }

    /**
     * A password of 6 to 16 characters.
     */
    public static boolean isPsw(String str) {
        return str.length() >= 6 && str.length() <= 16;
    }

    /**
     * Text that Double.parseDouble (and so Float.parseFloat) reads as a number; a lone "." is none.
     */
    public static boolean isNumber(String str) {
        try {
            Double.parseDouble(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Text that Integer.parseInt reads, so not one too long for an int.
     */
    public static boolean isInteger(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
