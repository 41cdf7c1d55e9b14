/*
 * Streams an OkHttp download to directory/fileName and reports progress, completion and errors on
 * the UI thread. The listener must be a DownloadTaskHolder whose task owner's context is an
 * Activity, since every report casts to reach runOnUiThread. ProgressUpdater is posted after each
 * read, SaveVideoTask gets the finished file, and ErrorNotifier gets network failures, HTTP error
 * codes and write errors.
 */
package app.music.api.base;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.ringtone.dialog.DownloadTask;
import app.ringtone.dialog.DownloadTask.DownloadTaskHolder;
import app.ringtone.dialog.ErrorNotifier;
import app.ringtone.dialog.ProgressUpdater;
import app.ringtone.dialog.SaveVideoTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DownloadCallback implements Callback {

    public final SharedHttpClient.SharedClientListener listener;
    public final String directory, fileName;

    public DownloadCallback(final SharedHttpClient httpClient, SharedHttpClient.SharedClientListener listener, final String directory, final String fileName) {
        this.listener = listener;
        this.directory = directory;
        this.fileName = fileName;
    }

    @Override
    public void onFailure(Call call, final IOException ex) {
        final DownloadTaskHolder taskHolder = (DownloadTaskHolder) this.listener;
        final DownloadTask owner = taskHolder.task;
        ((Activity) owner.owner.context).runOnUiThread(new ErrorNotifier(taskHolder, ex));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        InputStream is = null;
        // One progress update is posted per read of up to 2048 bytes, so a 10,000-byte body gives
        // at least five.
        byte[] buf = new byte[2048];
        int len;
        FileOutputStream fos = null;

        File dir = new File(this.directory);
        // If the folder can't be created, opening the output stream below throws and the catch
        // reports it.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, this.fileName);
        try {
            // An error status is a failed download, not a file to save.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            is = response.body().byteStream();
            long total = response.body().contentLength();
            fos = new FileOutputStream(file);
            long sum = 0;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                // Progress is the percentage written so far: with total 8,000 and sum 2,048 it is
                // (int)(0.256 × 100) = 25; float math keeps integer division from giving 0.
                sum += len;
                // An unknown length (-1) shows no progress rather than a negative one.
                int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                final DownloadTaskHolder taskHolder = (DownloadTaskHolder) this.listener;
                DownloadTask owner = taskHolder.task;
                ((Activity) owner.owner.context).runOnUiThread(new ProgressUpdater(taskHolder, progress));
            }
            // SaveVideoTask is posted only after the read loop reaches the end of the stream.
            fos.flush();
            final DownloadTaskHolder taskHolder = (DownloadTaskHolder) this.listener;
            final DownloadTask owner = taskHolder.task;
            ((Activity) owner.owner.context).runOnUiThread(new SaveVideoTask(taskHolder, file));
        } catch (Exception ex) {
            // Any exception, including the HTTP status error thrown above, is reported rather than
            // rethrown, so OkHttp sees a normal return.
            final DownloadTaskHolder taskHolder = (DownloadTaskHolder) this.listener;
            final DownloadTask owner = taskHolder.task;
            ((Activity) owner.owner.context).runOnUiThread(new ErrorNotifier(taskHolder, ex));
        } finally {
            // Close failures are ignored, so one stream failing to close doesn't stop the other or
            // replace the reported result.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException ex) {

            }
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException ex) {

            }
        }
    }
}
