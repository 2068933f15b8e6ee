/*
 * Builds a CygcPostBean for one forum thread from a detail response. It holds the topic header,
 * the opening post, the forum name, the thread images and one page of comments, each comment
 * carrying its images and replies. paserJSON drives the parse and uses getCommentImgs and
 * getReplyList for the nested arrays. Text that is not valid JSON prints the exception and yields
 * null.
 */
package com.cmcc.wificity.busplusnew.manager;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.busplusnew.bean.CygcComment;
import com.cmcc.wificity.busplusnew.bean.CygcCommentBean;
import com.cmcc.wificity.busplusnew.bean.CygcPostBean;
import com.cmcc.wificity.busplusnew.bean.CygcReplyBean;
import com.cmcc.wificity.core.storage.AbstractWebLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CygcPostDetailManager extends AbstractWebLoader<CygcPostBean> {

	public CygcPostDetailManager(Context context, String cacheID) {
		super(context, cacheID);
	}

	@Override
	protected CygcPostBean paserJSON(String jsonString) {
		CygcPostBean bean = null;
		try {
			JSONObject jobj = new JSONObject(jsonString);
			bean = new CygcPostBean();
			
			JSONObject topic = jobj.optJSONObject("topic");
			JSONObject post = jobj.optJSONObject("topicPost");
			
			// Both the "topic" and "topicPost" blocks are required; without either, the half-built
			// bean is dropped and null returned.
			if(post == null || topic == null){
				return null;
			}
			
			
			JSONObject result = jobj.optJSONObject("result");
			
			JSONObject forum = jobj.optJSONObject("forum");
			
			JSONArray imgarray = jobj.optJSONArray("imageList");
			
			bean.setIsEnd(jobj.optString("isEnd"));
			//topic
			bean.setTopicViews(topic.optString("topicViews"));
			bean.setTopicReplies(topic.optString("topicReplies"));
			// The topic's "topicId" goes into TopicId1, while TopicId below is filled from the
			// post's "postId".
			bean.setTopicId1(topic.optString("topicId"));
			bean.setFormid(topic.optString("forumId"));
			
			//post
			bean.setTopicId(post.optString("postId"));
			bean.setGradename(post.optString("gradename"));
			bean.setTopicTitle(post.optString("postSubject"));
			String postText = post.optString("postText");
			// A JSON null comes back from optString as the text "null", so it is turned into empty
			// content.
			bean.setContent("null".equals(postText) ? "" : post.optString("postText"));
			bean.setNickname(post.optString("nickname"));
			bean.setUserid(post.optString("userId"));
			bean.setPostTime(post.optString("postTime"));
			bean.setPraiseCount(post.optString("praiseCount"));
			bean.setCollectCount(post.optString("collectCount"));
			
			bean.setHeadimage(post.optString("headimage"));
			// A missing or zero praiseFlag means not praised; any other number means praised.
			bean.setPraiseFlag(post.optInt("praiseFlag") == 0 ? false : true);
			
			bean.setAdmin_level(post.optString("adminLevel"));
			
			//forum
			if(forum != null){
				bean.setFormname(forum.optString("forumName"));
			}
			
			//imgarray
			if(imgarray != null && imgarray.length() > 0){
				List<String> imglist = new ArrayList<String>();
				for(int i=0; i<imgarray.length(); i++){
					JSONObject obj = imgarray.optJSONObject(i);
					if(!TextUtils.isEmpty(obj.optString("imageurl"))){
						imglist.add(obj.optString("imageurl"));
					}
				}
				bean.setImgurls(imglist);
			}
			
			//comment
			if(result == null){
				return bean;
			}
			CygcComment com = new CygcComment();
			com.setPage(result.optString("page"));
			com.setPageSize(result.optString("pageSize"));
			com.setTotalPage(result.optString("totalPage"));
			com.setTotalRecord(result.optString("totalRecord"));
			
			JSONArray arr = result.optJSONArray("data");
			if (arr != null ) {
				// An empty "data" array still attaches the comment page with its counters, but
				// leaves commentlist unset.
				if(arr.length() > 0){
					List<CygcCommentBean> comtlist = new ArrayList<CygcCommentBean>();
					for (int i = 0; i < arr.length(); i++) {
						JSONObject obj = arr.optJSONObject(i);
						// Each comment's replies come from the "data" array nested inside its
						// "replyList" object.
						JSONArray replyArray = obj.optJSONObject("replyList").optJSONArray("data");
						CygcCommentBean comt = new CygcCommentBean();
						comt.setContent(obj.optString("postText"));
						comt.setDate(obj.optString("postTime"));
						comt.setLevel(obj.optString("gradename"));
						comt.setPraiseCount(obj.optInt("praiseCount"));
						comt.setUserid(obj.optString("userId"));
						comt.setUsername(obj.optString("nickname"));
						comt.setHeadimg(obj.optString("headimage"));
						comt.setPostid(obj.optString("postId"));
						
						comt.setImgurls(getCommentImgs(obj.optJSONArray("piclist")));
						
						comt.setAdminlevel(obj.optString("adminLevel"));
						comt.setPraised(obj.optInt("praiseFlag")==0?false:true);
						comt.setStatus(obj.optString("status"));
						// Floor counts across pages. Page 2, index 3 gives floor 3 + (2 - 1) * 15
						// = 18, and the first comment on page 1 sits at floor 0.
						comt.setIn_whatpage(Integer.parseInt(com.getPage()));
						// 15 comments per page
						comt.setIn_whatfloor(i + (comt.getIn_whatpage()-1) * 15);
						
						
						comt.setReplylist(getReplyList(replyArray));
						
						
						comtlist.add(comt);
					}
					com.setCommentlist(comtlist);
				}
			}
			bean.setComment(com);
			
		} catch (JSONException e) {
			e.printStackTrace();
			bean = null;
		}
		return bean;
	}
	
	/**
	 * Always returns a list, empty when the array is missing or empty; only entries with a
	 * non-empty "imageurl" are kept, in array order.
	 */
	private List<String> getCommentImgs(JSONArray imgarr){
		List<String> imgList = new ArrayList<String>();
		if(imgarr != null && imgarr.length() > 0){
			for (int j = 0; j < imgarr.length(); j++) {
				JSONObject image = imgarr.optJSONObject(j);
				if (!TextUtils.isEmpty(image.optString("imageurl"))) {
					imgList.add(image.optString("imageurl"));
				}
			}
		}
		return imgList;
	}
	
	/**
	 * Always returns a list, empty for a missing or empty array; each element becomes one
	 * CygcReplyBean with its name, text, time, ids and status.
	 */
	private List<CygcReplyBean> getReplyList(JSONArray replyArray){
		List<CygcReplyBean> replylist = new ArrayList<CygcReplyBean>();
		if (replyArray != null ) {
			if(replyArray.length() > 0){
				for (int j = 0; j < replyArray.length(); j++) {
					JSONObject subobj = replyArray.optJSONObject(j);
						CygcReplyBean repb = new CygcReplyBean();
						repb.setUsername(subobj.optString("nickname"));
						repb.setContent(subobj.optString("postText"));
						repb.setDate(subobj.optString("postTime"));
						repb.setPostid(subobj.optString("postId"));
						repb.setUserid(subobj.optString("userId"));
						repb.setStatus(subobj.optString("status"));
						
						replylist.add(repb);
				}
			}
		}
		return replylist;
	}

}
