package com.evravan.mfctyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_player_page (the play tab); one single-letter field per view, as the fragment reads them.
 */
public abstract class ActivityPlayerPageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final ImageView e;
    @NonNull
    public final TextView f;
    @NonNull
    public final TextView g;
    @NonNull
    public final ImageView h;
    @NonNull
    public final ImageView i;
    @NonNull
    public final SeekBar j;
    @NonNull
    public final TextView k;
    @NonNull
    public final TextView l;
    @NonNull
    public final TextView m;
    @NonNull
    public final TextView n;
    @NonNull
    public final TextView o;

    public ActivityPlayerPageBinding(Object bindingComponent
        , View root
        , int localFieldCount
        , ImageView b
        , ImageView c
        , TextView d
        , ImageView e
        , TextView f
        , TextView g
        , ImageView h
        , ImageView i
        , SeekBar j
        , TextView k
        , TextView l
        , TextView m
        , TextView n
        , TextView o
        ) {
        super(bindingComponent, root, localFieldCount);
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }
}
