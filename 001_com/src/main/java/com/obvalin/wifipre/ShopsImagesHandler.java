/*
 * Applies shop-image results to ShopsImagesActivity on the handler's thread. Codes 13565953 and
 * 13565954 both clear the loading flag, which lets the scroll listener start another page. Code
 * 13565954 also records the total size. A total of 0 shows the no-image toast; otherwise the
 * images go to the adapter.
 */
package com.obvalin.wifipre;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cmcc.wificity.R;

final class ShopsImagesHandler extends Handler {

	final ShopsImagesActivity activity;
	
	ShopsImagesHandler(ShopsImagesActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		if (activity != null && !activity.isFinishing()) {
			switch (msg.what) {
			case 13565953:
				//失败
				activity.loading = false;
				break;
			case 13565954:
				//成功获取图片列表
				String info = "加载图片成功,当前加载图片个数="+activity.request.images.size();
				activity.totalSize = activity.request.getTotalSize();
				//刷新数据
				activity.loading = false;
				if (activity.totalSize == 0) {
					Toast.makeText(activity, R.string.perdetermine_shops_no_image, Toast.LENGTH_SHORT).show();
				} else {
					//有数据
					activity.adapter.setImages(activity.request.images);
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	}

}
