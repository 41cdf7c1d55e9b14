// Stand-in for the account part of the ad SDK (com.hhjz.adlib): how an account call answers.
package com.hhjz.adlib.adUtils.interceptors;

public interface RequestResultListener {
    void error(String desc);

    void success();
}
