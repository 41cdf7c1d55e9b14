/*
 * Binds a layout whose ConstraintLayout root holds a TextView, two plain Views, a RecyclerView and
 * a FrameLayout. The public constructor collects these views into a six-slot array, and the
 * private constructor passes them on and schedules a first rebind. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under a lock, and executeBindings only
 * clears it.
 */
package com.evravan.mfctyy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.ui.songs.SongListViewModel;

public class FragmentSongListBindingImpl extends FragmentSongListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot; slot 0 is kept for the root, so mapBindings needs six
        // slots and the private constructor must read these same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.v_song_list_add, 2);
        sViewsWithIds.put(R.id.v_song_list_more, 3);
        sViewsWithIds.put(R.id.rv_song_list, 4);
        sViewsWithIds.put(R.id.fl_song_list, 5);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentSongListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentSongListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slots in the order 5, 4, 2, 3, 1; a cast throws ClassCastException
        // if the view at that id has another type.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (RecyclerView) bindings[4]
            , (View) bindings[2]
            , (View) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Java runs field initializers right after super returns, so mDirtyFlags is all ones here;
        // this call replaces it with 0x2 and requests the first rebind.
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
        // Casting null succeeds, so id 12 is accepted even with a null value; a wrong type throws
        // instead.
        if (12 == variableId) {
            // the value is only type-checked, not kept
            SongListViewModel vm = (SongListViewModel) variable;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
