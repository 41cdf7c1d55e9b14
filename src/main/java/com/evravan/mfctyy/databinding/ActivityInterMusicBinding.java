/*
 * Holds final, typed references to three views of one screen. The constructor fills them once from
 * views a subclass has already looked up, so callers read them as fields instead of searching the
 * view tree.
 */
package com.evravan.mfctyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_inter_music: the music category's name and songs.
 */
public abstract class ActivityInterMusicBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The view arguments are stored exactly as given; nothing here checks them against the layout.
     */
    public ActivityInterMusicBinding(Object bindingComponent
        , View root
        , int localFieldCount
        , ImageView ivBack
        , TextView tvTitle
        , RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.recyclerView = recyclerView;
    }
}
