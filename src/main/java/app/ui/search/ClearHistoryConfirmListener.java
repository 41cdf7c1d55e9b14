/*
 * Clears the search history in storage, in the history adapter and on the activity once the user
 * confirms the dialog.
 */
package app.ui.search;

import com.evravan.mfctyy.ui.search.SearchActivity;

import app.media.MusicPlayerStore;
import app.ringtone.dialog.UpdateListDialog;

public class ClearHistoryConfirmListener implements UpdateListDialog.UpdateCallback {
    public final SearchActivity activity;

    public ClearHistoryConfirmListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    /**
     * Any confirmation clears the history; content is not read.
     */
    public void onResult(String content) {
        MusicPlayerStore.saveSearchHistory(this.activity, null);
        this.activity.historyAdapter.items = null;
        this.activity.historyAdapter.notifyDataSetChanged();
        // With the list null, the next submitted search starts a new history list.
        this.activity.searchHistory = null;
        this.activity.historyAdapter.notifyDataSetChanged();
    }
}
