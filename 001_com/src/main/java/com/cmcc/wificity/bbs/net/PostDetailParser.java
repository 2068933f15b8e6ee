/*
 * Builds the full PostBean for one topic page from a detail response. It covers the opening post,
 * forum name, images, an optional activity and vote with its options, related links, and a paged
 * comment list whose entries carry their own reply lists. parsePostDetail reads each section on
 * its own with opt* lookups, so an absent section is simply skipped. It returns null only when
 * "topic" or "topicPost" is missing or the text is not JSON. Comment images and replies go through
 * the static helpers parseImageUrls and parseReplies, and parse forwards the raw response to
 * parsePostDetail.
 */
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

public final class PostDetailParser
  extends RequestHelper
{
  public PostDetailParser(Context paramContext, String paramString)
  {
    super(paramContext, paramString);
  }
  
  /**
   * Collects the non-empty "imageurl" values of a picture array, in order. A null or empty array
   * gives an empty list, not null. For [{"imageurl":"a"},{"imageurl":""}] the result is ["a"].
   */
  private static List<String> parseImageUrls(JSONArray paramJSONArray)
  {
    ArrayList localArrayList = new ArrayList();
    if ((paramJSONArray != null) && (paramJSONArray.length() > 0))
    {
      int j = 0;
      while (j < paramJSONArray.length())
      {
        JSONObject imageJson = paramJSONArray.optJSONObject(j);
        if (!TextUtils.isEmpty(imageJson.optString("imageurl"))) {
          localArrayList.add(imageJson.optString("imageurl"));
        }
        j += 1;
      }
    }
    return localArrayList;
  }
  
  /**
   * Returns null when the root lacks a "topic" or "topicPost" object or is not JSON. Every other
   * section is optional and leaves its PostBean field untouched when absent.
   */
  private PostBean parsePostDetail(String paramString)
  {
    PostBean localPostBean;
    try
    {
      JSONObject rootJson = new JSONObject(paramString);
      localPostBean = new PostBean();
      JSONObject topicJson = rootJson.optJSONObject("topic");
      // "aju" only supplies androidUrl and may be absent.
      JSONObject aju = rootJson.optJSONObject("aju");
      JSONObject topicPostJson = rootJson.optJSONObject("topicPost");
      if ((topicPostJson != null) && (topicJson != null))
      {
        if (aju != null)
          localPostBean.setAndroidUrl(aju.optString("androidUrl"));
        
        JSONObject resultJson = rootJson.optJSONObject("result");
        JSONObject activityJson = rootJson.optJSONObject("activity");
        JSONObject voteJson = rootJson.optJSONObject("vote");
        JSONObject forumJson = rootJson.optJSONObject("forum");
        JSONArray voteOptionArray = rootJson.optJSONArray("voteOptionList");
        JSONArray imageArray = rootJson.optJSONArray("imageList");
        JSONArray jumpArray = rootJson.optJSONArray("jumpList");
        
        // isEnd is read from the root object, not from topic or topicPost.
        localPostBean.setIsEnd(rootJson.optString("isEnd"));
        if (topicJson != null)
        {
          localPostBean.setTopicViews(topicJson.optString("topicViews"));
          localPostBean.setTopicReplies(topicJson.optString("topicReplies"));
          // The topic's own id goes to topicId1, while topicId below holds the opening post's
          // postId, so the two ids are stored separately.
          localPostBean.setTopicId1(topicJson.optString("topicId"));
          localPostBean.setFormid(topicJson.optString("forumId"));
        }
        
        if (topicPostJson != null)
        {
          localPostBean.setTopicId(topicPostJson.optString("postId"));
          localPostBean.setGradename(topicPostJson.optString("gradename"));
          localPostBean.setTopicTitle(topicPostJson.optString("postSubject"));
          //content
          String nullText = "null";
          String postText = topicPostJson.optString("postText");
          String content;
          // A JSON null body comes out of optString as the text "null". It is replaced with "" so
          // the post shows no text instead of that word.
          if (nullText.equals(postText))
            content = "";
          else
            content = topicPostJson.optString("postText");
          localPostBean.setContent(content);
          localPostBean.setNickname(topicPostJson.optString("nickname"));
          localPostBean.setUserid(topicPostJson.optString("userId"));
          localPostBean.setPostTime(topicPostJson.optString("postTime"));
          localPostBean.setPraiseCount(topicPostJson.optString("praiseCount"));
          localPostBean.setCollectCount(topicPostJson.optString("collectCount"));
          localPostBean.setHeadimage(topicPostJson.optString("headimage"));
          
          //praiseflag
          int notPraised = 0;
          // Any nonzero praiseFlag, not only 1, counts as praised. A missing flag reads as 0, so
          // it means not praised.
          int praiseFlag = topicPostJson.optInt("praiseFlag");
          if (notPraised == praiseFlag)
            localPostBean.setPraiseFlag(false);
          else
            localPostBean.setPraiseFlag(true);
          localPostBean.setAdmin_level(topicPostJson.optString("adminLevel"));
        }
        
        if (forumJson != null)
          localPostBean.setFormname(forumJson.optString("forumName"));
        
        //imageurl
        if ((imageArray != null) && (imageArray.length() > 0))
        {
          // Uses the same filter as parseImageUrls, dropping entries whose imageurl is empty or
          // missing. imgurls is set only when the array is non-empty.
          ArrayList imageUrls = new ArrayList();
          int imageIndex = 0;
          while (imageIndex < imageArray.length())
          {
            JSONObject imageJson = imageArray.optJSONObject(imageIndex);
            if (!TextUtils.isEmpty(imageJson.optString("imageurl"))) {
              imageUrls.add(imageJson.optString("imageurl"));
            }
            imageIndex += 1;
          }
          localPostBean.setImgurls(imageUrls);
        }
        
        //activity
        if (activityJson != null)
        {
          ActivityBean localActivityBean = new ActivityBean();
          // joinPeoples is read from the activity object itself. The remaining activity fields
          // come from its nested "result" object.
          localActivityBean.setJoinnum(activityJson.optInt("joinPeoples"));
          JSONObject activityResultJson = activityJson.optJSONObject("result");
          // A missing nested result is replaced by an empty object, so the lookups below just give
          // "" instead of each needing a null check.
          if (activityResultJson == null)
            activityResultJson = new JSONObject();
          String nullDesc = "null";
          String descText = activityResultJson.optString("activityDesc");
          String activityDesc;
          // As with the post body, a JSON null description, which optString returns as "null",
          // becomes "".
          if (nullDesc.equals(descText)) {
            activityDesc = "";
          }
          else {
            activityDesc = activityResultJson.optString("activityDesc");
          }
          localActivityBean.setActivityDesc(activityDesc);
          localActivityBean.setActivityEnd(activityResultJson.optString("activityEnd"));
          localActivityBean.setActivityId(activityResultJson.optString("activityId"));
          String nullPic = "null";
          String picText = activityResultJson.optString("activityPic");
          String activityPic;
          if (nullPic.equals(picText)) {
            activityPic = "";
          }
          else {
            activityPic = activityResultJson.optString("activityPic");
          }
          localActivityBean.setActivityPic(activityPic);
          localActivityBean.setActivityStart(activityResultJson.optString("activityStart"));
          localActivityBean.setActivityTitle(activityResultJson.optString("activityTitle"));
          localPostBean.setActivity(localActivityBean);
        }
        /**
         * vote
         */
        if (voteJson != null)
        {
          VoteBean localVoteBean = new VoteBean();
          // The vote fields are kept as strings; voteMax and voteMultiSelect are not converted to
          // numbers or flags here.
          localVoteBean.setVoteEnd(voteJson.optString("voteEnd"));
          localVoteBean.setVoteId(voteJson.optString("voteId"));
          localVoteBean.setVoteMax(voteJson.optString("voteMax"));
          localVoteBean.setVoteMultiSelect(voteJson.optString("voteMultiSelect"));
          localVoteBean.setVoteStart(voteJson.optString("voteStart"));
          localVoteBean.setVotedesc(voteJson.optString("voteDesc"));
          localPostBean.setVote(localVoteBean);
        }
        
        // Options come from the root's voteOptionList, whether or not a vote object was present.
        if ((voteOptionArray != null) && (voteOptionArray.length() > 0))
        {
          ArrayList options = new ArrayList();
          int i = 0;
          while (i < voteOptionArray.length())
          {
            JSONObject optionJson = voteOptionArray.optJSONObject(i);
            OptionBean localOptionBean = new OptionBean();
            localOptionBean.setOptionid(optionJson.optString("voteOptionId"));
            localOptionBean.setOptionname(optionJson.optString("voteOptionText"));
            String nullText = "null";
            String imageText = optionJson.optString("imageurl");
            String imageUrl;
            if (nullText.equals(imageText)) {
              imageUrl = "";
            }
            else
              imageUrl = optionJson.optString("imageurl");
            localOptionBean.setOptionurl(imageUrl);
            // voteResult is the option's tally; optInt gives 0 when it is missing or not numeric.
            localOptionBean.setNum(optionJson.optInt("voteResult"));
            options.add(localOptionBean);
            i += 1;
          }
          localPostBean.setOptionlist(options);
        }
        
        // Each jumpList entry becomes a title/url pair. Entries are kept even when both fields are
        // empty.
        if ((jumpArray != null) && (jumpArray.length() > 0))
        {
          ArrayList links = new ArrayList();
          int linkIndex = 0;
          while (linkIndex < jumpArray.length())
          {
            JSONObject linkJson = jumpArray.optJSONObject(linkIndex);
            BbsRelatedLinksBean localBbsRelatedLinksBean = new BbsRelatedLinksBean();
            localBbsRelatedLinksBean.setLink_title(linkJson.optString("link_title"));
            localBbsRelatedLinksBean.setLink_url(linkJson.optString("link_url"));
            links.add(localBbsRelatedLinksBean);
            linkIndex += 1;
          }
          localPostBean.setRelatedlinks(links);
        }
        
        //comment
        if (resultJson != null)
        {
          // The Comment holds result's paging counters plus one CommentBean per entry of
          // result.data. It is attached whenever result exists, even when data has no entries.
          Comment localComment = new Comment();
          localComment.setPage(resultJson.optString("page"));
          localComment.setPageSize(resultJson.optString("pageSize"));
          localComment.setTotalPage(resultJson.optString("totalPage"));
          localComment.setTotalRecord(resultJson.optString("totalRecord"));
          JSONArray commentArray = resultJson.optJSONArray("data");
          if ((commentArray != null) && (commentArray.length() > 0))
          {
            ArrayList comments = new ArrayList();
            int commentIndex = 0;
            while (commentIndex < commentArray.length())
            {
              JSONObject commentJson = commentArray.optJSONObject(commentIndex);
              JSONObject replyList = commentJson.optJSONObject("replyList");
              // A comment without a replyList gets an empty object. Its reply page counters then
              // read 0, and parseReplies receives null and returns an empty list.
              if (replyList == null)
                replyList = new JSONObject();
              JSONArray replyArray = replyList.optJSONArray("data");
              CommentBean commentBean = new CommentBean();
              commentBean.setReplylist_page(replyList.optInt("page"));
              commentBean.setReplylist_totalPage(replyList.optInt("totalPage"));
              commentBean.setContent(commentJson.optString("postText"));
              commentBean.setDate(commentJson.optString("postTime"));
              commentBean.setLevel(commentJson.optString("gradename"));
              commentBean.setPraiseCount(commentJson.optInt("praiseCount"));
              commentBean.setUserid(commentJson.optString("userId"));
              commentBean.setUsername(commentJson.optString("nickname"));
              commentBean.setHeadimg(commentJson.optString("headimage"));
              commentBean.setPostid(commentJson.optString("postId"));
              commentBean.setImgurls(parseImageUrls(commentJson.optJSONArray("piclist")));
              commentBean.setAdminlevel(commentJson.optString("adminLevel"));
              if (commentJson.optInt("praiseFlag") == 0)
                commentBean.setPraised(false);
              else
                commentBean.setPraised(true);
              commentBean.setStatus(commentJson.optString("status"));
              
              // page must be a decimal integer string. Integer.parseInt otherwise throws
              // NumberFormatException, which the JSONException handler below does not catch.
              int page = Integer.parseInt(localComment.getPage());
              commentBean.setIn_whatpage(page);
              // floor index across pages of 15 comments
              int floorBase = 15 * (-1 + commentBean.getIn_whatpage());
              commentBean.setIn_whatfloor(floorBase + commentIndex);
              commentBean.setReplylist(parseReplies(replyArray));
              comments.add(commentBean);
              commentIndex += 1;
            }
            localComment.setCommentlist(comments);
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
      localPostBean = null;
    }
    return localPostBean;
  }
  
  /**
   * Maps each reply entry to a ReplyBean holding nickname, text, time, post id, user id and
   * status. A null or empty array gives an empty list, so every comment gets a non-null reply
   * list.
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
