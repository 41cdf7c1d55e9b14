/*
 * Keeps at most one image view selected in SuggestionActivity and stores that view in
 * activity.selectedView. One listener instance can serve all the option views.
 */
package app.mine.listener;

import android.view.View;

import com.evravan.mfctyy.ui.mine.SuggestionActivity;

public final class SuggestionImageSelectListener implements View.OnClickListener {
    public final SuggestionActivity activity;

    public SuggestionImageSelectListener(SuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.selectedView == null) {
            v.setSelected(true);
            activity.selectedView = v;
        } else if (activity.selectedView == v) {
            v.setSelected(false);
            activity.selectedView = null;
        } else {
            activity.selectedView.setSelected(false);
            v.setSelected(true);
            activity.selectedView = v;
        }
    }
}
