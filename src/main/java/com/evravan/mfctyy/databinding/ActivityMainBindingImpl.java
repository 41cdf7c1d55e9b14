/*
 * Builds the main screen's binding and wires its tab buttons to commands of a view model. The
 * public constructor has the library collect 26 views into an array. The private one passes slots
 * 1 to 15 to the base class and keeps slots 0 and 16 to 25 itself. setViewModel stores the model
 * and schedules a rebind; executeBindings then takes and clears the dirty bits and, if a model is
 * set, attaches click listeners to all ten tab buttons.
 */
package com.evravan.mfctyy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.ui.MainViewModel;

/**
 * Binding of activity_main: maps the views the screen reads, and binds the view model's commands to the tab buttons.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the views take slots 1 to 25.
        sViewsWithIds.put(R.id.control_drag_view, 1);
        sViewsWithIds.put(R.id.current_duration, 2);
        sViewsWithIds.put(R.id.frameLayout, 3);
        sViewsWithIds.put(R.id.img_music, 4);
        sViewsWithIds.put(R.id.img_music_front, 5);
        sViewsWithIds.put(R.id.img_music_local, 6);
        sViewsWithIds.put(R.id.img_music_next, 7);
        sViewsWithIds.put(R.id.img_music_play, 8);
        sViewsWithIds.put(R.id.main_tab_layout, 9);
        sViewsWithIds.put(R.id.max_duration, 10);
        sViewsWithIds.put(R.id.play_tab_layout, 11);
        sViewsWithIds.put(R.id.rl_control_content, 12);
        sViewsWithIds.put(R.id.rl_music_control, 13);
        sViewsWithIds.put(R.id.sb_music_progress, 14);
        sViewsWithIds.put(R.id.tv_music_tip, 15);
        sViewsWithIds.put(R.id.tab_play, 16);
        sViewsWithIds.put(R.id.tab_home, 17);
        sViewsWithIds.put(R.id.tab_ring, 18);
        sViewsWithIds.put(R.id.tab_favorite, 19);
        sViewsWithIds.put(R.id.tab_mine, 20);
        sViewsWithIds.put(R.id.play_tab_play, 21);
        sViewsWithIds.put(R.id.play_tab_home, 22);
        sViewsWithIds.put(R.id.play_tab_ring, 23);
        sViewsWithIds.put(R.id.play_tab_favorite, 24);
        sViewsWithIds.put(R.id.play_tab_mine, 25);
    }
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView tabPlay;
    @NonNull
    public final TextView tabHome;
    @NonNull
    public final TextView tabRing;
    @NonNull
    public final TextView tabFavorite;
    @NonNull
    public final TextView tabMine;
    @NonNull
    public final TextView playTabPlay;
    @NonNull
    public final TextView playTabHome;
    @NonNull
    public final TextView playTabRing;
    @NonNull
    public final TextView playTabFavorite;
    @NonNull
    public final TextView playTabMine;
    /**
     * Written by setViewModel and read once per executeBindings pass; null until a model is
     * supplied.
     */
    @Nullable
    public MainViewModel mViewModel;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: the root at 0 plus the 25 ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[13]
            , (SeekBar) bindings[14]
            , (TextView) bindings[15]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The ten tab buttons live only in this subclass; slots 16 to 20 and 21 to 25 form two
        // bars with the same five tabs in the same order.
        this.tabPlay = (TextView) bindings[16];
        this.tabHome = (TextView) bindings[17];
        this.tabRing = (TextView) bindings[18];
        this.tabFavorite = (TextView) bindings[19];
        this.tabMine = (TextView) bindings[20];
        this.playTabPlay = (TextView) bindings[21];
        this.playTabHome = (TextView) bindings[22];
        this.playTabRing = (TextView) bindings[23];
        this.playTabFavorite = (TextView) bindings[24];
        this.playTabMine = (TextView) bindings[25];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled rebind finds the views in
        // place; until here the field initializer has left all flag bits set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here; setViewModel uses 0x1, and executeBindings binds when
                // either of the two is set.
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
        // Id 8 is the only variable this layout takes; any other id returns false so the caller
        // can tell the variable was not applied.
        if (8 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Or-ing keeps a pending full rebind: after invalidateAll the flags become 0x2 | 0x1 =
            // 0x3.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change made while listeners are
            // being set raises new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The lambdas capture this local copy, so the listeners keep using this model even if
        // mViewModel is replaced before the next rebind.
        final MainViewModel viewModel = mViewModel;
        // Example: after setViewModel(m) the flags are 0x1, and 0x1 & 0x3 = 1, so listeners are
        // set. With a null model nothing is set or cleared, and listeners from an earlier model
        // remain.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // Each click calls the getter again, so the command is looked up at click time, not at
            // bind time; both bars send each tab to the same command.
            tabPlay.setOnClickListener(v -> viewModel.getPlayTabCommand().execute());
            tabHome.setOnClickListener(v -> viewModel.getHomeTabCommand().execute());
            tabRing.setOnClickListener(v -> viewModel.getRingTabCommand().execute());
            tabFavorite.setOnClickListener(v -> viewModel.getFavoriteTabCommand().execute());
            tabMine.setOnClickListener(v -> viewModel.getMineTabCommand().execute());
            playTabPlay.setOnClickListener(v -> viewModel.getPlayTabCommand().execute());
            playTabHome.setOnClickListener(v -> viewModel.getHomeTabCommand().execute());
            playTabRing.setOnClickListener(v -> viewModel.getRingTabCommand().execute());
            playTabFavorite.setOnClickListener(v -> viewModel.getFavoriteTabCommand().execute());
            playTabMine.setOnClickListener(v -> viewModel.getMineTabCommand().execute());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
