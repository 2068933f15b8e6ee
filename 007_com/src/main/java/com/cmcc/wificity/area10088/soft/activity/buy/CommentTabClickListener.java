package com.cmcc.wificity.area10088.soft.activity.buy;

import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.soft.manager.AppFlags;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

/** The detail's bottom bar: order (cart), ask (chat), keep (collect) and the comments. */
final class CommentTabClickListener implements View.OnClickListener {
	private final PhoneDetailActivity activity;

	CommentTabClickListener(PhoneDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ll_cart) {
			CreateOrderActivity.toCreateOrder(activity, activity.orderInfo, activity.phoneDetail);
		} else if (id == R.id.ll_chat) {
			new ConsultHelper(activity.getActivity()).consult(activity.phoneDetail.id);
		} else if (id == R.id.ll_collect) {
			AppFlags.getInstance().sendActionRequest(activity.getActivity(), AppFlags.URL,
					AppFlags.buildActionEntity("addCollectAction", activity.phoneDetail.id), new AbstractWebLoadManager.OnWebLoadListener<ApiResponse<String>>() {
						@Override
						public void OnStart() {
						}

						@Override
						public void OnError(String errorMsg) {
							Toast.makeText(activity.getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
						}

						@Override
						public void OnPaserComplete(ApiResponse<String> response) {
							Toast.makeText(activity.getActivity(), response == null ? "请求失败" : response.message, Toast.LENGTH_SHORT).show();
						}

						@Override
						public void OnCancel() {
						}
					});
		} else if (id == R.id.ll_comment) {
			PhoneMoreInfoActivity.enterIn(activity, PhoneMoreInfoActivity.TAB_INDEX_COMMENT, activity.phoneDetail);
		}
	}
}
