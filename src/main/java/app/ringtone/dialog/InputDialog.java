/*
 * Builds and at once shows a full-width dialog that the user cannot cancel, holding one text field
 * and two buttons. The constructor inflates the layout and fills in the title, the hint and the
 * starting text. It then attaches InputConfirmListener and InputCancelListener. Both listeners
 * read this object's public fields to get the text, the context and the callback, and to dismiss
 * the dialog.
 */
package app.ringtone.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.evravan.mfctyy.R;

import app.common.util.StringUtils;

public class InputDialog {
    public Context context;
    public View contentView;
    public Dialog dialog;

    public EditText inputField;

    public TextView cancelView;
    public TextView confirmView;

    /**
     * Must not be null, because both button listeners call it without checking.
     */
    public InputCallback callback;
    public String title;
    public String defaultText;

    public interface InputCallback {
        void onCancel();
        void onConfirm(String result);
    }

    public InputDialog(Context context, String title, String defaultText, InputCallback callback) {
        this.defaultText = defaultText;
        this.callback = callback;
        this.context = context;
        this.title = title;

        this.dialog = new Dialog(this.context, R.style.dialogTip);
        this.contentView = LayoutInflater.from(this.context).inflate(R.layout.fun_dialog_input, null);

        Window window = this.dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        this.inputField = contentView.findViewById(R.id.inputField);

        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        // With the title "名称", the heading becomes "修改名称" and the hint becomes "请输入铃单名称". An empty
        // title leaves both as the layout defines them.
        if (!TextUtils.isEmpty(this.title)) {
            tvTitle.setText(StringUtils.builderOf("修改")
                    .append(this.title)
                    .toString());
            inputField.setHint(StringUtils.builderOf("请输入铃单")
                    .append(this.title)
                    .toString());
        }
        // A null or empty default leaves the field blank, so the hint shows instead.
        if (!TextUtils.isEmpty(this.defaultText)) {
            inputField.setText(this.defaultText);
        }
        this.cancelView = contentView.findViewById(R.id.cancelView);
        this.confirmView = contentView.findViewById(R.id.confirmView);


        this.confirmView.setOnClickListener(new InputConfirmListener(this));
        this.cancelView.setOnClickListener(new InputCancelListener(this));

        // show is called before setContentView, the same order AudioDownloader uses.
        dialog.show();
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        // Back and outside touches leave the dialog open, so it closes only through its two
        // buttons, each of which calls back.
        dialog.setCanceledOnTouchOutside(false);
    }


}
