/*
 * Keeps final references to the home screen's search view, ViewPager2, five tab text views and two
 * RecyclerViews, plus a HomeViewModel for a subclass to read when it binds. The constructor stores
 * each view in the field of the same name. The first three arguments go unchanged to
 * ViewDataBinding.
 */
package com.evravan.mfctyy.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.evravan.mfctyy.ui.home.HomeViewModel;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_home: search bar, banner, the five hot-list tabs, the ring categories and the music categories.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final TextView searchView;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * The five tab fields are independent. Adding a sixth tab means a new field, a new constructor
     * parameter and a new slot in the subclass.
     */
    @NonNull
    public final TextView hotTab1;
    @NonNull
    public final TextView hotTab2;
    @NonNull
    public final TextView hotTab3;
    @NonNull
    public final TextView hotTab4;
    @NonNull
    public final TextView hotTab5;
    /**
     * categoryView and recyclerView are plain references, and this class sets no adapter on
     * either.
     */
    @NonNull
    public final RecyclerView categoryView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * This field is public and mutable. The subclass's setViewModel writes it and requests a
     * rebind, but assigning it directly skips the dirty bit and the rebind.
     */
    public HomeViewModel mViewModel;

    /**
     * The views are stored in argument order: search, pager, tabs 1 to 5, then the two
     * RecyclerViews. A subclass must pass them in that order.
     */
    public FragmentHomeBinding(Object bindingComponent
        , View root
        , int localFieldCount
        , TextView searchView
        , ViewPager2 viewPager
        , TextView hotTab1
        , TextView hotTab2
        , TextView hotTab3
        , TextView hotTab4
        , TextView hotTab5
        , RecyclerView categoryView
        , RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.searchView = searchView;
        this.viewPager = viewPager;
        this.hotTab1 = hotTab1;
        this.hotTab2 = hotTab2;
        this.hotTab3 = hotTab3;
        this.hotTab4 = hotTab4;
        this.hotTab5 = hotTab5;
        this.categoryView = categoryView;
        this.recyclerView = recyclerView;
    }
}
