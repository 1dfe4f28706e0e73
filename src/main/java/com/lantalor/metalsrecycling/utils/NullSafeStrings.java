/*
 * Extends commons-lang ObjectUtils with string conversions where null becomes an empty string or a
 * caller-given default.
 */
package com.lantalor.metalsrecycling.utils;

import org.apache.commons.lang3.ObjectUtils;

/**
 * 对 {@link ObjectUtils} 的一些扩展
 */
public final class NullSafeStrings extends ObjectUtils {

    public static String toSafeString(Object object) {
        return object == null ? "" : object.toString();
    }

    public static String toSafeStringOr(Object object, String def) {
        return object != null ? object.toString() : def;
    }
}
