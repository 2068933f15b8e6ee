/*
 * Holds one row of twenty-three values set and read through plain accessors: arrivle_time is a
 * primitive double, arrivleMinute and stationNum are Integers, and the rest are Strings. Nothing
 * is computed, parsed or validated here, so numeric-looking Strings such as real_distance or the
 * distance_* values are kept exactly as given and must be parsed by whoever reads them. The class
 * is Serializable and is the element type of one of the lists held by LineArraivlTime.
 */
package com.cmcc.wificity.smartbus.bean;

import java.io.Serializable;

public class ArraivlTimeBean implements Serializable{ 

    /**
     * Kept fixed so instances serialized inside a LineArraivlTime stay readable; changing it, or
     * changing a field's type, breaks reading of earlier serialized data.
     */
    private static final long serialVersionUID = 1L;
    private String DeviceID;
    private String StationName;
    private String Time;
    /**
     * Coordinates are Strings with no range or format check, and nothing here relates them to the
     * PN_ pair further down.
     */
    private String Longitude;
    private String Latitude;
    private String real_distance;
    /**
     * A primitive double, so an unset value reads as 0.0 rather than null, and a caller cannot
     * tell "never set" from a real zero by this field alone.
     */
    private double arrivle_time;
    /**
     * Integer fields start null; unboxing getArrivleMinute() or getStationNum() into an int before
     * its setter runs throws NullPointerException.
     */
    private Integer arrivleMinute;
    private Integer stationNum;
    /**
     * Held as a String while stationNum is an Integer, and nothing here converts one into the
     * other.
     */
    private String arrivleNum;
    private String curr_station_distance;
    private String distance_num;
    private String distance_sum;
    private String distance_avg;  
    private String V_TeamNo;  
    private String VeNumber;
    private String LNodeId;  
    private String PN_Name; 
    private String PN_Time; 
    private String PN_Longitude; 
    private String PN_Latitude;
    private String drive_to;
    private String delDistance;
    
    public Integer getArrivleMinute() {
        return arrivleMinute;
    }
    public String getArrivleNum() {
        return arrivleNum;
    }
    public double getArrivle_time() {
        return arrivle_time;
    }
    public String getCurr_station_distance() {
        return curr_station_distance;
    }
    public String getDelDistance() {
        return delDistance;
    }
    public String getDeviceID() {
        return DeviceID;
    }
    public String getDistance_avg() {
        return distance_avg;
    }
    public String getDistance_num() {
        return distance_num;
    }
    public String getDistance_sum() {
        return distance_sum;
    }
    public String getDrive_to() {
        return drive_to;
    }
    public String getLNodeId() {
        return LNodeId;
    }
    public String getLatitude() {
        return Latitude;
    }
    public String getLongitude() {
        return Longitude;
    }
    public String getPN_Latitude() {
        return PN_Latitude;
    }
    public String getPN_Longitude() {
        return PN_Longitude;
    }
    public String getPN_Name() {
        return PN_Name;
    }
    public String getPN_Time() {
        return PN_Time;
    }
    public String getReal_distance() {
        return real_distance;
    }
    public String getStationName() {
        return StationName;
    }
    public Integer getStationNum() {
        return stationNum;
    }
    public String getTime() {
        return Time;
    }
    public String getV_TeamNo() {
        return V_TeamNo;
    }
    public String getVeNumber() {
        return VeNumber;
    }
    public void setArrivleMinute(Integer arrivleMinute) {
        this.arrivleMinute = arrivleMinute;
    }
    public void setArrivleNum(String arrivleNum) {
        this.arrivleNum = arrivleNum;
    }
    public void setArrivle_time(double arrivle_time) {
        this.arrivle_time = arrivle_time;
    }
    public void setCurr_station_distance(String curr_station_distance) {
        this.curr_station_distance = curr_station_distance;
    }
    public void setDelDistance(String delDistance) {
        this.delDistance = delDistance;
    }
    /**
     * Works only because the parameter deviceID differs in case from the field DeviceID. If the
     * parameter were renamed to DeviceID, the line would assign it to itself and the field would
     * stay null. The same holds for the other setters of capitalized fields below.
     */
    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }
    public void setDistance_avg(String distance_avg) {
        this.distance_avg = distance_avg;
    }
    public void setDistance_num(String distance_num) {
        this.distance_num = distance_num;
    }
    public void setDistance_sum(String distance_sum) {
        this.distance_sum = distance_sum;
    }
    public void setDrive_to(String drive_to) {
        this.drive_to = drive_to;
    }
    public void setLNodeId(String lNodeId) {
        LNodeId = lNodeId;
    }
    public void setLatitude(String latitude) {
        Latitude = latitude;
    }
    public void setLongitude(String longitude) {
        Longitude = longitude;
    }
    public void setPN_Latitude(String pN_Latitude) {
        PN_Latitude = pN_Latitude;
    }
    public void setPN_Longitude(String pN_Longitude) {
        PN_Longitude = pN_Longitude;
    }
    public void setPN_Name(String pN_Name) {
        PN_Name = pN_Name;
    }
    public void setPN_Time(String pN_Time) {
        PN_Time = pN_Time;
    }
    public void setReal_distance(String real_distance) {
        this.real_distance = real_distance;
    }
    public void setStationName(String stationName) {
        StationName = stationName;
    }
    public void setStationNum(Integer stationNum) {
        this.stationNum = stationNum;
    }
    public void setTime(String time) {
        Time = time;
    }
    public void setV_TeamNo(String v_TeamNo) {
        V_TeamNo = v_TeamNo;
    }
    public void setVeNumber(String veNumber) {
        VeNumber = veNumber;
    }

}
