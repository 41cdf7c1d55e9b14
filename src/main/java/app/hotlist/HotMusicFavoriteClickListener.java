package app.hotlist;

import android.view.View;

import com.evravan.mfctyy.bean.MusicCollect;
import com.evravan.mfctyy.ui.home.hotlist.HotMusicActivity;

import app.media.MusicPlayerStore;

/**
 * Toggles the favorite state of the current category's whole music list, then updates the icon and
 * label to match.
 */
public final class HotMusicFavoriteClickListener implements View.OnClickListener {
    public final HotMusicActivity activity;

    public HotMusicFavoriteClickListener(HotMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HotMusicActivity target = activity;
        MusicCollect musicCollect = new MusicCollect(
                target.cateType,
                target.tabNames.get(target.cateType - 1),
                target.musicList,
                target.collected);
        target.musicCollect = musicCollect;
        MusicPlayerStore.toggleCollectSong(target, musicCollect);
        // Flipped only after the store call, so toggleCollectSong receives the old state.
        target.collected = !target.collected;
        target.binding.ivCollect.setSelected(target.collected);
        target.binding.tvCollect.setText(target.collected ? "已收藏" : "收藏");
    }
}
