/*
 * Null-tolerant string checks. isEmpty treats null and "" alike, isPhoneNumber tests text against
 * a precompiled mobile-number pattern, and maskPhoneNumber hides digits only in text that passes
 * that test.
 */
package com.braretro.msgstream.util;

import java.util.regex.Pattern;

public class StringUtils {
    /**
     * A 1, then a digit from 3 to 9, then nine more digits; the pattern is anchored, so spaces or
     * a +86 prefix fail.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isPhoneNumber(String s) {
        return s != null && PHONE.matcher(s).matches();
    }

    /**
     * Hides the middle four digits of a mobile number, e.g. 138****5678; other text is shown as
     * it is.
     */
    public static String maskPhoneNumber(String s) {
        // Because the isPhoneNumber check guarantees 11 characters, both substring calls stay in
        // range; null passes through unchanged.
        return isPhoneNumber(s) ? s.substring(0, 3) + "****" + s.substring(7) : s;
    }
}
