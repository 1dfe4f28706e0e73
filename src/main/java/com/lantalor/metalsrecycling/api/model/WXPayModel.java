/*
 * Holds the WeChat pay fields as strings, exactly as received; it computes no signature and checks
 * nothing.
 */
package com.lantalor.metalsrecycling.api.model;

/**
 * The WeChat pay order that pay/getPayMsg answers for type "2".
 */
public class WXPayModel {
    private String appid;
    private String mch_id;
    private String nonce_str;
    private String prepay_id;
    /**
     * timeStamp is text, not a number, so it reaches callers in whatever form it arrived.
     */
    private String timeStamp;
    /**
     * sign2 is stored and returned unchanged, beside the other fields.
     */
    private String sign2;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign2() {
        return sign2;
    }

    public void setSign2(String sign2) {
        this.sign2 = sign2;
    }
}
