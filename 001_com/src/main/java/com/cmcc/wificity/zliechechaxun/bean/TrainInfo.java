/*
 * Holds one train's schedule and prices, or a list of trains, built from JSON. The JSONObject
 * constructor fills one train. The JSONArray constructor adds one TrainInfo per element to
 * trainInfos. The (JSONObject, int) constructor picks by mode: 0 parses the "train" object into
 * temp and 1 parses the "list" array into trainInfos.
 */
package com.cmcc.wificity.zliechechaxun.bean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrainInfo implements Serializable {
    public TrainInfo temp;
    public String distancestr;
    public String endTime;
    public String firstprice;
    public String fromStation;
    public String secondprice;
    public String startTime;
    public String takeTime;
    public String toStation;
    public String trainCode;
    public ArrayList<TrainInfo> trainInfos = new ArrayList<>();
    public String trainNo;
    public String trainType;

    public TrainInfo() {
    }

    public TrainInfo(JSONObject object) {
        if (object != null) {
            this.trainCode = object.optString("");
            this.trainNo = object.optString("");
            this.fromStation = object.optString("startstation");
            this.toStation = object.optString("endstation");
            this.endTime = object.optString("endtime");
            this.startTime = object.optString("starttime");
            // Missing or non-positive values become "-". For 45, the result is the plain number.
            // For 135, the hours part is 135/60 = 2 and the minutes part is 135%60 = 15.
            this.takeTime = FormatTime(object.optInt("yunxing", 0));
            this.distancestr = FormatDistance(object.optInt("licheng", 0));
            this.trainType = object.optString("type");
            // isNull treats null, "null", "0" and empty text as missing, so a zero yzprice shows
            // "--". The StringBuilder round trip produces the same text.
            if (!isNull(object.optString("yzprice"))) {
                this.firstprice = new StringBuilder(String.valueOf(object.optString("yzprice"))).toString();
            } else {
                this.firstprice = "--";
            }
            if (!isNull(object.optString(""))) {
                this.secondprice = new StringBuilder(String.valueOf(object.optString(""))).toString();
            } else if (!isNull(object.optString("rzprice"))) {
                this.secondprice = new StringBuilder(String.valueOf(object.optString("rzprice"))).toString();
            } else {
                this.secondprice = "--";
            }
        }
    }

    public TrainInfo(JSONArray array) {
        // array must be non-null. Non-object elements produce a TrainInfo with all fields unset,
        // so trainInfos always ends with the array's length.
        for (int i = 0; i < array.length(); i++) {
            TrainInfo trainInfo = new TrainInfo(array.optJSONObject(i));
            this.trainInfos.add(trainInfo);
        }
    }

    public TrainInfo(JSONObject object, int i) {
        // Any other mode leaves temp null and trainInfos as the empty list from its initializer.
        // Mode 0 with no "train" object gives a temp whose fields are all null.
        if (i == 0) {
            this.temp = new TrainInfo(object.optJSONObject("train"));
        }
        if (i == 1) {
            this.trainInfos = new TrainInfo(object.optJSONArray("list")).trainInfos;
        }
    }

    private String FormatDistance(int i) {
        return i <= 0 ? "-" : Integer.toString(i) + "";
    }

    private String FormatTime(int i) {
        return i <= 0 ? "-" : i <= 60 ? Integer.toString(i) + "" : Integer.toString(i / 60) + "" + Integer.toString(i % 60) + "";
    }

    private boolean isNull(String str) {
        return str == null || "null".equals(str) || "0".equals(str) || str.length() == 0;
    }
}
