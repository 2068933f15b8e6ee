/*
 * Holds nine String values through plain getters and setters that store and return exactly what is
 * given, null included, with no parsing or checks. The class is Serializable, so an instance can
 * be stored or passed whole.
 */
package com.cmcc.wificity.smartbus.bean;

import java.io.Serializable;

public class GiftHistory implements Serializable{

    /**
     * Changing this fixed value makes Java serialization reject instances written under the old
     * one.
     */
    private static final long serialVersionUID = 1L;
    /**
     * A String rather than a boolean, so whoever reads it must compare the text itself; no allowed
     * values are defined or checked here.
     */
    private String isHit;
    private String ltyDt;
    private String prizeDesc;
    private String prizeId;
    private String prizeName;
    private String prizeUrl;
    private String userId;
    private String userName;
    private String userTel;
    public String getIsHit() {
        return isHit;
    }
    public String getLtyDt() {
        return ltyDt;
    }
    public String getPrizeDesc() {
        return prizeDesc;
    }
    public String getPrizeId() {
        return prizeId;
    }
    public String getPrizeName() {
        return prizeName;
    }
    public String getPrizeUrl() {
        return prizeUrl;
    }
    public String getUserId() {
        return userId;
    }
    public String getUserName() {
        return userName;
    }
    public String getUserTel() {
        return userTel;
    }
    public void setIsHit(String isHit) {
        this.isHit = isHit;
    }
    public void setLtyDt(String ltyDt) {
        this.ltyDt = ltyDt;
    }
    public void setPrizeDesc(String prizeDesc) {
        this.prizeDesc = prizeDesc;
    }
    public void setPrizeId(String prizeId) {
        this.prizeId = prizeId;
    }
    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }
    public void setPrizeUrl(String prizeUrl) {
        this.prizeUrl = prizeUrl;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

}
