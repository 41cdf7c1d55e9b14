/*
 * Keeps the music player's state in one private shared preferences file. This covers the current
 * track, play list, liked tracks, collected lists, ring details, loop mode, playing flag, search
 * history and goFront flag. Objects are stored as JSON through RequestUtil. The liked list, the
 * collected lists and the play list are wrapped in a holder whose list field carries the entries.
 * The update and toggle methods read a stored list, change it and write the whole list back.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.evravan.mfctyy.bean.AudioCollectData;
import com.evravan.mfctyy.bean.AudioHistoryData;
import com.evravan.mfctyy.bean.MusicBean;
import com.evravan.mfctyy.bean.MusicCollect;
import com.evravan.mfctyy.bean.RingListDetails;

import app.util.RequestUtil;

import java.util.ArrayList;
import java.util.List;

public class MusicPlayerStore {

    public static MusicBean getCurrentMusic(Context context) {
        // An empty or unparsable value gives a fresh MusicBean, so this method never returns null.
        String mp3Bean = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getString("currentMusic", "");
        if (TextUtils.isEmpty(mp3Bean)) return new MusicBean();
        MusicBean bean = RequestUtil.fromJson(mp3Bean, MusicBean.class);
        return bean == null ? new MusicBean() : bean;
    }

    public static int getLoopMode(Context context) {
        // Defaults to 0 when no mode has been saved.
        return context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getInt("loopMode", 0);
    }

    public static List<MusicBean> getMusicCollectList(Context context) {
        String collect = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getString("musicCollectList", null);
        if (TextUtils.isEmpty(collect)) return new ArrayList<>();
        AudioHistoryData bean = RequestUtil.fromJson(collect, AudioHistoryData.class);
        if (bean != null && bean.list != null) {
            for (int i = 0; i < bean.list.size(); i++) {
                // Every stored entry belongs to the liked list, so its like flag is set on read
                // whatever value was serialized.
                bean.list.get(i).setLike(true);
                Log.d("getMusicCollectList", "getMusicCollectList: " + bean.list.get(i).toString());
            }
            // Returns the parsed list itself; a caller's changes reach storage only through a
            // save.
            return bean.list;
        }
        return new ArrayList<>();
    }

    public static List<MusicCollect> getCollectSongList(Context context) {
        // The key begins with "get", and toggleCollectSong writes the same string.
        String collect = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getString("getMusicCollectSongList", null);
        if (TextUtils.isEmpty(collect)) return new ArrayList<>();
        AudioCollectData bean = RequestUtil.fromJson(collect, AudioCollectData.class);
        if (bean != null && bean.list != null) {
            for (int i = 0; i < bean.list.size(); i++) {
                // Entries in this list count as collected, so the flag is set on each one read.
                bean.list.get(i).setCollected(true);
                Log.d("getMusicCollectSongList", "getMusicCollectSongList: " + bean.list.get(i).toString());
            }
            return bean.list;
        }
        return new ArrayList<>();
    }

    public static List<MusicBean> getMusicBeanList(Context context) {
        String musiclist = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getString("musicbeanList", null);
        if (TextUtils.isEmpty(musiclist)) return new ArrayList<>();
        // This key holds a bare JSON array of tracks rather than a wrapped holder.
        return RequestUtil.fromJsonByType(musiclist, new com.google.common.reflect.TypeToken<List<MusicBean>>() {
        }.getType());
    }

    public static List<MusicBean> getLocalMusicList(Context context) {
        String musiclocallist = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getString("musiclocalbeanList", null);
        if (TextUtils.isEmpty(musiclocallist)) return new ArrayList<>();
        return RequestUtil.fromJsonByType(musiclocallist, new com.google.common.reflect.TypeToken<List<MusicBean>>() {
        }.getType());
    }

    public static List<MusicBean> getAudioPlayList(Context context) {
        String mp3list = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getString("audioPlayList", null);
        if (TextUtils.isEmpty(mp3list)) return new ArrayList<>();
        AudioHistoryData bean = RequestUtil.fromJson(mp3list, AudioHistoryData.class);
        // Unlike the liked list, entries keep the like flags they were saved with.
        if (bean != null && bean.list != null) return bean.list;
        return new ArrayList<>();
    }

    public static boolean isPlaying(Context context) {
        // Defaults to false when nothing has been saved.
        return context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getBoolean("isPlay", false);
    }

    public static List<RingListDetails> getRingDetailsList(Context context) {
        String collect = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getString("ringDetailsList", null);
        if (TextUtils.isEmpty(collect)) return new ArrayList<>();
        List<RingListDetails> bean = RequestUtil.fromJsonByType(collect, new com.google.common.reflect.TypeToken<List<RingListDetails>>() {
        }.getType());
        // A null parse result becomes an empty list before the logging loop.
        if (bean == null) return new ArrayList<>();
        for (int i = 0; i < bean.size(); i++) {
            Log.d("getRingDetailsList", "getRingDetailsList: " + bean.get(i).toString());
        }
        return bean;
    }


    public static void saveCurrentMusic(Context context, MusicBean currentMusic) {
        SharedPreferences.Editor edit = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
        edit.putString("currentMusic", RequestUtil.toJson(currentMusic));
        // commit writes to disk before it returns.
        edit.commit();
    }


    public static void saveAudioPlayList(Context context, List<MusicBean> playList) {
        // Wrapped in the holder type that getAudioPlayList parses back.
        AudioHistoryData bean = new AudioHistoryData();
        bean.list = playList;
        SharedPreferences.Editor edit = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
        edit.putString("audioPlayList", RequestUtil.toJson(bean));
        edit.commit();
    }

    public static void savePlaying(Context context, boolean playing) {
        SharedPreferences.Editor edit = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
        edit.putBoolean("isPlay", playing);
        edit.commit();
    }

    public static void saveSearchHistory(Context context, String historyList) {
        SharedPreferences.Editor edit = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
        // Stored as given, with no JSON encoding; the caller chooses the format.
        edit.putString("SearchHistory", historyList);
        edit.commit();
    }

    /**
     * Stores the track's like flag: liked tracks are in the collect list, others are removed from
     * it. The play list entry with the same id is replaced by the track.
     */
    public static void updateMusic(Context context, MusicBean musicBean) {
        List<MusicBean> collectList = getMusicCollectList(context);
        // The loop walks backwards so a removal does not shift the next entry past the index. It
        // removes every entry with the same id, not just the first.
        for (int i = collectList.size() - 1; i >= 0; i--) {
            if (collectList.get(i).getId().equals(musicBean.getId())) {
                collectList.remove(i);
            }
        }
        // Re-adding appends, so liking track 2 in [1,2,3] gives [1,3,2].
        if (musicBean.isLike())
            collectList.add(musicBean);
        AudioHistoryData bean = new AudioHistoryData();
        bean.list = collectList;
        SharedPreferences.Editor edit = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
        edit.putString("musicCollectList", RequestUtil.toJson(bean));
        edit.commit();

        // The play list keeps its order; each entry with a matching id is replaced by the given
        // bean, which carries its new like flag.
        List<MusicBean> playList = getAudioPlayList(context);
        for (int i = 0; i < playList.size(); i++) {
            if (playList.get(i).getId().equals(musicBean.getId())) {
                playList.set(i, musicBean);
            }
        }
        saveAudioPlayList(context, playList);
    }

    public static void updateCurrentMusic(Context context, MusicBean currentMusic) {
        // Only delegates to saveCurrentMusic.
        saveCurrentMusic(context, currentMusic);
    }

    /**
     * Marks that the next skip was asked for by the user.
     */
    public static void setGoFront(Context context, boolean goFront) {
        SharedPreferences.Editor edit = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
        edit.putBoolean("goFront", goFront);
        edit.commit();
    }

    public static void toggleMusicCollect(Context context, MusicBean musicBean) {
        List<MusicBean> collectList = getMusicCollectList(context);
        boolean found = false;
        // Removes only the first entry with this id; when none is found, the bean is appended.
        for (int i = 0; i < collectList.size(); i++) {
            if (collectList.get(i).getId().equals(musicBean.getId())) {
                collectList.remove(i);
                found = true;
                break;
            }
        }
        if (!found)
            collectList.add(musicBean);
        // The flag is flipped after the list changes, so a bean that was just appended is stored
        // with the flipped value. getMusicCollectList sets the flag to true on read in any case.
        musicBean.setLike(!musicBean.isLike());

        AudioHistoryData bean = new AudioHistoryData();
        bean.list = collectList;

        SharedPreferences.Editor edit = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
        for (int i = 0; i < collectList.size(); i++) {
            Log.d("saveMusicCollectList", "getMusicCollectList: " + collectList.get(i).toString());
        }

        edit.putString("musicCollectList", RequestUtil.toJson(bean));
        edit.commit();
    }

    public static void toggleCollectSong(Context context, MusicCollect musicCollect) {
        List<MusicCollect> collectSongList = getCollectSongList(context);
        boolean found = false;
        for (int i = 0; i < collectSongList.size(); i++) {
            // Matches on type with ==, so two lists of the same type count as one; the first match
            // is removed.
            if (collectSongList.get(i).getType() == (musicCollect.getType())) {
                collectSongList.remove(i);
                found = true;
                break;
            }
        }
        if (!found)
            collectSongList.add(musicCollect);
        musicCollect.setCollected(!musicCollect.isCollected());

        SharedPreferences.Editor edit = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
        AudioCollectData bean = new AudioCollectData();
        bean.list = collectSongList;
        edit.putString("getMusicCollectSongList", RequestUtil.toJson(bean));
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read in this process right after sees the change.
        edit.apply();
    }
}
