/*
 * Plain mutable holder for one video's id, title, description, publish time and thumbnail, all
 * strings that stay null until set. It declares no constructor, so callers fill it through the
 * setters, as Favourite's constructor does.
 */
package com.ixbelia.fazalahmadchishti.videos.model;

/**
 * One playlist item: the YouTube video id, its details and the medium thumbnail's URL.
 */
public class Video {

    private String id;
    private String title;
    private String description;
    /**
     * Stored as whatever text the caller passes; nothing is parsed or formatted here, so any date
     * formatting happens where it is shown.
     */
    private String publishAt;
    private String thumbnail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPublishAt() {
        return publishAt;
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = publishAt;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
