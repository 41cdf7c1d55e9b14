/*
 * Reads this app's version code from the package manager.
 */
package app.music.api.base;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtil {

    /**
     * 应用的 versionCode，取不到时为 0
     */
    public static long getVersionCode(Context context) {
        try {
            // Flags 0 asks for the basic package info only, which already holds the version code.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
