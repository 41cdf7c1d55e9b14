/*
 * Background music service driven by broadcasts rather than binding: onCreate registers one
 * receiver for control actions and one for power and battery events, then builds an AudioPlayer
 * whose callback reports errors by broadcast and skips ahead. Control actions play, pause, seek,
 * load a new track, step backward or forward through the playlist according to the loop mode,
 * store the loop mode, or start a sleep timer. Each step to another track updates currentMusic,
 * saves it through MusicPlayerStore, and announces it with a MUSIC_AUTO_PLAY_NEW broadcast plus an
 * UpdateList event. The power receiver starts a stored charge track when power connects and stops
 * it on disconnect, with chargingPlayback recording whether the current track came from charging.
 */
package com.evravan.mfctyy.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.evravan.mfctyy.MyApplication;
import com.evravan.mfctyy.bean.MusicBean;
import com.evravan.mfctyy.bean.UpdateList;

import app.util.RequestUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.media.AudioPlayer;
import app.media.MusicPlayerStore;

import org.greenrobot.eventbus.EventBus;

import app.player.sleep.SleepTimerActivePredicate;
import app.player.sleep.SleepTimerObserver;

public class PlayerService extends Service {
    /**
     * Equals the initial loopMode value, 0, which steps through the playlist in order.
     */
    public static final int DEFAULT_MODE = 0;
    public ControlReceiver controlReceiver;
    public BatteryReceiver batteryReceiver;

    /**
     * Located in the playlist by title, so previous and next depend on titles matching playlist
     * entries.
     */
    public MusicBean currentMusic;
    /**
     * Stays null until a MUSIC_CONTROL_PLAY_NEW loads it from MusicPlayerStore; while null or
     * empty, previous and next only resume the player.
     */
    public List<MusicBean> playlist;
    /**
     * 0 steps in order with wraparound, 1 repeats the current track, 2 picks a random index;
     * previous and next re-read it from MusicPlayerStore before use.
     */
    public int loopMode = 0;
    /**
     * True when the requested sleep time is 0, meaning stop after the current track.
     */
    public boolean autoCloseAtEnd;
    /**
     * Set together with autoCloseRemaining from the MUSIC_PARAMS_AUTO_CLOSE extra; the sleep timer
     * observer and predicate get this service and can read both.
     */
    public long autoCloseMillis;
    public long autoCloseRemaining;

    /**
     * Current sleep timer subscriber; it is completed before a new timer replaces it and when the
     * service is destroyed.
     */
    public Observer<Long> autoCloseObserver;

    @Override
    public void onCreate() {
        super.onCreate();
        //注册控制广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("MUSIC_CONTROL_PLAY");
        filter.addAction("MUSIC_CONTROL_PAUSE");
        filter.addAction("MUSIC_CONTROL_PLAY_NEW");
        filter.addAction("MUSIC_CONTROL_PLAY_SEEK_TO_PROGRESS");
        filter.addAction("MUSIC_CONTROL_PLAY_GO_FRONT");
        filter.addAction("MUSIC_CONTROL_PLAY_GO_NEXT");
        filter.addAction("MUSIC_CONTROL_PLAY_LOOP_TYPE");
        filter.addAction("MUSIC_CONTROL_SET_AUTO_CLOSE");
        controlReceiver = new ControlReceiver();
        // From API 33 the control receiver is registered RECEIVER_NOT_EXPORTED, so only broadcasts
        // from this app reach it; older versions take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(controlReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(controlReceiver, filter);
        }
        //注册充电关闭音乐广播
        batteryReceiver = new BatteryReceiver();
        // A fresh filter is needed because the control filter is already in use by the first
        // receiver.
        filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryReceiver, filter);
        //初始化音频播放器
        player = new AudioPlayer(this, new PlayerServiceCallback() {
            @Override
            public PlayerService getService() {
                return PlayerService.this;
            }

            @Override
            public void showError(String msg) {
                Intent intent = new Intent();
                intent.setAction("MUSIC_AUTO_PLAY_ERROR");
                intent.putExtra("MUSIC_PARAMS_ERROR_MESSAGE", msg);
                sendBroadcast(intent);
                //自动切换下一首
                if (loopMode != 1 //循环无需切到下一首
                        && playlist != null && playlist.size() > 0) {
                    playNext();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (controlReceiver != null) {
            unregisterReceiver(controlReceiver);
        }
        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
        }
        // The track, its progress timer and the sleep timer end with the service.
        player.pause();
        // The MediaPlayer exists only once a track has been loaded, so release is skipped before
        // that.
        if (player.player != null) {
            player.player.release();
        }
        if (autoCloseObserver != null) {
            autoCloseObserver.onComplete();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // No binding is offered, so clients reach the service only through the control broadcasts.
        return null;
    }

    /**
     * Dispatches on the action string, each branch reading its own extra keys; an unmatched action
     * does nothing.
     */
    public class ControlReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            //播放
            if ("MUSIC_CONTROL_PLAY".equals(action)) {
                // Resumes the existing MediaPlayer and restarts the progress timer; exceptions
                // from start are swallowed so a player in the wrong state cannot crash the
                // receiver.
                try {
                    MediaPlayer mediaPlayer = player.player;
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                        player.startProgressTimer();
                    }
                } catch (Exception ignored) {
                    //忽略播放器异常
                }
            }
            //暂停
            else if ("MUSIC_CONTROL_PAUSE".equals(action)) {
                Log.d("zyzzyz", "onReceive: ");
                player.pause();
            }
            //播放
            else if ("MUSIC_CONTROL_PLAY_NEW".equals(action)) {
                // A new track is accepted only with a non-empty audio URL; it ends charge playback
                // and reloads the playlist from the store, so later previous and next use that
                // list.
                Bundle extras = intent.getExtras();
                MusicBean info = (MusicBean) extras.get("MUSIC_PARAMS_CURRENT_DATA");
                if (info != null && !TextUtils.isEmpty(info.getAudioUrl())) {
                    chargingPlayback = false;
                    currentMusic = info;
                    playlist = MusicPlayerStore.getAudioPlayList(context);
                    player.loadAndPlay(currentMusic.getAudioUrl());
                }
            }
            //进度变化
            else if ("MUSIC_CONTROL_PLAY_SEEK_TO_PROGRESS".equals(action)) {
                Bundle extras = intent.getExtras();
                // MediaPlayer.seekTo takes milliseconds; starting right after the seek means
                // seeking also resumes a paused track.
                int progress = extras.getInt("MUSIC_PARAMS_SET_PROGRESS");
                try {
                    MediaPlayer mediaPlayer = player.player;
                    if (mediaPlayer != null) {
                        mediaPlayer.seekTo(progress);
                        player.player.start();
                        player.startProgressTimer();
                    }
                } catch (Exception ignored) {
                    //忽略播放器异常
                }
            }
            //上一首
            else if ("MUSIC_CONTROL_PLAY_GO_FRONT".equals(action)) {
                // The mode is re-read from the store instead of trusting the field.
                loopMode = MusicPlayerStore.getLoopMode(MyApplication.getContext());
                //退出充电播放
                chargingPlayback = false;
                //准备未完成
                if (!player.ready) {
                    RequestUtil.Toast(PlayerService.this, "加载中，请稍等...");
                    return;
                }
                // Stays 0 when no title matches, so stepping then starts from the first entry.
                int playingIndex = 0;
                //播放列表为空则直接恢复播放
                if (playlist == null || playlist.isEmpty() || currentMusic == null) {
                    player.resume();
                    return;
                }
                //循环查找播放列表中匹配当前播放的项目
                for (int i = 0; i < playlist.size(); i++) {
                    if (currentMusic.getMuTitle().equals(playlist.get(i).getMuTitle())) {
                        playingIndex = i;
                        break;
                    }
                }
                // Example with 3 tracks, current at index 0: mode 0 gives -1, which wraps to 2;
                // mode 2 may pick the same index; mode 1 and unknown modes keep 0.
                switch (loopMode) {
                    case 1:
                        //恢复上一首播放进度
                        player.resume();
                        break;
                    case 2:
                        //随机下一首
                        playingIndex = new Random().nextInt(playlist.size());
                        break;
                    case 0:
                        //上一首
                        playingIndex -= 1;
                        if (playingIndex < 0) {
                            //已达到列表首行则跳到末尾
                            playingIndex = playlist.size() - 1;
                        }
                        break;
                    default:
                        //其他模式保持当前曲目
                        break;
                }
                //保存当前播放
                currentMusic = playlist.get(playingIndex);
                MusicPlayerStore.saveCurrentMusic(PlayerService.this, currentMusic);
                //播放
                player.loadAndPlay(playlist.get(playingIndex).getAudioUrl());
                // The announcement carries the new track so listeners can update; the UpdateList
                // event follows it.
                Intent sendIntent = new Intent();
                sendIntent.setAction("MUSIC_AUTO_PLAY_NEW");
                sendIntent.putExtra("MUSIC_PARAMS_CURRENT_DATA", playlist.get(playingIndex));
                sendBroadcast(sendIntent);

                EventBus.getDefault().post(new UpdateList());
            }
            //下一首
            else if ("MUSIC_CONTROL_PLAY_GO_NEXT".equals(action)) {
                playNext();
            }
            //循环模式
            else if ("MUSIC_CONTROL_PLAY_LOOP_TYPE".equals(action)) {
                // Committed synchronously into JUZHEN_Account_DATA under loopMode before the
                // receiver returns.
                loopMode = intent.getExtras().getInt("MUSIC_PARAMS_LOOP_TYPE");
                Context appContext = MyApplication.getContext();
                SharedPreferences.Editor editor = appContext.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
                editor.putInt("loopMode", loopMode);
                editor.commit();
            }
            //定时关闭
            else if ("MUSIC_CONTROL_SET_AUTO_CLOSE".equals(action)) {
                Bundle extras = intent.getExtras();
                // A value of 0 means stop when the track ends; any positive value is both the
                // total and the starting remainder.
                long millis = extras.getLong("MUSIC_PARAMS_AUTO_CLOSE");
                autoCloseMillis = autoCloseRemaining = millis;
                // The previous timer's observer is completed before a new one is created.
                if (autoCloseObserver != null) {
                    autoCloseObserver.onComplete();
                }
                if (millis == 0) { //播完结束
                    //播完结束
                    autoCloseAtEnd = true;
                } else {
                    autoCloseAtEnd = false;
                }
                autoCloseObserver = new SleepTimerObserver(PlayerService.this);
                // Ticks once a second on the io scheduler until the predicate returns false,
                // delivering each tick to the observer on the main thread.
                Observable.interval(1000L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .takeWhile(new SleepTimerActivePredicate(PlayerService.this))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(autoCloseObserver);
            }
        }
    }

    /**
     * What AudioPlayer reports to: load and play errors, and the service it moves on with.
     */
    public interface PlayerServiceCallback extends AudioPlayer.PlayerCallback {
        void showError(String msg);

        PlayerService getService();
    }

    /**
     * Moves the given service on to its next track, as when a track ends.
     */
    public static void playNext(PlayerService service) {
        // Lets code outside the service advance a given instance through the private method.
        service.playNext();
    }

    /**
     * Mirrors the previous-track branch but steps forward; unlike it, the ready check comes before
     * chargingPlayback is cleared, so a not-ready call leaves charge playback marked.
     */
    private void playNext() {
        int playingIndex = 0;
        loopMode = MusicPlayerStore.getLoopMode(MyApplication.getContext());
        if (!player.ready) {
            RequestUtil.Toast(PlayerService.this, "加载中，请稍等...");
            return;
        }
        //退出充电播放
        chargingPlayback = false;
        // Logs only whether the playlist and current track are null.
        Log.d(TAG, "播放列表list:" + (playlist == null) + "");
        Log.d(TAG, "播放列表currentInfo:" + (currentMusic == null) + "");
        //播放列表为空直接恢复播放
        if (playlist == null || playlist.isEmpty() || currentMusic == null) {
            player.resume();
            return;
        }
        //循环查找播放列表中匹配当前播放的项目
        for (int i = 0; i < playlist.size(); i++) {
            if (currentMusic.getMuTitle().equals(playlist.get(i).getMuTitle())) {
                playingIndex = i;
                break;
            }
        }
        Log.d(TAG, "播放列表共" + playlist.size() + "首");
        Log.d(this.TAG, "结束播放第" + playingIndex + "首");
        Log.d(this.TAG, "播放模式" + loopMode + "");
        switch (loopMode) {
            case 1:
                //恢复上一首播放进度
                player.resume();
                break;
            case 2:
                //随机下一首
                playingIndex = new Random().nextInt(playlist.size());
                break;
            case 0:
                //下一首
                playingIndex += 1;
                // Example with 3 tracks: index 2 becomes 3, which is out of range, so it wraps to
                // 0.
                if (playingIndex >= playlist.size()) {
                    playingIndex = 0;
                }
                break;
            default:
                //其他模式保持当前曲目
                break;
        }
        Log.d(this.TAG, "开始播放第" + playingIndex + "首");
        //保存当前播放
        currentMusic = playlist.get(playingIndex);
        MusicPlayerStore.saveCurrentMusic(PlayerService.this, currentMusic);
        //播放下一首
        player.loadAndPlay(playlist.get(playingIndex).getAudioUrl());
        Intent sendIntent = new Intent();
        sendIntent.setAction("MUSIC_AUTO_PLAY_NEW");
        sendIntent.putExtra("MUSIC_PARAMS_CURRENT_DATA", playlist.get(playingIndex));
        sendBroadcast(sendIntent);
        EventBus.getDefault().post(new UpdateList());
    }

    /**
     * Log tag used by playNext.
     */
    public String TAG = PlayerService.class.getSimpleName();
    public AudioPlayer player;
    /**
     * Starts true; cleared by any manual track change or by a disconnect that stops a charge
     * track, set again when power connection starts one.
     */
    public boolean chargingPlayback = true;

    public class BatteryReceiver extends BroadcastReceiver {
        public BatteryReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Battery-change values are only logged; they have no effect on playback.
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {

                Log.d("battery", "receive the battery's change,action is:" + action);
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                Log.d("battery", "the battery level is:" + level);
                // Example: level 45 with scale 100 gives 45 percent.
                int percent = level * 100 / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
                int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
                int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING);
                int plugType = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB);
                System.out.println("充电方式:" + plugType);

            } else if (Intent.ACTION_POWER_CONNECTED.equals(action)) {//连接电源

                Log.d("battery", "the usb is connected");
                // The charge track is stored as JSON under ChargeMusic and parsed into a
                // MusicBean; an empty or missing value leaves it null.
                SharedPreferences sharedPreferences = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
                String saveMusic = sharedPreferences.getString("ChargeMusic", null);
                MusicBean music = null;
                if (!TextUtils.isEmpty(saveMusic)) {
                    music = RequestUtil.parseJson(saveMusic, MusicBean.class);
                }
                // The charge-voice switch counts as on when it has never been stored.
                boolean chargeMusicSwitch = context.getSharedPreferences("JUZHEN_Account_DATA", MODE_PRIVATE).getBoolean("ChargeVoiceSwitch", true);
                // Plays only when a track is stored, the switch is on and the player is paused, so
                // it never interrupts current playback.
                if (music != null && chargeMusicSwitch && player.paused) {
                    chargingPlayback = true;
                    player.loadAndPlay(music.getAudioUrl());
                }
            } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {//断开电源

                Log.d("battery", "the usb is disconnected");
                // Stops only a track that charging started and that is still playing.
                if (chargingPlayback && !player.paused) {
                    player.pause();
                    chargingPlayback = false;
                }
            }
        }
    }

}
