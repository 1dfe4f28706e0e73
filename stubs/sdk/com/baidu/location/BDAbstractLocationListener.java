/*
 * Stand-in for com.baidu.location.BDAbstractLocationListener of the Baidu location SDK, which is not
 * on the build path: receives fixes from LocationClient (the stand-in sends none).
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
