/*
 * Abstract holder that receives views from a subclass constructor and keeps two images and two
 * texts in final fields.
 */
package com.evravan.mfctyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchMusicItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final TextView subtitleText;

    public SearchMusicItemBinding(Object bindingComponent
        , View root
        , int localFieldCount
        , ImageView leftImage
        , TextView titleText
        , ImageView rightImage
        , TextView subtitleText
        , TextView textView2
        ) {
        // Only four views are stored, so the caller must pass each one in its matching parameter
        // position; a swap of the two ImageViews or of the two TextViews would compile.
        super(bindingComponent, root, localFieldCount);
        this.leftImage = leftImage;
        this.titleText = titleText;
        this.rightImage = rightImage;
        this.subtitleText = subtitleText;
    }
}
