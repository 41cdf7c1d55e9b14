/*
 * Serializable model of one audio track: URL, id, title, description, image, signer, duration,
 * listen count, an int type and a like flag. Every field is private behind plain accessors.
 * listenCount and duration are kept as strings, so no arithmetic or formatting happens here.
 * toString prints every field in declaration order.
 */
package com.evravan.mfctyy.bean;

import java.io.Serializable;

public class MusicBean implements Serializable {

    private String audioUrl;
    private String id;
    /**
     * Private field named isLike, exposed through isLike() and setLike(boolean).
     */
    private boolean isLike;
    private String listenCount;
    private String muDesc;
    private String muImg;
    private String muTitle;
    private int muType;
    private String signer;
    private String duration;

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getListenCount() {
        return listenCount;
    }

    public String getMuDesc() {
        return muDesc;
    }

    public String getMuImg() {
        return muImg;
    }

    public String getMuTitle() {
        return muTitle;
    }

    public int getMuType() {
        return muType;
    }

    public String getSigner() {
        return signer;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setListenCount(String listenCount) {
        this.listenCount = listenCount;
    }

    public void setMuDesc(String muDesc) {
        this.muDesc = muDesc;
    }

    public void setMuImg(String muImg) {
        this.muImg = muImg;
    }

    public void setMuTitle(String muTitle) {
        this.muTitle = muTitle;
    }

    public void setMuType(int muType) {
        this.muType = muType;
    }

    public void setSigner(String signer) {
        this.signer = signer;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes while isLike and muType print bare; a null
        // string prints as 'null'.
        return "MusicBean{" +
                "audioUrl='" + audioUrl + '\'' +
                ", id='" + id + '\'' +
                ", isLike=" + isLike +
                ", listenCount='" + listenCount + '\'' +
                ", muDesc='" + muDesc + '\'' +
                ", muImg='" + muImg + '\'' +
                ", muTitle='" + muTitle + '\'' +
                ", muType=" + muType +
                ", signer='" + signer + '\'' +
                ", duration='" + duration + '\'' +
                '}';
    }
}
