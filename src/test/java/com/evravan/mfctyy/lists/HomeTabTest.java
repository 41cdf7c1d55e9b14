/*
 * Opens MainActivity on the home tab and checks the category grids, banner timing, search icon and
 * hot-list buttons in one run. Each tap is followed by shadowOf(host).getNextStartedActivity(),
 * which takes that start request off the queue, so the checks read the starts in the order the
 * taps made them. The music cards load asynchronously and are awaited with waitFor before use.
 */
package com.evravan.mfctyy.lists;

import static com.evravan.mfctyy.lists.ListsSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.bean.MusicBean;
import com.evravan.mfctyy.bean.RingCategory;
import com.evravan.mfctyy.databinding.FragmentHomeBinding;
import com.evravan.mfctyy.ui.MainActivity;
import com.evravan.mfctyy.ui.home.HomeFragment;
import com.evravan.mfctyy.ui.home.hotlist.HotMusicActivity;
import com.evravan.mfctyy.ui.home.inter.InterMusicActivity;
import com.evravan.mfctyy.ui.home.ringinner.InterRingActivity;
import com.evravan.mfctyy.ui.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import app.media.MusicPlayerStore;

/** Job 1: the Home tab's grids, banner, search icon and hot-list commands. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Test
    public void homeOpensCategoriesHotListsAndSearch() throws Exception {
        MainActivity host = mainTab(R.id.tab_home).get();
        HomeFragment fragment = host.getHomeFragment();
        FragmentHomeBinding binding = (FragmentHomeBinding) fragment.mViewDataBinding;

        // Ring categories four a row; a tap stores the categories and opens the chosen one.
        assertEquals(4, ((GridLayoutManager) binding.categoryView.getLayoutManager()).getSpanCount());
        // Row 1 is the second ring category, and the intent carries the category whose id is 2.
        click(row(binding.categoryView, 1).findViewById(R.id.iv_cata));
        Intent ring = shadowOf(host).getNextStartedActivity();
        assertEquals(InterRingActivity.class.getName(), ring.getComponent().getClassName());
        assertEquals(2, ((RingCategory) ring.getSerializableExtra("ringItem")).getId());
        // The default "" makes a missing key fail on contains rather than throw.
        assertTrue(context().getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE)
                .getString("RingCategoryPlayList", "").contains("抖音热歌"));

        // Music categories from getTheList, three a row, at most three songs a card.
        waitFor(() -> binding.recyclerView.getAdapter() != null && binding.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals(3, ((GridLayoutManager) binding.recyclerView.getLayoutManager()).getSpanCount());
        View card = row(binding.recyclerView, 0);
        ViewGroup songs = card.findViewById(R.id.ll_container);
        // This first card has exactly three song rows.
        assertEquals(3, songs.getChildCount());
        // Tapping the second song saves the whole card as the play list: it starts at 101 and
        // holds all three songs, not just the one tapped.
        click(songs.getChildAt(1));
        Intent music = shadowOf(host).getNextStartedActivity();
        assertEquals(InterMusicActivity.class.getName(), music.getComponent().getClassName());
        assertEquals("巅峰热歌榜", music.getStringExtra("category"));
        List<MusicBean> playList = MusicPlayerStore.getAudioPlayList(context());
        assertEquals("101", playList.get(0).getId());
        assertEquals(3, playList.size());
        // The third card's enter button replaces the saved play list with that card's two songs.
        click(row(binding.recyclerView, 2).findViewById(R.id.tv_enter_music_list));
        assertEquals("私人订制榜", shadowOf(host).getNextStartedActivity().getStringExtra("category"));
        assertEquals(2, MusicPlayerStore.getAudioPlayList(context()).size());

        // The banner moves on by itself every 3 s.
        assertEquals(1, binding.viewPager.getCurrentItem());
        // idleFor advances the paused main looper's clock by three seconds and runs the tasks that
        // fall due, with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, binding.viewPager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, binding.viewPager.getCurrentItem());

        click(binding.searchView);
        assertEquals(SearchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // The five commands set tabSelection, which opens the hot list of that type.
        click(binding.hotTab4);
        Intent hot = shadowOf(host).getNextStartedActivity();
        assertEquals(HotMusicActivity.class.getName(), hot.getComponent().getClassName());
        // hotTab4 sends cateType 4. The default of 0 makes a missing extra fail the check.
        assertEquals(4, hot.getIntExtra("cateType", 0));
        click(binding.hotTab1);
        assertEquals(1, shadowOf(host).getNextStartedActivity().getIntExtra("cateType", 0));
    }
}
