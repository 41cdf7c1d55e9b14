/*
 * Keeps final references to the update dialog's title, content text, input field and two buttons.
 * Its static inflate builds the dialog_updata layout together with this binding. The first three
 * constructor arguments go unchanged to ViewDataBinding.
 */
package com.evravan.mfctyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.evravan.mfctyy.R;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_updata: title, text or input, and the two buttons.
 */
public abstract class DialogUpdataBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final EditText inputView;
    @NonNull
    public final TextView confirmView;
    @NonNull
    public final TextView cancelView;

    /**
     * The views are stored in argument order. inputView, the EditText, is third, between
     * contentView and confirmView, and a subclass must keep that order.
     */
    public DialogUpdataBinding(Object bindingComponent
        , View root
        , int localFieldCount
        , TextView titleView
        , TextView contentView
        , EditText inputView
        , TextView confirmView
        , TextView cancelView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.contentView = contentView;
        this.inputView = inputView;
        this.confirmView = confirmView;
        this.cancelView = cancelView;
    }

    @NonNull
    public static DialogUpdataBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and the root is not attached, so the caller must add it to its window
        // or dialog. The return type requires that dialog_updata produce a DialogUpdataBinding.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_updata, null, false);
    }
}
