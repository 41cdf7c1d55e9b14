package app.ui.search;

import android.view.View;

import com.evravan.mfctyy.ui.search.SearchActivity;

import app.ringtone.dialog.UpdateListDialog;

public final class ClearHistoryClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public final void onClick(View noName_0) {
        SearchActivity searchActivity = this.activity;
        // Each click builds a new dialog and replaces the one stored on the activity.
        searchActivity.confirmDialog = new UpdateListDialog(searchActivity);
        UpdateListDialog updateListDialog = searchActivity.confirmDialog;
        // Clearing happens only in ClearHistoryConfirmListener, after the user confirms.
        updateListDialog.show("提示", 0, "确认清除全部吗？", new ClearHistoryConfirmListener(searchActivity));
    }

    public ClearHistoryClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }
}
