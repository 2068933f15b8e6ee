/*
 * Loads pages of campus-style photo posts and parses the reply into CampusStylePhotoObject
 * entries. A page can come from the general listing or from a search by keyword, tag and type.
 * Both request methods reset totalCount, build a MobileRequest for 8 entries per page and send it
 * asynchronously to the caller's callback. parseData rebuilds response.items from resultList and
 * sets totalCount from totalSize.
 */
package com.obvalin.universitycommunity.request;

import android.content.Context;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.CampusStylePhotoObject;
import com.obvalin.universitycommunity.model.MobileRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 风采馆数据读取类
 * 
 */
public final class ShowPhotoLoader extends BaseRequest
{
	private UcConnect.ResponseCallback callback;
	/**
	 * The server total from the last parsed reply; it reads 0 while a new request is pending.
	 */
	public int totalCount = 0;

	public ShowPhotoLoader(UcConnect.ResponseCallback callback)
	{
		this.callback = callback;
	}
	
	/**
	 * 加载风彩照片，每页固定 8 条
	 * 
	 * @param context
	 * @param pageNow 第几页
	 * @param pageSize 未使用
	 */
	public final void loadPhotoPage(Context context, int pageNow, int pageSize) {
		totalCount = 0;

		try {
			
			// MobileRequest names the remote method and carries the parameters, and toMap produces
			// the form data that is sent.
			MobileRequest req = new MobileRequest("allShowPhoto");
			req.addParam("pageIndex", pageNow);
			req.addParam("pageSize", 8);
			// 发起异步请求
			UcConnect connect = new UcConnect();
			connect.requestAsync(context, "http://203.0.113.1:8010/campus/dispatch.rpc",
					req.toMap(), null, UcConnect.HttpMethod.POST,
					callback);

		} catch (Exception e) {
			e.printStackTrace();
			callback.onResult(null);
		}
	}
	
	
	/**
	 * 搜索风彩照片，固定请求第 0 页、每页 8 条
	 * @param context 
	 * @param tag 标签
	 * @param type 类别
	 * @param searchWords 关键字
	 * @param pageNum 未使用
	 * @param pageSize 未使用
	 */
	public final void searchPhotos(Context context, String tag, int type, String searchWords, int pageNum, int pageSize)
	{
		totalCount = 0;
		
		try {
			MobileRequest req = new MobileRequest("searchShowPhoto");
			// The search always asks for the first page, index 0, so repeated calls return the
			// same page.
			req.addParam("pageIndex", 0);
			req.addParam("pageSize", 8);
			req.addParam("searchWords", searchWords);
			// type is passed as an int, while tag and searchWords are passed as given.
			req.addParam("type", type);
			req.addParam("tag", tag);
			UcConnect connect = new UcConnect();
			// 发起异步请求
			connect.requestAsync(context, "http://203.0.113.1:8010/campus/dispatch.rpc",
					req.toMap(), null, UcConnect.HttpMethod.POST, callback);
		}
		catch (Exception e) {
			e.printStackTrace();
			callback.onResult(null);
		}
	}
	
	/**
	 * 解析风彩馆json格式数据
	 * 
	 * @param responseString
	 */
	@Override
	public final void parseData(String responseString)
	{
		// A new list is made per parse, so results from an earlier page or search are dropped.
		response.items = new ArrayList<>();
		try
		{
			JSONObject totalObject = new JSONObject(responseString);
			if (totalObject.has("totalSize")) {
				totalCount = totalObject.getInt("totalSize");
			}
			if (totalObject.has("resultList"))
			{
				// resultList is read as text and parsed again, so it may be an array or a string
				// holding array text.
				JSONArray rsObject = new JSONArray(totalObject.getString("resultList"));
				int size = rsObject.length();
				for (int i = 0; i < size; i++)
				{
					JSONObject jsonObject = rsObject.getJSONObject(i);
					CampusStylePhotoObject object = new CampusStylePhotoObject();
					if (jsonObject.has("photoId")) {
						object.photoId = jsonObject.getString("photoId");
					}
					if (jsonObject.has("photoUser")) {
						// Nested poster data. A photoUser that is not an object throws and ends
						// parsing, keeping photos added before it.
						JSONObject photoUser = jsonObject.getJSONObject("photoUser");
						if (photoUser.has("nickName")) {
							object.userName = photoUser.getString("nickName");
						}
						if (photoUser.has("userId")) {
							object.userId = photoUser.getString("userId");
						}
						if (photoUser.has("headImage"))
						{
							object.headImage = photoUser.getString("headImage");
						}
						
						if (photoUser.has("headImageUrl"))
						{
							object.headImageUrl = photoUser.getString("headImageUrl");
						}
						
					}
					// A top-level lowercase userid is read separately from photoUser's userId and
					// stored in its own field.
					if (jsonObject.has("userid")) {
						object.userid = jsonObject.getString("userid");
					}
					if (jsonObject.has("collegeshowId")) {
						object.showId = jsonObject.getString("collegeshowId");
					}
					if (jsonObject.has("title")) {
						object.title = jsonObject.getString("title");
					}
					if (jsonObject.has("tagName")) {
						object.tagName = jsonObject.getString("tagName");
					}
					if (jsonObject.has("photoNum")) {
						// Counts are read with getInt, so a non-numeric value stops parsing of
						// this entry and every entry after it.
						object.photoNum = jsonObject.getInt("photoNum");
					}
					if (jsonObject.has("image1id")) {
						object.image1Id = jsonObject.getString("image1id");
					}
					if (jsonObject.has("image2id")) {
						object.image2Id = jsonObject.getString("image2id");
					}
					if (jsonObject.has("image3id")) {
						object.image3Id = jsonObject.getString("image3id");
					}
					if (jsonObject.has("image4id")) {
						object.image4Id = jsonObject.getString("image4id");
					}
					if (jsonObject.has("image5id")) {
						object.image5Id = jsonObject.getString("image5id");
					}
					if (jsonObject.has("image1Path")) {
						object.image1Path = jsonObject.getString("image1Path");
					}
					if (jsonObject.has("image2Path")) {
						object.image2Path = jsonObject.getString("image2Path");
					}
					if (jsonObject.has("image3Path")) {
						object.image3Path = jsonObject.getString("image3Path");
					}
					if (jsonObject.has("image4Path")) {
						object.image4Path = jsonObject.getString("image4Path");
					}
					if (jsonObject.has("image5Path")) {
						object.image5Path = jsonObject.getString("image5Path");
					}
					if (jsonObject.has("publishDate")) {
						object.publishDate = jsonObject.getString("publishDate");
					}
					if (jsonObject.has("photoViews")) {
						object.photoViews = jsonObject.getInt("photoViews");
					}
					if (jsonObject.has("commentNumber"))
					{
						// The comment count and crttime are read here but not in ForumItemParser's
						// photo branch.
						object.commentCount = jsonObject.getInt("commentNumber");
					}
					if (jsonObject.has("crttime"))
					{
						object.crttime = jsonObject.getString("crttime");
					}
					
					// The photo is added only after all its present fields were read without
					// error.
					response.items.add(object);
				}
				
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return;
	}
}
