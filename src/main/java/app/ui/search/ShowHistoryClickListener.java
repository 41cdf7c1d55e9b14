package app.ui.search;

import android.view.View;

import com.evravan.mfctyy.databinding.ActivitySearchBinding;
import com.evravan.mfctyy.ui.search.SearchActivity;

public final class ShowHistoryClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    /**
     * Shows the history header and list and hides results (0 is View.VISIBLE, 8 is View.GONE), the
     * opposite of ShowResultsClickListener.
     */
    public final void onClick(View noName_0) {
        SearchActivity searchActivity = this.activity;
        ((ActivitySearchBinding) searchActivity.binding).resultLayout.setVisibility(8);
        ((ActivitySearchBinding) searchActivity.binding).historyHeader.setVisibility(0);
        ((ActivitySearchBinding) searchActivity.binding).historyList.setVisibility(0);
    }

    public ShowHistoryClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }
}
