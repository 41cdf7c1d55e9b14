/*
 * Abstract holder that receives four views from a subclass constructor and keeps them in final
 * fields for callers to use directly.
 */
package com.evravan.mfctyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The four views of a permission row are kept as public fields.
 */
public abstract class ListitemPermissionBinding extends ViewDataBinding {

    public final View viewLine;
    public final ImageView ivArrow;
    public final TextView tvName;
    public final TextView tvPermissionTip;

    public ListitemPermissionBinding(Object bindingComponent, View root, int localFieldCount
        , View viewLine
        , ImageView ivArrow
        , TextView tvName
        , TextView tvPermissionTip
        ) {
        // ListitemPermissionBindingImpl passes 0 here, so no observable fields are tracked for
        // this row and field changes never trigger a rebind.
        super(bindingComponent, root, localFieldCount);
        this.viewLine = viewLine;
        this.ivArrow = ivArrow;
        this.tvName = tvName;
        this.tvPermissionTip = tvPermissionTip;
    }
}
