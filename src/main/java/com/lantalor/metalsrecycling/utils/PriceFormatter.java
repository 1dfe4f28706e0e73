package com.lantalor.metalsrecycling.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic and money text. The text is a plain number with two decimals ("8.25", no
 * currency sign, no grouping), since some callers parse it again; callers put "￥" in front
 * themselves, except formatAmount, which gives the whole "￥ 8.25" label. A null amount counts as
 * zero.
 */
public final class PriceFormatter {

    private PriceFormatter() {
    }

    public static String format(BigDecimal amount) {
        return scale(amount).toPlainString();
    }

    public static String format(double value) {
        return format(new BigDecimal(String.valueOf(value)));
    }

    public static String formatMoney(double value) {
        return format(value);
    }

    public static String formatMoney(BigDecimal amount) {
        return format(amount);
    }

    public static String formatPrice(BigDecimal price) {
        return format(price);
    }

    /**
     * The money label of a total, e.g. "￥ 8.25".
     */
    public static String formatAmount(BigDecimal amount) {
        return "￥ " + format(amount);
    }

    public static String formatQuantity(int quantity) {
        return String.valueOf(quantity);
    }

    public static BigDecimal add(BigDecimal a, BigDecimal b) {
        return orZero(a).add(orZero(b));
    }

    public static BigDecimal multiply(BigDecimal a, BigDecimal b) {
        return orZero(a).multiply(orZero(b));
    }

    public static BigDecimal toDecimal(int value) {
        return BigDecimal.valueOf(value);
    }

    /**
     * Parses typed money text; blank or non-numeric text gives zero.
     */
    public static BigDecimal toBigDecimal(String text) {
        if (text == null || text.trim().length() == 0) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static BigDecimal scale(BigDecimal amount) {
        return orZero(amount).setScale(2, RoundingMode.HALF_UP);
    }

    private static BigDecimal orZero(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }
}
