/*
 * Holds ten String values through plain accessors that store and return exactly what is given,
 * with no parsing, defaults or checks. The class is Serializable.
 */
package com.cmcc.wificity.smartbus.bean;

import java.io.Serializable;

public class GiftResult implements Serializable{

    /**
     * Changing this fixed value makes earlier serialized instances fail to load.
     */
    private static final long serialVersionUID = 1L;
    
    private String hitLink;
    /**
     * The Cnt values and the flag are Strings, so any counting or flag test needs the caller to
     * parse the text. A null or non-numeric value fails there, not here.
     */
    private String ltyHitCnt;
    private String ltyHitFlag;
    private String ltyLeftCnt;
    private String prizeGetTip;
    private String prizeHitTip;
    /**
     * Kept as given and returned unchanged; this class neither creates nor checks it.
     */
    private String prizeHitToken;
    /**
     * Same name and type as GiftHistory's prizeId, but nothing here links a result to a history
     * entry.
     */
    private String prizeId;
    private String prizeImg;
    private String shareMsg;
    public String getHitLink() {
        return hitLink;
    }
    public String getLtyHitCnt() {
        return ltyHitCnt;
    }
    public String getLtyHitFlag() {
        return ltyHitFlag;
    }
    public String getLtyLeftCnt() {
        return ltyLeftCnt;
    }
    public String getPrizeGetTip() {
        return prizeGetTip;
    }
    public String getPrizeHitTip() {
        return prizeHitTip;
    }
    public String getPrizeHitToken() {
        return prizeHitToken;
    }
    public String getPrizeId() {
        return prizeId;
    }
    public String getPrizeImg() {
        return prizeImg;
    }
    public String getShareMsg() {
        return shareMsg;
    }
    public void setHitLink(String hitLink) {
        this.hitLink = hitLink;
    }
    public void setLtyHitCnt(String ltyHitCnt) {
        this.ltyHitCnt = ltyHitCnt;
    }
    public void setLtyHitFlag(String ltyHitFlag) {
        this.ltyHitFlag = ltyHitFlag;
    }
    public void setLtyLeftCnt(String ltyLeftCnt) {
        this.ltyLeftCnt = ltyLeftCnt;
    }
    public void setPrizeGetTip(String prizeGetTip) {
        this.prizeGetTip = prizeGetTip;
    }
    public void setPrizeHitTip(String prizeHitTip) {
        this.prizeHitTip = prizeHitTip;
    }
    public void setPrizeHitToken(String prizeHitToken) {
        this.prizeHitToken = prizeHitToken;
    }
    public void setPrizeId(String prizeId) {
        this.prizeId = prizeId;
    }
    public void setPrizeImg(String prizeImg) {
        this.prizeImg = prizeImg;
    }
    public void setShareMsg(String shareMsg) {
        this.shareMsg = shareMsg;
    }

}
