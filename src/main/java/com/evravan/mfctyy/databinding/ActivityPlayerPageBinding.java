/*
 * Exposes fourteen views of the play screen as final typed fields, so callers can reach them
 * without lookups. The constructor stores them once from views the subclass has cast out of its
 * mapped array. The class holds no state beyond these references and sets nothing on the views.
 */
package com.evravan.mfctyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_player_page (the play tab); one field per view, named by its id.
 */
public abstract class ActivityPlayerPageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final ImageView ivPlayCover;
    /**
     * ivPlayPrevious, ivPlayList, ivPlayNext and ivPlayDownload are TextViews despite the prefix.
     * ivLike, ivPlayCover, ivLoopType, ivPlayToggle and ivPlayNeedle are ImageViews.
     */
    @NonNull
    public final TextView ivPlayPrevious;
    @NonNull
    public final ImageView ivLoopType;
    @NonNull
    public final TextView ivPlayList;
    @NonNull
    public final TextView ivPlayNext;
    @NonNull
    public final ImageView ivPlayToggle;
    @NonNull
    public final ImageView ivPlayNeedle;
    @NonNull
    public final SeekBar sbPlayProgress;
    @NonNull
    public final TextView tvPlayTitle;
    @NonNull
    public final TextView tvPlaySigner;
    @NonNull
    public final TextView tvPlayCurrent;
    @NonNull
    public final TextView ivPlayDownload;
    @NonNull
    public final TextView tvPlayDuration;

    /**
     * The arguments follow the subclass's slot order 1 to 14, which is not alphabetical; the two
     * must stay in step when a view is added.
     */
    public ActivityPlayerPageBinding(Object bindingComponent
        , View root
        , int localFieldCount
        , ImageView ivLike
        , ImageView ivPlayCover
        , TextView ivPlayPrevious
        , ImageView ivLoopType
        , TextView ivPlayList
        , TextView ivPlayNext
        , ImageView ivPlayToggle
        , ImageView ivPlayNeedle
        , SeekBar sbPlayProgress
        , TextView tvPlayTitle
        , TextView tvPlaySigner
        , TextView tvPlayCurrent
        , TextView ivPlayDownload
        , TextView tvPlayDuration
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivLike = ivLike;
        this.ivPlayCover = ivPlayCover;
        this.ivPlayPrevious = ivPlayPrevious;
        this.ivLoopType = ivLoopType;
        this.ivPlayList = ivPlayList;
        this.ivPlayNext = ivPlayNext;
        this.ivPlayToggle = ivPlayToggle;
        this.ivPlayNeedle = ivPlayNeedle;
        this.sbPlayProgress = sbPlayProgress;
        this.tvPlayTitle = tvPlayTitle;
        this.tvPlaySigner = tvPlaySigner;
        this.tvPlayCurrent = tvPlayCurrent;
        this.ivPlayDownload = ivPlayDownload;
        this.tvPlayDuration = tvPlayDuration;
    }
}
