package com.cmcc.wificity.bbs.album;

/**
 * One picture of a bucket: its path and whether it is picked.
 */
public class ImageBean {

    private String url;
    private boolean status;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
