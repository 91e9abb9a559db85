// Stand-in for NineGridView (com.lzy.ninegrid), not served: the members this app calls.
package com.lzy.ninegrid;

import java.io.Serializable;

/** One picture of a grid: its thumbnail and full-size address, and where its cell was on screen. */
public class ImageInfo implements Serializable {

    private String thumbnailUrl;
    private String bigImageUrl;
    public int imageViewWidth;
    public int imageViewHeight;
    public int imageViewX;
    public int imageViewY;

    public ImageInfo() {
    }

    public ImageInfo(String url) {
        this.thumbnailUrl = url;
        this.bigImageUrl = url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
