package app.ui.search;

import com.evravan.mfctyy.base.recyclerviewbase.BaseQuickAdapter;
import com.evravan.mfctyy.bean.MusicBean;
import com.evravan.mfctyy.bean.MusicListBean;
import com.evravan.mfctyy.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import app.music.api.client.ResultListener;

public class SearchResultsCallback implements ResultListener {
    public final SearchActivity activity;

    /**
     * Errors leave the current results as they are.
     */
    public void onError(String str, String str2, String str3) {
    }

    public void onSuccess(Object obj) {
        // Results of any other type are ignored.
        if (obj instanceof MusicListBean) {
            List<MusicBean> list = ((MusicListBean) obj).getList();

            // Keeps at most the first 10 items, so 25 results show 10; the copy keeps no view onto
            // the original list.
            if (list.size() > 10) {
                list = new ArrayList<>(list.subList(0, 10));
            }
            BaseQuickAdapter baseQuickAdapter = this.activity.resultAdapter;
            // With no adapter yet, the results are dropped.
            if (baseQuickAdapter != null) {
                baseQuickAdapter.k(list);
            }
        }
    }

    public SearchResultsCallback(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

}
