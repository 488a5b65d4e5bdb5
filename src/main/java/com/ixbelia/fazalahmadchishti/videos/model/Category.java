package com.ixbelia.fazalahmadchishti.videos.model;

/**
 * One tile of the home screen: the category's name and the resource id of its image.
 */
public class Category {

    private String name;
    private int image;

    /**
     * Both fields are set only here; there are no setters, so a category never changes once built.
     */
    public Category(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
