package app.ui.search;

import com.evravan.mfctyy.ui.search.SearchActivity;

import app.adapter.listeners.SearchHistoryAdapter;
import app.media.MusicPlayerStore;
import app.ringtone.dialog.UpdateListDialog;

public class ClearHistoryConfirmListener implements UpdateListDialog.UpdateCallback {
    public final SearchActivity activity;

    public ClearHistoryConfirmListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    /**
     * Any confirmation clears the history; str is not read.
     */
    public void onResult(String str) {
        // null clears the stored history.
        MusicPlayerStore.saveSearchHistory(this.activity, null);
        SearchHistoryAdapter searchHistoryAdapter = this.activity.historyAdapter;
        searchHistoryAdapter.items = null;
        searchHistoryAdapter.notifyDataSetChanged();
        // SearchSubmitClickListener builds a new list on the next search when this is null.
        this.activity.searchHistory = null;
        this.activity.historyAdapter.notifyDataSetChanged();
    }
}
