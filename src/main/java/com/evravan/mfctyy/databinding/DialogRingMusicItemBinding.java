/*
 * Keeps final references to a row's play icon and two text views, which a subclass finds and
 * passes in. The first three constructor arguments go unchanged to ViewDataBinding.
 */
package com.evravan.mfctyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_ring_music_item: one playlist row, its title, singer and play state.
 */
public abstract class DialogRingMusicItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final TextView tvSigner;
    @NonNull
    public final TextView tvTitle;

    /**
     * The arguments are stored in order into ivPlay, tvSigner and tvTitle, and none is checked for
     * null.
     */
    public DialogRingMusicItemBinding(Object bindingComponent
        , View root
        , int localFieldCount
        , ImageView ivPlay
        , TextView tvSigner
        , TextView tvTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivPlay = ivPlay;
        this.tvSigner = tvSigner;
        this.tvTitle = tvTitle;
    }
}
