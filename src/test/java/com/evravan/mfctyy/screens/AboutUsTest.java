/*
 * Checks the about-us screen's account rows. Log-out and delete each open the activity's tip
 * dialog, and only its confirm button leads to account calls. Those calls are read back, in order,
 * from log lines under the HHADSDK tag. Cancel makes no call, the secret row opens the secret
 * settings screen and back finishes the activity.
 */
package com.evravan.mfctyy.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.ui.mine.AboutUsActivity;
import com.evravan.mfctyy.ui.sdkInfo.SecretSettingActivity;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** About us: log out and account deletion each ask first, then call the account stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    /**
     * The messages logged under HHADSDK in order; each block clears the log first so it sees only
     * its own calls.
     */
    private static List<String> accountCalls() {
        return ShadowLog.getLogsForTag("HHADSDK").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void logoutAndDeleteAskFirstThenCallTheAccountAndReloadUserInfo() {
        ShadowLog.clear();
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();

        activity.findViewById(R.id.tv_about_logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定退出登录吗？", activity.tipDialog.binding.contentView.getText().toString());
        // Showing the prompt alone must not call the account.
        assertTrue(accountCalls().isEmpty());
        activity.tipDialog.binding.confirmView.performClick();
        assertFalse(dialog.isShowing());
        // Confirm logs the account action, then a reload of the user info.
        assertEquals(Arrays.asList("loginOut", "getUserInfo"), accountCalls());

        ShadowLog.clear();
        activity.findViewById(R.id.tv_about_delete).performClick();
        assertEquals("确定注销账号吗？", activity.tipDialog.binding.contentView.getText().toString());
        activity.tipDialog.binding.cancelView.performClick();
        assertFalse(dialog.isShowing());
        // Cancel closes the prompt without logging any call.
        assertTrue(accountCalls().isEmpty());
        activity.findViewById(R.id.tv_about_delete).performClick();
        activity.tipDialog.binding.confirmView.performClick();
        // Deletion confirmed on the second try logs its action followed by the same user info
        // reload.
        assertEquals(Arrays.asList("deleteUser", "getUserInfo"), accountCalls());

        activity.findViewById(R.id.tv_about_secret).performClick();
        assertEquals(SecretSettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.tv_about_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
