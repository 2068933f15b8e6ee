package com.cmcc.wificity.smartbus.bean;

import java.io.Serializable;

/**
 * Holds ten String values through plain accessors with no checks, conversion or derived state. The
 * class is Serializable, so an instance can be passed or stored whole.
 */
public class GiftState implements Serializable{

    /**
     * Fixed so serialized instances stay readable; changing it makes earlier data fail to load.
     */
    private static final long serialVersionUID = 1L;
    
    private String ltyId;
    private String ltyImgUrl;
    private String ltyName;
    private String ltyTip;
    private String ltyType;
    private String ltyUrl;
    private String noLoginTip;
    /**
     * position, showType and speed are Strings that nothing here parses or limits, so a reader
     * converting them must handle null and malformed text.
     */
    private String position;
    private String showType;
    private String speed;
    public String getLtyId() {
        return ltyId;
    }
    public String getLtyImgUrl() {
        return ltyImgUrl;
    }
    public String getLtyName() {
        return ltyName;
    }
    public String getLtyTip() {
        return ltyTip;
    }
    public String getLtyType() {
        return ltyType;
    }
    public String getLtyUrl() {
        return ltyUrl;
    }
    public String getNoLoginTip() {
        return noLoginTip;
    }
    public String getPosition() {
        return position;
    }
    public String getShowType() {
        return showType;
    }
    public String getSpeed() {
        return speed;
    }
    public void setLtyId(String ltyId) {
        this.ltyId = ltyId;
    }
    public void setLtyImgUrl(String ltyImgUrl) {
        this.ltyImgUrl = ltyImgUrl;
    }
    public void setLtyName(String ltyName) {
        this.ltyName = ltyName;
    }
    public void setLtyTip(String ltyTip) {
        this.ltyTip = ltyTip;
    }
    public void setLtyType(String ltyType) {
        this.ltyType = ltyType;
    }
    public void setLtyUrl(String ltyUrl) {
        this.ltyUrl = ltyUrl;
    }
    public void setNoLoginTip(String noLoginTip) {
        this.noLoginTip = noLoginTip;
    }
    public void setPosition(String position) {
        this.position = position;
    }
    public void setShowType(String showType) {
        this.showType = showType;
    }
    public void setSpeed(String speed) {
        this.speed = speed;
    }

}
