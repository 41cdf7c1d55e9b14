/*
 * Receives the result of a music-list request for HotMusicActivity. A MusicListBean response is
 * saved through MusicPlayerStore before the activity renders the same list.
 */
package app.hotlist;

import androidx.annotation.Nullable;

import com.evravan.mfctyy.bean.MusicListBean;
import com.evravan.mfctyy.ui.home.hotlist.HotMusicActivity;

import app.media.MusicPlayerStore;
import app.music.api.client.ResultListener;

/**
 * Stores a fetched music list as the audio play list and shows it in this activity.
 */
public class HotMusicListCallback implements ResultListener {
    public final HotMusicActivity activity;

    public HotMusicListCallback(HotMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // A response of any other type, or null, fails the instanceof test and changes nothing.
        if (response instanceof MusicListBean) {
            MusicListBean listBean = (MusicListBean) response;
            MusicPlayerStore.saveAudioPlayList(activity, listBean.getList());
            activity.showMusicList(listBean.getList());
        }
    }

    @Override
    public void onError(@Nullable String errno, @Nullable String errmsg, @Nullable String custom) {

    }
}
