/*
 * Exercises the Ring tab, which reads audio through the media store. MediaProvider is registered
 * under MediaStore.AUTHORITY and answers every query from the static rows list, so a test decides
 * what the scan finds by filling rows before the tab opens. Without permission the tab shows its
 * empty state and asks through the explanation dialog; with READ_MEDIA_AUDIO granted it scans,
 * merges the result with songs already stored in shared preferences, and lets a row play and
 * pause. Since rows is static and shared, it is cleared before use.
 */
package com.evravan.mfctyy.lists;

import static com.evravan.mfctyy.lists.ListsSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.bean.MusicBean;
import com.evravan.mfctyy.databinding.FragmentRingBinding;
import com.evravan.mfctyy.ui.MainActivity;
import com.evravan.mfctyy.ui.local.RingMusicFragment;
import com.evravan.mfctyy.ui.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.media.MusicPlayerStore;
import app.util.RequestUtil;

/** Job 4: the Ring tab lists the media store's audio once it may read it. */
@RunWith(RobolectricTestRunner.class)
public class RingTabTest {
    /**
     * Read by the provider on every query, so changing it between scans changes what the next scan
     * finds; clearing it makes the next scan find nothing.
     */
    static final List<Object[]> rows = new ArrayList<>();

    /** The media store: the audio rows the test puts in. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores projection, selection, arguments and order and always returns these six
            // columns, in the order audio builds its rows.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.ARTIST});
            rows.forEach(cursor::addRow);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Builds one cursor row: the id, the title, a file name and path made from the title, the
     * duration text as given (null allowed), and an artist made from the id.
     */
    static Object[] audio(String id, String title, String duration) {
        return new Object[]{id, title, title + ".mp3", "/sdcard/Music/" + title + ".mp3", duration, "歌手" + id};
    }

    @Test
    public void withoutPermissionTheEmptyStateAsksForIt() {
        MainActivity host = mainTab(R.id.tab_ring).get();
        RingMusicFragment fragment = host.getRingMusicFragment();
        FragmentRingBinding binding = fragment.mViewDataBinding;
        // With no permission granted, the empty layout shows and the list stays hidden.
        assertEquals(View.VISIBLE, binding.llEmpty.getVisibility());
        assertEquals(View.GONE, binding.rvRankLocal.getVisibility());

        click(binding.controlsLayout);
        DialogFragment dialog = (DialogFragment) fragment.getParentFragmentManager().findFragmentByTag("dialog");
        click(dialog.requireView().findViewById(R.id.tv_permission_allow));
        // Allowing in the explanation dialog makes the host request permissions under code 500,
        // and READ_MEDIA_AUDIO is among those asked for.
        assertEquals(500, shadowOf(host).getLastRequestedPermission().requestCode);
        assertTrue(Arrays.asList(shadowOf(host).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_MEDIA_AUDIO));
    }

    @Test
    public void withPermissionTheMediaStoreIsListedMergedAndPlayable() {
        // Registered before the tab starts so the fragment's scan reaches this provider.
        Robolectric.buildContentProvider(MediaProvider.class).create(MediaStore.AUTHORITY);
        rows.clear();
        // Four rows: id 1 twice, id 3 which is also among the stored songs, and id 4 with a null
        // duration; the assertions below show only ids 1 and 3 end up listed, each once.
        rows.addAll(Arrays.asList(audio("1", "本地一", "61000"), audio("3", "本地三", "5000"),
                audio("1", "本地一", "61000"), audio("4", "无时长", null)));
        // Seeds the stored local list with ids 9 and 3 before the tab opens; the scan must keep
        // them first and in that order.
        context().getSharedPreferences("JUZHEN_Account_DATA", 0).edit().putString("musiclocalbeanList",
                RequestUtil.toJson(Arrays.asList(song("9", "旧歌"), song("3", "本地三")))).commit();
        // Android 13 and later grant audio alone; the old storage permission stays refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);

        MainActivity host = mainTab(R.id.tab_ring).get();
        RingMusicFragment fragment = host.getRingMusicFragment();
        FragmentRingBinding binding = fragment.mViewDataBinding;
        assertEquals(View.VISIBLE, binding.rvRankLocal.getVisibility());
        // Three rows, the merged list 9, 3, 1 checked below, so row 1 is song 3.
        assertEquals(3, binding.rvRankLocal.getAdapter().getItemCount());
        assertEquals("扫描成功", ShadowToast.getTextOfLatestToast());
        // Stored songs keep their place; scanned ones are added once each by id.
        List<String> ids = new ArrayList<>();
        for (MusicBean bean : MusicPlayerStore.getLocalMusicList(context())) ids.add(bean.getId());
        assertEquals(Arrays.asList("9", "3", "1"), ids);

        // Clicking the same row twice toggles: the first click makes song 3 current and playing,
        // the second pauses it.
        click(row(binding.rvRankLocal, 1).findViewById(R.id.cl_root));
        assertEquals("3", MusicPlayerStore.getCurrentMusic(context()).getId());
        assertTrue(MusicPlayerStore.isPlaying(context()));
        click(row(binding.rvRankLocal, 1).findViewById(R.id.cl_root));
        assertFalse(MusicPlayerStore.isPlaying(context()));

        click(binding.iconImage);
        assertEquals(SearchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // With rows emptied, a rescan from the controls finds nothing, toasts that fact and shows
        // the empty tips.
        rows.clear();
        click(binding.controlsLayout);
        assertEquals("暂无扫描到本地音乐", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, binding.tvEmptyTips.getVisibility());
    }
}
