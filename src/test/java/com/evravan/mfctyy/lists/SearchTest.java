/*
 * Checks the search screen against the music server. search types a term, taps search and pumps
 * the main looper until the result adapter holds the expected count with a first title containing
 * the term. History is read back from the "SearchHistory" preference as comma-separated terms. The
 * activity and binding fields are shared by one sequence of steps, so each step depends on the
 * state the previous one left.
 */
package com.evravan.mfctyy.lists;

import static com.evravan.mfctyy.lists.ListsSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.evravan.mfctyy.bean.MusicBean;
import com.evravan.mfctyy.databinding.ActivitySearchBinding;
import com.evravan.mfctyy.ui.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.media.MusicPlayerStore;
import musicserver.MusicServer;

/** Job 6: searching, the history kept newest first, its rows, clearing it, the toggles, playing. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    SearchActivity activity;
    ActivitySearchBinding binding;

    /**
     * results is how many matches the server returns for term; also testing the first title keeps
     * an earlier search's results from satisfying the wait.
     */
    void search(String term, int results) throws InterruptedException {
        binding.searchInput.setText(term);
        click(binding.searchButton);
        waitFor(() -> activity.resultAdapter.getItemCount() == results
                && activity.resultAdapter.getData().get(0).getMuTitle().contains(term));
    }

    @Test
    public void searchKeepsHistoryAndPlaysResults() throws Exception {
        MusicServer.start();
        MusicPlayerStore.saveCurrentMusic(context(), song("999", "别的歌"));
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        binding = activity.binding;
        SharedPreferences prefs = context().getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);

        search("夏夜", 2);
        assertEquals(View.VISIBLE, binding.resultLayout.getVisibility());
        assertEquals("夏夜", prefs.getString("SearchHistory", null));
        // Searching 夏夜 again moves it behind 晚风 rather than storing it twice, so two terms remain.
        search("晚风", 1);
        search("夏夜", 2);
        assertEquals("晚风,夏夜", prefs.getString("SearchHistory", null));
        assertEquals(2, activity.historyAdapter.getCount());

        click(binding.showHistory);
        assertEquals(View.GONE, binding.resultLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.historyList.getVisibility());
        // Tapping history row 0 reruns that term; the row is 晚风, which fills the search box and
        // brings back its single result.
        binding.historyList.performItemClick(null, 0, 0);
        waitFor(() -> activity.resultAdapter.getItemCount() == 1);
        assertEquals("晚风", binding.searchInput.getText().toString());
        assertEquals(View.VISIBLE, binding.resultLayout.getVisibility());
        click(binding.showHistory);
        click(binding.showResults);
        assertEquals(View.GONE, binding.historyList.getVisibility());

        // A result row plays with the results as the play list.
        search("夏夜", 2);
        // Row 1 of the 夏夜 results is song 301; the play list becomes both results, with 102 first.
        click(row(binding.resultList, 1));
        assertEquals("301", MusicPlayerStore.getCurrentMusic(context()).getId());
        List<MusicBean> playList = MusicPlayerStore.getAudioPlayList(context());
        assertEquals(2, playList.size());
        assertEquals("102", playList.get(0).getId());

        // Clearing asks first, then empties the history.
        click(binding.clearHistory);
        // Clearing first shows the confirm dialog; the preference is removed and the adapter
        // emptied only after confirming.
        assertTrue(activity.confirmDialog.dialog.isShowing());
        click(activity.confirmDialog.binding.confirmView);
        assertNull(prefs.getString("SearchHistory", null));
        assertEquals(0, activity.historyAdapter.getCount());
    }
}
