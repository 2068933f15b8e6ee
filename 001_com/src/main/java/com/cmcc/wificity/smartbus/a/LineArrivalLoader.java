/*
 * Parses a line's real-time arrival reply into a LineArraivlTime holding the line's timetable
 * data, the tracked bus and the per-station arrival entries. The reply is accepted when its error
 * field is "0" and it has a content object. Station entries from content.arrivleTime are read in
 * order. While they are read, the tracked bus's start and end station names are matched against
 * each station name to record their positions. The bus positions therefore index into the same
 * station list that is returned.
 */
package com.cmcc.wificity.smartbus.a;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.smartbus.bean.ArraivlTimeBean;
import com.cmcc.wificity.smartbus.bean.BusLocation;
import com.cmcc.wificity.smartbus.bean.LineArraivlTime;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LineArrivalLoader extends AbstractWebLoadManager {
    public LineArrivalLoader(Context c, String url) {
        super(c, url);
    }

    @Override
    protected Object paserJSON(String json) {
        LineArraivlTime arraivlTime = null;

        JSONObject jsonObject = DataUtils.stringToJsonObject(json);
        if (jsonObject != null) {
            String ret = jsonObject.optString("error");
            if (ret != null && "0".equals(ret)) {
                JSONObject content = jsonObject.optJSONObject("content");
                if (content != null) {
                    arraivlTime = new LineArraivlTime();

                    // startTime, endTime and price fall back to empty strings when absent.
                    JSONObject lineInfo = content.optJSONObject("lineInfo");
                    arraivlTime.setStartTime(lineInfo.optString("startTime", ""));
                    arraivlTime.setEndTime(lineInfo.optString("endTime", ""));
                    arraivlTime.setPrice(lineInfo.optString("price", ""));

                    // The list holds at most one BusLocation, built from busStation; when
                    // busStation is absent the bus list is set empty rather than null.
                    List<BusLocation> locations = new ArrayList<BusLocation>();
                    JSONObject busStation = content.optJSONObject("busStation");
                    if (busStation != null) {
                        BusLocation location = new BusLocation();
                        location.setStartStation(busStation.optString("startStation"));
                        location.setEndStation(busStation.optString("endStation"));
                        // -1 marks a start position, end position or count that no station name
                        // has matched yet. Each stays -1 when no arrival entry carries that name.
                        location.setStartPosition(-1);
                        location.setEndPosition(-1);
                        location.setCount(-1);
                        location.setNum(busStation.optString("arrivle_num"));
                        location.setBusnum(busStation.optString("busNumber"));
                        location.setDeviceID(busStation.optString("DeviceID"));

                        locations.add(location);
                    }

                    JSONArray arrivleTimes = content.optJSONArray("arrivleTime");
                    List<ArraivlTimeBean> list = new ArrayList<ArraivlTimeBean>();
                    if (arrivleTimes != null) {
                        for (int i = 0, len = arrivleTimes.length(); i < len; i++) {
                            JSONObject time = arrivleTimes.optJSONObject(i);
                            ArraivlTimeBean bean = new ArraivlTimeBean();
                            bean.setStationName(time.optString("StationName"));
                            // A missing arrivle_minute reads as 0 and a missing station_num as -1.
                            bean.setArrivleMinute(time.optInt("arrivle_minute", 0));
                            bean.setLNodeId(time.optString("LNodeId"));
                            bean.setLongitude(time.optString("Minlongitude"));
                            bean.setLatitude(time.optString("Minlatitude"));
                            bean.setStationNum(time.optInt("station_num", -1));

                            // Matching is by exact name, and i is the entry's position in
                            // arrivleTime. Example: names [A, B, C] with startStation B and
                            // endStation C give startPosition 1, endPosition 2 and count 1. If a
                            // name repeats, the later index wins.
                            if (locations.size() > 0) {
                                for (BusLocation location : locations) {
                                    if (location.getStartStation().equals(bean.getStationName())) {
                                        location.setStartPosition(i);
                                        location.setCount(1);
                                    }

                                    if (location.getEndStation().equals(bean.getStationName())) {
                                        location.setEndPosition(i);
                                        location.setCount(1);
                                    }
                                }
                            }

                            list.add(bean);
                        }
                    }
                    arraivlTime.setBusList(locations);
                    arraivlTime.setList(list);
                }
            }
        }

        return arraivlTime;
    }
}
