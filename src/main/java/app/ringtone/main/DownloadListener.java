package app.ringtone.main;

import app.ringtone.dialog.AudioDownloader;
import app.util.RequestUtil;
import music.app.core.player.PlayerState;

/**
 * Receives the local path of a finished download of the play tab and tells the user where it is.
 */
public class DownloadListener implements AudioDownloader.DownloadCallback {
    public final PlayerState host;

    public DownloadListener(PlayerState host) {
        this.host = host;
    }

    public void onFinished(String path) {
        RequestUtil.showToast(host.context, "下载完成：" + path);
    }
}
