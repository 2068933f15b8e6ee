/*
 * Turns one forum item's JSON into a typed model chosen by the type field: a TopicObject for "1",
 * a CampusStylePhotoObject for "2" and a StudentUnionObject for "4". Callers must set type before
 * calling parseData, because parseData reads it to pick the branch. A null type, "3" or any other
 * value leaves response.items empty. Each call replaces response.items with a new list holding at
 * most one object, and keys missing from the JSON leave the matching model field at its default.
 */
package com.obvalin.universitycommunity.request;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.CampusStylePhotoObject;
import com.obvalin.universitycommunity.model.StudentUnionObject;
import com.obvalin.universitycommunity.model.TopicObject;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 论坛条目数据解析器
 * 
 */
public final class ForumItemParser extends BaseRequest
{
	/**
	 * 当前解析数据的类型：1 为文章，2 为风彩，4 为社团，其它类型不解析
	 */
	public String type;
	public UcConnect.ResponseCallback callback;
	
	public ForumItemParser(UcConnect.ResponseCallback callback)
	{
		this.callback = callback;
	}
	
	/**
	 * 解析返回的论坛数据
	 */
	@Override
	public final void parseData(String responseString)
	{
		// A fresh list is made on every call, so an earlier item never carries into this result,
		// even when parsing fails.
		response.items = new ArrayList<>();
		
		try
		{
			JSONObject jsonObject = new JSONObject(responseString);
			// Putting the constant first means a null type does not throw; it simply matches no
			// branch.
			if ("1".equals(type))
			{
				// 解析文章类别信息
				TopicObject object = new TopicObject();
				if (jsonObject.has("topicId"))
				{
					object.id = jsonObject.getString("topicId");
				}
				if (jsonObject.has("topicTitle"))
				{
					object.title = jsonObject.getString("topicTitle");
				}
				if (jsonObject.has("createTime"))
				{
					object.time = jsonObject.getString("createTime");
				}
				if (jsonObject.has("forumId"))
				{
					object.forumId = jsonObject.getString("forumId");
				}
				if (jsonObject.has("forumName"))
				{
					object.forumName = jsonObject.getString("forumName");
				}
				if (jsonObject.has("userId"))
				{
					object.authorId = jsonObject.getString("userId");
				}
				if (jsonObject.has("creator"))
				{
					object.author = "作者：" + jsonObject.getString("creator");
				}
				if (jsonObject.has("topicViews"))
				{
					// Display labels are prefixed onto the stored values. For example, topicViews
					// 12 is stored as "阅读：12", and creator and topicReplies follow the same
					// pattern, so these fields hold display text rather than raw values.
					object.read = "阅读：" + jsonObject.getString("topicViews");
				}
				if (jsonObject.has("topicReplies"))
				{
					object.comment = "评论：" + jsonObject.getString("topicReplies");
				}
				if (jsonObject.has("status"))
				{
					object.status = jsonObject.getString("status");
				}
				if (jsonObject.has("topicText"))
				{
					object.topicText = jsonObject.getString("topicText");
				}
				// The object is added only after every field has been read, so a JSONException
				// anywhere above leaves the list empty instead of holding a half-filled item.
				response.items.add(object);
			}
			else if ("2".equals(type))
			{
				// 解析风彩类别数据
				CampusStylePhotoObject object = new CampusStylePhotoObject();
				if (jsonObject.has("photoId"))
				{
					object.photoId = jsonObject.getString("photoId");
				}
				if (jsonObject.has("photoUser"))
				{
					// photoUser must be a nested JSON object. If it is present but of another
					// type, getJSONObject throws and the list stays empty. The poster's name and
					// id come from this nested object, not from the top level.
					JSONObject photoUser = jsonObject.getJSONObject("photoUser");
					if (photoUser.has("nickName"))
					{
						object.userName = photoUser.getString("nickName");
					}
					if (photoUser.has("userId"))
					{
						object.userId = photoUser.getString("userId");
					}
				}
				if (jsonObject.has("collegeshowId"))
				{
					object.showId = jsonObject.getString("collegeshowId");
				}
				if (jsonObject.has("title"))
				{
					object.title = jsonObject.getString("title");
				}
				if (jsonObject.has("photoNum"))
				{
					// photoNum and photoViews are read with getInt, so a non-numeric value throws
					// and no photo item is added.
					object.photoNum = jsonObject.getInt("photoNum");
				}
				// Up to five image ids and five image paths are copied slot by slot, and a missing
				// slot keeps its default.
				if (jsonObject.has("image1id"))
				{
					object.image1Id = jsonObject.getString("image1id");
				}
				if (jsonObject.has("image2id"))
				{
					object.image2Id = jsonObject.getString("image2id");
				}
				if (jsonObject.has("image3id"))
				{
					object.image3Id = jsonObject.getString("image3id");
				}
				if (jsonObject.has("image4id"))
				{
					object.image4Id = jsonObject.getString("image4id");
				}
				if (jsonObject.has("image5id"))
				{
					object.image5Id = jsonObject.getString("image5id");
				}
				if (jsonObject.has("image1Path"))
				{
					object.image1Path = jsonObject.getString("image1Path");
				}
				if (jsonObject.has("image2Path"))
				{
					object.image2Path = jsonObject.getString("image2Path");
				}
				if (jsonObject.has("image3Path"))
				{
					object.image3Path = jsonObject.getString("image3Path");
				}
				if (jsonObject.has("image4Path"))
				{
					object.image4Path = jsonObject.getString("image4Path");
				}
				if (jsonObject.has("image5Path"))
				{
					object.image5Path = jsonObject.getString("image5Path");
				}
				if (jsonObject.has("publishDate"))
				{
					object.publishDate = jsonObject.getString("publishDate");
				}
				if (jsonObject.has("photoViews"))
				{
					object.photoViews = jsonObject.getInt("photoViews");
				}
				if (jsonObject.has("photoDesc"))
				{
					object.photoDesc = jsonObject.getString("photoDesc");
				}
				response.items.add(object);
			}
			else if ("3".equals(type))
			{
				// 类型 3 不解析
			}
			else if ("4".equals(type))
			{
				// 解析社团类别数据
				StudentUnionObject object = new StudentUnionObject();
				if (jsonObject.has("userId"))
				{
					object.userId = jsonObject.getString("userId");
				}
				if (jsonObject.has("collegeId"))
				{
					object.collegeId = jsonObject.getString("collegeId");
				}
				if (jsonObject.has("nickName"))
				{
					object.nickName = jsonObject.getString("nickName");
				}
				if (jsonObject.has("userType"))
				{
					object.userType = jsonObject.getString("userType");
				}
				if (jsonObject.has("interest"))
				{
					object.interest = jsonObject.getString("interest");
				}
				if (jsonObject.has("president"))
				{
					object.president = jsonObject.getString("president");
				}
				if (jsonObject.has("collegeName"))
				{
					object.collegeName = jsonObject.getString("collegeName");
				}
				if (jsonObject.has("collegeStatus"))
				{
					object.collegeStatus = jsonObject.getString("collegeStatus");
				}
				if (jsonObject.has("numpeople"))
				{
					// The member count is kept as text, unlike photoNum in the photo branch, which
					// is read as a number.
					object.numpeople = jsonObject.getString("numpeople");
				}
				if (jsonObject.has("floorboard"))
				{
					object.floorboard = jsonObject.getString("floorboard");
				}
				if (jsonObject.has("buildtime"))
				{
					object.buildtime = jsonObject.getString("buildtime");
				}
				if (jsonObject.has("headImageUrl"))
				{
					object.headImageUrl = jsonObject.getString("headImageUrl");
				}
				if (jsonObject.has("isv"))
				{
					object.isv = jsonObject.getString("isv");
				}
				// As in the other branches, the union object is added only if every present key
				// was read without error.
				response.items.add(object);
			}
		}
		catch (JSONException e)
		{
			// Errors are only printed, so the caller finds an empty response.items.
			e.printStackTrace();
		}
	}
}
