/*
 * Holds eight values through plain accessors: start and end station names with their Integer
 * positions, a count, and three other Strings. The class is Serializable, so it can travel as an
 * element of LineArraivlTime's busList.
 */
package com.cmcc.wificity.smartbus.bean;

import java.io.Serializable;

public class BusLocation implements Serializable {
    private static final long serialVersionUID = 1L;
    private String busnum;          //公交车
    /**
     * Like startPosition and endPosition, null until set; nothing checks that the two positions
     * lie within count or that start comes before end.
     */
    private Integer count;          //共几站
    private String DeviceID;        //客户端设备号
    private Integer endPosition;    //end位置
    private String endStation;      //end站名称
    private String num;             //路线
    private Integer startPosition;  //start位置
    private String startStation;    //start站名称
    public String getBusnum() {
        return busnum;
    }
    public Integer getCount() {
        return count;
    }
    public String getDeviceID() {
        return DeviceID;
    }
    public Integer getEndPosition() {
        return endPosition;
    }
    public String getEndStation() {
        return endStation;
    }
    public String getNum() {
        return num;
    }
    public Integer getStartPosition() {
        return startPosition;
    }
    public String getStartStation() {
        return startStation;
    }
    public void setBusnum(String busnum) {
        this.busnum = busnum;
    }
    public void setCount(Integer count) {
        this.count = count;
    }
    /**
     * Relies on the parameter deviceID differing in case from the field; renaming it to DeviceID
     * would turn this line into a self-assignment.
     */
    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }
    public void setEndPosition(Integer endPosition) {
        this.endPosition = endPosition;
    }
    public void setEndStation(String endStation) {
        this.endStation = endStation;
    }
    public void setNum(String num) {
        this.num = num;
    }
    public void setStartPosition(Integer startPosition) {
        this.startPosition = startPosition;
    }
    public void setStartStation(String startStation) {
        this.startStation = startStation;
    }
}
