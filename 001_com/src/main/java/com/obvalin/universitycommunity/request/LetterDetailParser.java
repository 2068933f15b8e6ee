/*
 * Parses one message JSON object into an InternalLetter and puts it as the single element of a new
 * response.items list. Sender and recipient ids, names and images, creation time, content, status
 * and tag are copied under the same key names when present. If the JSON cannot be read, the list
 * stays empty.
 */
package com.obvalin.universitycommunity.request;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.InternalLetter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 留言详情消息读取类
 *
 */
public final class LetterDetailParser extends BaseRequest
{
	public UcConnect.ResponseCallback callback;
	
	public LetterDetailParser(UcConnect.ResponseCallback callback)
	{
		this.callback = callback;
	}
	
	/**
	 * 解析数据结果
	 */
	@Override
	public final void parseData(String responseString)
	{
		// A new list is made per call, so the result holds only this letter.
		response.items = new ArrayList<>();
		JSONObject param;
		try
		{
			param = new JSONObject(responseString);
			InternalLetter letterObject = new InternalLetter();
			if (param.has("lettersid"))
			{
				letterObject.lettersid = param.getString("lettersid");
			}
			if(param.has("creatorid"))
			{
				letterObject.creatorid = param.getString("creatorid");
			}
			if (param.has("creatorname"))
			{
				letterObject.creatorname = param.getString("creatorname");
			}
			if (param.has("creatorimg"))
			{
				letterObject.creatorimg = param.getString("creatorimg");
			}
			if (param.has("consigneeid"))
			{
				letterObject.consigneeid = param.getString("consigneeid");
			}
			if (param.has("consigneename"))
			{
				letterObject.consigneename = param.getString("consigneename");
			}
			if (param.has("consigneeimg"))
			{
				letterObject.consigneeimg = param.getString("consigneeimg");
			}
			if (param.has("createtime"))
			{
				letterObject.createtime = param.getString("createtime");
			}
			if (param.has("content"))
			{
				letterObject.content = param.getString("content");
			}
			if (param.has("status"))
			{
				letterObject.status = param.getString("status");
			}
			if (param.has("tag"))
			{
				letterObject.tag = param.getString("tag");
			}
			// The letter is added only when every present key was read without error. The same
			// key-to-field mapping appears in LetterListLoader's loop.
			response.items.add(letterObject);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

}
