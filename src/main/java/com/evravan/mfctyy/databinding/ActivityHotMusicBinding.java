/*
 * Declares the views of the hot music screen that code reaches by field. The subclass
 * ActivityHotMusicBindingImpl fills them once from the mapped view tree.
 */
package com.evravan.mfctyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_hot_music: the hot list's name, its collect button and songs.
 */
public abstract class ActivityHotMusicBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final LinearLayout llCollect;
    @NonNull
    public final ImageView ivCollect;
    @NonNull
    public final TextView tvCollect;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The view arguments follow the field order, matching the Impl's binding slots 1 to 6.
     * localFieldCount goes to ViewDataBinding; the Impl passes 0 because the layout observes
     * nothing.
     */
    public ActivityHotMusicBinding(Object bindingComponent
        , View root
        , int localFieldCount
        , ImageView ivBack
        , TextView tvTitle
        , LinearLayout llCollect
        , ImageView ivCollect
        , TextView tvCollect
        , RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.llCollect = llCollect;
        this.ivCollect = ivCollect;
        this.tvCollect = tvCollect;
        this.recyclerView = recyclerView;
    }
}
