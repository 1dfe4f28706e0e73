package com.lantalor.metalsrecycling.utils;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 数据类型相互转换的工具类
 */
public final class ValueConverter {
    private ValueConverter() {

    }

    public static Boolean toBoolean(int i) {
        return Boolean.valueOf(i != 0);
    }

    public static Integer toInteger(Boolean b) {
        return Integer.valueOf(BooleanUtils.isTrue(b) ? 1 : 0);
    }

    /**
     * Goes through String.valueOf so the decimal keeps the double's short printed form, e.g. 0.1
     * gives exactly 0.1 instead of the long binary expansion that new BigDecimal(0.1) gives.
     */
    public static BigDecimal toBigDecimal(double d) {
        return new BigDecimal(String.valueOf(d));
    }

    public static BigDecimal parseBigDecimal(String s) {
        return new BigDecimal(s);
    }

    public static double toDouble(BigDecimal d) {
        return d == null ? 0 : d.doubleValue();
    }

    /**
     * Zero or negative times give null, so the epoch itself cannot be converted.
     */
    public static Date toDate(long i) {
        return i <= 0 ? null : new Date(i);
    }

    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public static String toStringOrNull(Object object) {
        return object == null ? null : object.toString();
    }

    public static String enumName(Enum<?> value) {
        return value == null ? null : value.toString();
    }

    /**
     * Checked in order: a Long is returned unchanged, other Numbers are truncated toward zero
     * (e.g. 2.9 gives 2), booleans give 1 or 0, Dates give epoch millis, and anything else is
     * parsed from toString, giving null when that text is not a whole decimal number.
     */
    public static Long toLong(Object object) {
        if (object == null) {
            return null;
        }

        if (object instanceof Long) {
            return (Long) object;
        }

        if (object instanceof Number) {
            return Long.valueOf(((Number) object).longValue());
        }

        if (object instanceof Boolean) {
            return Long.valueOf(((Boolean) object).booleanValue() ? 1L : 0L);
        }

        if (object instanceof Date) {
            return Long.valueOf(((Date) object).getTime());
        }

        try {
            return Long.parseLong(object.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Same order as toLong without the Date case; text that does not parse gives null.
     */
    public static Double toDoubleOrNull(Object object) {
        if (object == null) {
            return null;
        }

        if (object instanceof Double) {
            return (Double) object;
        }

        if (object instanceof Number) {
            return ((Number) object).doubleValue();
        }

        if (object instanceof Boolean) {
            return ((Boolean) object).booleanValue() ? 1.0 : 0.0;
        }

        try {
            return Double.parseDouble(object.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T parseEnum(String s, Class<T> enumClass) {
        if (enumClass == null || !Enum.class.isAssignableFrom(enumClass)) {
            throw new IllegalArgumentException("The argument 'enumClass' must be Class of a enum.");
        }

        if (StringUtils.isNotBlank(s)) {
            T[] enumConstants = enumClass.getEnumConstants();
            for (T t : enumConstants) {
                if (s.equals(t.toString())) {
                    return t;
                }
            }
        }
        return null;
    }
}
