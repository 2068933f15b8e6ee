/*
 * Parses a film-list JSON response into a FilmListResult whose films hold one FilmItem per object
 * in the "result" array. FilmListResult is also the type BuyResultCallback casts its success
 * object to before filling the fragment's adapters. parse() delegates to parseFilms.
 */
package com.cmcc.wificity.movie.parser;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.movie.bean.FilmItem;
import com.cmcc.wificity.movie.bean.FilmListResult;
import com.cmcc.wificity.movie.util.TextStyleUtil;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FilmListParser extends BaseParser {
    public FilmListParser(Context context, String url) {
        super(context, url);
    }

    @Override // com.cmcc.wificity.movie.parser.BaseParser
    protected final Object parse(String response) {
        return parseFilms(response);
    }

    /**
     * Returns null for empty text, for a null from DataUtils.stringToJsonObject, or when that call
     * throws. A returned result always has a non-null films list, empty when result is missing or
     * holds no objects.
     */
    private FilmListResult parseFilms(String response) {
        FilmListResult filmListResult = null;
        if (!TextUtils.isEmpty(response)) {
            JSONObject stringToJsonObject;
            try {
                stringToJsonObject = DataUtils.stringToJsonObject(response);
                if (stringToJsonObject == null) {
                    return filmListResult;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return filmListResult;
            }
            // Code is copied verbatim, so a caller comparing it with "000000", as
            // BuyResultCallback does, sees exactly the received text. A missing code becomes an
            // empty string.
            filmListResult = new FilmListResult();
            filmListResult.code = stringToJsonObject.optString("code");
            filmListResult.message = stringToJsonObject.optString("message");
            filmListResult.page = stringToJsonObject.optString("page");
            List<FilmItem> arrayList = new ArrayList<>();
            if (stringToJsonObject != null) {
                JSONArray optJSONArray = stringToJsonObject.optJSONArray("result");
                if (optJSONArray != null && optJSONArray.length() > 0) {
                    // Entries that are not objects are skipped, so films can be shorter than the
                    // result array.
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                        if (optJSONObject != null) {
                            FilmItem filmItem = new FilmItem();
                            filmItem.filmId = optJSONObject.optString("FILM_ID");
                            filmItem.logoUrl = optJSONObject.optString("LOGO_IMAGE_URL");
                            filmItem.filmName = optJSONObject.optString("FILM_NAME");
                            // SCORE is the only converted field: it is parsed as a float, passed
                            // to TextStyleUtil.roundScore with 1, and stored back as a string. The
                            // rest, including TOTAL_CINEMA_NUM and TOTAL_SEQNO_NUM, stay raw
                            // strings.
                            filmItem.score = new StringBuilder(String.valueOf(TextStyleUtil.roundScore(Float.valueOf(optJSONObject.optString("SCORE")).floatValue(), 1))).toString();
                            filmItem.totalCinemaNum = optJSONObject.optString("TOTAL_CINEMA_NUM");
                            filmItem.totalSeqNoNum = optJSONObject.optString("TOTAL_SEQNO_NUM");
                            filmItem.director = optJSONObject.optString("DIRECTOR");
                            filmItem.mainPerformer = optJSONObject.optString("MAINPERFORMER");
                            filmItem.wordComment = optJSONObject.optString("A_WORD_COMMENT");
                            filmItem.topSuperscript = optJSONObject.optString("TOP_SUPERSCRIPT");
                            filmItem.releaseTime = optJSONObject.optString("RELEASE_TIME");
                            arrayList.add(filmItem);
                        }
                    }
                }
            }
            filmListResult.films = arrayList;
        }
        return filmListResult;
    }
}
