/*
 * Serializable title and URL pair for one related link.
 */
package com.cmcc.wificity.bbs.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class's shape, and
 * changing its fields changes that value.
 */
public class BbsRelatedLinksBean implements Serializable {

    private String link_title;
    private String link_url;

    public String getLink_title() {
        return link_title;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_title(String link_title) {
        this.link_title = link_title;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

}
