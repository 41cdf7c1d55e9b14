/*
 * Kotlin two-argument callback that ignores the song and the list it receives and only finishes
 * HotMusicActivity, closing the hot-music screen.
 */
package app.hotlist;

import com.evravan.mfctyy.bean.MusicBean;
import com.evravan.mfctyy.ui.home.hotlist.HotMusicActivity;

import java.util.List;

public final class HotMusicCloseAction implements kotlin.jvm.functions.Function2<MusicBean, List<? extends MusicBean>, kotlin.Unit> {
    public final HotMusicActivity activity;

    public HotMusicCloseAction(HotMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke(MusicBean bean, List<? extends MusicBean> list) {
        activity.finish();
        return null;
    }
}
