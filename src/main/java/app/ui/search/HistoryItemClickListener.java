package app.ui.search;

import android.view.View;
import android.widget.AdapterView;

import com.evravan.mfctyy.databinding.ActivitySearchBinding;
import com.evravan.mfctyy.ui.search.SearchActivity;

public class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    public final SearchActivity activity;

    /**
     * The position indexes searchHistory directly, which matches the rows because the adapter is
     * given that same list.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int indexInResponse, long j) {
        SearchActivity searchActivity = this.activity;
        ((ActivitySearchBinding) searchActivity.binding).searchInput.setText(searchActivity.searchHistory.get(indexInResponse));
        this.activity.search(1);
    }

    public HistoryItemClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }
}
