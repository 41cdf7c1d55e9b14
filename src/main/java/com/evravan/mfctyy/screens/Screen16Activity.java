package com.evravan.mfctyy.screens;

import android.app.Activity;
import android.os.Bundle;

public class Screen16Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated after super.onCreate, as the activity lifecycle requires.
        setContentView(2131428130);
    }
}
