/*
 * Parses a cinema-list JSON response into a CinemaDistrictResult. Its groups hold one CinemaGroup
 * per object in the "result" array, named by COUNTY_NAME, and each group holds the CinemaInfo
 * entries of its "cinemaList". parse() delegates to parseCinemaResult, which calls the static
 * parseCinemas once per group. Every field is copied with optString, so a missing key becomes an
 * empty string.
 */
package com.cmcc.wificity.movie.parser;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.movie.bean.CinemaDistrictResult;
import com.cmcc.wificity.movie.bean.CinemaGroup;
import com.cmcc.wificity.movie.bean.CinemaInfo;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CinemaListParser extends BaseParser {
    public CinemaListParser(Context context, String url) {
        super(context, url);
    }

    @Override // com.cmcc.wificity.movie.parser.BaseParser
    protected final Object parse(String response) {
        return parseCinemaResult(response);
    }

    /**
     * Returns null for empty text, for a null from DataUtils.stringToJsonObject, or when that call
     * throws. Otherwise it returns a result with a non-null groups list.
     */
    private CinemaDistrictResult parseCinemaResult(String response) {
        CinemaDistrictResult cinemaDistrictResult = null;
        if (!TextUtils.isEmpty(response)) {
            JSONObject stringToJsonObject;
            try {
                stringToJsonObject = DataUtils.stringToJsonObject(response);
                if (stringToJsonObject == null) {
                    return cinemaDistrictResult;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return cinemaDistrictResult;
            }
            // Code, message and page are copied before the groups are read, so an error response
            // with no result array still yields a result whose groups list is empty.
            cinemaDistrictResult = new CinemaDistrictResult();
            cinemaDistrictResult.code = stringToJsonObject.optString("code");
            cinemaDistrictResult.message = stringToJsonObject.optString("message");
            cinemaDistrictResult.page = stringToJsonObject.optString("page");
            List<CinemaGroup> arrayList = new ArrayList<>();
            if (stringToJsonObject != null) {
                JSONArray optJSONArray = stringToJsonObject.optJSONArray("result");
                if (optJSONArray != null && optJSONArray.length() > 0) {
                    // Entries that are not objects are skipped, so a result array of 3 entries
                    // where one is a string produces 2 groups.
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                        if (optJSONObject != null) {
                            CinemaGroup cinemaGroup = new CinemaGroup();
                            cinemaGroup.countyName = optJSONObject.optString("COUNTY_NAME");
                            cinemaGroup.cinemas = parseCinemas(optJSONObject);
                            arrayList.add(cinemaGroup);
                        }
                    }
                }
            }
            cinemaDistrictResult.groups = arrayList;
        }
        return cinemaDistrictResult;
    }

    /**
     * Returns an empty list, never null, when the group has no cinemaList or it is empty. Entries
     * that are not objects are skipped.
     */
    private static List<CinemaInfo> parseCinemas(JSONObject jSONObject) {
        List<CinemaInfo> arrayList = new ArrayList<>();
        if (jSONObject != null) {
            JSONArray optJSONArray = jSONObject.optJSONArray("cinemaList");
            if (optJSONArray != null && optJSONArray.length() > 0) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                    if (optJSONObject != null) {
                        CinemaInfo cinemaInfo = new CinemaInfo();
                        cinemaInfo.address = optJSONObject.optString("ADDRESS");
                        cinemaInfo.distance = optJSONObject.optString("DISTANCE");
                        // FIRM_CINEMA_ID fills cinemaId and FIRM_ID fills firmId. These, like
                        // distance, coordinates, price and remaining count, stay strings with no
                        // numeric parsing.
                        cinemaInfo.cinemaId = optJSONObject.optString("FIRM_CINEMA_ID");
                        cinemaInfo.cinemaName = optJSONObject.optString("FIRM_CINEMA_NAME");
                        cinemaInfo.firmId = optJSONObject.optString("FIRM_ID");
                        cinemaInfo.latitude = optJSONObject.optString("LATITUDE");
                        cinemaInfo.longitude = optJSONObject.optString("LONGITUDE");
                        cinemaInfo.lowestPrice = optJSONObject.optString("LOWEST_PRICE");
                        cinemaInfo.onlineSeatFlag = optJSONObject.optString("ONLINE_SEAT_FLAG");
                        cinemaInfo.phone = optJSONObject.optString("PHONE");
                        cinemaInfo.remainNum = optJSONObject.optString("REMAIN_NUM");
                        cinemaInfo.ticketFlag = optJSONObject.optString("T_TICKET_FLAG");
                        arrayList.add(cinemaInfo);
                    }
                }
            }
        }
        return arrayList;
    }
}
