package com.evravan.mfctyy.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evravan.mfctyy.bean.MusicBean;
import com.evravan.mfctyy.bean.MusicCollect;

import java.util.ArrayList;
import java.util.List;

import app.media.GsonProvider;
import app.media.MusicPlayerStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the network jobs rest on: MusicPlayerStore's toggles and read-back, GsonProvider's
 * strings.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreRulesTest {

    /**
     * The title follows the id, so every song has a distinct title.
     */
    static MusicBean song(String id) {
        MusicBean bean = new MusicBean();
        bean.setId(id);
        bean.setMuTitle("t" + id);
        return bean;
    }

    @Test
    public void togglesAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        // Toggling adds an absent track and flips its flag; read back, every entry is liked.
        MusicBean a = song("a");
        // Toggling sets the flag on the bean passed in.
        MusicPlayerStore.toggleMusicCollect(context, a);
        assertTrue(a.isLike());
        MusicPlayerStore.toggleMusicCollect(context, song("b"));
        assertEquals(2, MusicPlayerStore.getMusicCollectList(context).size());
        // Read back, entries are liked whatever flag the stored bean had.
        assertTrue(MusicPlayerStore.getMusicCollectList(context).get(1).isLike());
        // Matched by id: another bean with a's id removes it.
        MusicPlayerStore.toggleMusicCollect(context, song("a"));
        assertEquals("b", MusicPlayerStore.getMusicCollectList(context).get(0).getId());
        assertEquals(1, MusicPlayerStore.getMusicCollectList(context).size());

        // updateMusic stores the flag as it is: unliked leaves the list, liked joins it once.
        MusicBean b = MusicPlayerStore.getMusicCollectList(context).get(0);
        b.setLike(false);
        // A false flag removes the entry.
        MusicPlayerStore.updateMusic(context, b);
        assertTrue(MusicPlayerStore.getMusicCollectList(context).isEmpty());
        b.setLike(true);
        MusicPlayerStore.updateMusic(context, b);
        // Stored twice while liked, it is still listed once.
        MusicPlayerStore.updateMusic(context, b);
        assertEquals(1, MusicPlayerStore.getMusicCollectList(context).size());

        // Collected lists are matched by type.
        MusicPlayerStore.toggleCollectSong(context, new MusicCollect(2, "x", new ArrayList<>(), false));
        MusicCollect sameType = new MusicCollect(2, "y", new ArrayList<>(), true);
        // Type 2 is already collected, so this removes it despite the other name, and clears the
        // flag on the bean passed in.
        MusicPlayerStore.toggleCollectSong(context, sameType);
        assertFalse(sameType.isCollected());
        assertTrue(MusicPlayerStore.getCollectSongList(context).isEmpty());

        // Missing or unparseable stored data reads back empty, never null.
        context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit()
                .putString("currentMusic", "not json").putString("ringDetailsList", "[1,").commit();
        // Reads back as an empty bean, not null.
        assertNull(MusicPlayerStore.getCurrentMusic(context).getId());
        assertTrue(MusicPlayerStore.getRingDetailsList(context).isEmpty());
        // Nothing saved: an empty play list and loop mode 0.
        assertTrue(MusicPlayerStore.getAudioPlayList(context).isEmpty());
        assertEquals(0, MusicPlayerStore.getLoopMode(context));
    }

    @Test
    public void gsonReadsNullStringsAsEmpty() {
        // An explicit null string becomes "", and a number becomes its text.
        MusicBean bean = GsonProvider.getInstance().getGson().fromJson("{\"id\":null,\"muTitle\":42}", MusicBean.class);
        assertEquals("", bean.getId());
        assertEquals("42", bean.getMuTitle());
        // A field absent from the JSON stays null; only explicit nulls become "".
        assertNull(bean.getSigner());
        // The same rule applies to strings inside lists.
        List<String> list = GsonProvider.getInstance().getGson().fromJson("[null,\"x\"]", new com.google.gson.reflect.TypeToken<List<String>>() {
        }.getType());
        assertEquals("", list.get(0));
        // Written, a null string stays out rather than becoming "".
        assertFalse(GsonProvider.getInstance().getGson().toJson(new MusicBean()).contains("\"id\""));
    }
}
