/*
 * Tapping a history row copies that keyword into the search input and then calls search(1).
 */
package app.ui.search;

import android.view.View;
import android.widget.AdapterView;

import com.evravan.mfctyy.ui.search.SearchActivity;

public class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    public final SearchActivity activity;

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes searchHistory, so adapter rows must match that list's order.
        this.activity.binding.searchInput.setText(this.activity.searchHistory.get(position));
        this.activity.search(1);
    }

    public HistoryItemClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }
}
