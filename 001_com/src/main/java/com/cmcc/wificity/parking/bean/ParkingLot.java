/*
 * Holds one parking lot as read from JSON, mostly as raw strings, plus parsed coordinates, a
 * distance and a collected flag, and defines how lots sort. compareTo splits lots first by whether
 * left parses to a positive integer, then by whether both coordinates are present and non-zero. It
 * then orders by distance or by free spaces. The loaders fill every field through the setters
 * before any sort runs.
 */
package com.cmcc.wificity.parking.bean;

import java.io.Serializable;

/**
 * Ordered by compareTo. A left that is not an integer string counts as no free spaces, and distance
 * must be non-null wherever a comparison reaches it.
 */
public class ParkingLot implements Serializable, Comparable<ParkingLot> {

    private static final long serialVersionUID = 1L;
    private String id;
    private String name;
    /**
     * total and left stay strings as read; only left is ever parsed, and only for ordering.
     */
    private String total;
    private String left;
    private String time;
    private String status;
    private String address;
    private String gps;
    private String areaid;
    /**
     * lng and lat stay null unless a loader splits gps into two parts, and a value of zero is
     * treated as missing too.
     */
    private Double lng;
    private Double lat;
    /**
     * Loaders store -1 when the JSON has no distance, and compareTo subtracts that value like any
     * other.
     */
    private Integer distance;
    private boolean collect;

    private boolean hasGps(ParkingLot lot) {
        return !(lot.getLat() == null || lot.getLng() == null || lot.getLat() == 0 || lot
                .getLng() == 0);
    }

    /**
     * An empty or non-integer left, including the "" a loader stores when the key is missing,
     * counts as no free spaces.
     */
    private boolean hasLeft(ParkingLot lot) {
        return leftOf(lot) > 0;
    }

    /**
     * Integer.parseInt(null) also throws NumberFormatException, so a null left maps to 0 as well.
     */
    private static int leftOf(ParkingLot lot) {
        try {
            return Integer.parseInt(lot.getLeft());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // Lots with free spaces first, then located lots by distance, then by free spaces
    @Override
    public int compareTo(ParkingLot another) {
        // Example: a lot with left "5" and no position, compared against one with left "3" and a
        // position, returns 1 at the hasGps(this) check. The located lot therefore sorts first
        // despite having fewer spaces.
        if (hasLeft(another)) {
            if (hasLeft(this)) {
                if (hasGps(another)) {
                    if (hasGps(this)) {
                        // Ascending distance: 120 against 80 gives 40, so this lot sorts after the
                        // nearer one.
                        return this.getDistance() - another.getDistance();
                    } else {
                        return 1;
                    }
                } else {
                    if (hasGps(this)) {
                        return -1;
                    } else {
                        // Both left values passed hasLeft, so parseInt cannot fail here; more free
                        // spaces sorts first, e.g. this 3 against another 10 gives 7.
                        return Integer.parseInt(another.getLeft())
                                - Integer.parseInt(this.getLeft());
                    }
                }
            } else {
                return 1;
            }
        } else {
            if (hasLeft(this)) {
                return -1;
            } else {
                if (hasGps(another)) {
                    if (hasGps(this)) {
                        return this.getDistance() - another.getDistance();
                    } else {
                        return 1;
                    }
                } else {
                    if (hasGps(this)) {
                        return -1;
                    } else {
                        // Neither left is positive here, and leftOf maps unparsable or null values
                        // to 0, so "abc" against "0" compares equal.
                        return leftOf(another) - leftOf(this);
                    }
                }
            }
        }
    }

    public String getAddress() {
        return address;
    }

    public String getAreaid() {
        return areaid;
    }

    public Integer getDistance() {
        return distance;
    }

    public String getGps() {
        return gps;
    }

    public String getId() {
        return id;
    }

    public Double getLat() {
        return lat;
    }

    public String getLeft() {
        return left;
    }

    public Double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getTotal() {
        return total;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
