/*
 * Drives the main screen from messages posted by its location listener and data requests: it shows
 * and hides the locating dialog, starts the map after a fix, and fills shop, coupon and GG views
 * from request objects stored on the activity. Each branch reads the request that the matching
 * runnable last stored, and locationCancelled, set by the dialog's cancel listener, links the
 * dialog to the success branch.
 */
package com.obvalin.wifipre;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.wifipre.fragment.CouponListAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * 主页消息处理类
 * 
 */
final class MainHandler extends Handler {
	final MainActivity activity;
    MainHandler(MainActivity activity) {
        this.activity = activity;
    }
    /**
     * Overriding dispatchMessage rather than handleMessage means message callbacks and
     * handleMessage never run; every message is handled here.
     */
    public final void dispatchMessage(Message msg) {
    	if (activity == null || activity.isFinishing()) {
    		return;
    	}
    	// Any showing dialog is closed before each message, including 5376, which then opens a
    	// fresh one.
    	if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
    		activity.progressDialog.dismiss();
    	}

        if (msg.what == 13565955) {
        	// Only the first hot shop is kept, as the view's tag.
        	if (!activity.hotShopsRequest.shops.isEmpty()) {
        		activity.shopView.setTag(activity.hotShopsRequest.shops.get(0));
        	}
        } else if (msg.what == 5376) {
			// 显示定位进度窗口
            activity.progressDialog = ProgressDialog.show(activity,
            		"", activity.getString(R.string.predetermine_locationing));
            activity.progressDialog.setCanceledOnTouchOutside(false);
            activity.progressDialog.setCancelable(true);
            // Cancelling marks the locating as cancelled, which the 5378 branch reads.
            activity.progressDialog.setOnCancelListener(new DialogCancelListener(this));
            activity.progressDialog.show();
        } else if (msg.what == 5377) {
        	 if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                 activity.progressDialog.dismiss();
             }
        } else if (msg.what == 5378) {    // 定位成功
        	// After a user cancel the map is not started; the flag is cleared either way so the
        	// next fix counts again.
        	if (!activity.locationCancelled) {
        		activity.handler.sendEmptyMessage(5377);
        		activity.initMap();
        	}
        	activity.locationCancelled = false;
        } else if (msg.what == 5379) {    // 定位失败
            activity.handler.sendEmptyMessage(5377);
            Toast.makeText(activity, R.string.predetermine_location_faile,
                    Toast.LENGTH_SHORT).show();
        } else if (msg.what == 19088743) {
        	if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
    			activity.progressDialog.dismiss();
    		}
        	// A new adapter is built only when coupons came back; an empty list keeps the previous
        	// adapter.
        	if (!activity.hotCouponRequest.coupons.isEmpty()) {
        		activity.couponAdapter = new CouponListAdapter(activity, activity.couponPage);
    			activity.couponAdapter.updateItems(activity.hotCouponRequest.coupons);
    		}
        } else if (msg.what == 19088744) {
        	if (!activity.mainGGRequest.mainGGs.isEmpty()) {
        		ImageLoader imageLoader = ImageLoader.getInstance();
        		DisplayImageOptions options = new DisplayImageOptions.Builder()
        			.cacheInMemory()
        			.cacheOnDisc()
        			.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
        			.build();
        		// Each GG goes to the slot of its type, the last of a type winning: types [1, 3,
        		// 1] fill firstGG from the third entry and thirdGG from the second; other types
        		// are skipped and unmatched slots keep old values.
        		for (int i = 0; i < activity.mainGGRequest.mainGGs.size(); i++) {
					switch (activity.mainGGRequest.mainGGs.get(i).type) {
					case 1:
						activity.firstGG = activity.mainGGRequest.mainGGs.get(i);
						break;
					case 2:
						activity.secondGG = activity.mainGGRequest.mainGGs.get(i);
						break;
					case 3:
						activity.thirdGG = activity.mainGGRequest.mainGGs.get(i);
						break;
					default:
						break;
					}
				}
        		if (activity.firstGG != null) {
        			imageLoader.displayImage(activity.firstGG.imageUrl, activity.firstGGView, options);
        			activity.firstGGView.setOnClickListener(new FirstGGClickListener(this));
        		}
        		if (activity.secondGG != null) {
        			imageLoader.displayImage(activity.secondGG.imageUrl, activity.secondGGView, options);
        			activity.secondGGView.setOnClickListener(new SecondGGClickListener(this));
        		}
        		if (activity.thirdGG != null) {
        			imageLoader.displayImage(activity.thirdGG.imageUrl, activity.thirdGGView, options);
        			activity.thirdGGView.setOnClickListener(new ThirdGGClickListener(this));
        		}
        	}
        }
    }
}
