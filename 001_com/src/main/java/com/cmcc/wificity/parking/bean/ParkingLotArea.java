/*
 * Pairs one ParkingArea with a list of ParkingLot; both fields are null until the setters run, and
 * the list is stored as given rather than copied.
 */
package com.cmcc.wificity.parking.bean;

import java.io.Serializable;
import java.util.List;

public class ParkingLotArea implements Serializable {

    private static final long serialVersionUID = 1L;

    public ParkingLotArea() {}

    private ParkingArea area;
    private List<ParkingLot> list;

    public ParkingArea getArea() {
        return area;
    }

    public List<ParkingLot> getList() {
        return list;
    }

    public void setArea(ParkingArea area) {
        this.area = area;
    }

    public void setList(List<ParkingLot> list) {
        this.list = list;
    }
}
