/*
 * Calls the required superclass onCreate, then inflates layout activity_screen18 as the whole
 * content view, and does nothing else.
 */
package com.evravan.mfctyy.screens;

import android.app.Activity;
import android.os.Bundle;

import com.evravan.mfctyy.R;

public class Screen18Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen18);
    }
}
