/*
 * Serializable description of one ringtone list: id, name, description, owner user id, a stored
 * count, an Integer photoUrl and its MusicBean entries.
 */
package com.evravan.mfctyy.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 铃声列表详情
 */
public class RingListDetails implements Serializable {

    private String description;
    private String id;
    private List<MusicBean> musicBeanList;
    private Integer photoUrl;
    /**
     * Stored independently; this class never syncs it with the size of musicBeanList.
     */
    private long ringtoneCount;
    private String ringtoneName;
    private String userId;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public List<MusicBean> getMusicBeanList() {
        // Creates an empty ArrayList on first read, so this getter never returns null and callers
        // can add to the returned list. After setMusicBeanList(null), the next read creates a
        // fresh empty list again.
        if (musicBeanList == null) {
            musicBeanList = new ArrayList<>();
        }
        return musicBeanList;
    }

    public Integer getPhotoUrl() {
        return photoUrl;
    }

    public long getRingtoneCount() {
        return ringtoneCount;
    }

    public String getRingtoneName() {
        return ringtoneName;
    }

    public String getUserId() {
        return userId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMusicBeanList(List<MusicBean> musicBeanList) {
        this.musicBeanList = musicBeanList;
    }

    public void setPhotoUrl(Integer photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setRingtoneCount(long ringtoneCount) {
        this.ringtoneCount = ringtoneCount;
    }

    public void setRingtoneName(String ringtoneName) {
        this.ringtoneName = ringtoneName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
