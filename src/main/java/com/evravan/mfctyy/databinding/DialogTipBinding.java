/*
 * Keeps final references to the tip dialog's four text views. Its static inflate builds the
 * dialog_tip layout together with this binding.
 */
package com.evravan.mfctyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.evravan.mfctyy.R;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_tip: title, text and the two buttons.
 */
public abstract class DialogTipBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView confirmView;
    @NonNull
    public final TextView cancelView;

    /**
     * The views are stored in argument order: title, content, confirm, cancel. A subclass must
     * pass them in that order.
     */
    public DialogTipBinding(Object bindingComponent
        , View root
        , int localFieldCount
        , TextView titleView
        , TextView contentView
        , TextView confirmView
        , TextView cancelView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.contentView = contentView;
        this.confirmView = confirmView;
        this.cancelView = cancelView;
    }

    @NonNull
    public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent and false leaves the root detached, so the caller must place it. The
        // binding type is inferred from the return type, so dialog_tip must produce a
        // DialogTipBinding.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_tip, null, false);
    }
}
