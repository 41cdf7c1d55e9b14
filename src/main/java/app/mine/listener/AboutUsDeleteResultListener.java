/*
 * Final step of account deletion. After HHADSDK.deleteUser reports success, it calls
 * HHADSDK.getUserInfo for the same activity, so user info is requested again after the account
 * change.
 */
package app.mine.listener;

import com.hhjz.adlib.HHADSDK;
import com.hhjz.adlib.adUtils.interceptors.RequestResultListener;
import com.evravan.mfctyy.ui.mine.AboutUsActivity;

public class AboutUsDeleteResultListener implements RequestResultListener {
    public final AboutUsActivity activity;

    public AboutUsDeleteResultListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void error(String desc) {
    }

    @Override
    public void success() {
        HHADSDK.getUserInfo(activity);
    }
}
