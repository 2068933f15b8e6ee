/*
 * Decrypts a forum response and maps it into a ViolationResult with three parts: topic info, the
 * opening post's detail, and a page summary of posts. parseForum handles decryption and JSON
 * parsing. parseForumJson then reads result.share and fills each part from its own sub-object. Any
 * JSON value that is present but missing a key gets the default from optString. Each post in the
 * summary carries its pictures and at most three of its replies.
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
 * 文件名：com.cmcc.wificity.weizhangchaxun.manager.ViolationForumManager
 * 功    能：论坛详情
 */
public final class ViolationForumManager  extends AbstractWebLoadManager{
    public ViolationForumManager(Context context, String clientId) {
        super(context, clientId);
    }


    /**
     * 解密响应并解析为论坛详情
     */
    private ViolationResult parseForum(String result){

        String res = DesBase64Tool.decrypt(result, "YOUR_DES_KEY");

        // response stays null when the decrypted text is not valid JSON, and parseForumJson then
        // returns null instead of an empty result.
        JSONObject response = null;
        try {
            response = new JSONObject( res );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parseForumJson(response) ;
    }

    /**
     * Returns null only for a null response. Otherwise info, detail and summary are always set,
     * even when their source sections are absent, so callers can read their fields without null
     * checks.
     */
    private static ViolationResult parseForumJson(JSONObject response){
        ViolationResult violationResult = null;
        if ( response!=null ){
            violationResult = new ViolationResult();
            ViolationInfo info = new ViolationInfo();
            violationResult.info = info;
            // Two keys share the name "result": the top-level one read here holds "share", and a
            // nested share.result further down holds the paged post list.
            JSONObject resultRoot = response.optJSONObject( "result" );
            JSONObject shareObj = resultRoot != null ? resultRoot.optJSONObject( "share" ) : null;
            // An empty object stands in for a missing share, so the three optJSONObject lookups
            // below return null and each part keeps its blank fields without repeated null checks
            // on shareObj.
            if ( shareObj==null ){
                shareObj = new JSONObject();
            }
            JSONObject topic = shareObj.optJSONObject( "topic" );
            if ( topic!=null ) {
                info.forumId = topic.optString("forumId");
                info.isImg = topic.optString("isImg");
                info.topicCategoryId = topic.optString("topicCategoryId");
                info.topicColor = topic.optString("topicColor");
                info.topicEditCount = topic.optString("topicEditCount");
                info.topicEditTime = topic.optString("topicEditTime");
                info.topicId = topic.optString("topicId");
                info.topicMovedId = topic.optString("topicMovedId");
                info.topicPostId = topic.optString("topicPostId");
                info.topicReplies = topic.optString("topicReplies");
                info.topicStatus = topic.optString("topicStatus");
                info.topicTime = topic.optString("topicTime");
                info.topicTitle = topic.optString("topicTitle");
                info.topicViews = topic.optString("topicViews");
                info.userId = topic.optString("userId");
            }

            // Filled from share.topicPost, the post that opens the topic, as opposed to the
            // replies listed under share.result.data.
            ViolationDetailInfo detail = new ViolationDetailInfo();
            violationResult.detail = detail;
            JSONObject topicPost = shareObj.optJSONObject( "topicPost" );
            if ( topicPost!=null ){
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
            violationResult.summary = summary;
            // When share.result is absent, summary.data is never assigned, unlike an empty data
            // array, which still yields an empty list.
            JSONObject resultObj = shareObj.optJSONObject( "result" );
            if ( resultObj!=null ){
                summary.page = resultObj.optString("page");
                summary.pageSize = resultObj.optString("pageSize");
                summary.totalPage = resultObj.optString("totalPage");
                summary.totalRecord = resultObj.optString("totalRecord");

                JSONArray array = resultObj.optJSONArray("data");
                List<ViolationItemInfo> itemList = new ArrayList<ViolationItemInfo>();
                if ( array!=null && array.length()>0 ){
                    ViolationItemInfo itemInfo = null;
                    for (int i = 0 ; i < array.length() ; i++){
                        JSONObject detailObj = array.optJSONObject( i );
                        itemInfo = new ViolationItemInfo();
                        // An element that is not an object still adds a blank ViolationItemInfo at
                        // the add call below, so positions in itemList match positions in the JSON
                        // array.
                        if ( detailObj!=null ){
                            itemInfo.adminLevel = detailObj.optString("adminLevel");
                            itemInfo.endUpdateTime = detailObj.optString("endUpdateTime");
                            itemInfo.gradename = detailObj.optString("gradename");
                            itemInfo.headimage = detailObj.optString("headimage");
                            itemInfo.nickname = detailObj.optString("nickname");
                            //piclist
                            JSONArray picArray = detailObj.optJSONArray("piclist");
                            // piclist keeps only each picture's "imageurl" string and is an empty
                            // list when the post has no pictures.
                            ArrayList<String> piclist = new ArrayList<String>();
                            if ( picArray!=null && picArray.length()>0 ){
                                for ( int j = 0 ; j < picArray.length() ; j++ ){
                                    JSONObject picObj = picArray.optJSONObject( j );
                                    piclist.add( picObj.optString("imageurl") );
                                }
                            }
                            itemInfo.piclist = piclist;
                            itemInfo.postId = detailObj.optString("postId");
                            itemInfo.postSubject = detailObj.optString("postSubject");
                            itemInfo.postText = detailObj.optString("postText");
                            itemInfo.postTime = detailObj.optString("postTime");
                            itemInfo.praiseCount = detailObj.optString("praiseCount");
                            itemInfo.praiseFlag = detailObj.optString("praiseFlag");
                            itemInfo.privmsgFlag = detailObj.optString("privmsgFlag");
                            itemInfo.signature = detailObj.optString("signature");
                            itemInfo.status = detailObj.optString("status");
                            itemInfo.updateCount = detailObj.optString("updateCount");
                            itemInfo.userId = detailObj.optString("userId");
                            //replyList
                            ViolationDetailList detailList = new ViolationDetailList();
                            itemInfo.replyList = detailList;
                            JSONObject replyList = detailObj.optJSONObject("replyList");
                            if ( replyList!=null ){
                                detailList.page = replyList.optString("page");
                                detailList.pageSize = replyList.optString("pageSize");
                                detailList.totalPage = replyList.optString("totalPage");
                                detailList.totalRecord = replyList.optString("totalRecord");
                                JSONArray replyArray = replyList.optJSONArray( "data" );
                                List<ViolationItemDetail> replyDataList = new ArrayList<ViolationItemDetail>();
                                if ( replyArray!=null && replyArray.length()>0 ){
                                    ViolationItemDetail itemDetail = null;
                                    // 最多取前三条回复
                                    for ( int k = 0 ; k < replyArray.length() ; k++ ){
                                        // Only indices 0, 1 and 2 are examined, and non-object
                                        // entries among them are skipped. For example, five
                                        // replies with index 1 not an object give replies 0 and 2.
                                        if ( k == 3 ){
                                            break;
                                        }
                                        JSONObject replyObj = replyArray.optJSONObject( k );
                                        itemDetail = new ViolationItemDetail();
                                        // Unlike posts, a reply that is not an object is dropped
                                        // instead of being added blank.
                                        if ( replyObj!=null ){
                                            itemDetail.headimage = replyObj.optString("headimage");
                                            itemDetail.nickname = replyObj.optString("nickname");
                                            itemDetail.postId = replyObj.optString("postId");
                                            itemDetail.postText = replyObj.optString("postText");
                                            itemDetail.postTime = replyObj.optString("postTime");
                                            itemDetail.status = replyObj.optString("status");
                                            itemDetail.userId = replyObj.optString("userId");
                                            replyDataList.add( itemDetail );
                                        }
                                    }
                                }
                                detailList.data = replyDataList;
                            }
                        }
                        itemList.add( itemInfo );
                    }
                }
                // itemList is assigned even when data is missing or empty, giving callers an empty
                // list in that case.
                summary.data = itemList;
            }
        }
        return violationResult;
    }

    @Override
    protected final Object paserJSON(String json) {
        return parseForum( json );
    }
}
