/*
 * Starts the network request for an AudioDownloader and routes the outcome back to it. run builds
 * an OkHttp request for the downloader's url and enqueues it with a DownloadCallback. That
 * callback receives the shared client, a DownloadTaskHolder, the external files directory and the
 * file name. The holder forwards progress and failures to the UI thread and hands a finished file
 * to SaveVideoTask.
 */
package app.ringtone.dialog;

import android.app.Activity;

import java.io.File;

import okhttp3.Request;

import app.music.api.base.DownloadCallback;
import app.music.api.base.SharedHttpClient;

// 下载任务
public class DownloadTask implements Runnable {
    /**
     * fileName is the name to save under. The address requested is owner.url.
     */
    public final AudioDownloader owner;
    public final String fileName;

    public DownloadTask(AudioDownloader owner, String fileName) {
        this.owner = owner;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        // 开始下载
        if (SharedHttpClient.instance == null) {
            // The shared client is created on first use and then reused by every later download.
            SharedHttpClient.instance = new SharedHttpClient();
        }
        SharedHttpClient httpClient = SharedHttpClient.instance;
        AudioDownloader downloader = this.owner;
        String downloadUrl = downloader.url;
        String path = downloader.context.getExternalFilesDir(null).getPath();
        SharedHttpClient.SharedClientListener listener = new DownloadTaskHolder();
        Request request = new Request.Builder().url(downloadUrl).build();
        httpClient.httpClient.newCall(request).enqueue(new DownloadCallback(httpClient, listener, path, fileName));
    }

    // 下载监听器，把进度、结果和失败转交给对话框
    public class DownloadTaskHolder implements SharedHttpClient.SharedClientListener {
        /**
         * Gives the posted runnables a route back to this task, and through it to the
         * AudioDownloader and its dialog.
         */
        public final DownloadTask task = DownloadTask.this;

        @Override
        public void onProgress(int progress) {
            // 更新进度
            ((Activity) task.owner.context).runOnUiThread(new ProgressUpdater(this, progress));
        }

        /**
         * SaveVideoTask runs directly on whatever thread delivers onSuccess; it is not posted to
         * the UI thread.
         */
        @Override
        public void onSuccess(File file) {
            // 保存文件并回调
            new SaveVideoTask(this, file).run();
        }

        @Override
        public void onFailure(Exception exception) {
            // 提示错误
            ((Activity) task.owner.context).runOnUiThread(new ErrorNotifier(this, exception));
        }
    }
}
