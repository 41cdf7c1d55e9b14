/*
 * Follows the launch path from the launcher intent. The splash screen logs in and stores a token,
 * then opens the guide on a first launch or the main screen after that. The guide's start button
 * clears the first-launch flag and opens the main screen; with the ad switch on it returns to the
 * splash instead. The main screen's privacy prompt appears once. The cold-start interstitial,
 * counted from HHADSDK log lines, is requested after the prompt is accepted and on each later main
 * screen.
 */
package com.evravan.mfctyy.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.ui.HomeSplashActivity;
import com.evravan.mfctyy.ui.MainActivity;
import com.evravan.mfctyy.ui.guide.GuideActivity;

import musicserver.MusicServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** From the launcher: splash and login, the guide on the first launch, the main screen's privacy prompt. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private Context context;

    @Before
    public void startServer() {
        MusicServer.start();
        context = RuntimeEnvironment.getApplication();
        // Cleared before each test so ad counts start from zero.
        ShadowLog.clear();
    }

    /** Runs the main looper until the activity starts another one (the login answers on its own thread). */
    private static Intent nextScreen(Activity activity) throws InterruptedException {
        // Up to 400 rounds of 50 ms, about 20 seconds, before giving up with null.
        for (int i = 0; i < 400; i++) {
            // Runs what the login thread posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static long coldStartAds() {
        // Counts only log lines with exactly this interstitial message.
        return ShadowLog.getLogsForTag("HHADSDK").stream().filter(l -> l.msg.equals("loadInner cp3 首页冷启动展示插屏")).count();
    }

    @Test
    public void firstLaunchLogsInShowsTheGuideThenTheMainScreenAsksPrivacyOnce() throws Exception {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(HomeSplashActivity.class.getName(), screen(launcher));

        HomeSplashActivity splash = Robolectric.buildActivity(HomeSplashActivity.class, launcher).setup().get();
        Intent guideIntent = nextScreen(splash);
        assertEquals(GuideActivity.class.getName(), screen(guideIntent));
        assertTrue(splash.isFinishing());
        // The login stored a token, which the null default would otherwise show as missing.
        assertNotNull(context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getString("token", null));

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        guide.findViewById(R.id.tv_guide_start).performClick();
        // A default of true would show the flag was never written.
        assertFalse(context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getBoolean("isFirstLaunch", true));
        Intent mainIntent = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), screen(mainIntent));
        assertTrue(guide.isFinishing());

        Robolectric.buildActivity(MainActivity.class, mainIntent).setup();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // The cold-start ad waits for the prompt's answer.
        assertEquals(0, coldStartAds());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the accept before recounting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, coldStartAds());

        ShadowAlertDialog.reset();
        Robolectric.buildActivity(MainActivity.class, mainIntent).setup();
        // Once accepted, a second main screen shows no prompt and requests the ad at once, making
        // two.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(2, coldStartAds());
    }

    @Test
    public void laterLaunchesGoStraightToMainAndTheAdSwitchSendsTheGuideBackToTheSplash() throws Exception {
        // First launch already done, so the splash skips the guide.
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putBoolean("isFirstLaunch", false).commit();
        HomeSplashActivity splash = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), screen(nextScreen(splash)));

        context.getSharedPreferences("hhadsdk", Context.MODE_PRIVATE).edit().putBoolean("allSwitch", true).commit();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.tv_guide_start).performClick();
        // With allSwitch set in the hhadsdk preferences, the guide's start button opens the splash
        // instead of the main screen.
        assertEquals(HomeSplashActivity.class.getName(), screen(shadowOf(guide).getNextStartedActivity()));
    }
}
