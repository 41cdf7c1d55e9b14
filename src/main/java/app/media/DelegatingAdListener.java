/*
 * Forwards each ad SDK callback to the wrapped listener unchanged and does nothing when that
 * listener is null.
 */
package app.media;

import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;

public class DelegatingAdListener implements ADSDKListener {
    /**
     * May be null, which is why each callback checks it before forwarding.
     */
    public final ADSDKListener delegate;

    public DelegatingAdListener(AdLoader adLoader, ADSDKListener delegate) {
        this.delegate = delegate;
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
