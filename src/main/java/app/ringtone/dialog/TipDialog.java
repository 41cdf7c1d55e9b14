/*
 * Shows a tip with a fixed title and confirm and cancel buttons. The dialog and its views are
 * built on the first show and reused afterwards.
 */
package app.ringtone.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.evravan.mfctyy.databinding.DialogTipBinding;

public class TipDialog {
    public DialogTipBinding binding;

    public final Context context;
    public Dialog dialog = null;

    public interface TipCallback {
        void onConfirm();
    }

    public TipDialog(Context context) {
        this.context = context;
    }

    /**
     * Back presses and outside touches close the dialog without a callback. The confirm listener
     * is replaced on every call, so only the latest callback runs, while the cancel listener is
     * the one set at creation.
     */
    public void show(String content, @Nullable TipCallback callback) {
        if (dialog == null) {
            binding = DialogTipBinding.inflate(LayoutInflater.from(context));
            dialog = new Dialog(context);
            dialog.setContentView(binding.getRoot());

            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);

            binding.cancelView.setOnClickListener(new TipCloseListener(this));
        }

        binding.titleView.setText("提示");
        binding.contentView.setText(content);

        binding.confirmView.setOnClickListener(new TipConfirmListener(this, callback));

        dialog.show();
        // The width is set after show, which makes the dialog full width with no window
        // background.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }
}
