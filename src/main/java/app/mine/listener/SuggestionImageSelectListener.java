package app.mine.listener;

import android.view.View;

import com.evravan.mfctyy.ui.mine.SuggestionActivity;

/**
 * Keeps at most one image view selected. Clicking the selected one clears it, and clicking another
 * moves the selection.
 */
public final class SuggestionImageSelectListener implements View.OnClickListener {
    public final SuggestionActivity activity;

    public SuggestionImageSelectListener(SuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SuggestionActivity target = activity;
        if (target.selectedView == null) {
            v.setSelected(true);
            target.selectedView = v;
        } else if (target.selectedView == v) {
            v.setSelected(false);
            target.selectedView = null;
        } else {
            // Clear the previous view first, so two views are never selected together.
            target.selectedView.setSelected(false);
            v.setSelected(true);
            target.selectedView = v;
        }
    }
}
