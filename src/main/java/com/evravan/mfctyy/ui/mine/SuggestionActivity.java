/*
 * Shows the feedback form through data binding and gives its back button, three picture choices
 * and submit button listeners, each built with this activity. The activity holds no logic of its
 * own; the only state it keeps for the listeners is selectedView.
 */
package com.evravan.mfctyy.ui.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.databinding.ActivitySuggestionBinding;

import app.mine.listener.SuggestionBackListener;
import app.mine.listener.SuggestionImageSelectListener;
import app.mine.listener.SuggestionSubmitListener;

/**
 * 意见反馈: a problem type (one picture choice at most), the content and a contact.
 */
public class SuggestionActivity extends Activity {
    public ActivitySuggestionBinding binding;
    /** The selected picture choice, null when none is. */
    public View selectedView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_suggestion);

        binding.tvSuggestionBack.setOnClickListener(new SuggestionBackListener(this));
        // Each picture choice gets its own listener instance, so any choice state between them has
        // to live in selectedView on this activity.
        binding.ivType1.setOnClickListener(new SuggestionImageSelectListener(this));
        binding.ivType2.setOnClickListener(new SuggestionImageSelectListener(this));
        binding.ivType3.setOnClickListener(new SuggestionImageSelectListener(this));
        // The submit listener also receives the activity, through which it can reach binding and
        // selectedView.
        binding.tvSuggestionSubmit.setOnClickListener(new SuggestionSubmitListener(this));
    }
}
