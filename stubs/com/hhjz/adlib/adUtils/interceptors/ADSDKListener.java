// Stand-in for the ad SDK (com.hhjz.adlib): how an ad request answers.
package com.hhjz.adlib.adUtils.interceptors;

public interface ADSDKListener {
    void error(int code, String message);

    void show();

    void skip();

    void success();
}
