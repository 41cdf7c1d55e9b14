/*
 * Reports a failed download. It shows a "下载失败！" toast using the context reached through the
 * listener's host field, then dismisses the progress dialog; the listener gets no onFinished call.
 */
package app.ringtone.dialog;

import app.ringtone.main.DownloadListener;
import app.util.RequestUtil;

// 错误提示
public class ErrorNotifier implements Runnable {
    public final DownloadTask.DownloadTaskHolder owner;
    public final Exception error;

    public ErrorNotifier(DownloadTask.DownloadTaskHolder owner, Exception exception) {
        this.owner = owner;
        this.error = exception;
    }

    @Override
    public void run() {
        AudioDownloader.DownloadCallback callback = this.owner.task.owner.callback;
        this.error.getMessage();
        RequestUtil.showToast(((DownloadListener) callback).host.context, "下载失败！");
        this.owner.task.owner.dialog.dismiss();
    }
}
