/*
 * Copies the group number held in the R.string.qq resource to the system clipboard as plain text,
 * then confirms with a toast on the activity's context.
 */
package app.mine.listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.ui.mine.ContactUsActivity;

import app.util.RequestUtil;

public final class ContactUsCopyQqListener implements View.OnClickListener {
    public final ContactUsActivity activity;

    public ContactUsCopyQqListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // "Label" is only the clip's description; the content that gets pasted is the resource
        // text.
        ClipData clip = ClipData.newPlainText("Label", activity.getString(R.string.qq));
        clipboard.setPrimaryClip(clip);
        RequestUtil.showToast(activity.context, "已将QQ群号复制到粘贴板");
    }
}
