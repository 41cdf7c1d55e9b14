/*
 * Shows a progress dialog that the user cannot cancel, and turns a url into a local file path for
 * the caller. A url that does not start with "http" is treated as a local path and handed straight
 * back. An http or https url whose file name already exists in the app's external files directory
 * is served from there. Otherwise a DownloadTask is posted to the UI thread, and its listener
 * classes update the progress views, report the result and dismiss the dialog.
 */
package app.ringtone.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evravan.mfctyy.R;

import java.io.File;

import app.common.util.StringUtils;
import app.ringtone.main.DownloadListener;

public class AudioDownloader {
    /**
     * This interface has no methods. Every path that reports a result casts the callback to
     * DownloadListener, so callers must pass one or a ClassCastException follows.
     */
    public interface DownloadCallback {}

    public Context context;
    public TextView progressText;
    public ProgressBar progressBar;
    public Dialog dialog;
    public View view;
    public String url;
    public DownloadCallback callback;

    public AudioDownloader(Context context, String url, DownloadCallback callback) {
        this.context = context;
        this.url = url;
        this.callback = callback;

        // 创建加载框
        this.dialog = new Dialog(this.context, R.style.dialogTip);
        this.view = LayoutInflater.from(this.context).inflate(R.layout.fun_dialog_download, null);

        Window window = this.dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        this.progressText = view.findViewById(R.id.progressText);
        this.progressBar = view.findViewById(R.id.progressBar);
        dialog.show();
        dialog.setContentView(this.view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // 判断url是否是http开头的
        if (!this.url.startsWith("http")) {
            ((DownloadListener) this.callback).onFinished(this.url);
            dialog.dismiss();
        } else {
            // 获取文件名
            String fileName = "";
            // Takes everything after the last slash, so a url ending in ".../tone.mp3" gives
            // "tone.mp3". If no slash appears after the first character, the name stays empty.
            if (this.url.lastIndexOf("/") > 0) {
                fileName = this.url.substring(this.url.lastIndexOf("/") + 1);
            }

            // 判断保存目录是否存在，不存在就先创建
            String audiosSavePath = this.context.getExternalFilesDir(null).getPath();
            if (!StringUtils.fileExists(audiosSavePath)) {
                new File(audiosSavePath).mkdir();
            }

            // 判断文件是否存在，存在就不重新下载
            audiosSavePath = this.context.getExternalFilesDir(null).getPath() + "/" + fileName;
            // DownloadTask passes this same directory and name to the download, so a file already
            // stored here under that name is reused without a request. The context must be an
            // Activity, because the download is posted with runOnUiThread.
            if (StringUtils.fileExists(audiosSavePath)) {
                // 直接使用
                ((DownloadListener) this.callback).onFinished(audiosSavePath);
                dialog.dismiss();
            } else {
                // 在主线程中发起异步下载
                ((Activity) this.context).runOnUiThread(new DownloadTask(this, fileName));
            }
        }
    }
}
