/*
 * Finds the favorite screen's six views, keeps the root as rootLayout and wires three text views
 * to commands of a FavoriteMusicViewModel. setVariable with id 1, or setViewModel, stores the
 * model, sets dirty bit 0x1 and requests a rebind. The resulting executeBindings clears the flags
 * and installs click listeners on titleView, subtitleView and countView. iconView and the two
 * RecyclerViews get no listener from this code.
 */
package com.evravan.mfctyy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evravan.mfctyy.ui.favorite.FavoriteMusicViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evravan.mfctyy.R;

/**
 * Binding for fragment_favorite. Slot 0 is the root; the mapped views follow in field order.
 * executeBindings hands each command view's clicks to the view model's command.
 */
public class FragmentFavoriteBindingImpl extends FragmentFavoriteBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers must equal the indexes the private constructor reads. Slots 5 and 6 are
        // cast to RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_view, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.subtitle_view, 3);
        sViewsWithIds.put(R.id.count_view, 4);
        sViewsWithIds.put(R.id.grid_view, 5);
        sViewsWithIds.put(R.id.list_view, 6);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentFavoriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is one above the highest slot, 6, so every mapped view fits in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentFavoriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's order. A view whose real type differs throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root's plain tag is cleared first, and setRootTag then attaches this binding to the
        // root view.
        setRootTag(root);
        // Schedules the first pass while mViewModel is still null, so that pass attaches no
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces earlier bits, including a 0x1 set by setViewModel. The
                // pass still runs because any nonzero value counts as pending.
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
        // Only id 1 sets the model. For example, setVariable(1, model) returns true, while
        // setVariable(2, model) returns false and leaves mViewModel unchanged.
        if (1 == variableId) {
            setViewModel((FavoriteMusicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passing null is allowed: the next pass then installs nothing, and listeners from an earlier
     * model stay on the views.
     */
    public void setViewModel(@Nullable FavoriteMusicViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x1. After construction the flags are 0x3 if the first pass has not yet run,
            // or 0x1 if it has, and either value counts as pending.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags before reading mViewModel means a setViewModel that arrives
            // during the pass sets a bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        // Copied to a local so the lambdas capture this model. A later setViewModel affects clicks
        // only after the next pass replaces the listeners.
        FavoriteMusicViewModel viewModel = mViewModel;
        // The command views stay unbound until a view model is set.
        if (viewModel != null) {
            // Each getter runs on every click rather than once at bind time, so the model may hand
            // out a different command each time.
            this.titleView.setOnClickListener(v -> viewModel.getAllCommand().execute());
            // Setting a listener replaces the view's previous one, so repeated passes never stack
            // handlers.
            this.subtitleView.setOnClickListener(v -> viewModel.getSongsCommand().execute());
            // countView runs getListsCommand, the third of the three commands wired in this pass.
            this.countView.setOnClickListener(v -> viewModel.getListsCommand().execute());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
