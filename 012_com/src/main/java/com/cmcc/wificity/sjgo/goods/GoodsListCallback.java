/*
 * Takes the parsed reply of a banner request for SmallShowGoodsGridActivity and fills that
 * activity's banner fragment. Only a ResultBean whose result code is "200" and whose result is a
 * non-empty list changes the screen. Each StoreBean with an image becomes a ContactBean for the
 * banner.
 */
package com.cmcc.wificity.sjgo.goods;

import android.view.View;

import com.cmcc.wificity.sjgo.bean.ContactBean;
import com.cmcc.wificity.sjgo.bean.StoreBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.Validator;
import com.cylalix.afinal.callback.ParseCallback;

import java.util.ArrayList;
import java.util.List;

final class GoodsListCallback implements ParseCallback {
	final SmallShowGoodsGridActivity activity;
	GoodsListCallback(SmallShowGoodsGridActivity activity) {
		this.activity = activity;
	}
	

	@SuppressWarnings("unchecked")
	@Override
	public final void OnPaserComplete(Object datas) {
		ResultBean resultBean = (ResultBean) datas;
		if (resultBean != null && "200".equals(resultBean.getResult_code())) {
			if (resultBean.getResult() != null) {
				List<StoreBean> scrolList = (List<StoreBean>) resultBean.getResult();
				if (scrolList != null && scrolList.size() > 0) {
					// The container is shown as soon as the list has entries, even if every entry
					// is later skipped for lacking an image.
					activity.fragmentContainer.setVisibility(View.VISIBLE);
					List<ContactBean> cList = new ArrayList<ContactBean>();
					ContactBean cbean;
					for (StoreBean sBean : scrolList) {
						if (sBean != null) {
							cbean = new ContactBean();
							cbean.iconUrl = sBean.iconUrl;
							cbean.title = sBean.title;
							cbean.summary = sBean.summary;
							// 跳过没有图片的广告
							if (Validator.isNullLiteralOrEmpty(sBean.iconUrl)) {
								continue;
							}
							cList.add(cbean);
						}
					}
					// If no entry is left, only the banner view is hidden; the container made
					// visible above stays visible.
					if (cList.size() > 0) {
						activity.bannerFragment.getView().setVisibility(View.VISIBLE);
						activity.bannerFragment.setBannerList(cList);
					} else {
						activity.bannerFragment.getView().setVisibility(View.GONE);
					}
				}
			}
		}
	}

	/**
	 * Errors, start and cancel leave the screen untouched.
	 */
	@Override
	public final void OnError(String datas) {
	}
	
	@Override
	public final void OnStart() {
	}

	@Override
	public final void OnCancel() {
	}
}
