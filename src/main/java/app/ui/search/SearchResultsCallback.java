/*
 * Fills the search result list from a MusicListBean, keeping at most the first ten songs; other
 * result types and errors leave the shown results unchanged.
 */
package app.ui.search;

import com.evravan.mfctyy.bean.MusicBean;
import com.evravan.mfctyy.bean.MusicListBean;
import com.evravan.mfctyy.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import app.music.api.client.ResultListener;

public class SearchResultsCallback implements ResultListener {
    public final SearchActivity activity;

    public void onError(String code, String msg, String content) {
    }

    public void onSuccess(Object data) {
        if (data instanceof MusicListBean) {
            List<MusicBean> list = ((MusicListBean) data).getList();

            if (list.size() > 10) {
                // The sublist is copied into a new ArrayList; for example 25 songs become a
                // separate list of items 0 to 9.
                list = new ArrayList<>(list.subList(0, 10));
            }
            if (this.activity.resultAdapter != null) {
                this.activity.resultAdapter.replaceData(list);
            }
        }
    }

    public SearchResultsCallback(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

}
