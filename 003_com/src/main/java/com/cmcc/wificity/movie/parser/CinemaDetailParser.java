package com.cmcc.wificity.movie.parser;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cmcc.wificity.movie.bean.CinemaDetailBean;
import com.cmcc.wificity.movie.bean.CinemaDetailResult;
import com.cmcc.wificity.movie.bean.FilmSchedule;
import com.cmcc.wificity.movie.bean.LowestPriceInfo;
import com.cmcc.wificity.movie.bean.ScheduleDay;
import com.cmcc.wificity.movie.bean.ScheduleSession;
import com.cmcc.wificity.movie.util.TextStyleUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses cinema detail: for each film its schedule by day and by session, plus an optional lowest
 * ticket price.
 */
public class CinemaDetailParser extends BaseParser {
    private static final String TAG = CinemaDetailParser.class.getSimpleName();
    /**
     * This field is static, so each new parser replaces the context seen by all instances.
     */
    private static Context sContext;

    public CinemaDetailParser(Context context, String str) {
        super(context, str);
        sContext = context;
    }

    @Override // com.cmcc.wificity.movie.parser.BaseParser
    protected final Object parse(String str) {
        return parseDetail(str);
    }

    private static CinemaDetailBean parseDetail(String str) {
        Log.d(TAG, str);
        CinemaDetailBean cinemaDetailBean;
        if (TextUtils.isEmpty(str)) {
            cinemaDetailBean = null;
        } else {
            JSONObject jSONObject2;
            try {
                // This parser builds the JSONObject directly instead of using DataUtils. Malformed
                // text is printed and yields null.
                jSONObject2 = new JSONObject(str);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            cinemaDetailBean = new CinemaDetailBean();
            cinemaDetailBean.code = jSONObject2.optString("code");
            cinemaDetailBean.message = jSONObject2.optString("message");
            CinemaDetailResult cinemaDetailResult = new CinemaDetailResult();
            // Without a "result" object the bean still holds an empty CinemaDetailResult. So once
            // the input parses, result is never null.
            JSONObject optJSONObject = jSONObject2.optJSONObject("result");
            if (optJSONObject != null) {
                JSONArray optJSONArray = optJSONObject.optJSONArray("seatInfo");
                if (optJSONArray != null) {
                    List<FilmSchedule> arrayList = new ArrayList<>();
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        FilmSchedule filmSchedule = new FilmSchedule();
                        JSONObject jSONObject;
                        try {
                            // getJSONObject throws on a non-object entry. The loop then stops, so
                            // films before it are kept, later films are dropped, and schedules is
                            // still assigned.
                            jSONObject = optJSONArray.getJSONObject(i);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            break;
                        }
                        filmSchedule.filmId = jSONObject.optString("FILM_ID");
                        filmSchedule.filmName = jSONObject.optString("FILM_NAME");
                        filmSchedule.logoUrl = jSONObject.optString("LOGO_IMAGE_URL");
                        // averScore is set only when AVER_SCORE is non-empty. It is rounded to one
                        // decimal with ScoreFormatter.round and stored as text; otherwise it keeps
                        // its default.
                        if (!"".equals(jSONObject.optString("AVER_SCORE"))) {
                            filmSchedule.averScore = new StringBuilder(String.valueOf(TextStyleUtil.roundScore(Float.valueOf(jSONObject.optString("AVER_SCORE")).floatValue(), 1))).toString();
                        }
                        JSONArray optJSONArray2 = jSONObject.optJSONArray("scheduleList");
                        // When scheduleList is absent, scheduleDays is left unassigned rather than
                        // set to an empty list.
                        if (optJSONArray2 != null && !"[]".equals(optJSONArray2)) {
                            List<ScheduleDay> arrayList2 = new ArrayList<>();
                            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                                ScheduleDay scheduleDay = new ScheduleDay();
                                JSONObject optJSONObject2 = optJSONArray2.optJSONObject(i2);
                                if (optJSONObject2 != null) {
                                    scheduleDay.date = optJSONObject2.optString("dateCd");
                                    JSONArray optJSONArray3 = optJSONObject2.optJSONArray("schedule");
                                    // A day without a "schedule" array is not added at all. A day
                                    // whose array holds no objects is added with sessions unset.
                                    if (optJSONArray3 != null) {
                                        List<ScheduleSession> arrayList3 = new ArrayList<>();
                                        for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                                            JSONObject optJSONObject3 = optJSONArray3.optJSONObject(i3);
                                            if (optJSONObject3 != null) {
                                                ScheduleSession scheduleSession = new ScheduleSession();
                                                scheduleSession.seqNo = optJSONObject3.optString("SEQNO");
                                                scheduleSession.firmId = optJSONObject3.optString("FIRM_ID");
                                                scheduleSession.scheduleTime = optJSONObject3.optString("SCHEDULE_TIME");
                                                scheduleSession.endTime = optJSONObject3.optString("END_TIME");
                                                scheduleSession.copyType = optJSONObject3.optString("COPYTYPE");
                                                scheduleSession.hallName = optJSONObject3.optString("HALL_NAME");
                                                scheduleSession.price = optJSONObject3.optString("PRICE");
                                                scheduleSession.discountPrice = optJSONObject3.optString("DISCOUNT_PRICE");
                                                scheduleSession.onlineSeatFlag = optJSONObject3.optString("ONLINE_SEAT_FLAG");
                                                scheduleSession.saleFlag = optJSONObject3.optString("SALE_FLAG");
                                                arrayList3.add(scheduleSession);
                                            }
                                        }
                                        // sessions stays unset, not an empty list, when no session
                                        // object was parsed, so readers must check for that.
                                        if (arrayList3.size() > 0) {
                                            scheduleDay.sessions = arrayList3;
                                        }
                                        arrayList2.add(scheduleDay);
                                    }
                                }
                            }
                            filmSchedule.scheduleDays = arrayList2;
                        }
                        arrayList.add(filmSchedule);
                    }
                    cinemaDetailResult.schedules = arrayList;
                }
                // lowestPriceInfo is null when tTicketInfo is missing. It is only assigned when a
                // "result" object exists.
                JSONObject optJSONObject4 = optJSONObject.optJSONObject("tTicketInfo");
                LowestPriceInfo lowestPriceInfo;
                if (optJSONObject4 != null) {
                    lowestPriceInfo = new LowestPriceInfo();
                    lowestPriceInfo.lowestPrice = optJSONObject4.optString("LOWEST_PRICE");
                } else {
                    lowestPriceInfo = null;
                }
                cinemaDetailResult.lowestPriceInfo = lowestPriceInfo;
            }
            cinemaDetailBean.result = cinemaDetailResult;
        }
        return cinemaDetailBean;
    }
}
