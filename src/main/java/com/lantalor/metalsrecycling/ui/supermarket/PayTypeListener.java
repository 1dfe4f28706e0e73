/*
 * Callback through which the payment dialog reports the chosen pay type string.
 */
package com.lantalor.metalsrecycling.ui.supermarket;

/**
 * 自定义接口，供支付方式选择对话框回调
 */

public interface  PayTypeListener {
        void onPayTypeSelected(String payType);
}
