/*
 * Toggles whether the current hot-music category is collected. It builds a MusicCollect from the
 * category, tab name, song list and current flag, and passes it to
 * MusicPlayerStore.toggleCollectSong. It then flips the flag and updates the icon and label to
 * match.
 */
package app.hotlist;

import android.view.View;

import com.evravan.mfctyy.bean.MusicCollect;
import com.evravan.mfctyy.ui.home.hotlist.HotMusicActivity;

import app.media.MusicPlayerStore;

public final class HotMusicFavoriteClickListener implements View.OnClickListener {
    public final HotMusicActivity activity;

    public HotMusicFavoriteClickListener(HotMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MusicCollect musicCollect = new MusicCollect(
                activity.cateType,
                activity.tabNames.get(activity.cateType - 1),
                activity.musicList,
                activity.collected);
        activity.musicCollect = musicCollect;
        MusicPlayerStore.toggleCollectSong(activity, musicCollect);
        // The flag is flipped only after the store call, so the MusicCollect passed above carries
        // the state from before this tap.
        activity.collected = !activity.collected;
        activity.binding.ivCollect.setSelected(activity.collected);
        activity.binding.tvCollect.setText(activity.collected ? "已收藏" : "收藏");
    }
}
