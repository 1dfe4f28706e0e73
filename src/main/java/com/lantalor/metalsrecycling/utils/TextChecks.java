/*
 * Null-tolerant emptiness checks: null and zero-length text both count as empty.
 */
package com.lantalor.metalsrecycling.utils;

/**
 * 文本判空帮助类
 */
public class TextChecks {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }
}
