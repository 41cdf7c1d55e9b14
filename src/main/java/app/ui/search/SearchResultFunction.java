/*
 * Stateless two-argument callback, shared through INSTANCE, that ignores both the song and the
 * list and returns null.
 */
package app.ui.search;

import com.evravan.mfctyy.bean.MusicBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchResultFunction implements Function2<MusicBean, List<? extends MusicBean>, Unit> {
    public static final SearchResultFunction INSTANCE = new SearchResultFunction();

    public final Unit invoke(MusicBean music, List<? extends MusicBean> list) {
        return null;
    }
}
