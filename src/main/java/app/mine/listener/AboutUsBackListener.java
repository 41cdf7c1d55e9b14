/*
 * Back button handler for AboutUsActivity. It calls the activity's own onBackPressed, so any back
 * handling the activity defines also applies.
 */
package app.mine.listener;

import android.view.View;

import com.evravan.mfctyy.ui.mine.AboutUsActivity;

public final class AboutUsBackListener implements View.OnClickListener {
    public final AboutUsActivity activity;

    public AboutUsBackListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
