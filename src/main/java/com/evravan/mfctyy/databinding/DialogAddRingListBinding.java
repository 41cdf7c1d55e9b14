/*
 * Holds final references to the fourteen views of the add-ring-list dialog, so callers reach each
 * one without a lookup. A subclass finds the views and passes them to the constructor, which
 * stores each one in the field of the same name. The first three arguments go unchanged to
 * ViewDataBinding.
 */
package com.evravan.mfctyy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_add_ring_list: the name step, then the picture, name and description of the new ring list.
 */
public abstract class DialogAddRingListBinding extends ViewDataBinding {

    /**
     * The fields below follow the constructor's parameter order, and a subclass must pass the
     * views in that same order.
     */
    @NonNull
    public final LinearLayout inputLayout;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView saveView;
    @NonNull
    public final LinearLayout resultLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LinearLayout pickImageView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout ringtoneNameView;
    @NonNull
    public final TextView tvRingtoneName;
    @NonNull
    public final LinearLayout descriptionView;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView createView;
    @NonNull
    public final TextView cancelView;

    public DialogAddRingListBinding(Object bindingComponent
        , View root
        , int localFieldCount
        , LinearLayout inputLayout
        , EditText nameInput
        , TextView countText
        , TextView saveView
        , LinearLayout resultLayout
        , TextView nameText
        , LinearLayout pickImageView
        , ImageView imageView
        , LinearLayout ringtoneNameView
        , TextView tvRingtoneName
        , LinearLayout descriptionView
        , TextView tvDescription
        , TextView createView
        , TextView cancelView
        ) {
        // Java requires this call first. localFieldCount tells ViewDataBinding how many observable
        // fields the binding will watch, and a subclass that passes 0 watches none.
        super(bindingComponent, root, localFieldCount);
        this.inputLayout = inputLayout;
        this.nameInput = nameInput;
        this.countText = countText;
        this.saveView = saveView;
        this.resultLayout = resultLayout;
        this.nameText = nameText;
        this.pickImageView = pickImageView;
        this.imageView = imageView;
        this.ringtoneNameView = ringtoneNameView;
        this.tvRingtoneName = tvRingtoneName;
        this.descriptionView = descriptionView;
        this.tvDescription = tvDescription;
        this.createView = createView;
        this.cancelView = cancelView;
    }
}
