/*
 * Parses a returnData array into a LinkedList of ParkingLot without checking status or looking up
 * collected state, so collect stays false on every lot.
 */
package com.cmcc.wificity.parking.parse;

import com.cmcc.wificity.parking.bean.ParkingLot;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ParkingLotParser {

    private static ParkingLotParser instance;

    private ParkingLotParser() {

    }

    /**
     * Creates the single instance lazily on the first call.
     */
    public static ParkingLotParser getInstance() {
        if (instance == null) {
            instance = new ParkingLotParser();
        }
        return instance;
    }

    public static List<ParkingLot> parseLots(String result) {
        List<ParkingLot> list = null;

        try {
            // Text that is not a JSON object throws JSONException here, which is caught below, so
            // the method returns null.
            JSONObject object = new JSONObject(result);
            JSONArray array = object.optJSONArray("returnData");
            // A missing returnData gives null, whereas an empty array gives an empty list, unlike
            // the load managers, which return null for both.
            if (array == null)
                return null;
            list = new LinkedList<ParkingLot>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject aObject = array.optJSONObject(i);
                if (aObject == null)
                    continue;
                new ParkingLot();
                ParkingLot lot = new ParkingLot();
                lot.setId(aObject.optString("id"));
                lot.setName(aObject.optString("name"));
                lot.setTotal(aObject.optString("total"));
                lot.setLeft(aObject.optString("left"));
                lot.setTime(aObject.optString("time"));
                lot.setStatus(aObject.optString("status"));
                lot.setAddress(aObject.optString("address"));
                lot.setGps(aObject.optString("gps"));
                lot.setAreaid(aObject.optString("area"));

                // gps "lng,lat" fills both coordinates, and lots without it keep null coordinates;
                // distance falls back to -1 when the "distatce" key is absent.
                if (lot.getGps() != null && !"".equals(lot.getGps())
                        && lot.getGps().split(",").length > 1) {
                    lot.setLng(Double.parseDouble(lot.getGps().split(",")[0]));
                    lot.setLat(Double.parseDouble(lot.getGps().split(",")[1]));
                }
                lot.setDistance(aObject.optInt("distatce", -1));
                
                list.add(lot);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

}
