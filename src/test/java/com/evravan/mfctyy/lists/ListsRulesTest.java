/*
 * Checks three behaviours on the list classes directly rather than through whole screens.
 * MusicListLoadCallback drives MusicListAdapterK's load-more footer, SearchResultsCallback caps
 * and replaces search results, and MusicListAdapterS rows either switch songs or toggle pause.
 * page builds a MusicListBean from ids plus a last-page flag. Adapter fields such as mLoading are
 * set by hand to reproduce the state a real load would leave.
 */
package com.evravan.mfctyy.lists;

import static com.evravan.mfctyy.lists.ListsSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.adapter.MusicListAdapterK;
import com.evravan.mfctyy.adapter.MusicListAdapterS;
import com.evravan.mfctyy.adapter.MusicListLoadCallback;
import com.evravan.mfctyy.base.recyclerviewbase.LoadMoreView;
import com.evravan.mfctyy.bean.MusicBean;
import com.evravan.mfctyy.bean.MusicListBean;
import com.evravan.mfctyy.ui.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.media.MusicPlayerStore;
import app.ui.search.SearchResultsCallback;

/** The rules the lists rest on: the load-more footer, the ten-result cap, the rows' play/pause branch. */
@RunWith(RobolectricTestRunner.class)
public class ListsRulesTest {

    static MusicListBean page(boolean last, String... ids) {
        MusicListBean bean = new MusicListBean();
        ArrayList<MusicBean> list = new ArrayList<>();
        for (String id : ids) list.add(song(id, "歌" + id));
        bean.setList(list);
        bean.setLastPage(last);
        return bean;
    }

    @Test
    public void footerShowsWhileMorePagesComeAndGoesAtTheLast() {
        MusicListAdapterK adapter = new MusicListAdapterK(context(), new ArrayList<>());
        // A one-element array lets the lambda count calls, since a captured local must be
        // effectively final.
        int[] requests = {0};
        // The listener and both flags must be set for the adapter to add a load-more footer at
        // all.
        adapter.mRequestLoadMoreListener = () -> requests[0]++;
        adapter.mLoadMoreEnable = true;
        adapter.mNextLoadEnable = true;
        MusicListLoadCallback callback = new MusicListLoadCallback(adapter);
        assertEquals(0, adapter.getItemCount());

        callback.onSuccess(page(false, "1", "2"));
        // A page that is not the last, with two songs, gives two rows plus the footer: 3.
        assertEquals(3, adapter.getItemCount());
        assertEquals(1, adapter.getLoadMoreViewCount());
        // A page that fails frees the footer to ask again.
        adapter.mLoading = true;
        adapter.mLoadMoreView.mLoadMoreStatus = LoadMoreView.STATUS_LOADING;
        // The error clears mLoading and puts the footer back to STATUS_DEFAULT, so it can request
        // the page again.
        callback.onError("500", "error", null);
        assertFalse(adapter.mLoading);
        assertEquals(LoadMoreView.STATUS_DEFAULT, adapter.mLoadMoreView.mLoadMoreStatus);
        adapter.mLoading = true;
        callback.onSuccess(page(true, "3"));
        assertFalse(adapter.mLoading);
        // The last page adds song 3 and drops the footer: 3 songs plus 0 footers.
        assertEquals(3, adapter.getItemCount());
        assertEquals(0, adapter.getLoadMoreViewCount());

        // New data turns loading more back on.
        adapter.setNewData(new ArrayList<>(Arrays.asList(song("4", "歌4"))));
        // One song plus the footer, turned back on, gives 2.
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void searchShowsAtMostTenResults() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        String[] ids = new String[25];
        for (int i = 0; i < ids.length; i++) ids[i] = String.valueOf(i);
        // Of 25 results only the first ten, ids "0" to "9", are kept, so index 9 holds "9".
        new SearchResultsCallback(activity).onSuccess(page(true, ids));
        assertEquals(10, activity.resultAdapter.getItemCount());
        assertEquals("9", activity.resultAdapter.getData().get(9).getId());
        new SearchResultsCallback(activity).onSuccess(page(true, "a", "b"));
        // A second response replaces the first rather than appending: 2 rows, not 12.
        assertEquals(2, activity.resultAdapter.getItemCount());
    }

    @Test
    public void rowPausesItsPlayingSongAndSwitchesFromAnother() {
        // A bare FragmentActivity gives the RecyclerView a host without any of the app's screens.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<MusicBean> songs = new ArrayList<>(Arrays.asList(song("1", "一"), song("2", "二")));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        MusicListAdapterS adapter = new MusicListAdapterS(host, songs);
        list.setAdapter(adapter);
        // Song 1 is current and playing before any tap.
        MusicPlayerStore.saveCurrentMusic(context(), songs.get(0));
        MusicPlayerStore.savePlaying(context(), true);

        // Row 1 holds song 2, which is not current, so the tap switches to it and plays.
        click(row(list, 1).findViewById(R.id.cl_root));
        assertEquals("2", MusicPlayerStore.getCurrentMusic(context()).getId());
        assertTrue(MusicPlayerStore.isPlaying(context()));
        // Rebinds the rows so row 1 is drawn against the new current song before the next tap.
        adapter.notifyDataSetChanged();
        click(row(list, 1).findViewById(R.id.cl_root));
        // Tapping the row of the song now playing pauses it rather than restarting it.
        assertFalse(MusicPlayerStore.isPlaying(context()));
        adapter.notifyDataSetChanged();
        click(row(list, 1).findViewById(R.id.cl_root));
        // Tapping the paused current song resumes it.
        assertTrue(MusicPlayerStore.isPlaying(context()));
        // Switching songs saved the adapter's whole list, both songs, as the play list.
        assertEquals(2, MusicPlayerStore.getAudioPlayList(context()).size());
    }
}
