/*
 * Relays every ad SDK callback to the listener given at construction, skipping the call when that
 * listener is null.
 */
package app.media;

import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;

public class ForwardingAdListener implements ADSDKListener {
    /**
     * Null is allowed; each method checks it.
     */
    public final ADSDKListener delegate;

    public ForwardingAdListener(AdLoader adLoader, ADSDKListener listener) {
        this.delegate = listener;
    }

    @Override
    public void error(int i, String s) {
        if (delegate != null) {
            delegate.error(i, s);
        }
    }

    @Override
    public void show() {
        if (delegate != null) {
            delegate.show();
        }
    }

    @Override
    public void skip() {
        if (delegate != null) {
            delegate.skip();
        }
    }

    @Override
    public void success() {
        if (delegate != null) {
            delegate.success();
        }
    }
}
