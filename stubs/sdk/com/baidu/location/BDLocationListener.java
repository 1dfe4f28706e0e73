/*
 * Stand-in for com.baidu.location.BDLocationListener of the Baidu location SDK, which is not on the
 * build path: receives fixes from LocationClient (the stand-in sends none).
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
