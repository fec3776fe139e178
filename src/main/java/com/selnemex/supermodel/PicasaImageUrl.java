/*
 * A Sugar ORM record that pairs a thumbnail URL with a full image URL. Sugar needs the empty
 * constructor to build the rows it loads.
 */
package com.selnemex.supermodel;

import com.orm.SugarRecord;

public class PicasaImageUrl extends SugarRecord {
    String thumbnailUrl;
    String imageUrl;

    public PicasaImageUrl() {
    }

    public PicasaImageUrl(String thumbnailUrl, String imageUrl) {
        this.thumbnailUrl = thumbnailUrl;
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
