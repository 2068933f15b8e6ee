/*
 * Holds seven values, six Strings and one Integer, through plain accessors that store and return
 * what is given with no checks. The class is Serializable.
 */
package com.cmcc.wificity.smartbus.bean;

import java.io.Serializable;

public class SmartBusRemindBean implements Serializable{
    
    private static final long serialVersionUID = 1L;
    /**
     * Kept as raw text; no date format is parsed or enforced.
     */
    private String createDate;
    private String deviceID;
    private String fback;
    private String id;
    private String lineNumber;
    /**
     * An Integer that is null until set, so unboxing getRemindNum() into an int before
     * setRemindNum runs throws NullPointerException.
     */
    private Integer remindNum;
    private String stationName;
    public String getCreateDate() {
        return createDate;
    }
    public String getDeviceID() {
        return deviceID;
    }
    public String getFback() {
        return fback;
    }
    public String getId() {
        return id;
    }
    public String getLineNumber() {
        return lineNumber;
    }
    public Integer getRemindNum() {
        return remindNum;
    }
    public String getStationName() {
        return stationName;
    }
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }
    public void setFback(String fback) {
        this.fback = fback;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setLineNumber(String lineNumber) {
        this.lineNumber = lineNumber;
    }
    public void setRemindNum(Integer remindNum) {
        this.remindNum = remindNum;
    }
    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

}
