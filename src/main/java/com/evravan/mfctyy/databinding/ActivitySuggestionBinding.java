/*
 * Stores final typed references to seven views of the suggestion screen. The subclass hands them
 * in its slot order, so callers read them as fields.
 */
package com.evravan.mfctyy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_suggestion: the three picture choices, the content and contact fields, back
 * and submit.
 */
public abstract class ActivitySuggestionBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvSuggestionBack;
    /**
     * ivType1 to ivType3 are three separate ImageViews, kept as three fields rather than an array.
     */
    @NonNull
    public final ImageView ivType1;
    @NonNull
    public final ImageView ivType2;
    @NonNull
    public final ImageView ivType3;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final EditText etContact;
    @NonNull
    public final TextView tvSuggestionSubmit;

    /**
     * The constructor only assigns; it sets no listener or value on any view.
     */
    public ActivitySuggestionBinding(Object bindingComponent
        , View root
        , int localFieldCount
        , TextView tvSuggestionBack
        , ImageView ivType1
        , ImageView ivType2
        , ImageView ivType3
        , EditText etContent
        , EditText etContact
        , TextView tvSuggestionSubmit
        ) {
        // localFieldCount passes to the base class unchanged; the subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.tvSuggestionBack = tvSuggestionBack;
        this.ivType1 = ivType1;
        this.ivType2 = ivType2;
        this.ivType3 = ivType3;
        this.etContent = etContent;
        this.etContact = etContact;
        this.tvSuggestionSubmit = tvSuggestionSubmit;
    }
}
