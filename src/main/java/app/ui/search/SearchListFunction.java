/*
 * Two-argument callback that ignores the song argument and stores the given list as the audio play
 * list through MusicPlayerStore, passing the search activity, then returns null.
 */
package app.ui.search;

import com.evravan.mfctyy.bean.MusicBean;
import com.evravan.mfctyy.ui.search.SearchActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.media.MusicPlayerStore;

public final class SearchListFunction implements Function2<MusicBean, List<? extends MusicBean>, Unit> {
    public final SearchActivity activity;

    public SearchListFunction(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    public final Unit invoke(MusicBean music, List<? extends MusicBean> list) {
        MusicPlayerStore.saveAudioPlayList(this.activity, (List<MusicBean>) list);
        return null;
    }
}
