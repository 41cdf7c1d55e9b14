/*
 * Abstract binding that exposes the song-list screen's container, list, title and two button views
 * as final fields; a concrete subclass passes them in this constructor's order. It declares no
 * variable field, so it binds no data and only gives typed access to the views.
 */
package com.evravan.mfctyy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_song_list: the saved ring lists with their add and more buttons.
 */
public abstract class FragmentSongListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flSongList;
    @NonNull
    public final RecyclerView rvSongList;
    /**
     * These fields are typed as plain View, so only View members such as click listeners can be
     * used without a cast.
     */
    @NonNull
    public final View vSongListAdd;
    @NonNull
    public final View vSongListMore;
    @NonNull
    public final TextView tvTitle;

    /**
     * localFieldCount is handed straight to ViewDataBinding.
     */
    public FragmentSongListBinding(Object bindingComponent
        , View root
        , int localFieldCount
        , FrameLayout flSongList
        , RecyclerView rvSongList
        , View vSongListAdd
        , View vSongListMore
        , TextView tvTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.flSongList = flSongList;
        this.rvSongList = rvSongList;
        this.vSongListAdd = vSongListAdd;
        this.vSongListMore = vSongListMore;
        this.tvTitle = tvTitle;
    }
}
