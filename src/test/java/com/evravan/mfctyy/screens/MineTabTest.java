/*
 * Checks the Mine tab of a freshly built main screen: each row either starts a screen or shows a
 * toast. click taps a row, drains the main looper so the row's result is handled, and returns the
 * next started intent or null. A second test pushes values outside the handled states straight
 * into the fragment's MineViewModel and expects no screen and no toast.
 */
package com.evravan.mfctyy.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.ui.MainActivity;
import com.evravan.mfctyy.ui.WebViewActivity;
import com.evravan.mfctyy.ui.mine.AboutUsActivity;
import com.evravan.mfctyy.ui.mine.ContactUsActivity;
import com.evravan.mfctyy.ui.mine.MineFragment;
import com.evravan.mfctyy.ui.mine.MineViewModel;
import com.evravan.mfctyy.ui.mine.SuggestionActivity;
import com.evravan.mfctyy.ui.sdkInfo.SecretSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import androidx.lifecycle.ViewModelProvider;

import musicserver.MusicServer;

/** The main screen's Mine tab: its rows post states 1 to 6, which MineFragmentObserver turns into screens, and open about us. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private MainActivity host;
    private MineFragment fragment;

    @Before
    public void showMineTab() {
        ShadowLog.clear();
        MusicServer.start();
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.findViewById(R.id.tab_mine).performClick();
        // Runs the work the tab click posted before the fragment is fetched from the host.
        shadowOf(Looper.getMainLooper()).idle();
        fragment = host.getMineFragment();
    }

    private Intent click(int id) {
        fragment.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent off the queue, so each click sees only the
        // screen it started.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirScreensAndTheFeedAsksForAnAd() {
        // The bottom feed's ad request is already logged once the tab is shown.
        assertTrue(ShadowLog.getLogsForTag("HHADSDK").stream().anyMatch(l -> l.msg.equals("loadFeed xxl1 我的页面底部信息流")));

        assertEquals(SuggestionActivity.class.getName(), click(R.id.tv_mine_feedback).getComponent().getClassName());
        Intent page0 = click(R.id.tv_mine_user_agreement);
        assertEquals(WebViewActivity.class.getName(), page0.getComponent().getClassName());
        // The user agreement opens web page 0 and the privacy policy page 1; -1 would mean the
        // extra is missing.
        assertEquals(0, page0.getIntExtra(WebViewActivity.EXTRA_PAGE, -1));
        assertEquals(1, click(R.id.tv_mine_privacy_policy).getIntExtra(WebViewActivity.EXTRA_PAGE, -1));
        assertEquals(SecretSettingActivity.class.getName(), click(R.id.tv_mine_secret_setting).getComponent().getClassName());
        // Check update starts no screen and only shows the already-up-to-date toast.
        assertNull(click(R.id.tv_mine_check_update));
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        assertEquals(AboutUsActivity.class.getName(), click(R.id.tv_mine_about_us).getComponent().getClassName());
        assertEquals(ContactUsActivity.class.getName(), click(R.id.tv_mine_contact_us).getComponent().getClassName());
    }

    @Test
    public void observerIgnoresOtherStates() {
        // Scoped to the fragment, so the provider returns the model already held for that owner
        // and its LiveData feeds the observer.
        MineViewModel viewModel = new ViewModelProvider(fragment).get(MineViewModel.class);
        int toasts = ShadowToast.shownToastCount();
        viewModel.getStatusLiveData().setValue(0);
        viewModel.getStatusLiveData().setValue(7);
        // 0 and 7 lie on either side of the handled states; null checks a missing value.
        viewModel.getStatusLiveData().setValue(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(host).getNextStartedActivity());
        // Neither a started screen nor a new toast may follow.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
