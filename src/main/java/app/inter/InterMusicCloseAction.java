/*
 * Kotlin two-argument callback for InterMusicActivity that ignores the song and the list passed to
 * it and only finishes the activity, closing that screen.
 */
package app.inter;

import com.evravan.mfctyy.bean.MusicBean;
import com.evravan.mfctyy.ui.home.inter.InterMusicActivity;

import java.util.List;

public final class InterMusicCloseAction implements kotlin.jvm.functions.Function2<MusicBean, List<? extends MusicBean>, kotlin.Unit> {
    public final InterMusicActivity activity;

    public InterMusicCloseAction(InterMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke(MusicBean bean, List<? extends MusicBean> list) {
        activity.finish();
        return null;
    }
}
