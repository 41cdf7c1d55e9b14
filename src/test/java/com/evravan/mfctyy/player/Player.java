package com.evravan.mfctyy.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.evravan.mfctyy.bean.MusicBean;
import com.evravan.mfctyy.service.PlayerService;
import com.evravan.mfctyy.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import musicserver.MusicServer;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * What the player tests share: the server stand-in, the app started from its launcher (downloads
 * run at once, timers in real time), and the broadcasts and events the app sent.
 */
public class Player {
    public final Application app = RuntimeEnvironment.getApplication();
    public final List<Object> events = new ArrayList<>();
    public final String server = MusicServer.start();

    public Player() {
        RxJavaPlugins.reset();
        // The trampoline runs io work on the calling thread, so downloads finish inside the call
        // that starts them.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Frames wait for the clock to move, so the play tab's endless cover spin never blocks a
        // run of the main thread
        ShadowChoreographer.setPaused(true);
        // Every file reports 60000 ms and prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // A subscriber to Object gets every event posted.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    public void close() {
        // main and service are set only once startApp has run.
        if (main != null) main.pause().stop().destroy();
        if (service != null) service.onDestroy();
        EventBus.getDefault().unregister(this);
        RxJavaPlugins.reset();
    }

    public ActivityController<MainActivity> main;
    public PlayerService service;

    /**
     * Starts the app from its launcher (the guide already seen) up to the main screen, and creates
     * the service that screen starts; the play tab then plays the first hot song.
     */
    public MainActivity startApp() throws Exception {
        // Marks the guide as seen, so the launcher goes on to the main screen.
        app.getSharedPreferences("app_prefs", 0).edit().putBoolean("isFirstLaunch", false).commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class comes from the manifest, so this follows whatever activity it names.
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        Intent[] next = new Intent[1];
        // The launcher hands on later, so this waits until it has started MainActivity.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(MainActivity.class.getName()));
        // Created only: that is when the screen starts the service, which is then built before the
        // tab plays.
        main = Robolectric.buildActivity(MainActivity.class, next[0]).create();
        Intent started = shadowOf(app).getNextStartedService();
        service = Robolectric.buildService(PlayerService.class, started).create().get();
        main.start().postCreate(null).resume().visible();
        waitFor(() -> service.player.player != null && service.player.player.isPlaying());
        return main.get();
    }

    /** Runs the main thread until done holds, waiting for the server's answers. */
    public void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs 10 ms of main-looper time, then sleeps so the server's threads can answer.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app's timers run for millis and runs what they posted. */
    public void tick(long millis) {
        long end = System.currentTimeMillis() + millis;
        // Counts real time, not looper time.
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    public void send(Intent intent) {
        app.sendBroadcast(intent);
        // 100 ms of looper time, so the receivers have run before send returns.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** The broadcasts of action the app sent so far. */
    public List<Intent> sent(String action) {
        List<Intent> found = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) found.add(intent);
        }
        return found;
    }

    /** A song of the server's catalogue, by id. */
    public MusicBean song(String id) {
        // Swaps api/music/ in the server address for files/song<id>.wav.
        return song(id, "title" + id, server.replace("api/music/", "files/song" + id + ".wav"));
    }

    public static MusicBean song(String id, String title, String audioUrl) {
        MusicBean bean = new MusicBean();
        bean.setId(id);
        bean.setMuTitle(title);
        bean.setAudioUrl(audioUrl);
        return bean;
    }
}
