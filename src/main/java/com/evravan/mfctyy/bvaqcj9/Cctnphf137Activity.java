/*
 * Bare Activity whose onCreate calls super, then sets one layout; it keeps no state.
 */
package com.evravan.mfctyy.bvaqcj9;

import android.app.Activity;
import android.os.Bundle;

import com.evravan.mfctyy.R;

public class Cctnphf137Activity extends Activity {

	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.cctnphf137);	
	}
}
