/*
 * Groups three String values with two lists, one of ArraivlTimeBean and one of BusLocation, behind
 * plain accessors. The class is Serializable.
 */
package com.cmcc.wificity.smartbus.bean;

import java.io.Serializable;
import java.util.List;

public class LineArraivlTime implements Serializable{

    private static final long serialVersionUID = 1L;
    private String endTime;
    private String price;
    private String startTime;
    /**
     * The setters keep the given list reference itself and the getters hand back that same
     * reference, so changes made through either side show up in this object. Both lists stay null
     * until set. Serializing works only if the list object and all its elements are Serializable.
     */
    private List<ArraivlTimeBean> list;
    private List<BusLocation> busList;
    
    public List<BusLocation> getBusList() {
        return busList;
    }
   
    public String getEndTime() {
        return endTime;
    }
    public List<ArraivlTimeBean> getList() {
        return list;
    }
    public String getPrice() {
        return price;
    }
    public String getStartTime() {
        return startTime;
    }
    public void setBusList(List<BusLocation> busList) {
        this.busList = busList;
    }
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    public void setList(List<ArraivlTimeBean> list) {
        this.list = list;
    }
    public void setPrice(String price) {
        this.price = price;
    }
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

}
