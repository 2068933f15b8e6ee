/*
 * Parses a JSON response that holds two arrays of activity records, list and listVO, into
 * activities and activityVos. Each array entry becomes an ActivityItem, which copies whichever of
 * its six fields are present as strings.
 */
package com.calnolor.account.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActivityResponse
{
	/**
	 * Filled from the list array; parse appends to it, so calling parse twice on one object
	 * doubles the entries.
	 */
	public List<ActivityItem> activities=new ArrayList<ActivityItem>();
	/**
	 * Filled from the listVO array, with the same item parsing as activities.
	 */
	public List<ActivityItem> activityVos=new ArrayList<ActivityItem>();
	public final void parse(JSONObject jsonObject) 
	{
		try
		{
			// An exception stops parsing and is only printed, but items added before it stay. For
			// example, a non-object at index 2 of list keeps items 0 and 1 and skips listVO
			// entirely.
			if(null == jsonObject)
				return;
			if(jsonObject.has("list"))
			{
				JSONArray jsonArray = jsonObject.getJSONArray("list");
				for (int i = 0; i < jsonArray.length(); i++)
				{
					ActivityItem item = new ActivityItem();
					item.parse(jsonArray.getJSONObject(i));
					activities.add(item);
				}
			}
			
			if(jsonObject.has("listVO"))
			{
				JSONArray jsonArray = jsonObject.getJSONArray("listVO");
				for (int i = 0; i < jsonArray.length(); i++)
				{
					ActivityItem item = new ActivityItem();
					item.parse(jsonArray.getJSONObject(i));
					activityVos.add(item);
				}
			}
			
		}catch (Exception e) 
		{
 			System.out.println(e);
		}
	}
	/**
	 * A non-static inner class, so each item belongs to an ActivityResponse instance and must be
	 * created through one.
	 */
	public final class ActivityItem 
	{
		public String actId;
		public String actName;
		public String actStatus;
		public String actTypeId;
		public String operateType;
		public String tplId;

		public final void parse(JSONObject jsonObject) 
		{
			try
			{
				if(null == jsonObject)
					return;
				
				// Missing keys leave the field null; getString also returns numbers in their text
				// form.
				if(jsonObject.has("actId"))
					this.actId=jsonObject.getString("actId");
				
				if(jsonObject.has("actName"))
					this.actName=jsonObject.getString("actName");
				
				if(jsonObject.has("actStatus"))
					this.actStatus=jsonObject.getString("actStatus");
				
				if(jsonObject.has("actTypeId"))
					this.actTypeId=jsonObject.getString("actTypeId");
				
				if(jsonObject.has("operateType"))
					this.operateType=jsonObject.getString("operateType");
				
				if(jsonObject.has("tplId"))
					this.tplId=jsonObject.getString("tplId");
				
			}catch (Exception e)
 			{ 
				System.out.println(e); 
			}
		}
	}
}
