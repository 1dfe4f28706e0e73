package com.lantalor.metalsrecycling.api.model;

/**
 * The newest app version (versionCode, a number as text) and where its apk is.
 */
public class UpdateInfo {
    private String versionCode;
    private String apkUrl;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }
}
