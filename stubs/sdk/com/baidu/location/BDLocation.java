/*
 * Stand-in for com.baidu.location.BDLocation of the Baidu location SDK, which is not on the build
 * path. There is no location service here and LocationClient never reports a fix; a BDLocation
 * made anyway knows no place: every getter returns null.
 */
package com.baidu.location;

public class BDLocation {

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getAddrStr() {
        return null;
    }
}
