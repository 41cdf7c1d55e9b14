package app.ui.search;

import android.text.TextUtils;
import android.view.View;

import com.evravan.mfctyy.databinding.ActivitySearchBinding;
import com.evravan.mfctyy.ui.search.SearchActivity;

import java.util.ArrayList;

import app.adapter.listeners.SearchHistoryAdapter;
import app.media.AdLoader;
import app.media.MusicPlayerStore;

public final class SearchSubmitClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public final void onClick(View noName_0) {
        SearchActivity searchActivity = this.activity;
        ((ActivitySearchBinding) searchActivity.binding).hintLayout.setVisibility(8);
        AdLoader.getInstance().loadAd(searchActivity, 10, "搜索音乐插屏", null);
        SearchActivity searchActivity2 = this.activity;
        // The search starts before the history check, so repeated terms are still searched.
        searchActivity2.search(1);
        SearchActivity searchActivity3 = this.activity;
        String searcheditdata2data = ((ActivitySearchBinding) searchActivity3.binding).searchInput.getText().toString();
        StringBuilder builder = new StringBuilder();
        boolean equalslist = false;
        if (searchActivity3.searchHistory == null) {
            searchActivity3.searchHistory = new ArrayList<>();
        } else {
            for (int i = 0; i < searchActivity3.searchHistory.size(); i++) {
                // Matches are exact and case-sensitive; empty input is not filtered and can be
                // stored.
                if (searchActivity3.searchHistory.get(i).equals(searcheditdata2data)) {
                    equalslist = true;
                }
            }
        }
        if (!equalslist) {
            // New terms go first, so history runs newest to oldest.
            searchActivity3.searchHistory.add(0, searcheditdata2data);
            // Joins entries with commas, for example ["b", "a"] becomes "b,a".
            for (int i = 0; i < searchActivity3.searchHistory.size(); i++) {
                if (!TextUtils.isEmpty(builder.toString())) {
                    builder.append(",");
                }
                builder.append(searchActivity3.searchHistory.get(i));
            }
            SearchActivity searchActivity4 = this.activity;
            // Storage and adapter are updated only when a new term was added.
            MusicPlayerStore.saveSearchHistory(searchActivity4, builder.toString());
            SearchHistoryAdapter searchHistoryAdapter = searchActivity4.historyAdapter;
            // The adapter shares the activity's list rather than a copy.
            searchHistoryAdapter.items = searchActivity4.searchHistory;
            searchHistoryAdapter.notifyDataSetChanged();
        }
    }


    public SearchSubmitClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }
}
