/*
 * Serializable pair of an image URL and a link URL, stored exactly as set.
 */
package com.cmcc.wificity.bbs.bean;

import java.io.Serializable;

public class AdvBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both URLs stay null until their setters run, and no format check is made.
     */
    private String ad_image_url;
    private String ad_link_url;

    public String getAd_image_url() {
        return ad_image_url;
    }

    public String getAd_link_url() {
        return ad_link_url;
    }

    public void setAd_image_url(String ad_image_url) {
        this.ad_image_url = ad_image_url;
    }

    public void setAd_link_url(String ad_link_url) {
        this.ad_link_url = ad_link_url;
    }

}
