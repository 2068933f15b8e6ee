/*
 * Parses the detail response into a CustomCMSDetailBean, which CustomCMSDetailsLoadListener
 * receives once parsing completes. Unparseable text gives null. Otherwise the bean always carries
 * the status, and its item fields are filled from the "items" object only when the status equals
 * "SUCCESS".
 */
package com.cmcc.wificity.cms.customcms.manager;

import android.content.Context;

import com.cmcc.wificity.cms.customcms.bean.CustomCMSDetailBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 * 定制业务详情解析
 * 
 * @ClassName: CustomCMSDetailLoadManager
 */
public final class CustomCMSDetailLoadManager extends AbstractWebLoadManager {

	public CustomCMSDetailLoadManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected Object paserJSON(String jsonContainer) {
		CustomCMSDetailBean detailBean = null;

		JSONObject obj = DataUtils.stringToJsonObject(jsonContainer);
		if (obj == null) {
			return null;
		}

		detailBean = new CustomCMSDetailBean();
		detailBean.setStatus(obj.optString("status"));

		// Through the org.json opt methods, a missing string field becomes an empty string and a
		// missing number becomes 0; e.g. a response lacking price leaves price as "".
		if (obj.optString("status").equals("SUCCESS")) {

			// The detail fields come from a single object here, whereas the list response holds an
			// array under the same key.
			JSONObject item = obj.optJSONObject("items");
			detailBean.setOffice(item.optString("office"));
			detailBean.setName(item.optString("name"));
			detailBean.setCreatedate(item.optString("createdate"));
			detailBean.setPrice(item.optString("price"));
			detailBean.setPhone(item.optString("phone"));
			detailBean.setPlace(item.optString("place"));
			detailBean.setSection(item.optString("section"));
			detailBean.setIntroduce(item.optString("introduce"));
			detailBean.setUnit(item.optString("unit"));
			detailBean.setState(item.optInt("state"));
			detailBean.setTemplateid(item.optString("templateid"));
			detailBean.setCpid(item.optInt("cpid"));
			detailBean.setEntername(item.optString("entername"));
			detailBean.setEntertime(item.optString("entertime"));
			detailBean.setBusiness(item.optString("business"));
			detailBean.setId(item.optString("id"));
			detailBean.setBusinessid(item.optString("businessid"));
			detailBean.setAddress(item.optString("address"));
			detailBean.setSite(item.optString("site"));
			detailBean.setSequence(item.optInt("sequence"));
			detailBean.setDirid(item.optString("dirid"));
		}

		return detailBean;
	}
}
