package com.cmcc.wificity.sjgo.mine;

import android.widget.ArrayAdapter;

import com.cmcc.wificity.sjgo.bean.CommentBean;
import com.cmcc.wificity.sjgo.common.ResultBean;

import java.util.ArrayList;
import java.util.List;

/** The comments given on the order's goods, one line each (goods, score, text). */
final class CommentListener implements com.cylalix.afinal.a.d<ResultBean> {

	final OrderDetailsActivity activity;

	CommentListener(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void OnPaserComplete(ResultBean result) {
		if (result == null || !"200".equals(result.getResult_code()) || result.getResult() == null) {
			return;
		}
		List<String> lines = new ArrayList<String>();
		for (CommentBean comment : (List<CommentBean>) result.getResult()) {
			lines.add(comment.goodsName + "  " + comment.commentScore + "分  " + comment.commentText);
		}
		activity.listChildOrders.setAdapter(new ArrayAdapter<String>(activity.getActivity(),
				android.R.layout.simple_list_item_1, lines));
	}
}
