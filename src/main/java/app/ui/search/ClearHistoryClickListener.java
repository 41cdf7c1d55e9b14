/*
 * Opens a confirmation dialog for clearing all search history; the dialog is stored on the
 * activity, replacing any earlier one, and confirming runs ClearHistoryConfirmListener.
 */
package app.ui.search;

import android.view.View;

import com.evravan.mfctyy.ui.search.SearchActivity;

import app.ringtone.dialog.UpdateListDialog;

public final class ClearHistoryClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public final void onClick(View v) {
        activity.confirmDialog = new UpdateListDialog(activity);
        activity.confirmDialog.show("提示", 0, "确认清除全部吗？", new ClearHistoryConfirmListener(activity));
    }

    public ClearHistoryClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }
}
