package com.cmcc.wificity.sjgo.coupons.parser;

import android.content.Context;

import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.coupons.bean.NewCouponBean;
import com.cmcc.wificity.sjgo.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** The user's coupons that the goods of an order may use (posted as JSON). */
public final class CouponFilterRequest extends com.cylalix.afinal.parser.BaseParser {

	public CouponFilterRequest(Context context, String url) {
		super(context, url);
	}

	@Override
	protected final Object paserJSON(String json) {
		ResultBean result = new ResultBean();
		if (StringUtils.isEmpty(json)) {
			return result;
		}
		try {
			JSONObject object = new JSONObject(json);
			result.setResult_code(object.optString("status"));
			result.setResult_msg(object.optString("msg"));
			List<NewCouponBean> coupons = new ArrayList<NewCouponBean>();
			JSONArray array = object.optJSONArray("data");
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject item = array.optJSONObject(i);
				NewCouponBean coupon = new NewCouponBean();
				coupon.setCouponId(item.optString("couponid"));
				coupon.setCouponCode(item.optString("couponcode"));
				coupon.setCouponName(item.optString("couponname"));
				coupon.setDiscount(item.optDouble("discount"));
				coupon.setDiscountupto(item.optDouble("discountupto"));
				coupon.setCouponDesc("满" + coupon.getDiscountupto() + "元可用");
				coupon.setCouponType(item.optString("scopetype"));
				coupons.add(coupon);
			}
			result.setResult(coupons);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
