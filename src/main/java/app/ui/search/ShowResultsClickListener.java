package app.ui.search;

import android.view.View;

import com.evravan.mfctyy.databinding.ActivitySearchBinding;
import com.evravan.mfctyy.ui.search.SearchActivity;

public final class ShowResultsClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    /**
     * Shows results and hides the history header and list (0 is View.VISIBLE, 8 is View.GONE), the
     * opposite of ShowHistoryClickListener.
     */
    public final void onClick(View noName_0) {
        SearchActivity searchActivity = this.activity;
        ((ActivitySearchBinding) searchActivity.binding).resultLayout.setVisibility(0);
        ((ActivitySearchBinding) searchActivity.binding).historyHeader.setVisibility(8);
        ((ActivitySearchBinding) searchActivity.binding).historyList.setVisibility(8);
    }

    public ShowResultsClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }
}
