/*
 * Tests how the start-up catalogue is fetched and merged. MainActivity asks the server for each
 * category page by page, a MusicListLoadCallback gathers one category's pages and hands them to a
 * shared MusicMergeCallback, and the merge counts finished categories and writes the deduplicated
 * list to the "musicbeanList" preference. stored, waitFor and ids read that preference back, and
 * waitFor returns as soon as the preference exists.
 */
package com.evravan.mfctyy.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.evravan.mfctyy.bean.MusicBean;
import com.evravan.mfctyy.bean.MusicListBean;
import com.evravan.mfctyy.ui.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.main.listener.MusicListLoadCallback;
import app.main.listener.MusicMergeCallback;
import app.media.MusicPlayerStore;
import app.util.RequestUtil;

import kotlin.jvm.internal.Ref;

import musicserver.MusicServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Issue 3, job 2: the start-up catalogue MainActivity fetches and MusicMergeCallback stores.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    static String stored(Context context) {
        return context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getString("musicbeanList", null);
    }

    /**
     * Gives up silently after about five seconds; the assertions that follow then fail instead.
     */
    static void waitFor(Context context) throws InterruptedException {
        for (int i = 0; i < 250 && stored(context) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static List<String> ids(Context context) {
        return MusicPlayerStore.getMusicBeanList(context).stream().map(MusicBean::getId).collect(Collectors.toList());
    }

    @Test
    public void mainActivityStartStoresEveryCategoryMergedOnce() throws Exception {
        MusicServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // Requests made before the activity starts are left out of what is checked.
        int before = MusicServer.requests.size();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(context);

        // Six categories of three songs, two a page: every category asked for pages 1 and 2.
        List<MusicServer.Request> asked = new ArrayList<>(MusicServer.requests.subList(before, MusicServer.requests.size()));
        // Each of the six categories must have been asked for both page 1 and page 2.
        for (int category = 1; category <= 6; category++) {
            for (int page = 1; page <= 2; page++) {
                String body = "\"categoryId\":" + category;
                String pageBody = "\"page\":" + page;
                assertTrue(category + "/" + page, asked.stream().anyMatch(r -> r.body.contains(body) && r.body.contains(pageBody)));
            }
        }
        // 102 is in categories 1 and 2 (same id) and stored once; 301 has 102's title, so only
        // the one whose category reported first is stored.
        List<String> stored = ids(context);
        // Eighteen songs less one repeated id (102 in two categories) and one repeated title (102
        // or 301) leave 16.
        assertEquals(16, stored.size());
        // Exactly one of 102 and 301 is stored, because they share a title and the first category
        // to report wins.
        assertTrue(stored.contains("102") != stored.contains("301"));
        assertTrue(stored.containsAll(Arrays.asList("101", "103", "201", "202", "302", "303", "401", "402", "403",
                "501", "502", "503", "601", "602", "603")));
    }

    @Test
    public void failedCategoryStillCountsAndExistingSongsWin() throws Exception {
        MusicServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // A song already stored with id 1 must survive the merge and stay first.
        MusicBean kept = new MusicBean();
        kept.setId("1");
        kept.setMuTitle("晨光");
        context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit()
                .putString("musicbeanList", RequestUtil.toJson(Arrays.asList(kept))).commit();

        // Three categories: 4 answers, 99 is unknown to the server, and one fails without content.
        List<MusicBean> all = new ArrayList<>();
        Ref.IntRef done = new Ref.IntRef();
        // The merge waits for 3 categories, and done counts each one that reports, failed ones
        // included.
        MusicMergeCallback merge = new MusicMergeCallback(all, done, 3, context);
        // Categories 4 and 99 go through the real client from page 1; 99 is unknown to the server
        // and so reports an error.
        for (int id : new int[]{4, 99}) {
            Ref.IntRef page = new Ref.IntRef();
            page.element = 1;
            RequestUtil.loadCategoryMusic(id, 1, new MusicListLoadCallback(new ArrayList<>(), page, new Ref.BooleanRef(), merge, id));
        }
        // The third category fails at once with no content, yet still counts toward done.
        new MusicListLoadCallback(new ArrayList<>(), new Ref.IntRef(), new Ref.BooleanRef(), merge, 7).onError("", "", null);
        for (int i = 0; i < 250 && done.element < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, done.element);
        // Only category 4's songs join the kept one; the unknown and failed categories add
        // nothing.
        assertEquals(Arrays.asList("1", "401", "402", "403"), ids(context));

        // A later page that comes back empty still hands on the earlier pages' songs.
        List<MusicBean> handed = new ArrayList<>();
        // An empty page ends the category and hands on the songs collected so far, here the kept
        // song alone.
        new MusicListLoadCallback(new ArrayList<>(Arrays.asList(kept)), new Ref.IntRef(), new Ref.BooleanRef(), handed::addAll, 4)
                .onSuccess(new MusicListBean());
        assertEquals(Arrays.asList(kept), handed);

        // A song whose title is already stored is dropped even under a new id.
        MusicBean sameTitle = new MusicBean();
        sameTitle.setId("9");
        sameTitle.setMuTitle("晨光");
        // The title 晨光 is already stored under id 1, so the song with new id 9 is not written.
        new MusicMergeCallback(new ArrayList<>(), new Ref.IntRef(), 1, context).onMusicListLoaded(Arrays.asList(sameTitle));
        assertFalse(ids(context).contains("9"));
    }
}
