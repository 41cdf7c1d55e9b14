/*
 * Builds the play screen's binding from a layout with no bound expressions. The public constructor
 * has the library gather fifteen views into an array, with the root at slot 0. The private
 * constructor casts slots 1 to 14 into the base fields and keeps the ConstraintLayout root. The
 * dirty-flag word only records that a rebind is pending: invalidateAll sets it and schedules one,
 * and executeBindings takes and clears it.
 */
package com.evravan.mfctyy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evravan.mfctyy.R;

/**
 * Binding of activity_player_page: maps the views the screen reads.
 */
public class ActivityPlayerPageBindingImpl extends ActivityPlayerPageBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the views take slots 1 to 14.
        sViewsWithIds.put(R.id.iv_like, 1);
        sViewsWithIds.put(R.id.iv_play_cover, 2);
        sViewsWithIds.put(R.id.iv_play_previous, 3);
        sViewsWithIds.put(R.id.iv_loop_type, 4);
        sViewsWithIds.put(R.id.iv_play_list, 5);
        sViewsWithIds.put(R.id.iv_play_next, 6);
        sViewsWithIds.put(R.id.iv_play_toggle, 7);
        sViewsWithIds.put(R.id.iv_play_needle, 8);
        sViewsWithIds.put(R.id.sb_play_progress, 9);
        sViewsWithIds.put(R.id.tv_play_title, 10);
        sViewsWithIds.put(R.id.tv_play_signer, 11);
        sViewsWithIds.put(R.id.tv_play_current, 12);
        sViewsWithIds.put(R.id.iv_play_download, 13);
        sViewsWithIds.put(R.id.tv_play_duration, 14);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityPlayerPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus the fourteen ids mapped above; an id missing from the inflated tree
        // leaves its slot, and so its field, null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ActivityPlayerPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (SeekBar) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            );
        // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
        // ClassCastException at construction.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the rebind it schedules sees a complete binding.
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
        // Returning true for id 10 tells the caller the variable is accepted, even though nothing
        // is stored.
        if (10 == variableId) {
            // no expression reads it, so the value is not kept
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets hasPendingBindings report false once this pass has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
