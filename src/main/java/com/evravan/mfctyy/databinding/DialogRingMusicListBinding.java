/*
 * Keeps final references to the playlist sheet's close text view and its RecyclerView, which a
 * subclass passes in. The first three constructor arguments go unchanged to ViewDataBinding.
 */
package com.evravan.mfctyy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_ring_music_list: the playlist sheet with its close button and rows.
 */
public abstract class DialogRingMusicListBinding extends ViewDataBinding {

    @NonNull
    public final TextView dismissButton;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * dismissButton is the fourth argument and recyclerView the fifth, so a subclass must pass
     * them in that order.
     */
    public DialogRingMusicListBinding(Object bindingComponent
        , View root
        , int localFieldCount
        , TextView dismissButton
        , RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.dismissButton = dismissButton;
        this.recyclerView = recyclerView;
    }
}
