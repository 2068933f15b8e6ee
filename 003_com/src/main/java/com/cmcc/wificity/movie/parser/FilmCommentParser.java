/*
 * Parses a film-comment JSON response into a FilmCommentResult whose comments hold one
 * FilmCommentItem per object in the "result" array. parse() delegates to parseComments. Empty
 * text, a null from DataUtils.stringToJsonObject, or an exception from that call yields null. A
 * returned result always has a non-null comments list.
 */
package com.cmcc.wificity.movie.parser;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.movie.bean.FilmCommentItem;
import com.cmcc.wificity.movie.bean.FilmCommentResult;
import com.cmcc.wificity.movie.util.TextStyleUtil;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FilmCommentParser extends BaseParser {
    public FilmCommentParser(Context context, String url) {
        super(context, url);
    }

    @Override // com.cmcc.wificity.movie.parser.BaseParser
    protected final Object parse(String response) {
        return parseComments(response);
    }

    private FilmCommentResult parseComments(String response) {
        FilmCommentResult filmCommentResult = null;
        if (!TextUtils.isEmpty(response)) {
            JSONObject stringToJsonObject;
            try {
                stringToJsonObject = DataUtils.stringToJsonObject(response);
                if (stringToJsonObject == null) {
                    return filmCommentResult;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return filmCommentResult;
            }
            // Code and message are filled in before result is read, so a response whose result is
            // missing still gives an empty comments list.
            filmCommentResult = new FilmCommentResult();
            filmCommentResult.code = stringToJsonObject.optString("code");
            filmCommentResult.message = stringToJsonObject.optString("message");
            List<FilmCommentItem> arrayList = new ArrayList<>();
            if (stringToJsonObject != null) {
                JSONArray optJSONArray = stringToJsonObject.optJSONArray("result");
                if (optJSONArray != null && optJSONArray.length() > 0) {
                    // Entries of result that are not objects are skipped, so comments can be
                    // shorter than the array.
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                        if (optJSONObject != null) {
                            FilmCommentItem filmCommentItem = new FilmCommentItem();
                            filmCommentItem.adminContent = optJSONObject.optString("ADMIN_CONTENT");
                            // AVER_SCORE and SCORE are the only converted fields. Each is parsed
                            // as a float, passed to TextStyleUtil.roundScore with 1, and stored
                            // back as a string; the text "7.5" becomes the float 7.5 before
                            // rounding.
                            filmCommentItem.averScore = new StringBuilder(String.valueOf(TextStyleUtil.roundScore(Float.valueOf(optJSONObject.optString("AVER_SCORE")).floatValue(), 1))).toString();
                            filmCommentItem.content = optJSONObject.optString("CONTENT");
                            // FILM_ID, FILM_NAME and LOGO_IMAGE_URL are copied into every comment
                            // item, so each comment carries its own film fields.
                            filmCommentItem.filmId = optJSONObject.optString("FILM_ID");
                            filmCommentItem.filmName = optJSONObject.optString("FILM_NAME");
                            filmCommentItem.logoUrl = optJSONObject.optString("LOGO_IMAGE_URL");
                            filmCommentItem.score = new StringBuilder(String.valueOf(TextStyleUtil.roundScore(Float.valueOf(optJSONObject.optString("SCORE")).floatValue(), 1))).toString();
                            filmCommentItem.adminName = optJSONObject.optString("ADMIN_NAME");
                            arrayList.add(filmCommentItem);
                        }
                    }
                }
            }
            filmCommentResult.comments = arrayList;
        }
        return filmCommentResult;
    }
}
