/*
 * Submit handler: hides the hint, requests an ad, runs search(1), then records the typed keyword
 * at the front of the search history, saving it as comma-joined text and refreshing the history
 * adapter.
 */
package app.ui.search;

import android.text.TextUtils;
import android.view.View;

import com.evravan.mfctyy.ui.search.SearchActivity;

import java.util.ArrayList;

import app.media.AdLoader;
import app.media.MusicPlayerStore;

public final class SearchSubmitClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public final void onClick(View v) {
        activity.binding.hintLayout.setVisibility(View.GONE);
        AdLoader.getInstance().loadAd(activity, 10, "搜索音乐插屏", null);
        activity.search(1);
        String keyword = activity.binding.searchInput.getText().toString();
        StringBuilder builder = new StringBuilder();
        boolean inHistory = false;
        if (activity.searchHistory == null) {
            activity.searchHistory = new ArrayList<>();
        } else {
            for (int i = 0; i < activity.searchHistory.size(); i++) {
                if (activity.searchHistory.get(i).equals(keyword)) {
                    inHistory = true;
                }
            }
        }
        // A keyword already in history is left where it is, so nothing is saved or refreshed.
        if (!inHistory) {
            activity.searchHistory.add(0, keyword);
            // Joins the list with commas, e.g. ["b","a"] plus "c" gives "c,b,a".
            for (int i = 0; i < activity.searchHistory.size(); i++) {
                if (!TextUtils.isEmpty(builder.toString())) {
                    builder.append(",");
                }
                builder.append(activity.searchHistory.get(i));
            }
            MusicPlayerStore.saveSearchHistory(activity, builder.toString());
            // The adapter shares the activity's list, which HistoryItemClickListener indexes by
            // position.
            activity.historyAdapter.items = activity.searchHistory;
            activity.historyAdapter.notifyDataSetChanged();
        }
    }


    public SearchSubmitClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }
}
