/*
 * Shows a reusable dialog, 80% of the screen wide, that either displays a message or lets the user
 * edit text. show picks the mode from type, fills in the title and text, and installs an
 * UpdateConfirmListener carrying that call's callback. The confirm listener reads
 * binding.inputView to decide the result, and UpdateCloseListener dismisses the dialog without
 * one.
 */
package app.ringtone.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.evravan.mfctyy.databinding.DialogUpdataBinding;

public class UpdateListDialog {
    public interface UpdateCallback {
        void onResult(String content);
    }

    public DialogUpdataBinding binding;

    public final Context context;
    public Dialog dialog = null;

    public UpdateListDialog(Context context) {
        this.context = context;
    }

    // type: 0 显示文本，其他值显示编辑框
    public void show(String title, Integer type, String content, @Nullable UpdateCallback callback) {
        // Built once and reused. Text and watchers set below carry over into later calls; each call
        // shows only the view its type asks for.
        if (dialog == null) {
            binding = DialogUpdataBinding.inflate(LayoutInflater.from(context));
            dialog = new Dialog(context);
            dialog.setContentView(binding.getRoot());

            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);

            binding.cancelView.setOnClickListener(new UpdateCloseListener(this));
        }

        // type is unboxed here, so a null type throws NullPointerException. The value 0 selects
        // the text view, and any other value selects the edit box.
        if (type == 0) {
            binding.contentView.setVisibility(View.VISIBLE);
            binding.inputView.setVisibility(View.GONE);
        } else {
            binding.contentView.setVisibility(View.GONE);
            binding.inputView.setVisibility(View.VISIBLE);
            // The edit box starts with content, and contentView also gets content below, so both
            // hold the same text.
            binding.inputView.setText(content);
            // This watcher only logs each change; it has no effect on the result.
            binding.inputView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // 在文本改变之前的回调
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // 文本改变时的回调
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // 在文本改变之后的回调
                    String inputText = s.toString();
                    Log.d("UpdataListDialog", "输入内容变化：" + inputText);
                }
            });
        }

        binding.titleView.setText(title);
        // This is set in both modes, so contentView holds the latest content even while it is
        // hidden.
        binding.contentView.setText(content);




        // Replaced on every call, so the confirm button reports to the latest callback; the cancel
        // listener is set only once, at creation.
        binding.confirmView.setOnClickListener(new UpdateConfirmListener(this, callback));

        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
            WindowManager.LayoutParams params = window.getAttributes();
            // With a display 1080 pixels wide, the window is 864 pixels wide.
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setAttributes(params);
        }
    }
}
