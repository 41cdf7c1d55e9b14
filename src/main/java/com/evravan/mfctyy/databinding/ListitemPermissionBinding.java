package com.evravan.mfctyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The four view arguments are accepted but not stored. Only the component, root and field count
 * reach ViewDataBinding.
 */
public abstract class ListitemPermissionBinding extends ViewDataBinding {

    public ListitemPermissionBinding(Object bindingComponent, View root, int localFieldCount
        , View viewLine
        , ImageView ivArrow
        , TextView tvName
        , TextView tvPermissionTip
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
