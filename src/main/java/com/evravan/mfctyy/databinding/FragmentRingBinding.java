/*
 * Abstract binding that holds final references to the local ring screen's six mapped views plus a
 * view-model field. FragmentRingBindingImpl fills these from mapped slots 1 to 6, in this
 * constructor's order, and sets mViewModel through setViewModel.
 */
package com.evravan.mfctyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evravan.mfctyy.ui.local.RinkMusicViewModel;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_ring: the local music list, its empty state and the permission button.
 */
public abstract class FragmentRingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RecyclerView rvRankLocal;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final ImageView loacalEmpty;
    @NonNull
    public final TextView tvEmptyTips;
    @NonNull
    public final TextView controlsLayout;

    /**
     * It is only stored: the subclass's binding pass reads nothing from it, so assigning it
     * changes nothing on screen by itself.
     */
    public RinkMusicViewModel mViewModel;

    /**
     * Each argument is cast from its slot by the subclass, so a view type changed in the layout
     * must be changed here and in that cast.
     */
    public FragmentRingBinding(Object bindingComponent
        , View root
        , int localFieldCount
        , ImageView iconImage
        , RecyclerView rvRankLocal
        , LinearLayout llEmpty
        , ImageView loacalEmpty
        , TextView tvEmptyTips
        , TextView controlsLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.rvRankLocal = rvRankLocal;
        this.llEmpty = llEmpty;
        this.loacalEmpty = loacalEmpty;
        this.tvEmptyTips = tvEmptyTips;
        this.controlsLayout = controlsLayout;
    }
}
