/*
 * Parses a film-detail JSON response into a FilmDetailResult whose details hold one FilmDetailItem
 * per object in the "result" array. Each item has its plain fields copied as strings and its SCORE
 * converted through a float. Its two nested lists are built by the static helpers: stills from
 * "stillsList" and comments from "commentList". Empty text, or a null from
 * DataUtils.stringToJsonObject, yields null.
 */
package com.cmcc.wificity.movie.parser;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.movie.bean.CommentItem;
import com.cmcc.wificity.movie.bean.FilmDetailItem;
import com.cmcc.wificity.movie.bean.FilmDetailResult;
import com.cmcc.wificity.movie.bean.PhotoItem;
import com.cmcc.wificity.movie.util.TextStyleUtil;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FilmDetailParser extends BaseParser {
    public FilmDetailParser(Context context, String url) {
        super(context, url);
    }

    @Override // com.cmcc.wificity.movie.parser.BaseParser
    protected final Object parse(String response) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        // This call has no try/catch around it, so anything DataUtils.stringToJsonObject throws
        // reaches the caller of parse().
        JSONObject stringToJsonObject = DataUtils.stringToJsonObject(response);
        if (stringToJsonObject == null) {
            return null;
        }
        // Code, message and page are set before result is read, so a response without a result
        // array still returns a FilmDetailResult with an empty details list.
        FilmDetailResult filmDetailResult = new FilmDetailResult();
        filmDetailResult.code = stringToJsonObject.optString("code");
        filmDetailResult.message = stringToJsonObject.optString("message");
        filmDetailResult.page = stringToJsonObject.optString("page");
        List<FilmDetailItem> arrayList = new ArrayList<>();
        if (stringToJsonObject != null) {
            JSONArray optJSONArray = stringToJsonObject.optJSONArray("result");
            if (optJSONArray != null && optJSONArray.length() > 0) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    // Entries that are not objects are skipped, and the remaining objects keep
                    // their array order.
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                    if (optJSONObject != null) {
                        FilmDetailItem filmDetailItem = new FilmDetailItem();
                        filmDetailItem.filmName = optJSONObject.optString("FILM_NAME");
                        // SCORE is parsed as a float, passed to TextStyleUtil.roundScore with 1,
                        // and stored as a string; for example the text "8" is read as 8.0 before
                        // rounding.
                        filmDetailItem.score = new StringBuilder(String.valueOf(TextStyleUtil.roundScore(Float.valueOf(optJSONObject.optString("SCORE")).floatValue(), 1))).toString();
                        filmDetailItem.director = optJSONObject.optString("DIRECTOR");
                        filmDetailItem.mainPerformer = optJSONObject.optString("MAINPERFORMER");
                        filmDetailItem.duration = optJSONObject.optString("DURATION");
                        filmDetailItem.releaseTime = optJSONObject.optString("RELEASE_TIME");
                        filmDetailItem.filmClass = optJSONObject.optString("FILMCLASS");
                        filmDetailItem.description = optJSONObject.optString("DESCRIPTION");
                        // Both helpers receive the same film object and each returns a fresh list,
                        // empty when its array is missing, so stills and comments are never null.
                        filmDetailItem.stills = parseStills(optJSONObject);
                        filmDetailItem.comments = parseComments(optJSONObject);
                        arrayList.add(filmDetailItem);
                    }
                }
            }
        }
        filmDetailResult.details = arrayList;
        return filmDetailResult;
    }

    /**
     * Collects one PhotoItem per object entry of stillsList, holding only its URL. Entries that
     * are not objects are skipped, and a missing array gives an empty list.
     */
    private static List<PhotoItem> parseStills(JSONObject jSONObject) {
        List<PhotoItem> arrayList = new ArrayList<>();
        if (jSONObject != null) {
            JSONArray optJSONArray = jSONObject.optJSONArray("stillsList");
            if (optJSONArray != null && optJSONArray.length() > 0) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                    if (optJSONObject != null) {
                        PhotoItem photoItem = new PhotoItem();
                        photoItem.url = optJSONObject.optString("URL");
                        arrayList.add(photoItem);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Builds one CommentItem per object entry of commentList, reading the array nested in a single
     * film rather than the response root. The user, time, content and admin fields are copied as
     * strings.
     */
    private static List<CommentItem> parseComments(JSONObject jSONObject) {
        List<CommentItem> arrayList = new ArrayList<>();
        if (jSONObject != null) {
            JSONArray optJSONArray = jSONObject.optJSONArray("commentList");
            if (optJSONArray != null && optJSONArray.length() > 0) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                    if (optJSONObject != null) {
                        CommentItem commentItem = new CommentItem();
                        commentItem.userImg = optJSONObject.optString("USER_IMG");
                        commentItem.userName = optJSONObject.optString("USER_NAME");
                        commentItem.createTime = optJSONObject.optString("CREATE_TIME");
                        // Each comment's SCORE goes through the same float parse and rounding as
                        // the film score.
                        commentItem.score = new StringBuilder(String.valueOf(TextStyleUtil.roundScore(Float.valueOf(optJSONObject.optString("SCORE")).floatValue(), 1))).toString();
                        commentItem.content = optJSONObject.optString("CONTENT");
                        commentItem.adminName = optJSONObject.optString("ADMIN_NAME");
                        commentItem.adminContent = optJSONObject.optString("ADMIN_CONTENT");
                        arrayList.add(commentItem);
                    }
                }
            }
        }
        return arrayList;
    }
}
