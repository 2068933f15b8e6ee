/*
 * Decrypts a forum-share response and maps its nested JSON into one ViolationResult holding the
 * topic (info), the topic post (detail) and a paged summary of posts, each post carrying its
 * pictures and a short reply list. The AbstractWebLoadManager base calls paserJSON with the raw
 * body. paserJSON passes it to parseShareResponse, which decrypts it and builds a JSONObject, then
 * hands that to parseShareObject for the field mapping. Values are read through optString, so a
 * missing key becomes an empty string rather than an error.
 */
package com.cmcc.wificity.weizhangchaxun.manager;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.violation.bean.ViolationDetailInfo;
import com.cmcc.wificity.violation.bean.ViolationDetailList;
import com.cmcc.wificity.violation.bean.ViolationInfo;
import com.cmcc.wificity.violation.bean.ViolationItemDetail;
import com.cmcc.wificity.violation.bean.ViolationItemInfo;
import com.cmcc.wificity.violation.bean.ViolationResult;
import com.cmcc.wificity.violation.bean.ViolationSummary;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帖子
 */
public final class ForumShareDetailLoadManager extends AbstractWebLoadManager {

    public ForumShareDetailLoadManager(Context a_context, String a_url) {
        super(a_context, a_url);
    }

    @Override
    protected final Object paserJSON(String a_responseStr) {
        return parseShareResponse(a_responseStr);
    }

    private ViolationResult parseShareResponse(String a_str) {
        String responseInfo_str = DesBase64Tool.decrypt(a_str, "DES_KEY_PLACEHOLDER");
        JSONObject jsonObject = null;
        try {
            // Malformed JSON raises a JSONException that is only logged, which leaves jsonObject
            // null, so the caller of paserJSON receives null.
            jsonObject = new JSONObject(responseInfo_str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parseShareObject(jsonObject);
    }

    /**
     * Returns null only when given null. For any other object it returns a ViolationResult whose
     * info, detail and summary are all non-null, even when the JSON holds none of the expected
     * keys.
     */
    private static ViolationResult parseShareObject(JSONObject jsonObject) {
        ViolationResult shareResult = null;
        if (null != jsonObject) {
            shareResult = new ViolationResult();
            ViolationInfo info = new ViolationInfo();
            shareResult.info = info;
            JSONObject resultObject = jsonObject.optJSONObject("result");
            JSONObject shareObject = null != resultObject ? resultObject.optJSONObject("share") : null;
            // Falling back to an empty object means the later optJSONObject lookups just return
            // null, so a missing result or result.share needs no separate branch.
            if (null == shareObject) {
                shareObject = new JSONObject();
            }
            JSONObject topicObject = shareObject.optJSONObject("topic");
            // Without a topic object the info fields are left unassigned on the new ViolationInfo.
            if (null != topicObject) {
                info.forumId = topicObject.optString("forumId");
                info.isImg = topicObject.optString("isImg");
                info.topicCategoryId = topicObject.optString("topicCategoryId");
                info.topicColor = topicObject.optString("topicColor");
                info.topicEditCount = topicObject.optString("topicEditCount");
                info.topicEditTime = topicObject.optString("topicEditTime");
                info.topicId = topicObject.optString("topicId");
                info.topicMovedId = topicObject.optString("topicMovedId");
                info.topicPostId = topicObject.optString("topicPostId");
                info.topicReplies = topicObject.optString("topicReplies");
                info.topicStatus = topicObject.optString("topicStatus");
                info.topicTime = topicObject.optString("topicTime");
                info.topicTitle = topicObject.optString("topicTitle");
                info.topicViews = topicObject.optString("topicViews");
                info.userId = topicObject.optString("userId");
            }
            ViolationDetailInfo detail = new ViolationDetailInfo();
            shareResult.detail = detail;
            // Here piclist is read as one plain string, unlike the per-post piclist below, which
            // is unpacked from an array of objects.
            JSONObject topicPost = shareObject.optJSONObject("topicPost");
            if (null != topicPost) {
                detail.adminLevel = topicPost.optString("adminLevel");
                detail.collectCount = topicPost.optString("collectCount");
                detail.collectFlag = topicPost.optString("collectFlag");
                detail.gradename = topicPost.optString("gradename");
                detail.headimage = topicPost.optString("headimage");
                detail.isEnd = topicPost.optString("isEnd");
                detail.isHighlight = topicPost.optString("isHighlight");
                detail.isTop = topicPost.optString("isTop");
                detail.nickname = topicPost.optString("nickname");
                detail.piclist = topicPost.optString("piclist");
                detail.postId = topicPost.optString("postId");
                detail.postSubject = topicPost.optString("postSubject");
                detail.postText = topicPost.optString("postText");
                detail.postTime = topicPost.optString("postTime");
                detail.praiseCount = topicPost.optString("praiseCount");
                detail.praiseFlag = topicPost.optString("praiseFlag");
                detail.privmsgFlag = topicPost.optString("privmsgFlag");
                detail.signature = topicPost.optString("signature");
                detail.topicIsEssence = topicPost.optString("topicIsEssence");
                detail.userId = topicPost.optString("userId");
            }
            ViolationSummary summary = new ViolationSummary();
            shareResult.summary = summary;
            // This paging block is a result nested inside share, distinct from the top-level
            // result read earlier. summary.data is assigned only when this block exists, so
            // without it summary.data stays unassigned.
            JSONObject infoObject = shareObject.optJSONObject("result");
            if (null != infoObject) {
                summary.page = infoObject.optString("page");
                summary.pageSize = infoObject.optString("pageSize");
                summary.totalPage = infoObject.optString("totalPage");
                summary.totalRecord = infoObject.optString("totalRecord");
                JSONArray itemArray = infoObject.optJSONArray("data");
                // items is created before the array check, so a present block with a missing or
                // empty data array still yields an empty list, not null.
                List<ViolationItemInfo> items = new ArrayList<ViolationItemInfo>();
                if (null != itemArray && itemArray.length() > 0) {
                    JSONObject object = null;
                    ViolationItemInfo itemInfo = null;
                    for (int i = 0; i < itemArray.length(); i++) {
                        object = itemArray.optJSONObject(i);
                        itemInfo = new ViolationItemInfo();
                        // An element that is not a JSON object still adds a new ViolationItemInfo
                        // with no fields set, so items keeps one entry per array slot. For
                        // example, data [obj, 5, obj] gives three items, and the middle one is
                        // blank.
                        if (null != object) {
                            itemInfo.adminLevel = object.optString("adminLevel");
                            itemInfo.endUpdateTime = object.optString("endUpdateTime");
                            itemInfo.gradename = object.optString("gradename");
                            itemInfo.headimage = object.optString("headimage");
                            itemInfo.nickname = object.optString("nickname");
                            // Each piclist element contributes its imageurl string in array order.
                            // A missing piclist leaves an empty list on the item rather than null.
                            JSONArray piclist = object.optJSONArray("piclist");
                            ArrayList<String> piclists = new ArrayList<String>();
                            if (null != piclist) {
                                if (piclist.length() > 0) {
                                    for (int j = 0; j < piclist.length(); j++) {
                                        piclists.add(piclist.optJSONObject(j).optString("imageurl"));
                                    }
                                }
                            }
                            itemInfo.piclist = piclists;
                            itemInfo.postId = object.optString("postId");
                            itemInfo.postSubject = object.optString("postSubject");
                            itemInfo.postText = object.optString("postText");
                            itemInfo.postTime = object.optString("postTime");
                            itemInfo.praiseCount = object.optString("praiseCount");
                            itemInfo.praiseFlag = object.optString("praiseFlag");
                            itemInfo.privmsgFlag = object.optString("privmsgFlag");
                            itemInfo.signature = object.optString("signature");
                            itemInfo.status = object.optString("status");
                            itemInfo.updateCount = object.optString("updateCount");
                            itemInfo.userId = object.optString("userId");
                            // replyList is attached before the reply JSON is looked up, so every
                            // parsed post has a non-null replyList. Its page fields and data stay
                            // unassigned when the post has no replyList key.
                            ViolationDetailList replyList = new ViolationDetailList();
                            itemInfo.replyList = replyList;
                            JSONObject replyObject = object.optJSONObject("replyList");
                            if (null != replyObject) {
                                replyList.page = replyObject.optString("page");
                                replyList.pageSize = replyObject.optString("pageSize");
                                replyList.totalPage = replyObject.optString("totalPage");
                                replyList.totalRecord = replyObject.optString("totalRecord");
                                JSONArray replyArray = replyObject.optJSONArray("data");
                                List<ViolationItemDetail> replyItems = new ArrayList<ViolationItemDetail>();
                                if (null != replyArray && replyArray.length() > 0) {
                                    JSONObject replyInfo = null;
                                    ViolationItemDetail itemInfos = null;
                                    // only the first three replies are kept
                                    for (int j = 0; j < replyArray.length(); j++) {
                                        // Slots that are not objects are skipped but still use up
                                        // one of the three positions. With data [r0, null, r2,
                                        // r3], indices 0 to 2 are visited and only r0 and r2 are
                                        // kept.
                                        if(j == 3){
                                            break;
                                        }
                                        replyInfo = replyArray.optJSONObject(j);
                                        itemInfos = new ViolationItemDetail();
                                        if (null != replyInfo) {
                                            itemInfos.headimage = replyInfo.optString("headimage");
                                            itemInfos.nickname = replyInfo.optString("nickname");
                                            itemInfos.postId = replyInfo.optString("postId");
                                            itemInfos.postText = replyInfo.optString("postText");
                                            itemInfos.postTime = replyInfo.optString("postTime");
                                            itemInfos.status = replyInfo.optString("status");
                                            itemInfos.userId = replyInfo.optString("userId");
                                            replyItems.add(itemInfos);
                                        }
                                    }
                                }
                                // data is assigned a list, possibly empty, only when the post
                                // carried a replyList object.
                                replyList.data = replyItems;
                            }
                        }
                        items.add(itemInfo);
                    }
                }
                summary.data = items;
            }
        }
        return shareResult;
    }

}
