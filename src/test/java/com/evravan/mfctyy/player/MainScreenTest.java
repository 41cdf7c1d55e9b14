/*
 * Drives MainActivity, built through the Player held in p, and checks its five tabs, the ad slots
 * requested on each switch, the music control bar and its drag limits, the play-list dialog, the
 * back key, permission results and the pending play state. ads() reads the requested ad slots back
 * from the log, click() clicks a view and then calls p.tick(50), and shows() checks that exactly
 * one of the five tab fragments is added and visible. Each test starts through p.startApp(), and
 * tearDown calls p.close().
 */
package com.evravan.mfctyy.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.mfctyy.MyApplication;
import com.evravan.mfctyy.R;
import com.evravan.mfctyy.bean.SetRing;
import com.evravan.mfctyy.databinding.ActivityMainBinding;
import com.evravan.mfctyy.service.PlayerService;
import com.evravan.mfctyy.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.media.MusicPlayerStore;
import app.ringtone.dialog.PlaylistDialog;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The main screen: its tabs, its control bar and its own rules. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own Player.
     */
    private final Player p = new Player();

    @After
    public void tearDown() {
        p.close();
    }

    private List<String> ads() {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HHADSDK")) {
            // Takes the second space-separated word of each matching message as the ad slot. For
            // example, a message "loadInner cp5" yields "cp5". Slots keep their log order, so the
            // last entry is the newest request.
            if (item.msg.startsWith("loadInner")) found.add(item.msg.split(" ")[1]);
        }
        return found;
    }

    private void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        p.tick(50);
    }

    private void shows(MainActivity main, String tag) {
        FragmentManager manager = main.getSupportFragmentManager();
        for (String name : new String[]{"PlayMusicFragment", "HomeFragment", "RingMusicFragment", "FavoriteMusicFragment", "MineFragment"}) {
            Fragment fragment = manager.findFragmentByTag(name);
            // The expected tab's fragment must be added and not hidden. Every other tab must be
            // hidden or never created, since tabs not yet visited have no fragment.
            if (name.equals(tag)) assertTrue(name, fragment.isAdded() && !fragment.isHidden());
            else assertTrue(name, fragment == null || fragment.isHidden());
        }
    }

    @Test
    public void tabButtonsSwitchTheFiveTabs() throws Exception {
        MainActivity main = p.startApp();
        ActivityMainBinding binding = main.mViewDataBinding;
        shows(main, "PlayMusicFragment");
        assertEquals(View.VISIBLE, binding.playTabLayout.getVisibility());
        assertEquals(View.INVISIBLE, binding.mainTabLayout.getVisibility());
        // Opening on the play tab requests no ad.
        assertEquals(0, ads().size());
        int[] tabs = {R.id.play_tab_home, R.id.tab_ring, R.id.tab_favorite, R.id.tab_mine, R.id.tab_play};
        String[] tags = {"HomeFragment", "RingMusicFragment", "FavoriteMusicFragment", "MineFragment", "PlayMusicFragment"};
        // The three arrays are paired by index: clicking tabs[i] must show tags[i] and log
        // slots[i] as the newest ad.
        String[] slots = {"cp5", "cp6", "cp7", "cp8", "cp4"};
        for (int i = 0; i < tabs.length; i++) {
            // The pause of more than 500 ms puts each switch outside the window in which a second
            // switch asks for no ad, so every switch in the loop counts.
            Thread.sleep(510);
            click(main, tabs[i]);
            shows(main, tags[i]);
            assertEquals(slots[i], ads().get(ads().size() - 1));
            // Each switch adds exactly one request, so after the i-th click (counting from 0)
            // there are i + 1.
            assertEquals(i + 1, ads().size());
        }
        assertEquals(View.VISIBLE, binding.playTabLayout.getVisibility());
        // a second switch within 500 ms asks no ad
        click(main, R.id.play_tab_mine);
        assertEquals(5, ads().size());
    }

    @Test
    public void controlBarFollowsAndDrivesThePlayer() throws Exception {
        MainActivity main = p.startApp();
        PlayerService service = p.service;
        ActivityMainBinding binding = main.mViewDataBinding;
        // On the play tab the bar starts hidden and appears once the home tab is chosen.
        assertEquals(View.GONE, binding.rlControlContent.getVisibility());
        click(main, R.id.play_tab_home);
        assertEquals(View.VISIBLE, binding.rlControlContent.getVisibility());
        assertEquals(View.VISIBLE, binding.rlMusicControl.getVisibility());
        assertEquals("夏夜微风-周宁", binding.tvMusicTip.getText().toString());
        assertNotNull(binding.imgMusic.getDrawable());
        // The seek bar's maximum is the track length in milliseconds: 60000 ms is shown as
        // "01:00".
        p.waitFor(() -> binding.sbMusicProgress.getMax() == 60000);
        assertEquals("01:00", binding.maxDuration.getText().toString());
        // The position is under one minute, written as mm:ss.
        assertTrue(binding.currentDuration.getText().toString().matches("00:[0-5]\\d"));

        binding.imgMusicNext.performClick();
        p.waitFor(() -> binding.tvMusicTip.getText().toString().equals("晚风-许言"));
        binding.imgMusicFront.performClick();
        p.waitFor(() -> binding.tvMusicTip.getText().toString().equals("夏夜微风-周宁") && service.player.ready);
        // paused right after a progress tick, so no tick lands between the pause and its broadcast
        int ticks = p.sent("MUSIC_AUTO_PLAYING").size();
        p.waitFor(() -> p.sent("MUSIC_AUTO_PLAYING").size() > ticks && MusicPlayerStore.isPlaying(p.app) && service.player.player.isPlaying());
        binding.imgMusicPlay.performClick();
        // On this bar the play button is selected while paused. This is the reverse of the play
        // tab's toggle.
        p.waitFor(() -> !service.player.player.isPlaying() && binding.imgMusicPlay.isSelected());
        binding.imgMusicPlay.performClick();
        p.waitFor(() -> service.player.player.isPlaying() && !binding.imgMusicPlay.isSelected());

        // dragged inside its area only
        View drag = binding.controlDragView;
        float top = drag.getY();
        long now = SystemClock.uptimeMillis();
        drag.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, top + 5, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, top - 95, 0));
        // Pressing at top + 5 and moving to top - 95 drags 100 pixels up, so the view moves to top
        // - 100, within one pixel.
        assertEquals(top - 100, drag.getY(), 1);
        drag.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, -5000, 0));
        // A move far above the container stops the view at y 0.
        assertEquals(0, drag.getY(), 0);
        drag.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 5000, 0));
        // A move far below stops it at the container's height minus the view's own height.
        assertEquals(binding.rlControlContent.getHeight() - drag.getHeight(), drag.getY(), 0);

        // the list button opens the play list; a row plays, pauses or resumes
        binding.imgMusicLocal.performClick();
        PlaylistDialog dialog = (PlaylistDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.binding.recyclerView;
        p.tick(100);
        // The list is measured and laid out by hand at 480 by 800 pixels so that it creates its
        // row views. There are two rows, one for each song in the play list.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        assertEquals(2, rows.getChildCount());
        // The first row is the song now playing, so clicking it pauses playback and clicking it
        // again resumes. The second row switches to song 202.
        rows.getChildAt(0).performClick();
        p.waitFor(() -> !service.player.player.isPlaying());
        rows.getChildAt(0).performClick();
        p.waitFor(() -> service.player.player.isPlaying());
        rows.getChildAt(1).performClick();
        p.waitFor(() -> "202".equals(service.currentMusic.getId()) && service.player.ready);
        dialog.binding.dismissButton.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void controlBarShowsOnlyOffThePlayTabWithAPlayList() throws Exception {
        MainActivity main = p.startApp();
        ActivityMainBinding binding = main.mViewDataBinding;
        // The bar's visibility is driven by setting the view model's music state directly: 0 hides
        // it and 3 shows it.
        main.mViewModel.getMusicState().setValue(0);
        assertEquals(View.GONE, binding.rlControlContent.getVisibility());
        main.mViewModel.getMusicState().setValue(3);
        assertEquals(View.VISIBLE, binding.rlControlContent.getVisibility());
        MusicPlayerStore.saveAudioPlayList(p.app, new ArrayList<>());
        // Once the play list is emptied, state 2 hides the bar.
        main.mViewModel.getMusicState().setValue(2);
        assertEquals(View.GONE, binding.rlControlContent.getVisibility());
        // With an empty play list, refreshing hides the inner control as well.
        MainActivity.refreshMusicView(main);
        assertEquals(View.GONE, binding.rlMusicControl.getVisibility());
    }

    @Test
    public void backTwiceExitsAndPermissionResultsAndPendingState() throws Exception {
        MainActivity main = p.startApp();
        PlayerService service = p.service;
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and shows the press-again toast, and the activity keeps
        // running.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再点一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int[] denied = {PackageManager.PERMISSION_DENIED};
        int[] granted = {PackageManager.PERMISSION_GRANTED};
        // Each of the four request codes answers a denial with a toast starting with the same
        // failure text.
        for (int code : new int[]{100, 200, 500, 10001}) {
            ShadowToast.reset();
            main.onRequestPermissionsResult(code, storage, denied);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("获取权限失败"));
        }
        // Clearing the recorded events makes index 0 the first event posted by the grant below.
        p.events.clear();
        main.onRequestPermissionsResult(200, storage, granted);
        assertTrue(p.events.get(0) instanceof SetRing);
        main.onRequestPermissionsResult(500, storage, granted);
        // Granting request code 500 asks for the cp9 ad slot.
        assertEquals("cp9", ads().get(ads().size() - 1));

        // With pendingPlayState at 1, a pause and resume leave the player paused and set the state
        // to 2. With 0, the same cycle makes it play again. Setting it back to null keeps the
        // static value out of later tests.
        MyApplication.pendingPlayState = 1;
        p.main.pause().resume();
        p.waitFor(() -> !service.player.player.isPlaying());
        assertEquals(2, (int) MyApplication.pendingPlayState);
        MyApplication.pendingPlayState = 0;
        p.main.pause().resume();
        p.waitFor(() -> service.player.player.isPlaying());
        MyApplication.pendingPlayState = null;

        SecurityManager before = System.getSecurityManager();
        // This manager allows every permission but turns an exit into a SecurityException carrying
        // its status. The second back press's exit therefore reaches the catch instead of ending
        // the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            // Reached only if the second back press did not try to exit.
            throw new AssertionError("no exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // The previous manager is put back even when an assertion fails.
            System.setSecurityManager(before);
        }
        // The activity was finished before the exit was attempted.
        assertTrue(main.isFinishing());
    }
}
