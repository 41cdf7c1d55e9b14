/*
 * Seeds MusicPlayerStore with two liked songs and one collected list, then opens MainActivity on
 * the favourite tab and drives the fragment's binding by clicks. The test checks that the three
 * header views switch between grid only, list only and both. It checks that a list's play button
 * toggles its first song and that its icon follows UpdateList redraws. It checks that removal
 * waits for the confirm dialog, and that both lists reload on RefreshFavoriteEvent and on resume.
 * The store keeps its contents across steps, so each assertion depends on the state the steps
 * before it left.
 */
package com.evravan.mfctyy.lists;

import static com.evravan.mfctyy.lists.ListsSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;


import com.evravan.mfctyy.R;
import com.evravan.mfctyy.bean.MusicCollect;
import com.evravan.mfctyy.bean.RefreshFavoriteEvent;
import com.evravan.mfctyy.bean.UpdateList;
import com.evravan.mfctyy.databinding.FragmentFavoriteBinding;
import com.evravan.mfctyy.ui.MainActivity;
import com.evravan.mfctyy.ui.favorite.FavoriteMusicFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import app.media.MusicPlayerStore;

/** Job 5: liked songs and collected lists, their view tabs, unliking, uncollecting and playing. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTabTest {

    @Test
    public void favouritesSwitchViewsAskBeforeRemovingAndPlayLists() {
        // On the empty store of a fresh test run, each toggle adds its item.
        MusicPlayerStore.toggleMusicCollect(context(), song("101", "晨光"));
        MusicPlayerStore.toggleMusicCollect(context(), song("102", "夏夜微风"));
        MusicPlayerStore.toggleCollectSong(context(), new MusicCollect(1, "热门榜",
                Arrays.asList(song("201", "心跳节拍"), song("202", "晚风")), false));

        ActivityController<MainActivity> controller = mainTab(R.id.tab_favorite);
        FavoriteMusicFragment fragment = controller.get().getFavoriteMusicFragment();
        FragmentFavoriteBinding binding = fragment.mViewDataBinding;
        // The grid holds the liked songs (2) and the list holds the collected lists (1).
        assertEquals(2, binding.gridView.getAdapter().getItemCount());
        assertEquals(1, binding.listView.getAdapter().getItemCount());

        // countView leaves only the list showing and marks itself selected. subtitleView then
        // leaves only the grid, and titleView shows both.
        click(binding.countView);
        assertEquals(View.GONE, binding.gridView.getVisibility());
        assertEquals(View.VISIBLE, binding.listView.getVisibility());
        assertTrue(binding.countView.isSelected());
        click(binding.subtitleView);
        assertEquals(View.VISIBLE, binding.gridView.getVisibility());
        assertEquals(View.GONE, binding.listView.getVisibility());
        click(binding.titleView);
        assertEquals(View.VISIBLE, binding.gridView.getVisibility());
        assertEquals(View.VISIBLE, binding.listView.getVisibility());

        // A collected list's play button plays its first song, then pauses it.
        click(row(binding.listView, 0).findViewById(R.id.iv_content));
        assertEquals("201", MusicPlayerStore.getCurrentMusic(context()).getId());
        assertTrue(MusicPlayerStore.isPlaying(context()));
        click(row(binding.listView, 0).findViewById(R.id.iv_content));
        assertFalse(MusicPlayerStore.isPlaying(context()));
        // Redrawn while another song plays, the list's row shows play again, not its old pause.
        click(row(binding.listView, 0).findViewById(R.id.iv_content));
        // After the third click the list's first song is playing again, so the redrawn row shows
        // stop_pause.
        EventBus.getDefault().post(new UpdateList());
        assertEquals(R.drawable.stop_pause, icon(row(binding.listView, 0).findViewById(R.id.iv_content)));
        // Playing song 101 from the grid makes the collected list no longer current, so the next
        // redraw shows its play icon.
        click(row(binding.gridView, 0).findViewById(R.id.cl_root));
        assertEquals("101", MusicPlayerStore.getCurrentMusic(context()).getId());
        EventBus.getDefault().post(new UpdateList());
        assertEquals(R.drawable.play, icon(row(binding.listView, 0).findViewById(R.id.iv_content)));

        // Unliking asks first; the dialog's confirm button removes the song.
        click(row(binding.gridView, 0).findViewById(R.id.iv_like));
        assertTrue(fragment.confirmDialog.dialog.isShowing());
        // Nothing is removed until the dialog is confirmed: the store still holds both liked
        // songs.
        assertEquals(2, MusicPlayerStore.getMusicCollectList(context()).size());
        click(fragment.confirmDialog.binding.confirmView);
        assertEquals(1, binding.gridView.getAdapter().getItemCount());
        // The removed row was 101, so 102 is left first in both the store and the grid.
        assertEquals("102", MusicPlayerStore.getMusicCollectList(context()).get(0).getId());

        // The collected list goes through the same confirm step, leaving the list empty.
        click(row(binding.listView, 0).findViewById(R.id.iv_like));
        click(fragment.confirmDialog.binding.confirmView);
        assertEquals(0, binding.listView.getAdapter().getItemCount());

        // Both lists reload on RefreshFavoriteEvent and on resume.
        MusicPlayerStore.toggleMusicCollect(context(), song("103", "远方来信"));
        // Song 103 was added straight to the store, and the grid shows it only after the event,
        // giving 102 and 103.
        EventBus.getDefault().post(new RefreshFavoriteEvent());
        assertEquals(2, binding.gridView.getAdapter().getItemCount());
        MusicPlayerStore.toggleCollectSong(context(), new MusicCollect(2, "新歌榜", Arrays.asList(song("301", "夏夜微风")), false));
        // The first list was removed earlier, so after the reload on resume only the new list is
        // shown. idle runs the work the resume posted.
        controller.pause().resume();
        idle();
        assertEquals(1, binding.listView.getAdapter().getItemCount());

        // The tab's view made again (the fragment kept) registers once and lists again.
        controller.get().getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        controller.get().getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertEquals(1, fragment.mViewDataBinding.listView.getAdapter().getItemCount());
    }

    static int icon(View view) {
        // Returns the drawable resource id the ImageView's current drawable was created from, so
        // row icons can be compared with R.drawable ids.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }
}
