/*
 * Finishes a successful download. An .mp4 file is copied into the shared video gallery and its new
 * location is turned back into a file path; any other file is passed on unchanged. Below Android
 * 10 the file is copied into DCIM/<package name> and scanned. From Android 10 on, a MediaStore row
 * is inserted instead. Each branch that completes makes one onFinished call on the
 * DownloadListener and then dismisses the progress dialog.
 */
package app.ringtone.dialog;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import app.ringtone.main.DownloadListener;
import app.media.MediaScanCompletionListener;
import app.util.RequestUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

// 下载到的 mp4 文件保存到相册，再把路径交给回调
public class SaveVideoTask implements Runnable {
    public final DownloadTask.DownloadTaskHolder owner;
    public final File file;

    public SaveVideoTask(DownloadTask.DownloadTaskHolder owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void run() {
        // The suffix test is case-sensitive, so a name ending in ".MP4" skips the gallery and is
        // returned unchanged.
        if (this.file.getPath().endsWith(".mp4")) {
            // 保存视频到相册
            Context context = this.owner.task.owner.context;
            String absolutePath = this.file.getAbsolutePath();
            Log.d("SaveUtils", "saveVideoToAlbum() videoFile = [" + absolutePath + "]");
            int sdkInt = Build.VERSION.SDK_INT;
            Uri videoUri;
            if (sdkInt < Build.VERSION_CODES.Q) {
                // 复制到 DCIM/包名 目录下并通知媒体库扫描
                File albumDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                File source = new File(absolutePath);
                // For a file named "a.mp4" the target is DCIM/<package name>/a.mp4. The mkdirs
                // call below creates the package folder if it is missing.
                File target = new File(albumDir, context.getPackageName() + File.separator + source.getName());
                FileInputStream input = null;
                BufferedOutputStream output = null;
                try {
                    input = new FileInputStream(source);
                    target.getParentFile().mkdirs();
                    output = new BufferedOutputStream(new FileOutputStream(target));
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = input.read(buffer);
                        // read returns -1 at end of file, which ends the copy; each pass writes
                        // only the bytes actually read.
                        if (read <= 0) {
                            break;
                        }
                        output.write(buffer, 0, read);
                    }
                    MediaScannerConnection.scanFile(context,
                            new String[]{target.getAbsolutePath()},
                            new String[]{"video/*"}, MediaScanCompletionListener.instance);
                    videoUri = Uri.fromFile(target);
                } catch (Exception e) {
                    e.printStackTrace();
                    videoUri = null;
                } finally {
                    // Closing the buffered stream also flushes its last buffered bytes to the
                    // target.
                    try {
                        if (input != null) {
                            input.close();
                        }
                        if (output != null) {
                            output.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // 通过 MediaStore 插入视频记录
                try {
                    ContentResolver contentResolver = context.getContentResolver();
                    File source = new File(absolutePath);
                    // The row is described by values built from the file and the current time in
                    // milliseconds.
                    ContentValues values = RequestUtil.createVideoValues(context, source, System.currentTimeMillis());
                    videoUri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                    // When the app also targets Android 10 or later, the bytes are written into
                    // the new row through the resolver. The downloaded file is then deleted, so
                    // only the gallery copy remains.
                    if (sdkInt >= Build.VERSION_CODES.Q && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
                        try (OutputStream output = contentResolver.openOutputStream(videoUri)) {
                            Files.copy(source.toPath(), output);
                        }
                        source.delete();
                    }
                    // Reuses the values object to set only is_pending to 0, which in MediaStore
                    // makes the row visible to other apps.
                    values.clear();
                    values.put("is_pending", Integer.valueOf(0));
                    context.getContentResolver().update(videoUri, values, null, null);
                    context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", videoUri));
                } catch (Exception e) {
                    e.printStackTrace();
                    videoUri = null;
                }
            }
            // Converts the Uri to a file path. It handles three document providers, plain content
            // Uris and file Uris. Any other form leaves path null, and null is what the listener
            // receives.
            if (videoUri != null) {
                // 把 Uri 转成文件路径
                AudioDownloader downloader = this.owner.task.owner;
                AudioDownloader.DownloadCallback callback = downloader.callback;
                Context ownerContext = downloader.context;
                String path = null;
                Uri contentUri = null;
                if (DocumentsContract.isDocumentUri(ownerContext, videoUri)) {
                    if ("com.android.externalstorage.documents".equals(videoUri.getAuthority())) {
                        // A document id such as "primary:Music/a.mp4" gives the external storage
                        // root plus "/Music/a.mp4". Ids on other volumes leave path null.
                        String[] parts = DocumentsContract.getDocumentId(videoUri).split(":");
                        if ("primary".equalsIgnoreCase(parts[0])) {
                            path = Environment.getExternalStorageDirectory() + "/" + parts[1];
                        }
                    } else if ("com.android.providers.downloads.documents".equals(videoUri.getAuthority())) {
                        // The id is parsed as a number and appended to the public downloads Uri,
                        // and RequestUtil.getDataColumn then looks it up.
                        String documentId = DocumentsContract.getDocumentId(videoUri);
                        path = RequestUtil.getDataColumn(ownerContext,
                                ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                        Long.valueOf(documentId)), null, null);
                    } else if ("com.android.providers.media.documents".equals(videoUri.getAuthority())) {
                        // An id such as "video:42" selects the video table and looks up the row
                        // whose _id is 42. A type other than image, video or audio leaves the
                        // table Uri null.
                        String[] parts = DocumentsContract.getDocumentId(videoUri).split(":");
                        String type = parts[0];
                        if ("image".equals(type)) {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        } else if ("video".equals(type)) {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        } else if ("audio".equals(type)) {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        }
                        path = RequestUtil.getDataColumn(ownerContext, contentUri, "_id=?", new String[]{parts[1]});
                    }
                } else if ("content".equalsIgnoreCase(videoUri.getScheme())) {
                    // For one photos content authority, the last path segment is used as the path.
                    // Every other content Uri, including the MediaStore Uri from the Android 10
                    // branch, goes to RequestUtil.getDataColumn.
                    path = "com.google.android.apps.photos.content".equals(videoUri.getAuthority())
                            ? videoUri.getLastPathSegment() : RequestUtil.getDataColumn(ownerContext, videoUri, null, null);
                } else if ("file".equalsIgnoreCase(videoUri.getScheme())) {
                    // The file Uri from the pre-Android 10 branch arrives here and gives the
                    // copied file's absolute path.
                    path = videoUri.getPath();
                }
                ((DownloadListener) callback).onFinished(path);
            } else {
                ((DownloadListener) this.owner.task.owner.callback).onFinished(this.file.getPath());
            }
        } else {
            // 直接返回
            ((DownloadListener) this.owner.task.owner.callback).onFinished(this.file.getPath());
        }
        this.owner.task.owner.dialog.dismiss();
    }
}
