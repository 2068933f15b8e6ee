/*
 * Parses one order reply into a MyBookBean, copying most top-level fields straight across with
 * optString, optInt or optDouble. Two fields are reshaped. The prod_desc text, itself JSON, is
 * flattened into key:value lines, and commas in reason become line breaks. A null, empty or
 * literal "null" reply, or one DataUtils cannot parse, gives null.
 */
package com.cmcc.wificity.activity.userinfo.request;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.activity.userinfo.bean.MyBookBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class MyBookDetailLoadManager extends AbstractWebLoadManager {


    public MyBookDetailLoadManager(Context context, String url) {
        super(context, url, null);
    }
    
    /**
     * Parses a string into a JSONObject. It returns null for empty text or when the JSONObject
     * constructor throws JSONException, and the prod_desc step relies on that null to keep the
     * default text.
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
    	MyBookBean myBookBean = null;
    	if (objStr == null || objStr.equals("") || objStr.equalsIgnoreCase("null")) {
            return 	myBookBean;
        }          
         JSONObject jsonObject = DataUtils.stringToJsonObject(objStr);
 		if(null != jsonObject){
 			myBookBean = new MyBookBean();
 			myBookBean.setResult(jsonObject.optString("result"));
 			myBookBean.setResultdesc(jsonObject.optString("resultdesc"));
 			
 			myBookBean.setApp_code(jsonObject.optString("app_code"));		
 			myBookBean.setApp_name(jsonObject.optString("app_name"));		
 			myBookBean.setAppId(jsonObject.optString("appId"));
 			myBookBean.setAppKey(jsonObject.optString("appKey"));
 			myBookBean.setBuyer_id(jsonObject.optString("buyer_id"));		
 			myBookBean.setCall_type(jsonObject.optString("call_type"));	
 			myBookBean.setContact_mobile(jsonObject.optString("contact_mobile"));
 			myBookBean.setFlow_status(jsonObject.optString("flow_status"));
 			myBookBean.setImage_url(jsonObject.optString("image_url"));		
 			myBookBean.setInvalid_time(jsonObject.optString("invalid_time"));		
 			myBookBean.setMerchant_id(jsonObject.optString("merchant_id"));
 			myBookBean.setMerchant_name(jsonObject.optString("merchant_name"));	
 			myBookBean.setMobile_system(jsonObject.optString("mobile_system"));	
 			myBookBean.setNotice_url(jsonObject.optString("notice_url"));
 			// optInt gives 0 and optDouble gives NaN for absent or non-numeric number, price and
 			// total_fee, so these arrive as values rather than errors.
 			myBookBean.setNumber(jsonObject.optInt("number"));			
 			myBookBean.setOrder_id(jsonObject.optString("order_id"));				
 			myBookBean.setPayment_type_flag(jsonObject.optString("payment_type_flag"));
 			myBookBean.setPrice((jsonObject.optDouble("price")));					
 			myBookBean.setPref_detail(jsonObject.optString("pref_detail"));				
 			myBookBean.setPref_msg(jsonObject.optString("pref_msg"));
 			myBookBean.setOrder_money(jsonObject.optString("order_money"));	

 			// The fixed placeholder is set first and replaced only if prod_desc yields at least
 			// one key below. An empty, missing, "null" or unparsable prod_desc keeps it.
 			myBookBean.setProd_desc("该订单无详情内容");
				//将明细剥开
				String desc = jsonObject.optString("prod_desc");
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
		                	// Example: prod_desc {"color":"red","size":"L"} builds
		                	// "color:red\nsize:L\n", with keys taken in the order keys() yields
		                	// them.
		                	String key = it.next(); 
		                	builder.append(key+":");
		                	builder.append(prod_desc_json.optString(key)+"\n");
		                	
		                }
		                desc=builder.toString();
		                // The trailing newline is cut off. An object with no keys builds an empty
		                // string with no newline, so lastIndexOf is -1 and the placeholder stays.
		                if (desc.lastIndexOf("\n") >= 0) {
		                	myBookBean.setProd_desc(desc.substring(0, desc.lastIndexOf("\n")));
		                }
					}
	                }
				}
 			
 			myBookBean.setProd_id(jsonObject.optString("prod_id"));
 			myBookBean.setProd_name(jsonObject.optString("prod_name"));				
 			myBookBean.setRuleId(jsonObject.optString("ruleId"));

 					
 			myBookBean.setTotal_fee(jsonObject.optDouble("total_fee"));	
 			myBookBean.setTp_code(jsonObject.optString("tp_code"));					
 			myBookBean.setTp_name(jsonObject.optString("tp_name"));
 			
 			myBookBean.setApply_status(jsonObject.optString("apply_status"));	
 			
 			String reason = jsonObject.optString("reason");		
	 			if(reason!=null && !(reason.equals(""))){
	 				// replaceAll reads the comma as a regex, which matches a literal comma, so
	 				// "a,b" becomes "a\nb". An empty reason is stored unchanged.
	 				reason=reason.replaceAll(",", "\n");
	 				myBookBean.setReason(reason);
	 			}else {
	 				myBookBean.setReason(reason);
				}
 			myBookBean.setCreate_date(jsonObject.optString("create_date"));				
 			myBookBean.setRefundable(jsonObject.optString("refundable"));					
 			myBookBean.setTel_goodsid(jsonObject.optString("tel_goodsid"));	
 			myBookBean.setTel_merid(jsonObject.optString("tel_merid"));	
 			
 		}

        return 	myBookBean;

    }

}
