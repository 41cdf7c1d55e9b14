/*
 * Logs the path and content URI that the media scanner reports when a scan finishes. One shared
 * instance serves every scan.
 */
package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class MediaScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanCompletionListener instance = new MediaScanCompletionListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Log.d("SaveUtils", "saveVideoToAlbum: " + path + " " + uri);
    }
}
