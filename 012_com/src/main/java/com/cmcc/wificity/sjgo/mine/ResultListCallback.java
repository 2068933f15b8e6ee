/*
 * Fills the activity's goodsList with a CommentListAdapter when the comment request succeeds;
 * otherwise it gives the list the activity's android.R.id.empty view. Success needs a non-null
 * ResultBean whose result code equals the string "200" and a non-null result list. Cancel, error,
 * any other code and a null list all fall back to the empty view. OnStart does nothing, so no
 * loading dialog is shown.
 */
package com.cmcc.wificity.sjgo.mine;

import com.cmcc.wificity.sjgo.adapter.CommentListAdapter;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cylalix.afinal.manager.ManagerListener;

import java.util.List;

final class ResultListCallback implements ManagerListener {
	final OrderDetailsActivity activity;

	ResultListCallback(OrderDetailsActivity orderdetailsactivity) {
		activity = orderdetailsactivity;
	}

	@Override
	public final void OnCancel() {
		activity.goodsList.setEmptyView(activity.findViewById(android.R.id.empty));
	}

	@Override
	public final void OnError(String errMsg) {
		activity.goodsList.setEmptyView(activity.findViewById(android.R.id.empty));
	}

	@Override
	public final void OnPaserComplete(Object obj) {
		ResultBean resultBean = (ResultBean) obj;
		if (resultBean != null && "200".equals(resultBean.getResult_code())) {
			// The result is cast to a raw List and passed to CommentListAdapter unchanged.
			List comments = (List) resultBean.getResult();
			if (comments != null) {
				CommentListAdapter commentListAdapter = new CommentListAdapter(activity.getActivity(), comments, true);
				activity.goodsList.setAdapter(commentListAdapter);
				
			} else {
				activity.goodsList.setEmptyView(activity.findViewById(android.R.id.empty));
			}
		}
		else {
			activity.goodsList.setEmptyView(activity.findViewById(android.R.id.empty));
		}
	}

	@Override
	public final void OnStart() {

	}

}
