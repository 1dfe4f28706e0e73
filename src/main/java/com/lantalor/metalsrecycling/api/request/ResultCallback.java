/*
 * Single-method callback through which a request hands its raw string reply to the caller.
 */
package com.lantalor.metalsrecycling.api.request;

// 请求结果回调
public interface ResultCallback {
  void onResult(String result);
}
