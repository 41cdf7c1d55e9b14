/*
 * Starts the splash screen under Robolectric against the local music server and checks that it
 * moves on to the guide screen both when sign-in succeeds and when the server cannot be reached.
 * After a success it reads the stored token and user id, then makes one more request so the new
 * token can be seen in that request's authorization header. nextScreen waits for the started
 * activity instead of expecting it as soon as setup returns.
 */
package com.evravan.mfctyy.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.evravan.mfctyy.MyApplication;
import com.evravan.mfctyy.ui.HomeSplashActivity;
import com.evravan.mfctyy.ui.guide.GuideActivity;

import app.util.RequestUtil;

import musicserver.MusicServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Issue 3, job 3: the splash signs in through LoginCallback and LoginSaveTask.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Tries up to 250 times with 20 ms between tries, about five seconds in all. It returns null
     * if no activity was started, and the callers' assertNotNull turns that into a failure.
     */
    static Intent nextScreen(Application app) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 250 && next == null; i++) {
            Thread.sleep(20);
            // Idling the main looper runs the callbacks posted to the main thread, so one of them
            // can start the next activity before it is read back.
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void loginStoresTokenAndUserResetsClientsAndOpensNextScreen() throws Exception {
        MusicServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(HomeSplashActivity.class).setup();
        Intent next = nextScreen(app);

        assertNotNull(next);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        String token = app.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getString("token", null);
        String userId = app.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getString("userId", null);
        // Comparing the token with "token-" plus the stored id checks that both values were saved
        // from the same sign-in.
        assertEquals("token-" + userId, token);
        assertEquals(token, MyApplication.token);
        // The reset clients send the new token with the next request.
        ApiClientTest.Result page = new ApiClientTest.Result();
        RequestUtil.loadCategoryMusic(1, 1, page);
        page.await();
        // The newest recorded request is the category load just made, so its header must carry the
        // token stored by this sign-in.
        assertEquals(token, MusicServer.requests.get(MusicServer.requests.size() - 1).headers.getFirst("authorization"));
        // The token is static, so it is cleared here to keep it out of later tests in the same
        // process.
        MyApplication.token = null;
    }

    @Test
    public void failedLoginStillOpensNextScreen() throws Exception {
        MusicServer.start();
        // Nothing listens on port 1 of this machine.
        System.setProperty(MusicServer.SETTING, "http://127.0.0.1:1/api/music/");
        try {
            Application app = RuntimeEnvironment.getApplication();
            Robolectric.buildActivity(HomeSplashActivity.class).setup();
            Intent next = nextScreen(app);
            assertNotNull(next);
            assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
            // On a failed sign-in no token is saved, yet the splash still moves on to the guide
            // screen.
            assertEquals(null, app.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getString("token", null));
        } finally {
            MusicServer.start();
        }
    }
}
