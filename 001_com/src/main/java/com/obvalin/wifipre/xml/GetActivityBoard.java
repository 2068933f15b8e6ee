/*
 * Loads the activity board list from /info/activity/json with no body parameters and keeps it in
 * mListData. Parsing records totalCount when present, rebuilds the list with one ActivityBoard per
 * entity, then posts message 5376. Callers read mListData from this object after that message.
 */
package com.obvalin.wifipre.xml;

import android.os.Handler;

import com.obvalin.wifipre.model.ActivityBoard;
import com.obvalin.wifipre.model.RequestMessage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetActivityBoard extends RequestMessage{
    public static final int       GETSHOPIMAGE_SUCCESS = 13565954;

    public ArrayList<ActivityBoard> mListData       = new ArrayList<ActivityBoard>();

    public GetActivityBoard(Handler handler) {
        super(handler, "/info/activity/json", 0);
    }

    @Override
    protected void setParameters() throws Exception {

    }

    @Override
    public void parserJson() {
        try {
            if (mResult.has("totalCount")) {
                mTotalSize = mResult.getInt("totalCount");
            }
            // The list is cleared before refilling, so a repeated load replaces the entries
            // instead of appending.
            mListData.clear();
            if (mResult.has("entities")) {
                String entities = mResult.getString("entities");
                JSONArray array = new JSONArray(entities);
                // An entity that fails to parse ends the loop in the outer catch, which leaves a
                // partial list and sends no handler message.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject postObject = array.getJSONObject(i);
                    ActivityBoard activityData = new ActivityBoard();
                    activityData.parseJson(postObject);
                    mListData.add(activityData);
                }
            }

            if (mHandler != null) {
                mHandler.obtainMessage(5376).sendToTarget();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
