/*
 * Exercises the playback service by broadcasting the control actions it listens for, after Player
 * has taken the app to its main screen and created the service that screen starts. Each test sends
 * intents for play, pause, seek, next, previous, loop mode, the auto-close timer or the power
 * cable. It then runs the main looper with waitFor or tick until the MediaPlayer, the current
 * song, the stored playback state or the app's own broadcasts show the result. Broadcasts pile up
 * for the whole test, so the checks either count them or read the last one.
 */
package com.evravan.mfctyy.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import com.evravan.mfctyy.bean.MusicBean;
import com.evravan.mfctyy.bean.UpdateList;
import com.evravan.mfctyy.service.PlayerService;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.media.MusicPlaybackHelper;
import app.media.MusicPlayerStore;
import app.util.RequestUtil;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import musicserver.MusicServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The playback service, driven by its broadcasts once the main screen has started it. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackServiceTest {
    /**
     * Built with each test instance, so Player's constructor has already installed the IO
     * scheduler hook, paused the choreographer, set the 60000 ms media info and registered on the
     * event bus before a test body runs.
     */
    private final Player p = new Player();

    @After
    public void tearDown() {
        // close destroys the main screen and the service, unregisters from the bus and resets the
        // Rx hooks, so the sleep-timer test's TestScheduler does not reach later tests.
        p.close();
    }

    /**
     * send idles the main looper for 100 ms after broadcasting, so the service has taken the new
     * mode when this returns.
     */
    private void loop(int mode) {
        p.send(new Intent("MUSIC_CONTROL_PLAY_LOOP_TYPE").putExtra("MUSIC_PARAMS_LOOP_TYPE", mode));
    }

    /**
     * Returns the id of the song the service holds once its player reports ready; waitFor throws
     * after about 10 seconds of wall time if ready never becomes true.
     */
    private String go(PlayerService service, String action) {
        p.send(new Intent(action));
        p.waitFor(() -> service.player.ready);
        return service.currentMusic.getId();
    }

    @Test
    public void playsPausesSeeksAndSkipsByBroadcast() throws Exception {
        p.startApp();
        PlayerService service = p.service;
        // the play tab started the first hot song: downloaded to the cache, playing, stored
        assertEquals("102", service.currentMusic.getId());
        // Every download goes into the single cache file named mediafile, and its length must
        // match the file the server sent, 16044 bytes.
        assertEquals(new File(p.app.getCacheDir(), "mediafile"), service.player.cacheFile);
        assertEquals(16044, service.player.cacheFile.length());
        assertTrue(MusicPlayerStore.isPlaying(p.app));
        assertEquals("102", MusicPlayerStore.getCurrentMusic(p.app).getId());
        // tick lets 700 ms of real time pass while running the main thread, long enough for at
        // least one progress broadcast.
        p.tick(700);
        Intent progress = p.sent("MUSIC_AUTO_PLAYING").get(0);
        // 60000 is the duration that Player's media info provider gives every source.
        assertEquals(60000, progress.getIntExtra("MUSIC_PARAMS_CURRENT_DURATION", 0));

        MusicPlaybackHelper.pause(p.app);
        p.waitFor(() -> !service.player.player.isPlaying());
        assertFalse(MusicPlayerStore.isPlaying(p.app));
        // The seek is sent while paused, and the checks below expect the service to resume
        // playback as well as move.
        p.send(new Intent("MUSIC_CONTROL_PLAY_SEEK_TO_PROGRESS").putExtra("MUSIC_PARAMS_SET_PROGRESS", 30000));
        p.waitFor(() -> service.player.player.getCurrentPosition() >= 30000);
        assertTrue(service.player.player.isPlaying());
        int position = service.player.player.getCurrentPosition();
        // Playback runs on after the seek, so the position is only bounded to within a second past
        // 30000.
        assertTrue(position + "", position >= 30000 && position < 31000);

        // Cleared here so index 0 below is the first bus event posted after this skip.
        p.events.clear();
        assertEquals("202", go(service, "MUSIC_CONTROL_PLAY_GO_NEXT"));
        List<Intent> announced = p.sent("MUSIC_AUTO_PLAY_NEW");
        // The newest play-new broadcast carries the song as a serializable MusicBean.
        assertEquals("202", ((MusicBean) announced.get(announced.size() - 1).getSerializableExtra("MUSIC_PARAMS_CURRENT_DATA")).getId());
        assertTrue(p.events.get(0) instanceof UpdateList);
        // A second next returns to 102, the song the test started on.
        assertEquals("102", go(service, "MUSIC_CONTROL_PLAY_GO_NEXT"));
        assertTrue(service.player.player.isPlaying());

        loop(2);
        // A default of -1 would show that the mode was never written to the preferences.
        assertEquals(2, p.app.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getInt("loopMode", -1));
    }

    @Test
    public void loopModesPickTheNextSong() throws Exception {
        p.startApp();
        PlayerService service = p.service;
        List<MusicBean> list = Arrays.asList(p.song("101"), p.song("103"), p.song("201"));
        // Replaces the hot list with this three-song list, starting at its first song.
        MusicPlaybackHelper.play(p.app, list.get(0), list);
        p.waitFor(() -> service.player.ready && "101".equals(service.currentMusic.getId()));
        // 0 steps and wraps both ways
        assertEquals("201", go(service, "MUSIC_CONTROL_PLAY_GO_FRONT"));
        assertEquals("101", go(service, "MUSIC_CONTROL_PLAY_GO_NEXT"));
        // 1 repeats, any other value keeps the song
        loop(1);
        assertEquals("101", go(service, "MUSIC_CONTROL_PLAY_GO_NEXT"));
        loop(7);
        assertEquals("101", go(service, "MUSIC_CONTROL_PLAY_GO_FRONT"));
        // 2 picks any song of the list
        loop(2);
        String random = go(service, "MUSIC_CONTROL_PLAY_GO_NEXT");
        // A random pick may land on the current song, so only membership in the list is checked.
        assertTrue(random, random.matches("101|103|201"));

        // with an empty play list, next and previous go on with the paused song where it stopped
        loop(0);
        // Song 103 with an empty list, so next and previous have no other song to move to.
        MusicPlaybackHelper.play(p.app, list.get(1), new ArrayList<>());
        p.waitFor(() -> service.player.ready && "103".equals(service.currentMusic.getId()));
        for (String action : new String[]{"MUSIC_CONTROL_PLAY_GO_NEXT", "MUSIC_CONTROL_PLAY_GO_FRONT"}) {
            // Plays 300 ms before each pause, so the paused position is at least 300, which the
            // last check needs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            MusicPlaybackHelper.pause(p.app);
            p.waitFor(() -> !service.player.player.isPlaying());
            int paused = service.player.player.getCurrentPosition();
            // No waitFor here: the checks expect the service to resume within send's own 100 ms
            // idle.
            p.send(new Intent(action));
            assertTrue(service.player.player.isPlaying());
            assertEquals("103", service.currentMusic.getId());
            // The position must not go back: a pause at 300 followed by a read of 0 would mean a
            // restart.
            assertTrue(action + " " + paused, paused >= 300 && service.player.player.getCurrentPosition() >= paused);
        }
    }

    @Test
    public void failedDownloadReportsAndMovesOnUnlessRepeatOne() throws Exception {
        p.startApp();
        PlayerService service = p.service;
        // Song 999's URL swaps the API path for a file the server does not have, so its download
        // fails.
        MusicBean missing = Player.song("999", "missing", p.server.replace("api/music/", "files/missing.mp3"));
        List<MusicBean> list = Arrays.asList(p.song("101"), missing, p.song("103"));
        // Starting at the missing song in mode 0, the service reports the error and moves on to
        // 103, the next song.
        MusicPlaybackHelper.play(p.app, missing, list);
        p.waitFor(() -> "103".equals(service.currentMusic.getId()) && service.player.ready);
        assertEquals("歌曲下载失败！", p.sent("MUSIC_AUTO_PLAY_ERROR").get(0).getStringExtra("MUSIC_PARAMS_ERROR_MESSAGE"));

        loop(1);
        MusicPlaybackHelper.play(p.app, missing, list);
        // Waiting for a second error broadcast, since the first is still in the list; in repeat
        // mode the service stays on 999.
        p.waitFor(() -> p.sent("MUSIC_AUTO_PLAY_ERROR").size() == 2);
        assertEquals("999", service.currentMusic.getId());
    }

    @Test
    public void audioPlayerDownloadsHttpAndPlaysLocalFilesInPlace() throws Exception {
        p.startApp();
        PlayerService service = p.service;
        File local = new File(p.app.getFilesDir(), "local.wav");
        try (FileOutputStream out = new FileOutputStream(local)) {
            out.write(new byte[100]);
        }
        // Counted before the local load so the equality below shows the file path sent no request.
        int requests = MusicServer.requests.size();
        // A plain file path is played in place and becomes cacheFile itself.
        service.player.loadAndPlay(local.getPath());
        p.waitFor(() -> service.player.ready);
        assertEquals(local, service.player.cacheFile);
        assertTrue(service.player.player.isPlaying());
        assertEquals(requests, MusicServer.requests.size());

        // An HTTP URL is downloaded into the mediafile cache, and the server's last request shows
        // which file was fetched.
        service.player.loadAndPlay(p.song("301").getAudioUrl());
        p.waitFor(() -> service.player.ready);
        assertEquals(new File(p.app.getCacheDir(), "mediafile"), service.player.cacheFile);
        assertEquals("/files/song301.wav", MusicServer.requests.get(MusicServer.requests.size() - 1).path);

        // a second load before the first is handled: only the second is played
        int[] played = {0};
        // Counts every source the shadow player looks up, so both loads would show up if both
        // reached the player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played[0]++;
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
        service.player.loadAndPlay(p.song("301").getAudioUrl());
        service.player.loadAndPlay(local.getPath());
        p.waitFor(() -> service.player.ready);
        // Gives any late callback from the first load 50 ms to run before the count is read.
        p.tick(50);
        assertEquals(1, played[0]);
        assertEquals(local, service.player.cacheFile);
    }

    @Test
    public void sleepTimerCountsDownAndANewTimeReplacesTheOld() throws Exception {
        p.startApp();
        PlayerService service = p.service;
        // Switched on so the test can check that the countdown's end turns it off.
        p.app.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit().putBoolean("TimeCountDownSwitch", true).commit();
        // the countdown's ticks come from a clock the test moves, a second at a time
        TestScheduler clock = new TestScheduler();
        // Routes Rx computation-scheduler timers onto clock, so a countdown second passes only
        // when second advances it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        p.send(new Intent("MUSIC_CONTROL_SET_AUTO_CLOSE").putExtra("MUSIC_PARAMS_AUTO_CLOSE", 3000L));
        second(clock);
        Intent tick = p.sent("MUSIC_AUTO_CLOSE_TIME_COUNT_DOWN").get(0);
        // The first tick carries the total under the auto-close key and, as remaining shows, 2000
        // ms left under the time key.
        assertEquals(3000L, tick.getLongExtra("MUSIC_PARAMS_AUTO_CLOSE", 0));
        assertEquals(Arrays.asList(2000L), remaining());

        // a new time stops the old countdown: only the new one takes a second off each second
        p.send(new Intent("MUSIC_CONTROL_SET_AUTO_CLOSE").putExtra("MUSIC_PARAMS_AUTO_CLOSE", 4000L));
        second(clock);
        // The new timer's first second leaves 3000; a 1000 from the old timer would mean it was
        // still running.
        assertEquals(Arrays.asList(2000L, 3000L), remaining());
        second(clock);
        second(clock);
        assertEquals(Arrays.asList(2000L, 3000L, 2000L, 1000L), remaining());
        assertTrue(service.player.player.isPlaying());
        assertEquals(0, p.sent("MUSIC_AUTO_PAUSE").size());
        // The fourth second reaches zero: a pause broadcast instead of a countdown tick, playback
        // stops and the switch is turned off.
        second(clock);
        assertEquals(1, p.sent("MUSIC_AUTO_PAUSE").size());
        assertFalse(service.player.player.isPlaying());
        assertFalse(p.app.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getBoolean("TimeCountDownSwitch", true));
        second(clock);
        // Still four ticks a second later, so a countdown that has ended sends nothing more.
        assertEquals(4, remaining().size());

        // the service's end stops a running countdown and releases the player
        p.send(new Intent("MUSIC_CONTROL_SET_AUTO_CLOSE").putExtra("MUSIC_PARAMS_AUTO_CLOSE", 3000L));
        second(clock);
        assertEquals(5, remaining().size());
        // Kept because onDestroy should release this player, and its shadow state is checked
        // afterwards.
        MediaPlayer media = service.player.player;
        service.onDestroy();
        // Cleared so close does not call onDestroy a second time.
        p.service = null;
        second(clock);
        // No fifth-second tick after destruction, so the running countdown was stopped.
        assertEquals(5, remaining().size());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(media).getState());
    }

    private void second(TestScheduler clock) {
        // Advancing the clock fires the countdown; tick(20) then runs what that tick posted to the
        // main thread.
        clock.advanceTimeBy(1000, TimeUnit.MILLISECONDS);
        p.tick(20);
    }

    private List<Long> remaining() {
        List<Long> values = new ArrayList<>();
        // The remaining time of every countdown tick so far, in the order sent; 0 if a tick lacks
        // the extra.
        for (Intent tick : p.sent("MUSIC_AUTO_CLOSE_TIME_COUNT_DOWN")) values.add(tick.getLongExtra("MUSIC_PARAMS_AUTO_CLOSE_TIME", 0));
        return values;
    }

    @Test
    public void chargingPlaysTheChargeSongAndUnplugPausesOnlyIt() throws Exception {
        p.startApp();
        PlayerService service = p.service;
        // The charge song is stored as JSON of a MusicBean under ChargeMusic.
        p.app.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit()
                .putString("ChargeMusic", RequestUtil.toJson(p.song("503"))).commit();
        // a song the user chose is neither replaced nor paused by the cable
        p.send(new Intent(Intent.ACTION_POWER_CONNECTED));
        p.send(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        // Still playing from the cache file, so the cable neither replaced nor paused the song
        // already chosen.
        assertTrue(service.player.player.isPlaying());
        assertEquals(new File(p.app.getCacheDir(), "mediafile"), service.player.cacheFile);

        MusicPlaybackHelper.pause(p.app);
        p.waitFor(() -> service.player.paused);
        p.send(new Intent(Intent.ACTION_POWER_CONNECTED));
        // With playback paused, connecting power loads and starts the charge song; the server's
        // last request shows song503 was fetched.
        p.waitFor(() -> service.player.ready && !service.player.paused);
        assertEquals("/files/song503.wav", MusicServer.requests.get(MusicServer.requests.size() - 1).path);
        p.send(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        assertFalse(service.player.player.isPlaying());

        // with the switch off, the cable starts nothing
        p.app.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit().putBoolean("ChargeVoiceSwitch", false).commit();
        p.send(new Intent(Intent.ACTION_POWER_CONNECTED));
        // With ChargeVoiceSwitch off, the player stays paused after the cable is connected.
        assertTrue(service.player.paused);
    }
}
