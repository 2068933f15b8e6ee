/*
 * Loads a page of student unions for a college through the stuAndComm method and delivers them to
 * a ResponseListener. The constructor builds the MobileRequest with collegeId, pageIndex (set
 * through setPageIndex) and pageSize. execute posts it asynchronously with this object as its
 * callback. onResult runs the inherited parseResponse and then notifies the listener. parseData
 * turns resultList entries into StudentUnionObject items when resultCode is "200", and it notifies
 * the listener as well.
 */
package com.obvalin.universitycommunity.request;

import android.content.Context;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.MobileRequest;
import com.obvalin.universitycommunity.model.StudentUnionObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社团信息列表，接口：stuAndComm
 * 
 * 
 */
public final class StudentUnionListRequest extends BaseRequest implements
        UcConnect.ResponseCallback {
    /**
     * Set by execute; while it is null, replies are processed but no one is notified.
     */
    private ResponseListener listener;
    
    /** 请求参数 */
    private MobileRequest requestParams;

    /** 当前页码 */
    public int pageIndex;
    
    /** 每页记录数 */
    private int pageSize;

    public StudentUnionListRequest(final String collegeId, final int pageIndex,
                                   final int pageSize) {
        requestParams = new MobileRequest("stuAndComm");
        requestParams.addParam("collegeId", collegeId);
        // setPageIndex writes into requestParams, so requestParams must already be assigned on the
        // line above.
        setPageIndex(pageIndex);
        this.pageSize = pageSize;
        requestParams.addParam("pageSize", this.pageSize);
    }

    /** 设置当前页码 */
    public final void setPageIndex(final int pageIndex) {
        // The field and the request parameter are updated together, so a later execute sends the
        // new page.
        this.pageIndex = pageIndex;
        requestParams.addParam("pageIndex", this.pageIndex);
    }

    /** 执行请求 */
    public final void execute(final Context context, final ResponseListener listener) {
        // Kept for onResult and parseData, which run after the asynchronous reply arrives.
        this.listener = listener;
        final UcConnect connect = new UcConnect();
        connect.requestAsync(context,
                             "http://203.0.113.10:8010/campus/dispatch.rpc",
                             requestParams.toMap(), null, UcConnect.HttpMethod.POST, this);
    }

    @Override
    public final void onResult(final String result) {
        if (result != null) {
            // The inherited parseResponse runs on the raw reply before the listener is told
            // anything here.
            super.parseResponse(result);

            try {
                final JSONObject object = new JSONObject(result);
                // A reply with a top-level data key notifies no listener from this method.
                if (object.has("data")) {

                } else {
                    // 不是同步数据，即是通知ui显示列表数据
                    if (listener != null) {
                        listener.onResponseComplete(response);
                    }
                }
            } catch (final JSONException e) {
                e.printStackTrace();
                // A reply that is not a JSON object is reported as null, the same as a missing
                // reply.
                if (listener != null) {
                    listener.onResponseComplete(null);
                }
            }
        } else {
            // No reply at all reaches the listener as null.
            if (listener != null) {
                listener.onResponseComplete(null);
            }
        }

        // Logged on every path, including a null result.
        DebugLogger.logInfo(getClass().getSimpleName(), "接口返回的数据：" + result);
    }

    /** 社团信息列表解析 */
    @Override
    public final void parseData(final String strContent) {
        try {
            JSONObject jsonAry = null;
            JSONArray array = null;
            // Entries are read only when resultCode is "200"; for other codes response.items is
            // left untouched.
            if ("200".equals(response.resultCode)) {
                jsonAry = new JSONObject(strContent);
                if (jsonAry.has("totalSize")) {
                    // getInt accepts either a number or a numeric string, so "12" and 12 both give
                    // 12.
                    response.totalSize = jsonAry.getInt("totalSize");
                }
                if (jsonAry.has("resultList")) {
                    // Entries are added to response.items as it stands, because this method does
                    // not create a new list.
                    array = jsonAry.getJSONArray("resultList");
                    for (int i = 0; i < array.length(); i++) {
                        final JSONObject object = array.getJSONObject(i);
                        final StudentUnionObject friend = new StudentUnionObject();
                        // 解析
                        if (object.has("userId")) {
                            friend.userId = object.getString("userId");
                        }
                        if (object.has("collegeId")) {
                            friend.collegeId = object.getString("collegeId");
                        }
                        if (object.has("nickName")) {
                            friend.nickName = object.getString("nickName");
                        }
                        if (object.has("userType")) {
                            friend.userType = object.getString("userType");
                        }
                        if (object.has("interest")) {
                            friend.interest = object.getString("interest");
                        }
                        if (object.has("president")) {
                            friend.president = object.getString("president");
                        }
                        if (object.has("collegeName")) {
                            friend.collegeName = object.getString("collegeName");
                        }
                        if (object.has("collegeStatus")) {
                            friend.collegeStatus = object.getString("collegeStatus");
                        }
                        if (object.has("numpeople")) {
                            friend.numpeople = object.getString("numpeople");
                        }
                        if (object.has("floorboard")) {
                            friend.floorboard = object.getString("floorboard");
                        }
                        if (object.has("buildtime")) {
                            friend.buildtime = object.getString("buildtime");
                        }
                        if (object.has("headImageUrl")) {
                            friend.headImageUrl = object.getString("headImageUrl");
                        }
                        if (object.has("isv")) {
                            friend.isv = object.getString("isv");
                        }

                        // 设置json中的每列数据
                        response.items.add(friend);
                    }
                }
            }
        } catch (final Exception e) {
            // Any failure, including one while adding to the list, stops the loop, and entries
            // added so far remain.
            e.printStackTrace(); // 解析错误打印log
        }

        // The listener is notified after parsing whatever the outcome, and receives the response
        // as parsing left it.
        if (listener != null) {
            listener.onResponseComplete(response);
        }
    }

}
