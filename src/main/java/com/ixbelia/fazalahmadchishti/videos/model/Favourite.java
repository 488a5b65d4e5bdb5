package com.ixbelia.fazalahmadchishti.videos.model;

/**
 * A video stored in MyCustomDb as a favourite.
 */
public class Favourite extends Video {

    /**
     * With this constructor every field stays null until its setter runs.
     */
    public Favourite() {
    }

    public Favourite(String id, String title, String description, String publishAt, String thumbnail) {
        setId(id);
        setTitle(title);
        setDescription(description);
        setPublishAt(publishAt);
        setThumbnail(thumbnail);
    }
}
