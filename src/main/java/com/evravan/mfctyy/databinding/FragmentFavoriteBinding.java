/*
 * Keeps final references to the favorite screen's icon, three text views and two RecyclerViews,
 * plus a FavoriteMusicViewModel for a subclass to read when it binds. The constructor stores each
 * view in the field of the same name. The first three arguments go unchanged to ViewDataBinding.
 */
package com.evravan.mfctyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evravan.mfctyy.ui.favorite.FavoriteMusicViewModel;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_favorite: the three view tabs, the liked songs and the collected lists.
 */
public abstract class FragmentFavoriteBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView countView;
    /**
     * gridView and listView are the only list views here, and this class sets neither their
     * adapters nor their layout managers.
     */
    @NonNull
    public final RecyclerView gridView;
    @NonNull
    public final RecyclerView listView;

    /**
     * This field is public and mutable. The subclass's setViewModel writes it and requests a
     * rebind, but assigning it directly skips the dirty bit and the rebind.
     */
    public FavoriteMusicViewModel mViewModel;

    /**
     * The views are stored in argument order: the icon, the three text views, then the two
     * RecyclerViews.
     */
    public FragmentFavoriteBinding(Object bindingComponent
        , View root
        , int localFieldCount
        , ImageView iconView
        , TextView titleView
        , TextView subtitleView
        , TextView countView
        , RecyclerView gridView
        , RecyclerView listView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
        this.gridView = gridView;
        this.listView = listView;
    }
}
