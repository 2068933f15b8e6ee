/*
 * Turns a topic-list JSON reply into the inherited response. The top-level totalSize, count,
 * topicViews and topicReplies become integers, and each resultList entry becomes a TopicObject.
 * The same loop accepts several entry shapes: flat topic keys, linkUrl, desc, url and seq keys, a
 * forum object, a user or userBean object, an imagePath array, and a nested topic object. Later
 * checks overwrite earlier ones, so the order of the if blocks decides which key wins when several
 * fill the same field.
 */
package com.obvalin.universitycommunity.request;

import android.util.Log;

import com.obvalin.universitycommunity.model.ForumObject;
import com.obvalin.universitycommunity.model.TopicObject;
import com.obvalin.universitycommunity.model.UserInfoObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 话题列表的解析类
 * 
 */
public final class TopicListParser extends BaseRequest {

    /** 话题列表话题帖子返回 的 JSON 解析 **/
    @Override
    public final void parseData(String strContent) {
        // Only JSONException is caught; a non-numeric count string throws NumberFormatException,
        // which propagates out of this method.
        try {
            TopicObject topicObj = null;
            final JSONObject object = new JSONObject(strContent);
            if (object.has("totalSize")) {
                final String totalSize = object.getString("totalSize");
                // The counts arrive as strings, for example "42" becomes 42; a missing key leaves
                // the response field unchanged.
                response.totalSize = Integer.parseInt(totalSize);
            }
            if (object.has("count")) {
                final String count = object.getString("count");
                response.count = Integer.parseInt(count);
            }      
            if (object.has("topicViews")) {
                final String topicViews = object.getString("topicViews");
                response.topicViews = Integer.parseInt(topicViews);
            }
            if (object.has("topicReplies")) {
                final String topicReplies = object.getString("topicReplies");
                response.topicReplies = Integer.parseInt(topicReplies);
            }
              
          if(object.has("resultList")){
              // A new list is made only when resultList is present, so a reply without it leaves
              // items as it was.
              response.items = new ArrayList<>();
              final JSONArray jsonAry = object.getJSONArray("resultList");   
              // Logs the entry count at error level under the tag test on every parse that has a
              // resultList.
              Log.e("test", "xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx jsonAry.length()："+jsonAry.length());
              for (int i = 0; i < jsonAry.length(); i++) {
                final JSONObject topicObject = jsonAry.getJSONObject(i);
                topicObj = new TopicObject();
                if (topicObject.has("id")) {
                    // The entry's own id goes to rlyId, because the id field holds the topic id.
                    topicObj.rlyId = topicObject.getString("id");
                }
                if (topicObject.has("topicId")) {
                    topicObj.id = topicObject.getString("topicId");
                }
                if (topicObject.has("topicTitle")) {
                    topicObj.title = topicObject.getString("topicTitle");
                }          
                if (topicObject.has("createTime")) {
                    topicObj.time = topicObject.getString("createTime");
                }
                if (topicObject.has("createTime2")) {
                    // createTime2 overwrites createTime in time when both are present: createTime
                    // "a" with createTime2 "b" gives time "b".
                    topicObj.time = topicObject.getString("createTime2");
                }
                if (topicObject.has("creator")) {
                    // author holds a display prefix followed by the creator name.
                    topicObj.author = "作者："+ topicObject.getString("creator");
                }
                if (topicObject.has("topicViews")) {
                    // The flat counts are stored without a prefix, unlike the nested topic block
                    // below, which adds labels.
                    topicObj.read = topicObject.getString("topicViews");
                }
                if (topicObject.has("topicReplies")) {
                    topicObj.comment = topicObject.getString("topicReplies");
                }           
                if (topicObject.has("status")) {
                    topicObj.status = topicObject.getString("status");
                }
                if (topicObject.has("modifyTime")) {
                    topicObj.modifyTime = topicObject.getString("modifyTime");
                }
                if (topicObject.has("modifier")) {
                    topicObj.modifier = topicObject.getString("modifier");
                }
                if (topicObject.has("version")) {
                    topicObj.version = topicObject.getString("version");
                }
                if (topicObject.has("totalCount")) {
                    topicObj.totalCount = topicObject.getString("totalCount");
                }
                if (topicObject.has("topicText")) {
                    topicObj.topicText = topicObject.getString("topicText");
                }
                if (topicObject.has("tagImage")) {
                    topicObj.tagImage = topicObject.getString("tagImage");
                }
                if (topicObject.has("linkUrl")) {
                    // linkUrl overwrites id, and desc overwrites title, so an entry with topicId
                    // "7" and linkUrl "x" ends with id "x".
                    topicObj.id = topicObject.getString("linkUrl");
                }
                if (topicObject.has("desc")) {
                    topicObj.title = topicObject.getString("desc");
                }
                if (topicObject.has("seq")) {
                    topicObj.seq = topicObject.getString("seq");
                }
                if(topicObject.has("url")){
                    // url fills imageUrl, which is separate from the topicdetailImgUrl list built
                    // from imagePath.
                    topicObj.imageUrl = topicObject.getString("url");
                }
                if(topicObject.has("forum")){
                    // getJSONObject throws if forum is not an object, which stops the whole loop
                    // at this entry.
                    JSONObject jsonForum = topicObject.getJSONObject("forum");
                    ForumObject forum = new ForumObject();
                    if(jsonForum.has("forumId")){
                        forum.forumId = jsonForum.getString("forumId");
                    }
                    if(jsonForum.has("forumName")){
                        forum.forumName = jsonForum.getString("forumName");
                    }
                    topicObj.forumObj = forum;
                }
                if(topicObject.has("user")){
                    JSONObject jsonUser = topicObject.getJSONObject("user");
                    // A new UserInfoObject is built for each entry, so entries never share a user
                    // instance.
                    UserInfoObject user = new UserInfoObject();
                    if(jsonUser.has("userId")){
                        user.userId = jsonUser.getString("userId");
                    }
                    if(jsonUser.has("nickName")){
                        user.nickName = jsonUser.getString("nickName");
                    
                    }
                    if(jsonUser.has("headImageUrl")){
                        user.headImageUrl = jsonUser.getString("headImageUrl");
                    }
                    if(jsonUser.has("nickName")){
                        user.nickName = jsonUser.getString("nickName");
                    }
                    topicObj.userInfoObj = user;
                }
                // userBean is read after user, so when both are present the object built from
                // userBean replaces the one from user.
                if(topicObject.has("userBean")){
                    JSONObject userObj = topicObject.getJSONObject("userBean");
                    UserInfoObject userInfoObj = new UserInfoObject();
                    if(userObj.has("userId")){
                        userInfoObj.userId = userObj.getString("userId");
                    }
                    if(userObj.has("nickName")){
                        userInfoObj.nickName = userObj.getString("nickName");
                    }
                    if(userObj.has("headImageUrl")){
                        userInfoObj.headImageUrl = userObj.getString("headImageUrl");
                    }
                    topicObj.userInfoObj = userInfoObj;
                }
                if(topicObject.has("imagePath")){
                    // imagePath must be an array; each element is read as a string, in order, into
                    // a new list.
                    JSONArray imagePaths = topicObject.getJSONArray("imagePath");
                    List<String> imgUrls = new ArrayList<String>();
                    for (int j = 0; j < imagePaths.length(); j++) {
                        imgUrls.add(imagePaths.getString(j));
                    }
                    topicObj.topicdetailImgUrl = imgUrls;
                }
                if(topicObject.has("topic")){
                      // The nested topic values run last and overwrite flat values with the same
                      // meaning: a flat topicTitle "A" with topic.topicTitle "B" gives title "B".
                      JSONObject jsonTopic = topicObject.getJSONObject("topic");
                      if (jsonTopic.has("topicId")) {
                          topicObj.id = jsonTopic.getString("topicId");
                      }
                      if (jsonTopic.has("topicTitle")) {
                          topicObj.title = jsonTopic.getString("topicTitle");
                      }        
                      if (jsonTopic.has("topicText")) {
                          topicObj.topicText = jsonTopic.getString("topicText");
                      }
                      if (jsonTopic.has("creator")) {
                          topicObj.author = "作者："+jsonTopic.getString("creator");
                      }
                      if (jsonTopic.has("topicViews")) {
                          // Here read and comment get label prefixes, so "5" becomes the label
                          // followed by 5, unlike the bare flat values.
                          topicObj.read = "阅读："+jsonTopic.getString("topicViews");
                      }
                      if (jsonTopic.has("topicReplies")) {
                          topicObj.comment = "评论："+jsonTopic.getString("topicReplies");
                      }       
                      if (jsonTopic.has("status")) {
                          topicObj.status = jsonTopic.getString("status");
                      }
                      if(jsonTopic.has("tagImage")){
                          topicObj.tagImage = jsonTopic.getString("tagImage");
                      }
                      // A user inside topic replaces any user or userBean set earlier for this
                      // entry.
                      if(jsonTopic.has("user")){
                          JSONObject topicUserJson = jsonTopic.getJSONObject("user");
                          UserInfoObject topicUser = new UserInfoObject();
                          if(topicUserJson.has("userId")){
                              topicUser.userId = topicUserJson.getString("userId");
                          }
                          if(topicUserJson.has("nickName")){
                              topicUser.nickName = topicUserJson.getString("nickName");
                          
                          }
                          if(topicUserJson.has("headImageUrl")){
                              topicUser.headImageUrl = topicUserJson.getString("headImageUrl");
                          }
                          if(topicUserJson.has("nickName")){
                              topicUser.nickName = topicUserJson.getString("nickName");
                          }
                          topicObj.userInfoObj = topicUser;
                      }  
                      // postId is read from the outer entry, not the nested topic, and only when a
                      // topic block exists.
                      if (topicObject.has("postId")) {
                          topicObj.postsId = topicObject.getString("postId");
                      }
                      if (jsonTopic.has("createTime2")) {
                          // The nested createTime2 goes to its own field and leaves time as set
                          // from the flat keys.
                          topicObj.createTime2 = jsonTopic.getString("createTime2");
                      }         
                }  
                  // Each entry is added even if none of the known keys matched, which gives a
                  // TopicObject with default fields.
                  response.items.add(topicObj);
              }

                             
          }
                
        } catch (final JSONException e) {
            // A JSON error stops the loop; entries already added stay in items, and top-level
            // counts read before the error are kept.
            e.printStackTrace();
        }
    
    }

}
