package com.cmcc.wificity.bbs.net;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.bbs.bean.ActivityBean;
import com.cmcc.wificity.bbs.bean.BbsRelatedLinksBean;
import com.cmcc.wificity.bbs.bean.Comment;
import com.cmcc.wificity.bbs.bean.CommentBean;
import com.cmcc.wificity.bbs.bean.OptionBean;
import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.bean.ReplyBean;
import com.cmcc.wificity.bbs.bean.VoteBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the post detail JSON into one PostBean. It holds the topic counters, the opening post, an
 * optional activity, an optional vote with its options, related links, and the current page of
 * comments with their first replies.
 */
public final class PostDetailParser
  extends RequestHelper
{
  public PostDetailParser(Context paramContext, String paramString)
  {
    super(paramContext, paramString);
  }
  
  /**
   * Collects the non-empty "imageurl" values in array order. A null or empty array gives an empty
   * list, never null.
   */
  private static List<String> parseImageUrls(JSONArray paramJSONArray)
  {
    ArrayList localArrayList = new ArrayList();
    if ((paramJSONArray != null) && (paramJSONArray.length() > 0))
    {
      int j = 0;
      while (j < paramJSONArray.length())
      {
        JSONObject localJSONObject2 = paramJSONArray.optJSONObject(j);
        // optString gives "" for a missing key, so entries without an image are skipped rather
        // than added as blanks.
        if (!TextUtils.isEmpty(localJSONObject2.optString("imageurl"))) {
          localArrayList.add(localJSONObject2.optString("imageurl"));
        }
        j += 1;
      }
    }
    return localArrayList;
  }
  
  /**
   * Returns null when the text is not valid JSON, or when "topic" or "topicPost" is absent. Every
   * other section is optional and is filled only when present.
   */
  private PostBean parsePostDetail(String paramString)
  {
    PostBean localPostBean;
    try
    {
      JSONObject localJSONObject1 = new JSONObject(paramString);
      localPostBean = new PostBean();
      JSONObject localJSONObject6 = localJSONObject1.optJSONObject("topic");
      JSONObject aju = localJSONObject1.optJSONObject("aju");
      JSONObject localJSONObject8 = localJSONObject1.optJSONObject("topicPost");
      // Both objects are required; without either one the method returns null instead of a
      // half-filled bean.
      if ((localJSONObject8 != null) && (localJSONObject6 != null))
      {
        // The android url stays unset when "aju" is absent.
        if (aju != null)
          localPostBean.setAndroidUrl(aju.optString("androidUrl"));
        
        JSONObject localJSONObject2 = localJSONObject1.optJSONObject("result");
        JSONObject localJSONObject3 = localJSONObject1.optJSONObject("activity");
        JSONObject localJSONObject4 = localJSONObject1.optJSONObject("vote");
        JSONObject localJSONObject5 = localJSONObject1.optJSONObject("forum");
        JSONArray localJSONArray1 = localJSONObject1.optJSONArray("voteOptionList");
        JSONArray localJSONArray2 = localJSONObject1.optJSONArray("imageList");
        JSONArray localJSONArray3 = localJSONObject1.optJSONArray("jumpList");
        
        localPostBean.setIsEnd(localJSONObject1.optString("isEnd"));
        if (localJSONObject6 != null)
        {
          localPostBean.setTopicViews(localJSONObject6.optString("topicViews"));
          localPostBean.setTopicReplies(localJSONObject6.optString("topicReplies"));
          localPostBean.setTopicId1(localJSONObject6.optString("topicId"));
          localPostBean.setFormid(localJSONObject6.optString("forumId"));
        }
        
        if (localJSONObject8 != null)
        {
          localPostBean.setTopicId(localJSONObject8.optString("postId"));
          localPostBean.setGradename(localJSONObject8.optString("gradename"));
          localPostBean.setTopicTitle(localJSONObject8.optString("postSubject"));
          //content
          String s13 = "null";
          // optString reads a JSON null as the text "null". It is mapped to "" so that word is
          // never stored as the post body.
          String s14 = localJSONObject8.optString("postText");
          String s15;
          if (s13.equals(s14))
            s15 = "";
          else
            s15 = localJSONObject8.optString("postText");
          localPostBean.setContent(s15);
          localPostBean.setNickname(localJSONObject8.optString("nickname"));
          localPostBean.setUserid(localJSONObject8.optString("userId"));
          localPostBean.setPostTime(localJSONObject8.optString("postTime"));
          localPostBean.setPraiseCount(localJSONObject8.optString("praiseCount"));
          localPostBean.setCollectCount(localJSONObject8.optString("collectCount"));
          localPostBean.setHeadimage(localJSONObject8.optString("headimage"));
          
          //praiseflag
          int parise = 0;
          // Any non-zero praiseFlag counts as praised. A missing flag reads as 0, which means not
          // praised.
          int s17 = localJSONObject8.optInt("praiseFlag");
          if (parise == s17)
            localPostBean.setPraiseFlag(false);
          else
            localPostBean.setPraiseFlag(true);
          localPostBean.setAdmin_level(localJSONObject8.optString("adminLevel"));
        }
        
        if (localJSONObject5 != null)
          localPostBean.setFormname(localJSONObject5.optString("forumName"));
        
        //imageurl
        if ((localJSONArray2 != null) && (localJSONArray2.length() > 0))
        {
          // Entries without an imageurl are dropped, as in parseImageUrls. Imgurls stays unset
          // when "imageList" is missing or empty.
          ArrayList localArrayList11 = new ArrayList();
          int i11 = 0;
          while (i11 < localJSONArray2.length())
          {
            JSONObject localJSONObject12 = localJSONArray2.optJSONObject(i11);
            if (!TextUtils.isEmpty(localJSONObject12.optString("imageurl"))) {
              localArrayList11.add(localJSONObject12.optString("imageurl"));
            }
            i11 += 1;
          }
          localPostBean.setImgurls(localArrayList11);
        }
        
        //activity
        if (localJSONObject3 != null)
        {
          ActivityBean localActivityBean = new ActivityBean();
          // A missing joinPeoples gives 0.
          localActivityBean.setJoinnum(localJSONObject3.optInt("joinPeoples"));
          // Activity details come from a "result" object nested inside "activity", not from the
          // top-level "result" that holds the comments.
          JSONObject localJSONObject10 = localJSONObject3.optJSONObject("result");
          if (localJSONObject10 == null)
            localJSONObject10 = new JSONObject();
          String s11 = "null";
          // A JSON null description arrives as the text "null" and is stored as "".
          String s12 = localJSONObject10.optString("activityDesc");
          String s13_0;
          if (s11.equals(s12)) {
            s13_0 = "";
          }
          else {
            s13_0 = localJSONObject10.optString("activityDesc");
          }
          localActivityBean.setActivityDesc(s13_0);
          localActivityBean.setActivityEnd(localJSONObject10.optString("activityEnd"));
          localActivityBean.setActivityId(localJSONObject10.optString("activityId"));
          String s15 = "null";
          // Same "null" to "" mapping for the activity picture.
          String s16 = localJSONObject10.optString("activityPic");
          String s17;
          if (s15.equals(s16)) {
            s17 = "";
          }
          else {
            s17 = localJSONObject10.optString("activityPic");
          }
          localActivityBean.setActivityPic(s17);
          localActivityBean.setActivityStart(localJSONObject10.optString("activityStart"));
          localActivityBean.setActivityTitle(localJSONObject10.optString("activityTitle"));
          localPostBean.setActivity(localActivityBean);
        }
        /**
         * vote
         */
        if (localJSONObject4 != null)
        {
          // Vote settings are kept as the strings sent. The options are read separately from the
          // top-level "voteOptionList", not from inside "vote".
          VoteBean localVoteBean = new VoteBean();
          localVoteBean.setVoteEnd(localJSONObject4.optString("voteEnd"));
          localVoteBean.setVoteId(localJSONObject4.optString("voteId"));
          localVoteBean.setVoteMax(localJSONObject4.optString("voteMax"));
          localVoteBean.setVoteMultiSelect(localJSONObject4.optString("voteMultiSelect"));
          localVoteBean.setVoteStart(localJSONObject4.optString("voteStart"));
          localVoteBean.setVotedesc(localJSONObject4.optString("voteDesc"));
          localPostBean.setVote(localVoteBean);
        }
        
        // Options keep server order. A missing voteResult counts as 0 votes, and a "null" image
        // becomes "".
        if ((localJSONArray1 != null) && (localJSONArray1.length() > 0))
        {
          ArrayList localArrayList2 = new ArrayList();
          int i = 0;
          while (i < localJSONArray1.length())
          {
            JSONObject localJSONObject4_1 = localJSONArray1.optJSONObject(i);
            OptionBean localOptionBean = new OptionBean();
            localOptionBean.setOptionid(localJSONObject4_1.optString("voteOptionId"));
            localOptionBean.setOptionname(localJSONObject4_1.optString("voteOptionText"));
            String s6 = "null";
            String s7 = localJSONObject4_1.optString("imageurl");
            String s8;
            if (s6.equals(s7)) {
              s8 = "";
            }
            else
              s8 = localJSONObject4_1.optString("imageurl");
            localOptionBean.setOptionurl(s8);
            localOptionBean.setNum(localJSONObject4_1.optInt("voteResult"));
            localArrayList2.add(localOptionBean);
            i += 1;
          }
          localPostBean.setOptionlist(localArrayList2);
        }
        
        // Related links come from "jumpList" and keep their order; no entry is filtered out.
        if ((localJSONArray3 != null) && (localJSONArray3.length() > 0))
        {
          ArrayList localArrayList5 = new ArrayList();
          int i_ = 0;
          while (i_ < localJSONArray3.length())
          {
            JSONObject localJSONObject9 = localJSONArray3.optJSONObject(i_);
            BbsRelatedLinksBean localBbsRelatedLinksBean = new BbsRelatedLinksBean();
            localBbsRelatedLinksBean.setLink_title(localJSONObject9.optString("link_title"));
            localBbsRelatedLinksBean.setLink_url(localJSONObject9.optString("link_url"));
            localArrayList5.add(localBbsRelatedLinksBean);
            i_ += 1;
          }
          localPostBean.setRelatedlinks(localArrayList5);
        }
        
        //comment
        if (localJSONObject2 != null)
        {
          // Paging counters are stored as the strings sent.
          Comment localComment = new Comment();
          localComment.setPage(localJSONObject2.optString("page"));
          localComment.setPageSize(localJSONObject2.optString("pageSize"));
          localComment.setTotalPage(localJSONObject2.optString("totalPage"));
          localComment.setTotalRecord(localJSONObject2.optString("totalRecord"));
          JSONArray localJSONArray6 = localJSONObject2.optJSONArray("data");
          if ((localJSONArray6 != null) && (localJSONArray6.length() > 0))
          {
            ArrayList localArrayList6 = new ArrayList();
            int i3 = 0;
            while (i3 < localJSONArray6.length())
            {
              JSONObject localJSONObject7 = localJSONArray6.optJSONObject(i3);
              // Each comment carries its own first page of replies. That page and totalPage
              // default to 0 when missing.
              JSONObject replyList = localJSONObject7.optJSONObject("replyList");
              if (replyList == null)
                replyList = new JSONObject();
              JSONArray localJSONArray7 = replyList.optJSONArray("data");
              CommentBean localCommentBean1 = new CommentBean();
              localCommentBean1.setReplylist_page(replyList.optInt("page"));
              localCommentBean1.setReplylist_totalPage(replyList.optInt("totalPage"));
              localCommentBean1.setContent(localJSONObject7.optString("postText"));
              localCommentBean1.setDate(localJSONObject7.optString("postTime"));
              localCommentBean1.setLevel(localJSONObject7.optString("gradename"));
              localCommentBean1.setPraiseCount(localJSONObject7.optInt("praiseCount"));
              localCommentBean1.setUserid(localJSONObject7.optString("userId"));
              localCommentBean1.setUsername(localJSONObject7.optString("nickname"));
              localCommentBean1.setHeadimg(localJSONObject7.optString("headimage"));
              localCommentBean1.setPostid(localJSONObject7.optString("postId"));
              localCommentBean1.setImgurls(parseImageUrls(localJSONObject7.optJSONArray("piclist")));
              localCommentBean1.setAdminlevel(localJSONObject7.optString("adminLevel"));
              if (localJSONObject7.optInt("praiseFlag") == 0)
                localCommentBean1.setPraised(false);
              else
                localCommentBean1.setPraised(true);
              localCommentBean1.setStatus(localJSONObject7.optString("status"));
              
              // "page" must be a numeric string. parseInt rejects the "" that optString gives for
              // a missing key, and its NumberFormatException is not caught by the JSONException
              // handler below.
              int i5 = Integer.parseInt(localComment.getPage());
              localCommentBean1.setIn_whatpage(i5);
              // floor index across pages of 15 comments
              int i6 = 15 * (-1 + localCommentBean1.getIn_whatpage());
              // Example: the item at index 4 on page 3 gets floor 15 * (3 - 1) + 4 = 34. Floors
              // start at 0 on page 1.
              localCommentBean1.setIn_whatfloor(i6 + i3);
              // Replies come back as an empty list, not null, when the comment has none.
              localCommentBean1.setReplylist(parseReplies(localJSONArray7));
              localArrayList6.add(localCommentBean1);
              i3 += 1;
            }
            localComment.setCommentlist(localArrayList6);
          }
          localPostBean.setComment(localComment);
        }
      }
      else
      {
        localPostBean = null;
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      // Any JSON syntax error discards the whole post and returns null, the same result as a
      // missing topic.
      localPostBean = null;
    }
    return localPostBean;
  }
  
  /**
   * Builds reply beans in array order. A null or empty array gives an empty list.
   */
  private static List<ReplyBean> parseReplies(JSONArray paramJSONArray)
  {
    ArrayList localArrayList = new ArrayList();
    if ((paramJSONArray != null) && (paramJSONArray.length() > 0))
    {
      int i = 0;
      while (i < paramJSONArray.length())
      {
        JSONObject localJSONObject = paramJSONArray.optJSONObject(i);
        ReplyBean localReplyBean = new ReplyBean();
        localReplyBean.setUsername(localJSONObject.optString("nickname"));
        localReplyBean.setContent(localJSONObject.optString("postText"));
        localReplyBean.setDate(localJSONObject.optString("postTime"));
        localReplyBean.setPostid(localJSONObject.optString("postId"));
        localReplyBean.setUserid(localJSONObject.optString("userId"));
        localReplyBean.setStatus(localJSONObject.optString("status"));
        localArrayList.add(localReplyBean);
        i += 1;
      }
    }
    return localArrayList;
  }
  
  @Override
  protected final Object parse(String paramString)
  {
    return parsePostDetail(paramString);
  }
}
