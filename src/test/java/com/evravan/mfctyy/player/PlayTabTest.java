/*
 * Drives the play tab of MainActivity, built through the Player held in p. It checks the shown
 * song, like, loop mode, next, previous, play and pause, the seek broadcast, and refilling an
 * empty play list. The download test first walks the permission dialogs: their explanation
 * survives the activity being rebuilt, and each posted SetRing moves the walk on by one request.
 * It then saves songs from the music server, hands on local paths, and treats error answers as
 * failures. Videos go into the VideoStore media provider on the current SDK and into a DCIM folder
 * at SDK 28. Last, it checks the mm:ss duration format.
 */
package com.evravan.mfctyy.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.bean.MusicBean;
import com.evravan.mfctyy.bean.RefreshFavoriteEvent;
import com.evravan.mfctyy.bean.SetRing;
import com.evravan.mfctyy.databinding.ActivityPlayerPageBinding;
import com.evravan.mfctyy.dialog.PermissionCheckDialog;
import com.evravan.mfctyy.dialog.PermissionRequestDialog;
import com.evravan.mfctyy.service.PlayerService;
import com.evravan.mfctyy.ui.MainActivity;
import com.evravan.mfctyy.ui.play.PlayMusicFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.media.DurationFormatter;
import app.media.MusicPlayerStore;
import musicserver.MusicServer;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The play tab: the song shown, its controls and the download. */
@RunWith(RobolectricTestRunner.class)
public class PlayTabTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own Player.
     */
    private final Player p = new Player();

    @After
    public void tearDown() {
        p.close();
    }

    private PlayMusicFragment tab(MainActivity main) {
        return (PlayMusicFragment) main.getSupportFragmentManager().findFragmentByTag("PlayMusicFragment");
    }

    private int loopIcon(ActivityPlayerPageBinding binding) {
        // Returns the resource id the current loop icon was created from, so the icon checks
        // compare mipmap ids.
        return shadowOf(binding.ivLoopType.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsAndControlsTheCurrentSong() throws Exception {
        MainActivity main = p.startApp();
        PlayerService service = p.service;
        ActivityPlayerPageBinding binding = tab(main).binding;
        p.waitFor(() -> "夏夜微风".equals(binding.tvPlayTitle.getText().toString()));
        assertEquals("周宁", binding.tvPlaySigner.getText().toString());

        // like puts the song in the favourites and takes it out again
        p.events.clear();
        binding.ivLike.performClick();
        assertTrue(binding.ivLike.isSelected());
        // Song 102 is the current song. Liking it stores it in the favourites and first posts a
        // RefreshFavoriteEvent.
        assertEquals("102", MusicPlayerStore.getMusicCollectList(p.app).get(0).getId());
        assertTrue(p.events.get(0) instanceof RefreshFavoriteEvent);
        binding.ivLike.performClick();
        assertFalse(binding.ivLike.isSelected());
        assertTrue(MusicPlayerStore.getMusicCollectList(p.app).isEmpty());

        // loop mode cycles 0, 1, 2 with its icon, and the service stores it
        assertEquals(R.mipmap.play_list_loop, loopIcon(binding));
        // The i-th click leaves mode (i + 1) % 3 stored and shows icons[i]: mode 1 all loop, mode
        // 2 single loop, and mode 0 list loop again.
        int[] icons = {R.mipmap.play_all_loop, R.mipmap.play_single_loop, R.mipmap.play_list_loop};
        for (int i = 0; i < 3; i++) {
            binding.ivLoopType.performClick();
            p.tick(50);
            assertEquals(icons[i], loopIcon(binding));
            assertEquals((i + 1) % 3, MusicPlayerStore.getLoopMode(p.app));
        }

        binding.ivPlayNext.performClick();
        p.waitFor(() -> "202".equals(service.currentMusic.getId()) && service.player.ready);
        p.waitFor(() -> "晚风".equals(binding.tvPlayTitle.getText().toString()));
        binding.ivPlayPrevious.performClick();
        p.waitFor(() -> "102".equals(service.currentMusic.getId()) && service.player.ready);
        binding.ivPlayToggle.performClick();
        // On this tab the toggle is selected while playing. This is the reverse of the main
        // screen's control bar.
        p.waitFor(() -> !service.player.player.isPlaying() && !binding.ivPlayToggle.isSelected());
        binding.ivPlayToggle.performClick();
        p.waitFor(() -> service.player.player.isPlaying() && binding.ivPlayToggle.isSelected());

        // times as mm:ss, and one seek broadcast when the thumb is let go
        p.waitFor(() -> "01:00".equals(binding.tvPlayDuration.getText().toString()));
        assertTrue(binding.tvPlayCurrent.getText().toString().matches("00:[0-5]\\d"));
        // The listener is read from the shadow and called by hand to act out a drag of the thumb.
        SeekBar.OnSeekBarChangeListener seek = shadowOf(binding.sbPlayProgress).getOnSeekBarChangeListener();
        seek.onStartTrackingTouch(binding.sbPlayProgress);
        binding.sbPlayProgress.setProgress(20000);
        seek.onProgressChanged(binding.sbPlayProgress, 20000, true);
        // Progress changes while the thumb is held send no seek.
        assertEquals(0, p.sent("MUSIC_CONTROL_PLAY_SEEK_TO_PROGRESS").size());
        seek.onStopTrackingTouch(binding.sbPlayProgress);
        assertEquals(1, p.sent("MUSIC_CONTROL_PLAY_SEEK_TO_PROGRESS").size());
        // Letting go sends the thumb's 20000 ms in MUSIC_PARAMS_SET_PROGRESS.
        assertEquals(20000, p.sent("MUSIC_CONTROL_PLAY_SEEK_TO_PROGRESS").get(0).getIntExtra("MUSIC_PARAMS_SET_PROGRESS", 0));

        // with an empty play list, next plays the first hot song again
        MusicPlayerStore.saveAudioPlayList(p.app, new ArrayList<>());
        // Taking the count first means the wait below ends only on the play command sent by this
        // click.
        int played = p.sent("MUSIC_CONTROL_PLAY_NEW").size();
        binding.ivPlayNext.performClick();
        p.waitFor(() -> p.sent("MUSIC_CONTROL_PLAY_NEW").size() == played + 1);
        // The empty list is filled again with two songs.
        assertEquals(2, MusicPlayerStore.getAudioPlayList(p.app).size());
    }

    @Test
    public void downloadAsksPermissionsThenSavesTheSong() throws Exception {
        // Adding an external directory gives the download a storage location under Robolectric.
        ShadowEnvironment.addExternalDir("sdcard");
        // the explanation outlives its screen being made again
        tab(p.startApp()).binding.ivPlayDownload.performClick();
        p.tick(50);
        Bundle state = new Bundle();
        // The activity is paused, saved, stopped and destroyed, then rebuilt from the saved bundle
        // with the same intent. Finding the dialog by tag in the new fragment manager shows that
        // it was restored.
        p.main.pause().saveInstanceState(state).stop().destroy();
        p.main = Robolectric.buildActivity(MainActivity.class, p.main.getIntent()).setup(state);
        MainActivity main = p.main.get();
        PlayMusicFragment tab = tab(main);
        PermissionRequestDialog request = (PermissionRequestDialog) main.getSupportFragmentManager().findFragmentByTag("PermissionRequestDialog");
        assertEquals(View.VISIBLE, request.getRootView().findViewById(R.id.permission_storage).getVisibility());
        request.dismiss();
        ShadowActivity activity = shadowOf(main);
        // the permission walk: the explanation, then one request at a time
        tab.binding.ivPlayDownload.performClick();
        p.tick(50);
        request = (PermissionRequestDialog) main.getSupportFragmentManager().findFragmentByTag("PermissionRequestDialog");
        assertEquals(View.VISIBLE, request.getRootView().findViewById(R.id.permission_storage).getVisibility());
        assertEquals(View.VISIBLE, request.getRootView().findViewById(R.id.permission_phone).getVisibility());
        // Storage and phone are explained, and location is not part of this walk.
        assertEquals(View.GONE, request.getRootView().findViewById(R.id.permission_location).getVisibility());
        request.getRootView().findViewById(R.id.confirm_bt).performClick();
        p.tick(50);
        // all-files access is granted here, so storage comes first; each SetRing moves on by one
        assertEquals(2, activity.getLastRequestedPermission().requestedPermissions.length);
        // One SetRing posted on the default EventBus moves the walk on, and the next request is
        // CALL_PHONE.
        EventBus.getDefault().post(new SetRing(0, 1, null));
        assertEquals(Manifest.permission.CALL_PHONE, activity.getLastRequestedPermission().requestedPermissions[0]);
        // write-settings access (granted here) is explained by PermissionCheckDialog, then opened
        tab.getPendingPermissions().push(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        EventBus.getDefault().post(new SetRing(0, 1, null));
        p.tick(50);
        PermissionCheckDialog check = (PermissionCheckDialog) main.getSupportFragmentManager().findFragmentByTag("dialog");
        check.requireView().findViewById(R.id.tv_permission_allow).performClick();
        Intent settings = shadowOf(p.app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        // The allow button opens the system write-settings screen for this package, addressed by a
        // package: URI.
        assertEquals("package:com.evravan.mfctyy", settings.getDataString());

        // all granted: the report goes out and the song is saved
        shadowOf(p.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE, Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS);
        ShadowToast.reset();
        tab.binding.ivPlayDownload.performClick();
        // The saved file is named "song" plus the song id plus ".wav", in the app's external files
        // folder. The server sends 16044 bytes for it.
        File saved = new File(p.app.getExternalFilesDir(null), "song102.wav");
        p.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("下载完成：" + saved.getPath(), ShadowToast.getTextOfLatestToast());
        assertEquals(16044, saved.length());
        String report = MusicServer.operations.get(MusicServer.operations.size() - 1);
        // The newest report sent to the server carries operation type 7 and the song id as
        // videoId.
        assertTrue(report, report.contains("\"opeartionType\":7") && report.contains("\"videoId\":\"102\""));

        // a local path is handed on at once, an empty address only toasts
        File local = new File(p.app.getFilesDir(), "local.wav");
        try (FileOutputStream out = new FileOutputStream(local)) {
            out.write(1);
        }
        MusicBean current = MusicPlayerStore.getCurrentMusic(p.app);
        current.setAudioUrl(local.getPath());
        MusicPlayerStore.saveCurrentMusic(p.app, current);
        tab.binding.ivPlayDownload.performClick();
        // A path to an existing local file is reported as downloaded at once, so the toast is
        // checked without waiting.
        assertEquals("下载完成：" + local.getPath(), ShadowToast.getTextOfLatestToast());
        // an error answer is a failed download, and nothing is saved
        current.setAudioUrl(System.getProperty(MusicServer.SETTING).replaceAll("(//[^/]+/).*", "$1") + "files/missing102.mp3");
        MusicPlayerStore.saveCurrentMusic(p.app, current);
        ShadowToast.reset();
        tab.binding.ivPlayDownload.performClick();
        p.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("下载失败！", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(p.app.getExternalFilesDir(null), "missing102.mp3").exists());
        // a video goes to the album: a media store row takes its bytes, and the row's path is handed on
        VideoStore videos = Robolectric.setupContentProvider(VideoStore.class, "media");
        current.setAudioUrl(System.getProperty(MusicServer.SETTING).replaceAll("(//[^/]+/).*", "$1") + "files/clip102.mp4");
        MusicPlayerStore.saveCurrentMusic(p.app, current);
        ShadowToast.reset();
        tab.binding.ivPlayDownload.performClick();
        p.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("下载完成：" + videos.file(1).getPath(), ShadowToast.getTextOfLatestToast());
        assertEquals(16, videos.file(1).length());
        assertEquals("video/mp4", videos.rows.get(0).getAsString("mime_type"));
        // The row is written as video/mp4, and a later update sets is_pending back to 0 once the
        // bytes are in.
        assertEquals(0, (int) videos.rows.get(0).getAsInteger("is_pending"));
        // The video is written only through the provider and never to the app's external files
        // folder.
        assertFalse(new File(p.app.getExternalFilesDir(null), "clip102.mp4").exists());
        // below Android 10 the video is copied into the album's folder, and the copy's path handed on
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            ShadowToast.reset();
            tab.binding.ivPlayDownload.performClick();
            p.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        // At SDK 28 the copy lands in DCIM, in a folder named after the package.
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "com.evravan.mfctyy/clip102.mp4");
        assertEquals("下载完成：" + album.getPath(), ShadowToast.getTextOfLatestToast());
        assertEquals(16, album.length());
        current.setAudioUrl("");
        MusicPlayerStore.saveCurrentMusic(p.app, current);
        tab.binding.ivPlayDownload.performClick();
        // An empty address only shows the error toast, at once and without a download.
        assertEquals("资源有误", ShadowToast.getTextOfLatestToast());
    }

    /** The media store's video table: each row's bytes are kept in a file of their own. */
    public static class VideoStore extends ContentProvider {
        /**
         * Rows are kept in insertion order, and a row's id is its position plus one.
         */
        final List<ContentValues> rows = new ArrayList<>();

        File file(long id) {
            // Each row's bytes live in the app's files folder, named "video" plus the id. For
            // example, id 1 is stored in "video1".
            return new File(getContext().getFilesDir(), "video" + id);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(new ContentValues(values));
            // The new row's id is the new row count, so the first insert returns id 1.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // parseMode turns the mode string into open flags. "w" includes create and truncate,
            // so the first write creates the backing file.
            return ParcelFileDescriptor.open(file(ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Id minus one indexes the rows list. The new values are merged into the row, which is
            // how is_pending is later set to 0.
            rows.get((int) ContentUris.parseId(uri) - 1).putAll(values);
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Any query answers one row whose _data column holds the backing file's path. The
            // download hands this path on as the saved location.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{file(ContentUris.parseId(uri)).getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void durationsReadAsMinutesAndSeconds() {
        // Durations are truncated to whole seconds: 999 ms gives 00:00, and 125999 ms gives 125 s,
        // which is 02:05.
        assertEquals("00:00", DurationFormatter.formatDuration(999));
        assertEquals("02:05", DurationFormatter.formatDuration(125999));
        // Minutes are not folded into hours: 3725 s gives 62 minutes and 5 seconds.
        assertEquals("62:05", DurationFormatter.formatDuration(3725000));
    }
}
