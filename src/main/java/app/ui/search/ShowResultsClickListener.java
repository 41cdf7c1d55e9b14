package app.ui.search;

import android.view.View;

import com.evravan.mfctyy.ui.search.SearchActivity;

public final class ShowResultsClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    /**
     * Shows results and hides the history header and list, the opposite of
     * ShowHistoryClickListener.
     */
    public final void onClick(View v) {
        activity.binding.resultLayout.setVisibility(View.VISIBLE);
        activity.binding.historyHeader.setVisibility(View.GONE);
        activity.binding.historyList.setVisibility(View.GONE);
    }

    public ShowResultsClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }
}
