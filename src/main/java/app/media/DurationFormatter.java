/*
 * Formats a duration given in milliseconds as minutes and seconds, each padded to two digits.
 */
package app.media;

import android.os.Environment;

import java.io.File;

public class DurationFormatter {

    public static final int DEFAULT_VALUE;

    public static int type = 1;

    static {
        DEFAULT_VALUE = 0;
        String picturesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "";
        String cameraPath1 = Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator + "Camera";
        String cameraPath2 = Environment.getExternalStorageDirectory() + File.separator + "DCIM";
        String cameraPath3 = Environment.getExternalStorageDirectory() + File.separator + "相机";
    }

    public static String formatDuration(int duration) {
        // Leftover milliseconds are dropped: 125999 gives t=125, m=2, s=5, so "02:05". Minutes are
        // not folded into hours, so 6000000 gives "100:00".
        int t = duration / 1000;
        int m = t / 60;
        int s = t % 60;
        return (m < 10 ? "0" + m : m) + ":" + (s < 10 ? "0" + s : s);
    }
}
