/*
 * Reports an add-to-cart request to the user. A loading dialog is shown on start and dismissed on
 * cancel, on error or when a parsed result arrives. A result with code "200" shows a success toast
 * and closes the activity. Any other outcome shows the server's message when there is one, or a
 * generic failure toast.
 */
package com.cmcc.wificity.sjgo.activity;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.cmcc.wificity.sjgo.utils.Validator;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.cylalix.afinal.a.d;

/**
 * 添加购物车CALLBACK
 */
final class GoodsAddCartCallback implements d {
	
	final GoodsAddCartActivity activity;

	GoodsAddCartCallback(GoodsAddCartActivity mainActivity){
		
		this.activity = mainActivity;
	}
	
	@Override
	public void OnCancel() {
		DialogUtils2.dismissLoading();
	}

	@Override
	public void OnError(String error) {
		DialogUtils2.dismissLoading();
		CustomToast.createWithResource(activity.getActivity(), R.string.goods_add_cart_fail).show();
	}

	@Override
	public void OnPaserComplete(Object baseResult) {
		DialogUtils2.dismissLoading();
		// A null result is allowed here and falls through to the generic failure toast below.
		ResultBean result = (ResultBean) baseResult;
		//添加成功
		if (result != null && "200".equals(result.getResult_code())){
			CustomToast.createWithResource(activity.getActivity(), R.string.goods_add_cart_success).show();
			// The activity is finished only on success; on every failure path it stays open.
			activity.finish();
		} else {
			// The server's result_msg is preferred so the user sees its reason; a message that
			// Validator.isNullLiteralOrEmpty rejects falls back to the generic text.
			if (result != null) {
				if (!Validator.isNullLiteralOrEmpty(result.getResult_msg())) {
					CustomToast.createWithText(activity.getActivity(), result.getResult_msg()).show();
				} else {
					CustomToast.createWithResource(activity.getActivity(), R.string.goods_add_cart_fail).show();
				}
			} else {
				CustomToast.createWithResource(activity.getActivity(), R.string.goods_add_cart_fail).show();
			}
		}  

	}

	@Override
	public void OnStart() {
		//显示稍候
		DialogUtils2.showLoading(activity.getActivity());
	}

}
