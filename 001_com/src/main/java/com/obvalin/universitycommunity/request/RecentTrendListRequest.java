/*
 * Loads a page of recent topics for a user and delivers them to a ResponseListener. The
 * constructor builds a MobileRequest for method loadtopoiclist with userId, pageIndex and
 * pageSize, and setPageIndex changes the page in that same request so the object can be executed
 * again for later pages. execute posts the request asynchronously with this object as its
 * callback. onResult runs the inherited parseResponse and then notifies the listener, while
 * parseData builds RecentTrendObject items when resultCode is "200" and notifies the listener as
 * well.
 */
package com.obvalin.universitycommunity.request;

import android.content.Context;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.MobileRequest;
import com.obvalin.universitycommunity.model.RecentTrendObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 校园足迹列表
 * 
 * 
 */
public final class RecentTrendListRequest extends BaseRequest implements
        UcConnect.ResponseCallback {
    /**
     * Set by execute; until then it is null, and results are parsed but no listener is told.
     */
    private ResponseListener listener;
    
    /** 请求参数 */
    private MobileRequest requestParams;
    
    /** 当前页码 */
    public int pageIndex;
    
    /** 每页记录数 */
    private int pageSize;

    /**
     * pageIndex and pageSize are stored in fields and also added to the request parameters, while
     * userId is only added to the parameters.
     */
    public RecentTrendListRequest(final String userId, final int pageIndex,
                                  final int pageSize) {      
        requestParams = new MobileRequest("loadtopoiclist");
        requestParams.addParam("userId", userId);
        this.pageIndex = pageIndex;
        requestParams.addParam("pageIndex", this.pageIndex);
        this.pageSize = pageSize;
        requestParams.addParam("pageSize", this.pageSize);
    }

    /** 设置当前页码 */
    public final void setPageIndex(final int pageIndex) {
        this.pageIndex = pageIndex;
        // The field and the request parameter change together, so the next execute sends the new
        // page number.
        requestParams.addParam("pageIndex", this.pageIndex);
    }

    /** 执行请求 */
    public final void execute(final Context context, final ResponseListener listener) {
        // Stored before sending because the reply arrives later in onResult, which reads this
        // field.
        this.listener = listener;
        final UcConnect connect = new UcConnect();
        connect.requestAsync(context,
                             "http://203.0.113.10:8010/campus/dispatch.rpc",
                             requestParams.toMap(), null, UcConnect.HttpMethod.POST, this);
    }

    @Override
    public final void onResult(final String result) {
        if (result != null) {
            // Runs the inherited parseResponse on the raw reply before any listener call below, so
            // the listener receives the shared response object after that step.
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
                // A reply that is not a JSON object is reported as null, the same as receiving no
                // reply.
                if (listener != null) {
                    listener.onResponseComplete(null);
                }
            }
        } else {
            if (listener != null) {
                listener.onResponseComplete(null);
            }
        }

        // Logged on every path, including a null result.
        DebugLogger.logInfo(getClass().getSimpleName(), "接口返回的数据：" + result);
    }

    /** 校园足迹列表解析 */
    @Override
    public final void parseData(final String strContent) {
        try {
            JSONObject jsonAry = null;
            JSONArray array = null;            
            // Items are built only when resultCode is "200"; for any other code response.items
            // keeps whatever it held before.
            if ("200".equals(response.resultCode)) {
                jsonAry = new JSONObject(strContent);
                if (jsonAry.has("totalSize")) {
                    String totalSize = jsonAry.getString("totalSize");
                    // totalSize arrives as a string, for example "57" becomes 57; non-numeric text
                    // makes parseInt throw, and the broad catch below handles that.
                    response.totalSize = Integer.parseInt(totalSize);
                }
                if (jsonAry.has("resultList")) {                    
                    // A new list is created only when resultList is present, so a reply without it
                    // leaves the earlier items in place.
                    response.items = new ArrayList<>();
                    array = jsonAry.getJSONArray("resultList");
                    for (int i = 0; i < array.length(); i++) {
                        final JSONObject object = array.getJSONObject(i);
                        final RecentTrendObject recentTrend = new RecentTrendObject();
                        if(object.has("userid")){
                            recentTrend.userid = object.getString("userid");
                        }
                        if(object.has("topictitle")){
                            recentTrend.topictitle = object.getString("topictitle");
                        }
                        if(object.has("topictext")){
                            recentTrend.topictext = object.getString("topictext");
                        }
                        if(object.has("createtime")){
                            recentTrend.createtime = object.getString("createtime");
                        }
                        if(object.has("rtype")){
                            recentTrend.rtype = object.getString("rtype");
                        }
                        if(object.has("topicviews")){
                            recentTrend.topicviews = object.getString("topicviews");
                        }
                        if(object.has("topicreplies")){
                            recentTrend.topicreplies = object.getString("topicreplies");
                        }
                        if(object.has("topicid")){
                            recentTrend.topicid = object.getString("topicid");
                        }
                        if(object.has("status")){
                            recentTrend.status = object.getString("status");
                        }
                        if(object.has("topicimageurl")){
                            recentTrend.topicimageurl = object.getString("topicimageurl");
                        }

                        // 设置json中的每列数据
                        response.items.add(recentTrend);
                    }
                }
            }
        } catch (final Exception e) {
            // Exception is caught rather than only JSONException, so a bad number also ends up
            // here and the listener is still notified below.
            e.printStackTrace(); // 解析错误打印log
        }
        
        // The listener is notified whether or not parsing succeeded, and receives the response in
        // whatever state parsing reached.
        if (listener != null) {
            listener.onResponseComplete(response);
        }
    }

}
