package com.jalsanor.bean;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图: the banner images to show, each with the page it links to.
 */
public class BannerResult {

    private List<BannerBean> banners;

    /**
     * A null list yields a fresh empty list that is not stored.
     */
    @NonNull
    public List<BannerBean> getBanners() {
        // Adding to the returned list changes the stored list only when one is present.
        return banners == null ? new ArrayList<>() : banners;
    }

    public static class BannerBean {

        private String image;
        private String url;

        /**
         * Never null: a missing image gives an empty string.
         */
        public String getImage() {
            return image == null ? "" : image;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }
    }
}
