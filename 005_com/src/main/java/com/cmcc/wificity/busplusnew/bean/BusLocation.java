/*
 * Holds one vehicle's position on a route as mutable, serializable state, reached only through
 * getters and setters. The minimum coordinates are primitive doubles, the start and end positions
 * and the count are boxed Integers that stay null until set, and station names, numbers and the
 * arrival time remain strings.
 */
package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;

public class BusLocation implements Serializable {

    /**
     * A fixed version id of 1 keeps Java serialization compatible across compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private String DeviceID;

    private String busnum;

    private String arrivle_time;

    /**
     * Primitive double, so a longitude that was never set reads as 0.0 rather than null; the same
     * holds for Minlatitude.
     */
    private double Minlongitude;

    private double Minlatitude;
    
    private String num;
    
    private String startStation;
    
    /**
     * Boxed and possibly null. Code that compares startPosition with endPosition must unbox both,
     * and a missing value then throws NullPointerException.
     */
    private Integer startPosition;
    
    private String endStation;
    
    private Integer endPosition;
    
    private String station_num;
    
    private Integer count;

    public String getArrivle_time() {
        return arrivle_time;
    }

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

    public double getMinlatitude() {
        return Minlatitude;
    }

    public double getMinlongitude() {
        return Minlongitude;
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

    public String getStation_num() {
        return station_num;
    }

    public void setArrivle_time(String arrivle_time) {
        this.arrivle_time = arrivle_time;
    }

    public void setBusnum(String busnum) {
        this.busnum = busnum;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * The field is capitalized and the parameter is not, so the bare name on the left resolves to
     * the field without "this.".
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

    public void setMinlatitude(double minlatitude) {
        Minlatitude = minlatitude;
    }

    public void setMinlongitude(double minlongitude) {
        Minlongitude = minlongitude;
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

    public void setStation_num(String station_num) {
        this.station_num = station_num;
    }
}
