package app.ui.search;

import android.view.View;

import com.evravan.mfctyy.ui.search.SearchActivity;

public final class ShowHistoryClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    /**
     * Shows the history header and list and hides results, the opposite of
     * ShowResultsClickListener.
     */
    public final void onClick(View v) {
        activity.binding.resultLayout.setVisibility(View.GONE);
        activity.binding.historyHeader.setVisibility(View.VISIBLE);
        activity.binding.historyList.setVisibility(View.VISIBLE);
    }

    public ShowHistoryClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }
}
