/*
 * Stand-in for com.tencent.open.utils.ThreadManager of the Tencent open (QQ) SDK, which is not on the
 * build path. The app only creates one (AccountActivity) and never calls it.
 */
package com.tencent.open.utils;

public class ThreadManager {

    public ThreadManager() {
    }
}
