/*
 * Close button handler for InterRingActivity. It calls finish directly, so the activity closes
 * without going through onBackPressed.
 */
package app.ringinner;

import android.view.View;

import com.evravan.mfctyy.ui.home.ringinner.InterRingActivity;

public final class InterRingCloseListener implements View.OnClickListener {
    public final InterRingActivity activity;

    public InterRingCloseListener(InterRingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
