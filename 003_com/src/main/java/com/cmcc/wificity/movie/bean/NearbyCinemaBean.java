/*
 * Models the nearby cinema response as a code and message plus a list of Result rows. Each row is
 * one cinema, and every field is held as a String, including coordinates, distance, remaining
 * count and lowest price.
 */
package com.cmcc.wificity.movie.bean;

import java.io.Serializable;
import java.util.List;

public class NearbyCinemaBean implements Serializable{

    private static final long serialVersionUID = 2455519818485863550L;
    
    public String code;
    public String message;
    public List<Result> result;


    /**
     * Also Serializable, because the outer Serializable bean holds a list of these rows.
     */
    public static class Result implements Serializable{
    
        public String FIRM_CINEMA_ID;
        public String FIRM_ID;
        public String T_TICKET_FLAG;
        public String ADDRESS;
        public String ONLINE_SEAT_FLAG;
        public String FIRM_CINEMA_NAME;
        public String REMAIN_NUM;
        public String LONGITUDE;
        public String LATITUDE;
        public String DISTANCE;
        public String PHONE;
        public String LOWEST_PRICE;
    
    }
}
