/*
 * Applies shop-request results to PreMapActivity on the handler's thread and does nothing once the
 * activity is finishing. Every handled message first dismisses a showing progress dialog. Code
 * 13565954 appends the Shop results to activity.shops and redraws through showShops. Code 13565953
 * toasts msg.obj, rolls pageIndex back and shows the load-more view again.
 */
package com.obvalin.wifipre;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.obvalin.wifipre.model.Score;
import com.obvalin.wifipre.model.Shop;

/**
 * 
 * PreMapActivity 请求结果处理
 * 
 * @see PreMapActivity#request
 * 
 */
final class PreMapHandler extends Handler {

	final PreMapActivity activity;

	PreMapHandler(PreMapActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		if (activity != null && !activity.isFinishing()) {
			if (activity.progressDialog != null
					&& activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			if (msg.what == 13565954) {
				int size = activity.request.result.size();
				// For example, with a limit of 10, a reply of 7 results turns load-more off and
				// hides its view, while exactly 10 keeps it.
				if (size < activity.request.getLimit()) {
					// 无剩余数据不再继续请求
					activity.setLoadMoreEnabled(false);
					activity.loadMoreView.setVisibility(View.INVISIBLE);
				}
				for (int i = 0; i < size; i++) {
					Score temp = activity.request.result.get(i);
					// Only Shop entries are kept; other Score subtypes in the result are skipped.
					if (temp instanceof Shop) {
						Shop shop = (Shop) temp;
						activity.shops.add(shop);
						String info = "商家(" + shop.lat + "," + shop.lng
								+ ")：" + shop.name;

					}
				}
				activity.showShops(activity.pageIndex, 10);
			} else if (msg.what == 13565953) {
				String message = msg.obj.toString();
				Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
				// 恢复页码数
				activity.pageIndex--;
				activity.loadMoreView.setVisibility(View.VISIBLE);
			}
		}
	}

}
