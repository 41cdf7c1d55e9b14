/*
 * Shows the guide layout and gives its start button a GuideStartClickListener built with this
 * activity; nothing else happens here.
 */
package com.evravan.mfctyy.ui.guide;

import android.app.Activity;
import android.os.Bundle;

import com.evravan.mfctyy.R;

import app.guide.GuideStartClickListener;

/**
 * 引导页, shown on the first launch only.
 */
public class GuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.tv_guide_start).setOnClickListener(new GuideStartClickListener(this));
    }
}
