/*
 * Keeps final references to the back icon, title and pager of one screen. They are set once from
 * views a subclass has already found, so callers use fields rather than searching the view tree.
 */
package com.evravan.mfctyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_inter_ring: the ring category's name and one page of songs per category.
 */
public abstract class ActivityInterRingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * localFieldCount passes straight to the base class; the views are stored exactly as given.
     */
    public ActivityInterRingBinding(Object bindingComponent
        , View root
        , int localFieldCount
        , ImageView ivBack
        , TextView tvTitle
        , ViewPager2 viewPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }
}
