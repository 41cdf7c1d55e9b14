/*
 * Back button handler for SuggestionActivity. It calls the activity's onBackPressed, so tapping it
 * behaves like pressing system back.
 */
package app.mine.listener;

import android.view.View;

import com.evravan.mfctyy.ui.mine.SuggestionActivity;

public final class SuggestionBackListener implements View.OnClickListener {
    public final SuggestionActivity activity;

    public SuggestionBackListener(SuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
