/*
 * Finds the home screen's nine views, keeps the root as rootLayout and connects the five tab text
 * views to commands of a HomeViewModel. setVariable with id 3, or setViewModel, stores the model,
 * sets dirty bit 0x1 and requests a rebind. The pass then clears the flags and installs one click
 * listener per tab. searchView, viewPager and the two RecyclerViews get no listener from this
 * code.
 */
package com.evravan.mfctyy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.evravan.mfctyy.ui.home.HomeViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evravan.mfctyy.R;

/**
 * Binding for fragment_home. Slot 0 is the root; the mapped views follow in field order.
 * executeBindings hands each command view's clicks to the view model's command.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers must equal the indexes the private constructor reads. Slot 2 is the
        // ViewPager2, and slots 8 and 9 are RecyclerViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.hot_tab1, 3);
        sViewsWithIds.put(R.id.hot_tab2, 4);
        sViewsWithIds.put(R.id.hot_tab3, 5);
        sViewsWithIds.put(R.id.hot_tab4, 6);
        sViewsWithIds.put(R.id.hot_tab5, 7);
        sViewsWithIds.put(R.id.category_view, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is one above the highest slot, 9. Adding a view means raising it together
        // with the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's order. A view of a different type throws
        // ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ViewPager2) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root's plain tag is cleared first, and setRootTag then attaches this binding to the
        // root view.
        setRootTag(root);
        // Schedules the first pass while mViewModel is still null, so no tab gets a listener until
        // a model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces earlier bits, including a pending 0x1. The pass still
                // runs because any nonzero value counts as pending.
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
        // Only id 3 sets the model. For example, setVariable(3, model) returns true, while
        // setVariable(1, model) returns false and leaves mViewModel unchanged.
        if (3 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passing null is allowed: the next pass sets nothing, and tabs keep any listeners from an
     * earlier model.
     */
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x1. After construction the flags become 0x3 if the first pass has not yet
            // run, or 0x1 if it has, and both values count as pending.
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
            // Clearing the flags before reading the model means a setViewModel during the pass
            // marks the binding dirty again and schedules another pass.
            mDirtyFlags = 0;
        }
        // Copied to a local that the lambdas capture. A newer model reaches the tabs only after
        // the next pass replaces their listeners.
        HomeViewModel viewModel = mViewModel;
        // The command views stay unbound until a view model is set.
        if (viewModel != null) {
            // Each getter runs at click time, not at bind time, so the command used is whatever
            // the model returns on that click.
            this.hotTab1.setOnClickListener(v -> viewModel.getHotCommand().execute());
            // Setting a listener replaces the tab's previous one, so repeated passes leave a
            // single handler per tab.
            this.hotTab2.setOnClickListener(v -> viewModel.getNewSongsCommand().execute());
            this.hotTab3.setOnClickListener(v -> viewModel.getRisingCommand().execute());
            this.hotTab4.setOnClickListener(v -> viewModel.getRingCommand().execute());
            // hotTab5 runs getMusicCommand, completing one command for each of the five tabs.
            this.hotTab5.setOnClickListener(v -> viewModel.getMusicCommand().execute());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
