/*
 * Has ViewDataBinding.mapBindings place the close button and the list in slots 1 and 2, casts them
 * for DialogRingMusicListBinding and keeps the root as rootLayout. Variable id 0 is accepted
 * without effect and nothing is observed. A binding pass only resets the flags that invalidateAll
 * sets.
 */
package com.evravan.mfctyy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evravan.mfctyy.R;

/**
 * Binding of dialog_ring_music_list: maps the views the screen reads.
 */
public class DialogRingMusicListBindingImpl extends DialogRingMusicListBinding {

    /**
     * The slots here must equal the indexes the private constructor reads: 1 for the TextView and
     * 2 for the RecyclerView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the views take slots 1 to 2.
        sViewsWithIds.put(R.id.dismiss_button, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public DialogRingMusicListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 is one above the highest slot, 2. Adding a view to the table means raising
        // this number too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DialogRingMusicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose real type differs from its cast throws ClassCastException while the binding
        // is built.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root's plain tag is cleared first, and setRootTag then attaches this binding to the
        // root view.
        setRootTag(root);
        // Schedules the first pass, so the binding counts as pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any earlier bits, and hasPendingBindings only checks for
                // nonzero.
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
        // Only id 0 returns true. No dirty bit is set and no rebind is requested even then.
        if (0 == variableId) {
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
        // Reads and resets the flags in one locked step, so a concurrent invalidateAll falls
        // wholly before or after the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
