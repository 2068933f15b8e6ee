/*
 * Parses a plain, unencrypted JSON reply into a ZgdBookResultBean that holds its RESULT and
 * RESDESC strings. Unlike the other managers here, it does no decryption. It returns null for
 * input that is not JSON or for an empty object.
 */
package com.cmcc.wificity.weizhangchaxun.manager;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.weizhangchaxun.bean.ZgdBookResultBean;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

	public final class ZgdBookManager extends AbstractWebLoadManager { 
		
		Context context;
		private String url;
		public ZgdBookManager(Context context, String clientId) {
			super(context, clientId);
			this.context=context;
			// url stores the clientId argument, which the base constructor also receives.
			this.url=clientId;
		}
		
		
		
		@Override
		protected final Object paserJSON(String result) {
			ZgdBookResultBean rb=null;
			JSONObject json=DataUtils.stringToJsonObject( result );
			if(json!=null && !"{}".equals(json.toString())&& !json.toString().equalsIgnoreCase("null")){
				rb=new ZgdBookResultBean();
				rb.setResdesc(json.optString("RESDESC"));
				rb.setResult(json.optString("RESULT"));
			}
			
			return rb;
		}
		

}
