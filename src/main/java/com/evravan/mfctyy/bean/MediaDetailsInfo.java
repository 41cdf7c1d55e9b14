/*
 * Serializable model of one media item, built empty, from an image URL alone, or from URL, name,
 * category and view count, with the remaining fields filled through setters. getCoverImagePath
 * derives its result from imgUrl rather than returning the coverImagePath field.
 */
package com.evravan.mfctyy.bean;

import java.io.Serializable;

public class MediaDetailsInfo implements Serializable {

    private String id;
    private String type;
    private String name;
    private String imgUrl;
    private String coverImagePath;
    private String categoryName;
    private int views;
    /**
     * Defaults to 0 for every constructor, since none of them takes a media type.
     */
    private int mediaType = 0;// 媒体数据类型
    /**
     * Kept as a string; this class never interprets it.
     */
    private String isVip;

    public MediaDetailsInfo(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public MediaDetailsInfo(){}

    /**
     * Leaves id, type, isVip and coverImagePath null and mediaType at 0.
     */
    public MediaDetailsInfo(String imgUrl, String name, String categoryName, int views){
        this.imgUrl = imgUrl;
        this.name = name;
        this.categoryName = categoryName;
        this.views = views;

    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Appends an OSS video-processing query asking for a fast snapshot frame at 1000 ms; e.g.
     * "a.mp4" becomes "a.mp4?x-oss-process=video/snapshot,t_1000,m_fast". If imgUrl is null, the
     * result starts with the text "null".
     */
    public String getCoverImagePath() {
        //获取媒体详情封面图（阿里云OSS）
        return imgUrl + "?x-oss-process=video/snapshot,t_1000,m_fast";
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsVip() {
        return isVip;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getViews() {
        return views;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCoverImagePath(String coverImagePath) {
        this.coverImagePath = coverImagePath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setViews(int views) {
        this.views = views;
    }
}
