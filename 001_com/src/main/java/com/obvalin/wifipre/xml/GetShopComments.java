/*
 * Loads the comments of one shop. setShopId must be called before the request parameters are
 * built, because setParameters sends mShopId as "id". parserJson stores "totalCount" in
 * mTotalSize, rebuilds comments from "entities" through CommentInfo.parseJson, and then posts the
 * code set by setHandlerWhat (0 by default). A failed parse posts the same code, but with an empty
 * list.
 */
package com.obvalin.wifipre.xml;

import android.os.Handler;

import com.obvalin.wifipre.model.CommentInfo;
import com.obvalin.wifipre.model.RequestMessage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetShopComments extends RequestMessage
{
    private static final long serialVersionUID = -5749926482629229613L;
    public ArrayList<CommentInfo> comments = new ArrayList<CommentInfo>();
    public String mShopId;
    /**
     * Message code posted on both success and failure; set it through setHandlerWhat.
     */
    public int what = 0;

    public GetShopComments(String url, int timeOut, Handler handler)
    {
        super(handler, url, timeOut);
    }

    public void setShopId(String id)
    {
        mShopId = id;
    }

    @Override
    public void parserJson()
    {
        try {
            if (mResult.has("totalCount")) {
                mTotalSize = mResult.getInt("totalCount");
            }

            comments.clear();

            if (mResult.has("entities")) {
                // getString returns the array's JSON text, which is then parsed again into a
                // JSONArray.
                String entities = mResult.getString("entities");
                JSONArray child = new JSONArray(entities);
                for (int i = 0; i < child.length(); i++) {
                    JSONObject ja = child.getJSONObject(i);
                    CommentInfo cm = new CommentInfo();
                    cm.parseJson(ja);
                    comments.add(cm);
                }
            }
            if (null != mHandler) {
                mHandler.obtainMessage(what).sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing drops any comments added before the failure, so the posted message never
            // comes with a half-filled list.
            comments.clear();
            if (null != mHandler) {
                mHandler.obtainMessage(what).sendToTarget();
            }
        }

    }

    public void setHandlerWhat(int what) {
        this.what = what;
    }

    @Override
    protected void setParameters() throws Exception
    {
        mJsonObject.put("id", mShopId);
    }

}
