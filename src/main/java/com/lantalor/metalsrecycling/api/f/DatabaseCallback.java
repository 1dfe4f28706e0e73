/*
 * Declares a callback with two outcomes, a string result or an exception.
 */
package com.lantalor.metalsrecycling.api.f;

/**
 * 数据库相关操作的回调.
 */
public interface DatabaseCallback {

	void onSuccess(String result);

	void onError(Exception ex);
}
