/*
 * Posted to the UI thread for each progress report. A value of 42 shows "42%" and moves the bar to
 * 42.
 */
package app.ringtone.dialog;

// 更新进度
public class ProgressUpdater implements Runnable {
    public final DownloadTask.DownloadTaskHolder owner;
    public final int progress;

    public ProgressUpdater(DownloadTask.DownloadTaskHolder owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void run() {
        this.owner.task.owner.progressText.setText(progress + "%");
        this.owner.task.owner.progressBar.setProgress(progress);
    }
}
