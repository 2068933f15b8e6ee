/*
 * Loads another user's profile together with one page of their topics through a MobileRequest
 * named loadOthersInfoById. onResult notifies the listener at once for a null reply or one without
 * a data key; otherwise parseData runs, and it notifies the listener at its end. When firstText is
 * 200, parseData builds a list whose first item is a UserInfoObject and whose later items are
 * TopicObjects from mobilePageBean.resultList. Paging uses the pageNo passed in and a fixed page
 * size.
 */
package com.obvalin.universitycommunity.request;

import android.util.Log;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.MobileRequest;
import com.obvalin.universitycommunity.model.TopicObject;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.obvalin.universitycommunity.logging.DebugLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**带有分页功能*/
public final class LoadOthersInfoRequest extends BaseRequest implements UcConnect.ResponseCallback
{
    /**
     * pageNo is passed through unchanged as pageIndex.
     */
    public LoadOthersInfoRequest(String userId, int pageNo)
    {
        request = new MobileRequest("loadOthersInfoById");
        request.addParam("userId", userId);
        request.addParam("pageIndex", pageNo);
        // The page size is 15 for every call.
        request.addParam("pageSize", 15);
    }

    public MobileRequest request;
    /**
     * listener is public and must be set before the reply arrives, since both callback paths read
     * it and skip the call when it is null.
     */
    public ResponseListener listener;

    @Override
    public void onResult(String result)
    {
        if (result != null)
        {
            super.parseResponse(result);
            try
            {// 以data判断解析结果以responseCode还是parseData触发方法回调
                JSONObject obj = new JSONObject(result);
                // Replies with a data key are left to parseData, which makes its own listener
                // call; a reply that is not a JSON object is only printed and no callback happens.
                if (!obj.has("data"))
                {
                    if (listener != null)
                        listener.onResponseComplete(response);
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            // Listeners receive null when the connection produced no text.
            if (listener != null)
                listener.onResponseComplete(null);

        }
        DebugLogger.logInfo(getClass().getSimpleName(), "接口返回的数据：" + result);
    }

    @Override
    public void parseData(String source)
    {
        // The raw data text is written to the error log under the tag test before parsing.
        Log.e("test", "~~~~~~~~~~~~~~~~~~~~~~~~parseData :" + source);
        try
        {
            // Only a 200 code builds items; with any other code items keep their previous value
            // and the listener is still called below.
            if ("200".equals(response.firstText))
            {
                response.items = new ArrayList<>();
                JSONObject jsonObject = new JSONObject(source);
                // The profile object is added to the list before its fields are filled; because
                // the list holds the same reference, the fields set below still show at index 0,
                // and a failure midway leaves a partly filled profile there.
                UserInfoObject userInfo = new UserInfoObject();

                // 添加第一项个人信息
                response.items.add(userInfo);

                // Every profile field is optional and copied as a string only when its key is
                // present.
                if (jsonObject.has("userId"))
                {
                    userInfo.userId = jsonObject.getString("userId");
                }

                if (jsonObject.has("collegeId"))
                {
                    userInfo.collegeId = jsonObject.getString("collegeId");
                }
                if (jsonObject.has("nickName"))
                {
                    userInfo.nickName = jsonObject.getString("nickName");
                }
                if (jsonObject.has("trueName"))
                {
                    userInfo.trueName = jsonObject.getString("trueName");
                }
                if (jsonObject.has("userType"))
                {
                    userInfo.userType = jsonObject.getString("userType");
                }
                if (jsonObject.has("departmentId"))
                {
                    userInfo.departmentId = jsonObject.getString("departmentId");
                }
                if (jsonObject.has("enterDateStr"))
                {
                    userInfo.enterDateStr = jsonObject.getString("enterDateStr");
                }
                if (jsonObject.has("gender"))
                {
                    userInfo.gender = jsonObject.getString("gender");
                }

                if (jsonObject.has("birthdayStr"))
                {
                    userInfo.birthdayStr = jsonObject.getString("birthdayStr");
                }
                if (jsonObject.has("phone"))
                {
                    userInfo.phone = jsonObject.getString("phone");
                }
                if (jsonObject.has("email"))
                {
                    userInfo.email = jsonObject.getString("email");
                }

                // provineId and provineName fill hometownId and hometownName.
                if (jsonObject.has("provineId"))
                {
                    userInfo.hometownId = jsonObject.getString("provineId");
                }

                if (jsonObject.has("livingcityId"))
                {
                    userInfo.livingcityId = jsonObject.getString("livingcityId");
                }
                if (jsonObject.has("signature"))
                {
                    userInfo.signature = jsonObject.getString("signature");
                }
                if (jsonObject.has("interest"))
                {
                    userInfo.interest = jsonObject.getString("interest");
                }

                if (jsonObject.has("president"))
                {
                    userInfo.president = jsonObject.getString("president");
                }
                if (jsonObject.has("headImage"))
                {
                    userInfo.headImage = jsonObject.getString("headImage");
                }

                // Display fields such as nameVisible, collegeName and headImageUrl are copied as
                // sent, with no conversion.
                if (jsonObject.has("nameVisible"))
                {
                    userInfo.nameVisible = jsonObject.getString("nameVisible");
                }
                if (jsonObject.has("collegeName"))
                {
                    userInfo.collegeName = jsonObject.getString("collegeName");
                }
                if (jsonObject.has("departmentName"))
                {
                    userInfo.departmentName = jsonObject.getString("departmentName");
                }
                if (jsonObject.has("provineName"))
                {
                    userInfo.hometownName = jsonObject.getString("provineName");
                }
                if (jsonObject.has("livingcityName"))
                {
                    userInfo.livingcityName = jsonObject.getString("livingcityName");
                }
                if (jsonObject.has("headImageUrl"))
                {
                    userInfo.headImageUrl = jsonObject.getString("headImageUrl");
                }
                if (jsonObject.has("manager"))
                {
                    userInfo.manager = jsonObject.getString("manager");
                }
                if (jsonObject.has("managername"))
                {
                    userInfo.managername = jsonObject.getString("managername");
                }
                if (jsonObject.has("isv"))
                {
                    userInfo.isv = jsonObject.getString("isv");
                }

                // Without mobilePageBean the list holds only the profile.
                if (jsonObject.has("mobilePageBean"))
                {
                    JSONObject pageJson = jsonObject.getJSONObject("mobilePageBean");
                    if (pageJson.has("totalSize"))
                    {
                        // totalSize is parsed as an int and stored in response.pageNo; a
                        // non-numeric value throws NumberFormatException, caught below, so no
                        // topics are read.
                        String totalSize = pageJson.getString("totalSize");
                        response.pageNo = Integer.parseInt(totalSize);
                    }
                    if (pageJson.has("resultList"))
                    {
                        // getJSONArray throws if resultList is not an array, which skips every
                        // topic.
                        JSONArray array = pageJson.getJSONArray("resultList");
                        if (array.length() != 0)
                        {
                            // Topics follow the profile in array order; for two topics items has
                            // size 3, with the profile at 0 and the topics at 1 and 2.
                            for (int i = 0; i < array.length(); i++)
                            {
                                JSONObject obj = array.getJSONObject(i);
                                // Each topic gets a fresh TopicObject; missing keys leave its
                                // defaults.
                                TopicObject object = new TopicObject();

                                if (obj.has("topicId"))
                                {
                                    object.id = obj.getString("topicId");
                                }
                                if (obj.has("forumId"))
                                {
                                    // forumId and forumName are stored directly on the topic,
                                    // unlike CategoryListRequest, which wraps them in a
                                    // ForumObject.
                                    object.forumId = obj.getString("forumId");
                                }
                                if (obj.has("forumName"))
                                {
                                    object.forumName = obj.getString("forumName");
                                }
                                if (obj.has("topicTitle"))
                                {
                                    object.title = obj.getString("topicTitle");
                                }

                                // author receives the userId, and counts are stored without the
                                // display prefixes used in CategoryListRequest.
                                if (obj.has("userId"))
                                {
                                    object.author = obj.getString("userId");
                                }
                                if (obj.has("topicViews"))
                                {
                                    object.read = obj.getString("topicViews");
                                }

                                if (obj.has("topicReplies"))
                                {
                                    object.comment = obj.getString("topicReplies");
                                }
                                if (obj.has("tagImage"))
                                {
                                    object.tagImage = obj.getString("tagImage");
                                }

                                if (obj.has("status"))
                                {
                                    object.status = obj.getString("status");
                                }

                                if (obj.has("createTime"))
                                {
                                    object.time = obj.getString("createTime");
                                }
                                // createTime2 overrides createTime when both are present.
                                if (obj.has("createTime2"))
                                {
                                    object.time = obj.getString("createTime2");
                                }

                                // A nested forum object's forumName replaces the top-level one;
                                // getString throws if that key is absent, which ends the loop and
                                // drops that topic and every later one.
                                if (obj.has("forum"))
                                {
                                    JSONObject forum = obj.getJSONObject("forum");
                                    object.forumName = forum.getString("forumName");
                                }

                                response.items.add(object);
                            }
                        }
                    }
                }

            }
        }
        catch (Exception e)
        {
            // Any exception is printed; items built up to that point stay in the response.
            e.printStackTrace();
        }
        // The listener is called on every path through parseData, including after an exception.
        if (listener != null)
            listener.onResponseComplete(response);
    }
}
