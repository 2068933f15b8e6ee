/*
 * Parses an order list reply whose result field holds an encoded string. That string runs through
 * ResultDecryptor.decrypt, the output is parsed as JSON, and each element of its obj array becomes
 * a MyBookBean. Blank or unparsable outer input returns null, and so does a JSONException on the
 * decrypted text. A missing or empty obj array returns an empty list.
 */
package com.cmcc.wificity.activity.userinfo.request;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.activity.userinfo.bean.MyBookBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.utils.ResultDecryptor;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MyBookListLoadManager extends AbstractWebLoadManager {


    public MyBookListLoadManager(Context context, String url) {
        super(context, url, null);
    }
    
    /**
     * Public and static, so it can be called without a manager instance.
     */
    public static List<MyBookBean> parseBooks(String jsonStr) {
		List<MyBookBean> objList = null;

		if (jsonStr == null || jsonStr.equals("")
				|| jsonStr.equalsIgnoreCase("null")) {
			return objList;
		}
		JSONObject jsonObject = DataUtils.stringToJsonObject(jsonStr);
		if (jsonObject == null) {
			return objList;
		}
		try {
			String strResult = jsonObject.optString("result");

			 // The decrypted text must form a JSON object. If the constructor throws, the catch
			 // sets the result to null, and no list has been created yet at that point.
			 strResult = ResultDecryptor.decrypt(strResult);		
			 jsonObject = new JSONObject(strResult);
	
			objList = new ArrayList<MyBookBean>();
			JSONArray listArray = jsonObject.optJSONArray("obj");
			if (null == listArray || listArray.length() == 0) {
				return objList;
			}
			for (int i = 0; i < listArray.length(); i++) {
				MyBookBean myBookBean = new MyBookBean();
				JSONObject obj = listArray.optJSONObject(i);
				
				myBookBean.setApp_code(obj.optString("app_code"));		
				myBookBean.setApp_name(obj.optString("app_name"));		
				// Unlike the detail reply, the app id and key are read from the keys app_id and
				// app_key here.
				myBookBean.setAppId(obj.optString("app_id"));
				myBookBean.setAppKey(obj.optString("app_key"));
				myBookBean.setBuyer_id(obj.optString("buyer_id"));		
				myBookBean.setCall_type(obj.optString("call_type"));	
				myBookBean.setContact_mobile(obj.optString("contact_mobile"));
				myBookBean.setFlow_status(obj.optString("flow_status"));
				myBookBean.setImage_url(obj.optString("image_url"));		
				myBookBean.setInvalid_time(obj.optString("invalid_time"));		
				myBookBean.setMerchant_id(obj.optString("merchant_id"));
				myBookBean.setMerchant_name(obj.optString("merchant_name"));	
				myBookBean.setMobile_system(obj.optString("mobile_system"));	
				myBookBean.setNotice_url(obj.optString("notice_url"));
				myBookBean.setNumber(obj.optInt("number"));			
				myBookBean.setOrder_id(obj.optString("order_id"));				
				myBookBean.setPayment_type_flag(obj.optString("payment_type_flag"));
				myBookBean.setPrice((obj.optDouble("price")));					
				myBookBean.setPref_detail(obj.optString("pref_detail"));				
				myBookBean.setPref_msg(obj.optString("pref_msg"));
				myBookBean.setOrder_money(obj.optString("order_money"));
				

				// The default text survives unless prod_desc parses to an object with at least one
				// key. For example, {"size":"L","qty":"2"} becomes "size:L\nqty:2" once the final
				// newline is trimmed.
				myBookBean.setProd_desc("该订单无详情内容");
				//将明细剥开
				String desc = obj.optString("prod_desc");
				if (desc == null || desc.equals("") || desc.equals("null")) {
					
				} else {    
					//转化为json object
					JSONObject prod_desc_json = toJsonObject(desc);
					StringBuilder builder = new StringBuilder("");
					if (prod_desc_json != null) {
			        //遍历这个json对象的keys
	                Iterator<String> it = prod_desc_json.keys();
	                if (it!=null) {
		                while(it.hasNext()){
		                	String key = it.next(); 
		                	builder.append(key+":");
		                	builder.append(prod_desc_json.optString(key)+"\n");
		                	
		                }
		                desc=builder.toString();
		                if (desc.lastIndexOf("\n") >= 0) {
		                	myBookBean.setProd_desc(desc.substring(0, desc.lastIndexOf("\n")));
		                }
					}
	                }
				}
				
				
				myBookBean.setProd_id(obj.optString("prod_id"));
				myBookBean.setProd_name(obj.optString("prod_name"));				
				myBookBean.setRuleId(obj.optString("ruleId"));
				// price and total_fee are read with optDouble, so absent or non-numeric values
				// arrive as NaN.
				myBookBean.setTotal_fee(obj.optDouble("total_fee"));	
				myBookBean.setTp_code(obj.optString("tp_code"));					
				myBookBean.setTp_name(obj.optString("tp_name"));
				
				myBookBean.setApply_status(obj.optString("apply_status"));	
				
				String reason = obj.optString("reason");		
	 			if(reason!=null && !(reason.equals(""))){
	 				// Commas in reason become newlines, so "a,b" shows as two lines. Empty text is
	 				// stored as is.
	 				reason=reason.replaceAll(",", "\n");
	 				myBookBean.setReason(reason);
	 			}else {
	 				myBookBean.setReason(reason);
				}
				myBookBean.setCreate_date(obj.optString("create_date"));				
				myBookBean.setRefundable(obj.optString("refundable"));	
				myBookBean.setTel_goodsid(obj.optString("tel_goodsid"));	
				myBookBean.setTel_merid(obj.optString("tel_merid"));	
				
				objList.add(myBookBean);
				
			}

		} catch (JSONException e) {
			e.printStackTrace();
			objList = null;
		}
		return objList;
	}
    
    /**
     * Same helper as in the detail manager: it returns null for empty text or unparsable JSON and
     * prints the exception.
     */
    private static JSONObject toJsonObject(String str) {
		JSONObject jsonObject = null;
		if (!TextUtils.isEmpty(str)) {
			try {
				jsonObject = new JSONObject(str);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return jsonObject;
	}

    @Override
    protected final Object paserJSON(String objStr) {
      // paserJSON only delegates, so the hook follows the same null and empty-list rules as
      // parseBooks.
      return parseBooks(objStr);

    }

}
