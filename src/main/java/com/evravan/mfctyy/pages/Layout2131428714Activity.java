/*
 * Activity that, when created, shows layout resource layout_2131428714 and has no further behavior
 * of its own.
 */
package com.evravan.mfctyy.pages;

import android.app.Activity;
import android.os.Bundle;

import com.evravan.mfctyy.R;

public class Layout2131428714Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_2131428714);
	}
}
