/*
 * Plays one audio track at a time for the player service and reports its progress. loadAndPlay
 * resolves the source on an IO thread, downloading remote sources into one cache file, then builds
 * and starts a MediaPlayer on the main thread. A 500 ms timer broadcasts position and duration
 * while the paused flag is false. Pausing, the end of a track and a new load all set that flag,
 * which ends the timer, and resume restarts it. Every use of the callback casts it to
 * PlayerServiceCallback, to show errors, reach the service or play the next track.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;

import com.evravan.mfctyy.service.PlayerService;
import com.evravan.mfctyy.service.PlayerService.PlayerServiceCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.TimeUnit;

public class AudioPlayer {

    /**
     * Null until the first load succeeds. Each new load releases the previous player, and a new
     * one is created only if the source loads.
     */
    public MediaPlayer player;
    public PlayerCallback callback;
    public Observer<Long> progressObserver;
    private Disposable progressTimer;
    private Disposable loadTask;
    public Context context;
    /**
     * The load task writes this on the IO thread, and the result handler reads it on the main
     * thread. Every remote download goes to the same file in the cache directory, so each download
     * overwrites the last.
     */
    public File cacheFile;

    /**
     * While this is false the progress timer keeps ticking. The timer's takeWhile ends the stream
     * on the first tick that finds it true.
     */
    public boolean paused = true;
    /**
     * False from the start of a load until its result reaches the main thread, whether or not the
     * load worked.
     */
    public boolean ready = false;

    public AudioPlayer(Context context, PlayerCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void loadAndPlay(final String url) {
        // Setting paused first lets a running progress timer stop at its next tick instead of
        // querying the player released below.
        paused = true;
        if (player != null)
            player.release();
        ready = false;
        // An earlier load that has not finished yet no longer plays.
        if (loadTask != null)
            loadTask.dispose();
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Integer> emitter) throws Exception {
                try {
                    // remote sources are downloaded into the cache first
                    if (url.startsWith("http")) {
                        // This blocking network read is allowed because subscribeOn below runs it
                        // on an IO thread; Android blocks network access on the main thread.
                        InputStream input = new URL(url).openConnection().getInputStream();
                        cacheFile = new File(context.getCacheDir(), "mediafile");
                        FileOutputStream output = new FileOutputStream(cacheFile);
                        byte[] buffer = new byte[16384];
                        int length = 0;

                        Log.i("FileOutputStream", "Download");
                        // Copies the stream in 16 KB chunks until read reports end of stream.
                        while ((length = input.read(buffer)) > 0) {
                            output.write(buffer, 0, length);
                        }

                        output.flush();
                        output.close();
                        input.close();
                        Log.i("FileOutputStream", "Saved");
                    } else {
                        // Any source that does not start with http is taken as a local file path,
                        // so nothing is copied.
                        cacheFile = new File(url);
                    }
                    // 0 tells the main-thread handler that cacheFile now holds the track.
                    emitter.onNext(0);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A download failure becomes -1 instead of an Rx error, so onNext handles both
                    // outcomes.
                    emitter.onNext(-1);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@androidx.annotation.NonNull Disposable d) {
                        loadTask = d;
                    }

                    @Override
                    public void onNext(@androidx.annotation.NonNull Object obj) {
                        // Set before any error is reported, so ready only means "load finished" and
                        // the service can move on from the error callback. The callback must
                        // implement PlayerServiceCallback, because it is cast to that type below.
                        ready = true;
                        if ((Integer) obj == 0) {
                            player = new MediaPlayer();
                            player.setOnCompletionListener(completionListener);
                            try {
                                FileInputStream input = new FileInputStream(cacheFile);
                                // Closing the stream right after setDataSource is allowed, because
                                // MediaPlayer keeps its own reference to the descriptor.
                                player.setDataSource(input.getFD());
                                input.close();
                                // prepare is synchronous, so the main thread waits here until the
                                // file is ready to play.
                                player.prepare();
                                Log.i("MediaPlayer", "Start Player");
                                player.start();
                                startProgressTimer();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                if (callback != null)
                                    ((PlayerServiceCallback) callback).showError("歌曲下载失败！");
                            } catch (IOException e) {
                                e.printStackTrace();
                                if (callback != null) {
                                    ((PlayerServiceCallback) callback).showError("歌曲文件损坏！");
                                }
                            }
                        } else {
                            // The -1 from the load task arrives here.
                            if (callback != null)
                                ((PlayerServiceCallback) callback).showError("歌曲下载失败！");
                        }
                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Marks playback as paused so the progress timer ends, then asks the service to play
            // the next track.
            paused = true;
            if (callback != null) {
                PlayerService.playNext(((PlayerServiceCallback) callback).getService());
            }
            Log.i("OnCompletionListener", "MediaPlayer Released");
        }
    };

    public final void startProgressTimer() {
        // Stops the previous timer, so one timer reports progress.
        if (progressTimer != null)
            progressTimer.dispose();

        // Cleared before subscribing so the takeWhile below lets the first tick through. Any later
        // write of true ends this timer.
        paused = false;
        progressObserver = new Observer<Long>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                progressTimer = d;
            }

            @Override
            public void onNext(@NonNull Long aLong) {
                // Skips ticks that arrive after a pause or before a player exists.
                if (callback != null && player != null && !paused) {
                    // Both values are in milliseconds.
                    int duration = player.getDuration();
                    int passed = player.getCurrentPosition();
                    // report the playback progress to the service's receivers
                    Intent intent = new Intent();
                    intent.setAction("MUSIC_AUTO_PLAYING");
                    intent.putExtra("MUSIC_PARAMS_CURRENT_PROGRESS", passed);
                    intent.putExtra("MUSIC_PARAMS_CURRENT_DURATION", duration);
                    ((PlayerServiceCallback) callback).getService().sendBroadcast(intent);
                    System.out.println("播放时回调：current=" + passed + ",duration=" + duration);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (callback != null)
                    ((PlayerServiceCallback) callback).showError("播放失败：" + e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };
        // Ticks every 500 ms. takeWhile completes the stream on the first tick where paused is
        // true, so a stopped timer never restarts by itself.
        Observable.interval(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).takeWhile(new Predicate<Long>() {
            @Override
            public boolean test(@NonNull Long aLong) throws Exception {
                return !paused;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(progressObserver);
    }

    public void resume() {
        try {
            if (player != null) {
                // Playback goes on from the point where pause stopped it.
                player.start();
                // A new timer is needed because pause ended the old one.
                startProgressTimer();
            }
        } catch (Exception e) {
        }
    }

    public void pause() {
        try {
            if (player != null) {
                // Set before pausing so no later tick reports a position after the pause.
                paused = true;
                player.pause();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Declares no methods. Every use casts the callback to PlayerServiceCallback, so the object
     * passed in must implement that type.
     */
    public interface PlayerCallback {
    }
}
