package app.ringtone.main;

import app.ringtone.dialog.AudioDownloader;
import app.util.RequestUtil;
import music.app.core.player.DownloadRequest;

/**
 * Receives the local path of a finished download of the play tab and tells the user where it is.
 */
public class DownloadListener implements AudioDownloader.DownloadCallback {
    public final DownloadRequest host;

    public DownloadListener(DownloadRequest host) {
        this.host = host;
    }

    /**
     * Shows the toast with host.context, which must still be usable when the download finishes.
     */
    public void onFinished(String path) {
        RequestUtil.showToast(host.context, "下载完成：" + path);
    }
}
