/*
 * Parses a seat-map JSON response into a SeatMapResult whose seats hold one SeatItem per object in
 * the "result" array. Hall, section, row, column, status and loveInd are all copied as strings.
 */
package com.cmcc.wificity.movie.parser;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.movie.bean.SeatItem;
import com.cmcc.wificity.movie.bean.SeatMapResult;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SeatListParser extends BaseParser {
    public SeatListParser(Context context, String url) {
        super(context, url);
    }

    @Override // com.cmcc.wificity.movie.parser.BaseParser
    protected final Object parse(String response) {
        SeatMapResult seatMapResult;
        if (TextUtils.isEmpty(response)) {
            seatMapResult = null;
        } else {
            // No try/catch surrounds this call. A null return yields null, as does empty text.
            JSONObject stringToJsonObject = DataUtils.stringToJsonObject(response);
            if (stringToJsonObject == null) {
                return null;
            }
            // A returned result always has a non-null seats list, empty when result is missing or
            // holds no objects.
            seatMapResult = new SeatMapResult();
            seatMapResult.code = stringToJsonObject.optString("code");
            seatMapResult.message = stringToJsonObject.optString("message");
            seatMapResult.page = stringToJsonObject.optString("page");
            List<SeatItem> arrayList = new ArrayList<>();
            if (stringToJsonObject != null) {
                JSONArray optJSONArray = stringToJsonObject.optJSONArray("result");
                if (optJSONArray != null && optJSONArray.length() > 0) {
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                        if (optJSONObject != null) {
                            SeatItem seatItem = new SeatItem();
                            seatItem.hallId = optJSONObject.optString("hallId");
                            seatItem.loveInd = optJSONObject.optString("loveInd");
                            seatItem.column = optJSONObject.optString("seatCol");
                            seatItem.seatId = optJSONObject.optString("seatId");
                            // seatName is set only when it is neither empty nor the text "null".
                            // Android's optString returns "" for a missing key and "null" for a
                            // JSON null value, so both cases leave seatName unassigned here.
                            if (!optJSONObject.optString("seatName").equals("null") && !TextUtils.isEmpty(optJSONObject.optString("seatName"))) {
                                seatItem.seatName = optJSONObject.optString("seatName");
                            }
                            // Row and column stay strings; nothing here converts them to numbers
                            // or checks their range.
                            seatItem.row = optJSONObject.optString("seatRow");
                            seatItem.sectionId = optJSONObject.optString("sectionId");
                            seatItem.status = optJSONObject.optString("status");
                            arrayList.add(seatItem);
                        }
                    }
                }
            }
            seatMapResult.seats = arrayList;
        }
        return seatMapResult;
    }
}
