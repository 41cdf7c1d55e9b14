/*
 * Handles the start tap on the guide screen. It records in the private "app_prefs" file that the
 * first launch is over, then opens HomeSplashActivity when HHADSDK.getAllSwitch returns true, or
 * MainActivity otherwise, and closes the guide.
 */
package app.guide;

import com.evravan.mfctyy.ui.guide.GuideActivity;

public final class GuideStartClickListener implements android.view.View.OnClickListener {
    public final GuideActivity activity;

    public GuideStartClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View v) {
        // 设置非首次启动
        android.content.SharedPreferences prefs = activity.getSharedPreferences("app_prefs", activity.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isFirstLaunch", false); // 标记为非首次启动
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the flag already reads false when the next screen starts.
        editor.apply();

        // 检查广告开关
        if (com.hhjz.adlib.HHADSDK.getAllSwitch(activity)) {
            android.content.Intent intent = new android.content.Intent(activity, com.evravan.mfctyy.ui.HomeSplashActivity.class);
            activity.startActivity(intent);
        } else {
            android.content.Intent intent = new android.content.Intent(activity, com.evravan.mfctyy.ui.MainActivity.class);
            activity.startActivity(intent);
        }
        activity.finish(); // 关闭引导页
    }
}
