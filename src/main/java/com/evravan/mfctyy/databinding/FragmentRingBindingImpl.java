/*
 * Concrete ring binding that maps the layout's views into seven slots and hands them to the base
 * constructor. It keeps the dirty-flag bookkeeping: invalidateAll sets 0x2L, and setViewModel ORs
 * in 0x1L; both ask for a rebind. executeBindings only clears the flags, so a binding pass writes
 * nothing to the views.
 */
package com.evravan.mfctyy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evravan.mfctyy.ui.local.RinkMusicViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evravan.mfctyy.R;

/**
 * Binding for fragment_ring. Slot 0 is the root; the mapped views follow in field order.
 */
public class FragmentRingBindingImpl extends FragmentRingBinding {

    /**
     * Ids map to slots 1 to 6 in the same order that the private constructor casts them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_image, 1);
        sViewsWithIds.put(R.id.rv_rank_local, 2);
        sViewsWithIds.put(R.id.ll_empty, 3);
        sViewsWithIds.put(R.id.loacal_empty, 4);
        sViewsWithIds.put(R.id.tv_empty_tips, 5);
        sViewsWithIds.put(R.id.controls_layout, 6);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentRingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root at 0 plus the six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentRingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[2]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag is cleared once mapping is done, and setRootTag then marks the root with
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This leaves a pass pending, so hasPendingBindings reports true until executeBindings
        // clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (0 == variableId) {
            // Setting by id goes through setViewModel, so both paths store the model and set the
            // same 0x1L bit.
            setViewModel((RinkMusicViewModel) variable);
        }
        else {
            // Any id other than 0 is refused with false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RinkMusicViewModel ViewModel) {
        // Only the flag update below is synchronized; the field is assigned before taking the
        // lock.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read. A set model or invalidateAll therefore
            // only ends with hasPendingBindings turning false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
