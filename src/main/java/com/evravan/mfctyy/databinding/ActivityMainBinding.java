/*
 * Gives callers typed, final access to fifteen views of the main screen, among them the progress
 * seek bar, the two duration texts and the two tab bar containers. The subclass looks the views up
 * and passes them in, and the constructor only stores them, so each field refers to the same view
 * object for the binding's whole life. The individual tab buttons are not fields here; the
 * subclass keeps them.
 */
package com.evravan.mfctyy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_main: the fragment container, the draggable control bar and the two tab bars.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout controlDragView;
    @NonNull
    public final TextView currentDuration;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imgMusic;
    /**
     * imgMusicFront, imgMusicLocal and imgMusicNext are TextViews despite the prefix, so casting
     * them to ImageView fails.
     */
    @NonNull
    public final TextView imgMusicFront;
    @NonNull
    public final TextView imgMusicLocal;
    @NonNull
    public final TextView imgMusicNext;
    @NonNull
    public final ImageView imgMusicPlay;
    @NonNull
    public final LinearLayout mainTabLayout;
    @NonNull
    public final TextView maxDuration;
    @NonNull
    public final LinearLayout playTabLayout;
    @NonNull
    public final RelativeLayout rlControlContent;
    @NonNull
    public final RelativeLayout rlMusicControl;
    @NonNull
    public final SeekBar sbMusicProgress;
    @NonNull
    public final TextView tvMusicTip;

    /**
     * The fifteen view arguments must come in this order, matching the subclass's casts of array
     * slots 1 to 15.
     */
    public ActivityMainBinding(Object bindingComponent
        , View root
        , int localFieldCount
        , LinearLayout controlDragView
        , TextView currentDuration
        , FrameLayout frameLayout
        , ImageView imgMusic
        , TextView imgMusicFront
        , TextView imgMusicLocal
        , TextView imgMusicNext
        , ImageView imgMusicPlay
        , LinearLayout mainTabLayout
        , TextView maxDuration
        , LinearLayout playTabLayout
        , RelativeLayout rlControlContent
        , RelativeLayout rlMusicControl
        , SeekBar sbMusicProgress
        , TextView tvMusicTip
        ) {
        super(bindingComponent, root, localFieldCount);
        this.controlDragView = controlDragView;
        this.currentDuration = currentDuration;
        this.frameLayout = frameLayout;
        this.imgMusic = imgMusic;
        this.imgMusicFront = imgMusicFront;
        this.imgMusicLocal = imgMusicLocal;
        this.imgMusicNext = imgMusicNext;
        this.imgMusicPlay = imgMusicPlay;
        this.mainTabLayout = mainTabLayout;
        this.maxDuration = maxDuration;
        this.playTabLayout = playTabLayout;
        this.rlControlContent = rlControlContent;
        this.rlMusicControl = rlMusicControl;
        this.sbMusicProgress = sbMusicProgress;
        this.tvMusicTip = tvMusicTip;
    }
}
