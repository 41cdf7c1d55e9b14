/*
 * Validates the suggestion form before closing SuggestionActivity. The content field is checked
 * first, then the contact field, and only when both are non-empty does it thank the user and
 * finish.
 */
package app.mine.listener;

import android.text.TextUtils;
import android.view.View;

import com.evravan.mfctyy.ui.mine.SuggestionActivity;

import app.util.RequestUtil;

public final class SuggestionSubmitListener implements View.OnClickListener {
    public final SuggestionActivity activity;

    public SuggestionSubmitListener(SuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String content = activity.binding.etContent.getText().toString();
        String contact = activity.binding.etContact.getText().toString();
        // TextUtils.isEmpty rejects only null or zero-length text, so input made of spaces passes.
        if (TextUtils.isEmpty(content)) {
            RequestUtil.showToast(activity, "请输入意见建议内容");
        } else if (TextUtils.isEmpty(contact)) {
            RequestUtil.showToast(activity, "请输入您的联系方式");
        } else {
            RequestUtil.showToast(activity, "非常感谢您的宝贵意见和建议，我们会及时查阅和改进！~");
            activity.finish();
        }
    }
}
