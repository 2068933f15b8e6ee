/*
 * Parses a car query JSON reply: an upper-case COUNT integer and an INFO array, whose entries
 * become CarInfo records of five string fields.
 */
package com.calnolor.account.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CarQueryResponse
{
	/**
	 * Copied from COUNT as sent; it is not checked against the size of infos and stays 0 when
	 * COUNT is absent.
	 */
	public int count;
	public List<CarInfo> infos=new ArrayList<CarQueryResponse.CarInfo>();
	public final class CarInfo
	{
		public String plateNumber;
		public String counts;
		public String result;
		public String code;
		public String carType;
	}
	
	public final void parse(JSONObject jsonObject) 
	{
		try
		{
			if(null == jsonObject)
				return;
			
			if(jsonObject.has("COUNT"))
	 			this.count=jsonObject.getInt("COUNT");
	 			 
			if(jsonObject.has("INFO"))
			{
				JSONArray childJsonArray = jsonObject.getJSONArray("INFO");
	 			for(int i=0;i<childJsonArray.length();i++)
				{
					 CarInfo info= new CarInfo();
					 JSONObject childjs = childJsonArray.getJSONObject(i);
					 
					 if(null != childjs)
					 {
						 // Errors inside one entry are caught here, so that entry keeps the fields
						 // read before the error and is still added.
						 try{
							 if(childjs.has("PLATENUMBER"))
								 info.plateNumber=childjs.getString("PLATENUMBER");
						 
							 if(childjs.has("COUNTS"))
								 info.counts=childjs.getString("COUNTS");
						 
							 if(childjs.has("RESULT"))
								 info.result=childjs.getString("RESULT");
						 
							 if(childjs.has("CODE"))
								 info.code=childjs.getString("CODE");
						 
							 if(childjs.has("CARTYPE"))
								 info.carType=childjs.getString("CARTYPE");
						 }
						 catch (Exception e)
						 { 
							 System.out.println(e); 
						 }
					 }
					 // Added even when the entry had none of the keys. A non-object entry makes
					 // getJSONObject throw to the outer catch, which ends parsing there.
					 this.infos.add(info);
				}
			}

		}catch (Exception e) 
		{
 			System.out.println(e);
		}
	}
}
