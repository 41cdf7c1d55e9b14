/*
 * Serializable group of MusicBean tracks with an int type, a display name and a collected flag;
 * the single constructor sets all four, and setters can replace each one.
 */
package com.evravan.mfctyy.bean;

import java.io.Serializable;
import java.util.List;

public class MusicCollect implements Serializable {

    private int type;
    private List<MusicBean>musicList;
    private String name;
    private boolean isCollected;

    public MusicCollect(int type, String name, List<MusicBean> musicList, boolean isCollected) {
        this.type = type;
        this.name = name;
        // Stores the caller's list reference itself, so later changes to that list show up here,
        // and getMusicList returns that same reference.
        this.musicList = musicList;
        this.isCollected = isCollected;
    }

    public List<MusicBean> getMusicList() {
        return musicList;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    public void setMusicList(List<MusicBean> musicList) {
        this.musicList = musicList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
