/*
 * Carries one record of a vehicle's arrival information as mutable, serializable state, with one
 * getter and one setter per field and no logic between them. Coordinates, distances and most times
 * are held as text. arrivleMinute and stationNum are boxed Integers, while arrivle_time is a
 * primitive double and showBus a primitive boolean, so those two can never be null. Nothing
 * relates one field to another; for example, setting the coordinates does not change any distance
 * field.
 */
package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;

public class ArraivlTimeBean implements Serializable {
    /**
     * A fixed version id of 1 keeps serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;
    private String DeviceID;
    private String Time;
    private String LNodeId;
    private String StationName;
    /**
     * Boxed Integer that is null until it is set; unboxing a value that was never set throws
     * NullPointerException, and the same holds for stationNum.
     */
    private Integer arrivleMinute;
    private Integer stationNum;
    private String delDistance;
    private String Latitude;
    private String Longitude;
    private String PN_Latitude;
    private String PN_Longitude;
    private String PN_Name;
    private String PN_Time;
    /**
     * Primitive boolean, so it defaults to false, and isShowBus returns false for any record whose
     * setShowBus was never called.
     */
    private boolean showBus;//是否显示公交图标
    private String VeNumber;
    private String V_TeamNo;
    
    private String drive_to;
    private String distance_sum;
    private String distance_num;
    private String distance_avg;
    private String real_distance;
    private String curr_station_distance;
    
    /**
     * Primitive double that defaults to 0.0 when it is never set, so a zero value cannot be told
     * apart from a missing one; unlike the other time-like fields in this class, it is numeric.
     */
    private double arrivle_time;
    private String arrivleNum;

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

    public boolean isShowBus() {
        return showBus;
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
     * Assigns the capitalized field directly. The parameter deviceID differs from it only in case,
     * so the bare name on the left still resolves to the field. A parameter named DeviceID would
     * make this line assign the parameter to itself and leave the field unchanged.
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

    /**
     * The parameter pNLatitude is a case-varied form of PN_Latitude. The same rule as in
     * setDeviceID covers every setter here that omits "this.": the parameter name must stay
     * different from the field name.
     */
    public void setPN_Latitude(String pNLatitude) {
        PN_Latitude = pNLatitude;
    }

    public void setPN_Longitude(String pNLongitude) {
        PN_Longitude = pNLongitude;
    }

    public void setPN_Name(String pNName) {
        PN_Name = pNName;
    }

    public void setPN_Time(String pNTime) {
        PN_Time = pNTime;
    }

    public void setReal_distance(String real_distance) {
        this.real_distance = real_distance;
    }

    public void setShowBus(boolean showBus) {
        this.showBus = showBus;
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
