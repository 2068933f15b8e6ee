/*
 * Fetches one activity board's introduction by sending its id to /info/activityInfo/json. Only the
 * first entity's "introduction" is kept in the public field. Message 5376 then goes to the
 * handler, and the caller reads introduction from this object.
 */
package com.obvalin.wifipre.xml;

import android.os.Handler;

import com.obvalin.wifipre.model.RequestMessage;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取活动看板详情接口
 * 
 */
public class GetActivityBoardDetail extends RequestMessage {
    /** 获取成功 */
    public static final int GETSHOPIMAGE_SUCCESS = 13565954;

    public String introduction;
    private String boardId;

    public GetActivityBoardDetail(Handler handler, String boardId) {
        super(handler, "/info/activityInfo/json", 0);
        this.boardId = boardId;
    }

    @Override
    protected void setParameters() throws Exception {
        mJsonObject.put("id", boardId);
    }

    @Override
    public void parserJson() {
    	
        try {
            if (mResult.has("entities")) {
                String entities = mResult.getString("entities");
                JSONArray array = new JSONArray(entities);
                // An empty entities array leaves introduction null but still notifies the handler.
                // A missing introduction key throws and skips the notification.
                if (array.length() > 0) {
                    JSONObject postObject = array.getJSONObject(0);
                    introduction = postObject.getString("introduction");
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
