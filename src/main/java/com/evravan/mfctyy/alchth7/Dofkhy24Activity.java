/*
 * Shows the activity_dofkhy24 layout as this screen's content when created, with no other setup or
 * state.
 */
package com.evravan.mfctyy.alchth7;

import android.app.Activity;
import android.os.Bundle;

import com.evravan.mfctyy.R;

public class Dofkhy24Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dofkhy24);
    }
}
