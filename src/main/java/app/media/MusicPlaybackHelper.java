package app.media;

import android.content.Context;
import android.content.Intent;

import com.evravan.mfctyy.bean.MusicBean;
import com.evravan.mfctyy.bean.UpdateList;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Drives PlayerService by its control broadcasts and keeps the stored play state (isPlay, current
 * song, play list) in step, so screens that read the store agree with the service.
 */
public class MusicPlaybackHelper {

    /**
     * Makes list the play list and item the current song, then asks the service to load and play
     * item.
     */
    public static void play(Context context, MusicBean item, List<MusicBean> list) {
        // The store is written before the broadcast and the event. UpdateList subscribers
        // therefore already read the new list and song.
        MusicPlayerStore.saveAudioPlayList(context, list);
        MusicPlayerStore.saveCurrentMusic(context, item);
        // isPlay is stored as true before the service has acted on the broadcast.
        MusicPlayerStore.savePlaying(context, true);
        Intent intent = new Intent("MUSIC_CONTROL_PLAY_NEW");
        intent.putExtra("MUSIC_PARAMS_CURRENT_DATA", item);
        context.sendBroadcast(intent);
        // Posted after the store writes so subscribers that refresh read the new state.
        EventBus.getDefault().post(new UpdateList());
    }

    /**
     * Starts the loaded song again; the service ignores it when nothing is loaded.
     */
    public static void play(Context context) {
        MusicPlayerStore.savePlaying(context, true);
        context.sendBroadcast(new Intent("MUSIC_CONTROL_PLAY"));
        EventBus.getDefault().post(new UpdateList());
    }

    /**
     * Same as play(context). No separate resume broadcast exists.
     */
    public static void resume(Context context) {
        play(context);
    }

    public static void pause(Context context) {
        // The stored flag turns false before the service pauses, matching the order used in play.
        MusicPlayerStore.savePlaying(context, false);
        context.sendBroadcast(new Intent("MUSIC_CONTROL_PAUSE"));
        EventBus.getDefault().post(new UpdateList());
    }
}
