/*
 * Builds the permission screen at run time. For each entry of PERMISSIONS it inflates one list
 * item into ll_permission_rows, fills the name and tip, and makes the row open this app's system
 * details page. Adding a permission means adding one pair to the table, with no layout change.
 */
package com.evravan.mfctyy.ui.sdkInfo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.databinding.ListitemPermissionBinding;

import app.sdkinfo.listeners.PermissionFinishListener;

/**
 * 权限设置: one row (listitem_permission) per permission the app asks for; a row opens the
 * system's settings of this app, where the permission is turned on or off.
 */
public class PermissionSettingActivity extends Activity {
    /**
     * Each entry is a pair of string resource ids, name first and tip second, read as indexes 0
     * and 1.
     */
    public static final int[][] PERMISSIONS = {
            {R.string.screens_permission_storage, R.string.screens_permission_storage_tip},
            {R.string.screens_permission_location, R.string.screens_permission_location_tip},
            {R.string.screens_permission_phone, R.string.screens_permission_phone_tip},
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_setting);
        findViewById(R.id.tv_permission_back).setOnClickListener(new PermissionFinishListener(this));

        LinearLayout rows = findViewById(R.id.ll_permission_rows);
        for (int[] permission : PERMISSIONS) {
            // attachToRoot true adds each row to rows at once, so rows appear top to bottom in
            // table order.
            ListitemPermissionBinding row = DataBindingUtil.inflate(getLayoutInflater(), R.layout.listitem_permission, rows, true);
            row.tvName.setText(permission[0]);
            row.tvPermissionTip.setText(permission[1]);
            // Every row opens the same details page for this package, whichever row is tapped.
            row.getRoot().setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getPackageName(), null))));
        }
    }
}
