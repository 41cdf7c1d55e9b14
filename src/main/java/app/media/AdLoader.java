/*
 * Passes ad requests to the ad SDK through one shared loader. It builds the slot code from the
 * numeric ad type and relays the SDK's four callbacks to the caller's listener when that listener
 * is not null.
 */
package app.media;

import android.content.Context;

import com.hhjz.adlib.HHADSDK;
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;

public class AdLoader {
    public static AdLoader instance;
    public long lastRequestTime;

    public AdLoader() {
        this.lastRequestTime = 0;
    }

    /**
     * Creates the shared loader on first use. The second null check inside the lock stops two
     * threads that both saw null from each creating a loader.
     */
    public static AdLoader getInstance() {
        if (instance == null) {
            synchronized (AdLoader.class) {
                if (instance == null) {
                    instance = new AdLoader();
                }
            }
        }
        return instance;
    }


    public void loadAd(Context context, int adType, String posName, ADSDKListener listener) {
        // The code is the type number after a fixed prefix, so adType 3 becomes "cp3".
        String code = "cp" + adType;
        HHADSDK.loadInner(context,code,posName, new ADSDKListener() {
            @Override
            public void error(int i, String s) {
                if (listener != null) {
                    listener.error(i, s);
                }
            }

            @Override
            public void show() {
                if (listener != null) {
                    listener.show();
                }
            }

            @Override
            public void skip() {
                if (listener != null) {
                    listener.skip();
                }
            }

            @Override
            public void success() {
                if (listener != null) {
                    listener.success();
                }
            }

        });
    }



}
