/*
 * Applies ShopsDetailActivity's request results on the handler's thread. Every message first
 * dismisses a showing progress dialog. Code 5376 fills up to two comment views from
 * request.comments, or shows the no-comment text when the list is empty. Code 13565954 toasts the
 * stow-success string, and 13565953 toasts msg.obj.
 */
package com.obvalin.wifipre;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.R;

/**
 * 
 * 商家详情页请求结果处理
 * 
 * @see ShopsDetailActivity#request
 * 
 */
final class ShopsDetailHandler extends Handler {

	final ShopsDetailActivity activity;
	
	ShopsDetailHandler(ShopsDetailActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		if (activity.progressDialog != null
				&& activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		if (activity != null && !activity.isFinishing()) {
			if (5376 == msg.what) {
				// 成功获得评论
				View comment01 = activity
						.findViewById(R.id.comments01_shops_detail);
				View comment02 = activity
						.findViewById(R.id.comments02_shops_detail);
				if (!activity.request.comments.isEmpty()) {// 判断data是否为空
					// 显示查看所有评分按钮
					activity.findViewById(R.id.btnViewAll_shops_detail)
							.setVisibility(View.VISIBLE);
					if (activity.request.comments.get(0) != null) {
						activity.setShowCommentValue(comment01,
								activity.request.comments.get(0));
						comment01.setVisibility(View.VISIBLE);
					}
					// The size check stops get(1) from throwing on a one-item list.
					if (activity.request.comments.size() >= 2
							&& activity.request.comments.get(1) != null) {
						activity.setShowCommentValue(comment02,
								activity.request.comments.get(1));
						comment02.setVisibility(View.VISIBLE);
					} else {
						// When there is no usable second comment but a first one exists, the
						// comments02 line view is hidden.
						if (activity.request.comments.get(0) != null) {
							activity.findViewById(
									R.id.comments02line_shops_detail).setVisibility(
									View.GONE);
						}
					}
				} else {// 此商家无评论
					// For an empty list only the no-comment text is made visible; the view-all
					// button and comment views are left as they are.
					activity.findViewById(R.id.tvNoView_shops_detail).setVisibility(
							View.VISIBLE);
				}
			} else if (msg.what == 13565954) {
				// 收藏成功
				Toast.makeText(activity, R.string.predetermine_stow_success, Toast.LENGTH_SHORT)
						.show();
			} else if (msg.what == 13565953) {
				String message = msg.obj.toString();
				Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
			}
		}
	}

}
