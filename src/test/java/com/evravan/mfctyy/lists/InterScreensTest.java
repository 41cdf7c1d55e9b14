/*
 * Opens screens reached from Home directly, with the intent extras Home sends, and checks their
 * lists and row taps against MusicPlayerStore. The ring-category test stores the categories under
 * RingCategoryPlayList as AudioRingData JSON, starts MusicServer and follows the first category's
 * paging. The music-category test lists the play list already saved in the store. The hot-list
 * test loads from MusicServer and collects, then uncollects, the whole list.
 */
package com.evravan.mfctyy.lists;

import static com.evravan.mfctyy.lists.ListsSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.adapter.MusicListAdapterK;
import com.evravan.mfctyy.bean.MusicCollect;
import com.evravan.mfctyy.ui.home.hotlist.HotMusicActivity;
import com.evravan.mfctyy.ui.home.inter.InterMusicActivity;
import com.evravan.mfctyy.ui.home.ringinner.InterRingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.media.MusicPlayerStore;
import app.media.RingDataSource;
import app.util.RequestUtil;
import com.evravan.mfctyy.bean.AudioRingData;
import musicserver.MusicServer;

/** Jobs 2 and 3: a ring category page by page, a music category, a hot list and its collect button. */
@RunWith(RobolectricTestRunner.class)
public class InterScreensTest {

    @Test
    public void ringCategoryLoadsPagesAndRowsPlayOrPause() throws Exception {
        MusicServer.start();
        AudioRingData data = new AudioRingData();
        data.list = RingDataSource.getRingCategories();
        context().getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit()
                .putString("RingCategoryPlayList", RequestUtil.toJson(data)).commit();
        Intent intent = new Intent(context(), InterRingActivity.class).putExtra("ringItem", data.list.get(0));
        InterRingActivity activity = Robolectric.buildActivity(InterRingActivity.class, intent).setup().get();
        assertEquals("热门铃声", activity.binding.tvTitle.getText().toString());

        // The pager's first child is cast to a RecyclerView, and its first row holds the first
        // category's song list.
        RecyclerView page = (RecyclerView) row((RecyclerView) activity.binding.viewPager.getChildAt(0), 0).findViewById(R.id.rv_music);
        MusicListAdapterK songs = (MusicListAdapterK) page.getAdapter();
        // Category 1 has three songs, two a page: the first page brings the load-more footer,
        // whose showing loads the second (last) page, which removes the footer.
        waitFor(() -> songs.getData().size() == 3);
        assertEquals(3, songs.getItemCount());
        assertEquals(0, songs.getLoadMoreViewCount());
        // MusicServer.requests records each request body, so the test checks what the screen sent
        // as well as what it shows.
        assertTrue(MusicServer.requests.stream().anyMatch(r -> r.body.contains("\"categoryId\":1") && r.body.contains("\"mode\":2")));
        assertEquals("103", songs.getData().get(2).getId());

        // The first tap switches to song 102 and plays it. A second tap on the same playing row
        // pauses it.
        click(row(page, 1).findViewById(R.id.cl_root));
        assertEquals("102", MusicPlayerStore.getCurrentMusic(context()).getId());
        assertTrue(MusicPlayerStore.isPlaying(context()));
        click(row(page, 1).findViewById(R.id.cl_root));
        assertFalse(MusicPlayerStore.isPlaying(context()));

        click(activity.binding.ivBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void musicCategoryRowPlaysAndCloses() {
        // The saved play list supplies the rows. The category extra only sets the title.
        MusicPlayerStore.saveAudioPlayList(context(), Arrays.asList(song("601", "钢琴小品"), song("602", "溪流")));
        Intent intent = new Intent(context(), InterMusicActivity.class).putExtra("category", "潮流尝鲜榜");
        InterMusicActivity activity = Robolectric.buildActivity(InterMusicActivity.class, intent).setup().get();
        assertEquals("潮流尝鲜榜", activity.binding.tvTitle.getText().toString());
        click(row(activity.binding.recyclerView, 1).findViewById(R.id.cl_root));
        assertEquals("602", MusicPlayerStore.getCurrentMusic(context()).getId());
        // Tapping a row both plays that song and finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hotListShowsItsSongsAndCollectsTheWholeList() throws Exception {
        MusicServer.start();
        Intent intent = new Intent(context(), HotMusicActivity.class).putExtra("cateType", 3);
        HotMusicActivity activity = Robolectric.buildActivity(HotMusicActivity.class, intent).setup().get();
        // Waits until the list for cateType 3 arrives and holds its two songs.
        waitFor(() -> activity.adapter.getItemCount() == 2);
        assertEquals("301", activity.musicList.get(0).getId());

        // Collecting stores one MusicCollect whose type is the cateType (3) and which holds the
        // whole list of two songs. The label changes to show it is collected.
        click(activity.binding.llCollect);
        assertEquals("已收藏", activity.binding.tvCollect.getText().toString());
        List<MusicCollect> collected = MusicPlayerStore.getCollectSongList(context());
        assertEquals(1, collected.size());
        assertEquals(3, collected.get(0).getType());
        assertEquals("飙升榜", collected.get(0).getName());
        assertEquals(2, collected.get(0).getMusicList().size());

        // A second tap removes the collection, leaving the store empty and the label back as
        // before.
        click(activity.binding.llCollect);
        assertEquals("收藏", activity.binding.tvCollect.getText().toString());
        assertTrue(MusicPlayerStore.getCollectSongList(context()).isEmpty());

        click(row(activity.binding.recyclerView, 0).findViewById(R.id.cl_root));
        assertEquals("301", MusicPlayerStore.getCurrentMusic(context()).getId());
        assertTrue(activity.isFinishing());
    }
}
