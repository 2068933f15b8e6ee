/*
 * Turns a coupon list response into a ResultBean. The status and msg fields become the result code
 * and message. The paging numbers and a list of NewCouponBean are read from the data object. The
 * couponList entries feed CouponAdapter through their status and scopetype fields.
 */
package com.cmcc.wificity.sjgo.coupons.parser;

import android.content.Context;

import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.coupons.bean.NewCouponBean;
import com.cmcc.wificity.sjgo.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 优惠券列表的json解析
 */
public final class CouponListParser extends com.cylalix.afinal.parser.BaseParser {

	public CouponListParser(Context context, String b2cRequestUrl) {
		super(context, b2cRequestUrl);
	}

	/**
	 * Always returns a bean; empty input leaves it unfilled, and any exception is printed and
	 * leaves the result list unset.
	 */
	private ResultBean parseResponse(String jsonResponse) {
		ResultBean resultBean = new ResultBean();
		JSONObject object;
		if (!StringUtils.isEmpty(jsonResponse)) {
			try {
				object = new JSONObject(jsonResponse);
				resultBean.setResult_code(object.optString("status"));
				resultBean.setResult_msg(object.optString("msg"));
				JSONObject dataObject = object.optJSONObject("data");
				List<NewCouponBean> couponList = parseCouponList(resultBean,
						dataObject);
				resultBean.setResult(couponList);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return resultBean;
	}

	/**
	 * Writes the paging numbers into resultBean as a side effect, and returns an empty list when
	 * data or couponList is missing.
	 */
	private static List<NewCouponBean> parseCouponList(ResultBean resultBean,
			JSONObject json) {
		List<NewCouponBean> couponBeanList = new ArrayList<NewCouponBean>();
		NewCouponBean couponInfo = null;
		if (json != null) {
			// optInt gives 0 for a missing paging field.
			resultBean.setCurrentPage(json.optInt("currentPage"));
			resultBean.setPageSize(json.optInt("pageSize"));
			resultBean.setTotalPage(json.optInt("totalPage"));
			resultBean.setTotalSize(json.optInt("totalRecord"));
			JSONArray couponListArray = json.optJSONArray("couponList");
			if (couponListArray != null) {
				JSONObject coupon = null;
				for (int i = 0; i < couponListArray.length(); i++) {
					// An entry that is not an object yields null here, so the next call throws and
					// parseResponse drops the whole list.
					coupon = couponListArray.optJSONObject(i);
					couponInfo = new NewCouponBean();
					couponInfo.setCouponId(coupon.optString("couponid")); // 优惠券编号
					couponInfo.setCouponCode(coupon.optString("couponcode")); // 优惠券code
					couponInfo.setCouponName(coupon.optString("couponname")); // 优惠券名称
					// optDouble gives NaN when the field is missing.
					couponInfo.setDiscount(coupon.optDouble("discount")); // 优惠券减免额度
					couponInfo
							.setDiscountupto(coupon.optDouble("discountupto")); // 满多少元可用
					// The description is built from the threshold, so a threshold of 100.0 gives
					// "满100.0元可用".
					couponInfo.setCouponDesc("满" + couponInfo.getDiscountupto()
							+ "元可用");

					couponInfo.setStarttime(coupon.optString("starttime"));
					couponInfo.setEndtime(coupon.optString("endtime"));
					// CouponAdapter reads "1" as used and "2" as expired.
					couponInfo.setStatus(coupon.optString("status"));

					// The scope type becomes the coupon type that CouponAdapter maps "0" to "4"
					// onto backgrounds.
					couponInfo.setCouponType(coupon.optString("scopetype"));
					couponBeanList.add(couponInfo);
				}
				return couponBeanList;
			}
		}
		return couponBeanList;
	}

	@Override
	protected final Object paserJSON(String jsonStr) {
		return parseResponse(jsonStr);
	}
}
