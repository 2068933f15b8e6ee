/*
 * Parses a cinema-detail JSON response into a CinemaDetailBean: the top-level code and message,
 * then, under "result", a list of FilmSchedule entries from "seatInfo" and a LowestPriceInfo from
 * "tTicketInfo". Each FilmSchedule holds ScheduleDay entries from "scheduleList", and each day
 * holds ScheduleSession entries from "schedule". parse() from BaseParser delegates to the static
 * parseDetail. Missing arrays or objects leave the matching fields unassigned. Empty text, or text
 * that is not a JSON object, yields null.
 */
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

public class CinemaDetailParser extends BaseParser {
    private static final String TAG = CinemaDetailParser.class.getSimpleName();
    private static Context sContext;

    public CinemaDetailParser(Context context, String url) {
        super(context, url);
        sContext = context;
    }

    @Override // com.cmcc.wificity.movie.parser.BaseParser
    protected final Object parse(String response) {
        return parseDetail(response);
    }

    /**
     * Builds the bean top-down in one pass: the outer loop walks seatInfo, the middle loop
     * scheduleList and the inner loop schedule. So 2 films with 3 days each give 2 FilmSchedule
     * objects holding 3 ScheduleDay objects apiece, provided every day carries a schedule array.
     */
    private static CinemaDetailBean parseDetail(String response) {
        Log.d(TAG, response);
        CinemaDetailBean cinemaDetailBean;
        if (TextUtils.isEmpty(response)) {
            cinemaDetailBean = null;
        } else {
            JSONObject rootJson;
            // Only the root parse is guarded here; text that is not a JSON object returns null
            // rather than an empty bean.
            try {
                rootJson = new JSONObject(response);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            // Code and message are copied even when the response has no result object.
            cinemaDetailBean = new CinemaDetailBean();
            cinemaDetailBean.code = rootJson.optString("code");
            cinemaDetailBean.message = rootJson.optString("message");
            CinemaDetailResult cinemaDetailResult = new CinemaDetailResult();
            JSONObject resultJson = rootJson.optJSONObject("result");
            if (resultJson != null) {
                JSONArray seatInfoArray = resultJson.optJSONArray("seatInfo");
                if (seatInfoArray != null) {
                    List<FilmSchedule> filmSchedules = new ArrayList<>();
                    for (int i = 0; i < seatInfoArray.length(); i++) {
                        FilmSchedule filmSchedule = new FilmSchedule();
                        JSONObject filmJson;
                        // getJSONObject throws for an element that is not an object. The break
                        // then ends the film loop, so films before it are kept, all later ones are
                        // dropped, and the list collected so far is still stored.
                        try {
                            filmJson = seatInfoArray.getJSONObject(i);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            break;
                        }
                        filmSchedule.filmId = filmJson.optString("FILM_ID");
                        filmSchedule.filmName = filmJson.optString("FILM_NAME");
                        filmSchedule.logoUrl = filmJson.optString("LOGO_IMAGE_URL");
                        // averScore is set only when AVER_SCORE is non-empty. The text is parsed
                        // as a float, passed to TextStyleUtil.roundScore with 1, and stored back
                        // as a string; for example "7.5" is read as 7.5 before rounding.
                        if (!"".equals(filmJson.optString("AVER_SCORE"))) {
                            filmSchedule.averScore = new StringBuilder(String.valueOf(TextStyleUtil.roundScore(Float.valueOf(filmJson.optString("AVER_SCORE")).floatValue(), 1))).toString();
                        }
                        // Without scheduleList, scheduleDays is left unassigned on this film, but
                        // the film is still added to the list.
                        JSONArray scheduleListArray = filmJson.optJSONArray("scheduleList");
                        if (scheduleListArray != null && !"[]".equals(scheduleListArray)) {
                            List<ScheduleDay> scheduleDays = new ArrayList<>();
                            for (int j = 0; j < scheduleListArray.length(); j++) {
                                ScheduleDay scheduleDay = new ScheduleDay();
                                JSONObject dayJson = scheduleListArray.optJSONObject(j);
                                // A day that is not an object, or that has no schedule array, is
                                // never added, even though a ScheduleDay was already created for
                                // it.
                                if (dayJson != null) {
                                    scheduleDay.date = dayJson.optString("dateCd");
                                    JSONArray sessionArray = dayJson.optJSONArray("schedule");
                                    if (sessionArray != null) {
                                        List<ScheduleSession> sessions = new ArrayList<>();
                                        for (int k = 0; k < sessionArray.length(); k++) {
                                            JSONObject sessionJson = sessionArray.optJSONObject(k);
                                            if (sessionJson != null) {
                                                ScheduleSession scheduleSession = new ScheduleSession();
                                                scheduleSession.seqNo = sessionJson.optString("SEQNO");
                                                scheduleSession.firmId = sessionJson.optString("FIRM_ID");
                                                scheduleSession.scheduleTime = sessionJson.optString("SCHEDULE_TIME");
                                                scheduleSession.endTime = sessionJson.optString("END_TIME");
                                                scheduleSession.copyType = sessionJson.optString("COPYTYPE");
                                                scheduleSession.hallName = sessionJson.optString("HALL_NAME");
                                                scheduleSession.price = sessionJson.optString("PRICE");
                                                scheduleSession.discountPrice = sessionJson.optString("DISCOUNT_PRICE");
                                                scheduleSession.onlineSeatFlag = sessionJson.optString("ONLINE_SEAT_FLAG");
                                                scheduleSession.saleFlag = sessionJson.optString("SALE_FLAG");
                                                sessions.add(scheduleSession);
                                            }
                                        }
                                        // A day whose schedule holds no objects is still added,
                                        // but its sessions field is left unassigned instead of
                                        // holding an empty list.
                                        if (sessions.size() > 0) {
                                            scheduleDay.sessions = sessions;
                                        }
                                        scheduleDays.add(scheduleDay);
                                    }
                                }
                            }
                            filmSchedule.scheduleDays = scheduleDays;
                        }
                        filmSchedules.add(filmSchedule);
                    }
                    cinemaDetailResult.schedules = filmSchedules;
                }
                // tTicketInfo is read only inside a present result; when it is absent,
                // lowestPriceInfo is explicitly set to null.
                JSONObject ticketInfoJson = resultJson.optJSONObject("tTicketInfo");
                LowestPriceInfo lowestPriceInfo;
                if (ticketInfoJson != null) {
                    lowestPriceInfo = new LowestPriceInfo();
                    lowestPriceInfo.lowestPrice = ticketInfoJson.optString("LOWEST_PRICE");
                } else {
                    lowestPriceInfo = null;
                }
                cinemaDetailResult.lowestPriceInfo = lowestPriceInfo;
            }
            // The result is attached even when the response had no result object, so callers get
            // an empty CinemaDetailResult rather than null.
            cinemaDetailBean.result = cinemaDetailResult;
        }
        return cinemaDetailBean;
    }
}
