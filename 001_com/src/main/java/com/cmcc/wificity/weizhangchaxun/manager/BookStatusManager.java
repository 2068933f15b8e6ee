/*
 * Turns a JSON response into a BookStatusBean whose filled sub-item depends on the isScreen code.
 * paserJSON reads isScreen and picks which of the pibi, ding, huod and zgd objects to parse. It
 * hands each one to parseBookStatusItem, which copies the flat text fields and the nested date
 * times. An unrecognised isScreen, or a null or empty root object, yields null instead of a bean.
 */
package com.cmcc.wificity.weizhangchaxun.manager;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.DebugTools;
import com.cmcc.wificity.weizhangchaxun.bean.BookStatusBean;
import com.cmcc.wificity.weizhangchaxun.bean.BookStatusItemBean;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public final class BookStatusManager extends AbstractWebLoadManager {

    public BookStatusManager(Context context, String url) {
        super(context, url);
    }

    /**
     * Returns null for a null or empty object, so the caller stores null for that slot; otherwise
     * every text field is copied with optString, which gives an empty string for a missing key.
     */
    private static BookStatusItemBean parseBookStatusItem(JSONObject item) {
        BookStatusItemBean bookStatusItemBean = null;

        if (item != null && !"".equals(item.toString())
                && !"{}".equals(item.toString())
                && !item.toString().equalsIgnoreCase("null")) {
            bookStatusItemBean = new BookStatusItemBean();
            bookStatusItemBean.setNotice(item.optString("NOTICE"));
            bookStatusItemBean.setDate_desc(item.optString("DATE_DESC"));
            bookStatusItemBean.setPrice(item.optString("PRICE"));
            bookStatusItemBean.setName(item.optString("NAME"));
            bookStatusItemBean.setDescription(item.optString("DESCRIPTION"));
            bookStatusItemBean.setFlag(item.optString("FLAG"));
            bookStatusItemBean.setCode(item.optString("CODE"));

            // START_DATE and END_DATE are objects carrying a numeric time field; when the object
            // is absent or empty the setter is skipped, and when time is missing optLong stores 0.
            JSONObject start_date = item.optJSONObject("START_DATE");
            if (start_date != null && !"".equals(start_date.toString())
                    && !"{}".equals(start_date.toString())
                    && !start_date.toString().equalsIgnoreCase("null")) {
                bookStatusItemBean.setStart_date(start_date.optLong("time", 0));
            }
            JSONObject end_date = item.optJSONObject("END_DATE");
            if (end_date != null && !"".equals(end_date.toString())
                    && !"{}".equals(end_date.toString())
                    && !end_date.toString().equalsIgnoreCase("null")) {
                bookStatusItemBean.setEnd_date(end_date.optLong("time", 0));
            }
        }

        return bookStatusItemBean;
    }

    @Override
    protected final Object paserJSON(String info) {
        DebugTools.showLogD("BookStatusManager", "");
        JSONObject json = DataUtils.stringToJsonObject(info);
        BookStatusBean bookStatusBean = null;

        if (json != null && !"".equals(json.toString())
                && !"{}".equals(json.toString())
                && !json.toString().equalsIgnoreCase("null")) {

            // A missing isScreen reads as an empty string, matches none of the branches below, and
            // so ends in null.
            String isScreen = json.optString("isScreen");

            bookStatusBean = new BookStatusBean();
            bookStatusBean.setIsScreen(isScreen);

            // Codes 1 to 4 each fill different slots; e.g. isScreen "4" sets only zgd and leaves
            // pibi, ding and huod unset, while any other value discards the bean already built.
            if ("1".equals(isScreen)) {
                JSONObject pibiJson = json.optJSONObject("pibi");
                bookStatusBean.setPibi(parseBookStatusItem(pibiJson));

            } else if ("2".equals(isScreen)) {
                JSONObject dingJson = json.optJSONObject("ding");
                bookStatusBean.setDing(parseBookStatusItem(dingJson));

            } else if ("3".equals(isScreen)) {
                // Code 3 is the only case that fills two slots, ding and huod, on the same bean.
                JSONObject dingJson = json.optJSONObject("ding");
                bookStatusBean.setDing(parseBookStatusItem(dingJson));
                JSONObject huodJson = json.optJSONObject("huod");
                bookStatusBean.setHuod(parseBookStatusItem(huodJson));

            } else if ("4".equals(isScreen)) {
                JSONObject zgdJson = json.optJSONObject("zgd");
                bookStatusBean.setZgd(parseBookStatusItem(zgdJson));
            } else {
                // unknown screen type
                bookStatusBean = null;
            }
        }
        return bookStatusBean;
    }

}
