package com.lantalor.metalsrecycling.config;

/**
 * Fixed choices offered in the scrap forms. The chosen text itself is what the form sends.
 */
public final class AppConfig {

    private AppConfig() {
    }

    /**
     * Vehicle types for the car scrap form (CarScrapFragment, "选择车辆类型").
     */
    public static String[] carTypes = {"轿车", "客车", "货车", "面包车", "越野车", "摩托车", "其他"};

    /**
     * Settlement ways for the battery recovery form (BatteryHandleFragment, sent as paymentMode).
     */
    public static String[] payTypes = {"现金", "银行转账", "支付宝", "微信"};
}
