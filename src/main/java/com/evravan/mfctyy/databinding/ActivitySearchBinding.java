/*
 * Provides final typed references to eleven views of the search screen, plus a field for its view
 * model. The constructor stores the views once from the subclass's mapped array. mViewModel starts
 * null and is written by the subclass's setViewModel, which also marks the binding dirty.
 */
package com.evravan.mfctyy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evravan.mfctyy.ui.search.SearchActivityViewModel;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_search: the input, the history and the results with their toggles.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;
    /**
     * searchInput is an EditText; searchButton, clearHistory, showHistory and showResults are
     * TextViews; historyList is a ListView, while resultList is a RecyclerView.
     */
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final TextView searchButton;
    @NonNull
    public final LinearLayout hintLayout;
    @NonNull
    public final LinearLayout historyHeader;
    @NonNull
    public final TextView clearHistory;
    @NonNull
    public final ListView historyList;
    @NonNull
    public final TextView showHistory;
    @NonNull
    public final TextView showResults;
    @NonNull
    public final LinearLayout resultLayout;
    @NonNull
    public final RecyclerView resultList;

    /**
     * Public and not final so the subclass's setViewModel can assign it; it is null until then.
     */
    public SearchActivityViewModel mViewModel;

    /**
     * The views arrive in slot order 1 to 11; localFieldCount is forwarded to the base class as
     * is.
     */
    public ActivitySearchBinding(Object bindingComponent
        , View root
        , int localFieldCount
        , ImageView ivBack
        , EditText searchInput
        , TextView searchButton
        , LinearLayout hintLayout
        , LinearLayout historyHeader
        , TextView clearHistory
        , ListView historyList
        , TextView showHistory
        , TextView showResults
        , LinearLayout resultLayout
        , RecyclerView resultList
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.searchInput = searchInput;
        this.searchButton = searchButton;
        this.hintLayout = hintLayout;
        this.historyHeader = historyHeader;
        this.clearHistory = clearHistory;
        this.historyList = historyList;
        this.showHistory = showHistory;
        this.showResults = showResults;
        this.resultLayout = resultLayout;
        this.resultList = resultList;
    }
}
