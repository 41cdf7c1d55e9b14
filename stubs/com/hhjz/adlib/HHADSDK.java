// Stand-in for the ad and account SDK (com.hhjz.adlib.HHADSDK). It shows no ads: each ad request is
// logged and answered through its listener as "no ad". The ad switch is read from the "hhadsdk"
// preferences (allSwitch, off by default); the account calls answer success through their listeners.
package com.hhjz.adlib;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;
import com.hhjz.adlib.adUtils.interceptors.RequestResultListener;

public class HHADSDK {
    public static final String TAG = "HHADSDK";

    public static void loadInner(Context context, String code, String posName, ADSDKListener listener) {
        Log.i(TAG, "loadInner " + code + " " + posName);
        if (listener != null) {
            listener.error(-1, "no ad");
        }
    }

    public static void loadFeed(Context context, ViewGroup container, String code, String posName, ADSDKListener listener) {
        Log.i(TAG, "loadFeed " + code + " " + posName);
        if (listener != null) {
            listener.error(-1, "no ad");
        }
    }

    public static boolean getAllSwitch(Context context) {
        return context.getSharedPreferences("hhadsdk", Context.MODE_PRIVATE).getBoolean("allSwitch", false);
    }

    public static void getUserInfo(Context context) {
        Log.i(TAG, "getUserInfo");
    }

    public static void loginOut(Context context, RequestResultListener listener) {
        Log.i(TAG, "loginOut");
        listener.success();
    }

    public static void deleteUser(Context context, RequestResultListener listener) {
        Log.i(TAG, "deleteUser");
        listener.success();
    }
}
