/*
 * Fills the discount view from the parsed recommendation list: it starts the countdown from the
 * first item's times, then fills each numbered card with its image, crossed-out original price and
 * sale price. Clicking a card opens that item through DiscountItemClickListener.
 */
package com.cmcc.wificity.views;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.activity.fragment.ReMaiTuiJianListBean;
import com.cmcc.wificity.activity.fragment.RemaiTuiJianBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.manager.ThemeManager;

/**
 * 匿名内部类的外部类声明
 */
final class DiscountLoadListener implements AbstractWebLoadManager.OnWebLoadListener{
	final DiscountView discountView;
	DiscountLoadListener(DiscountView discountView) {
		this.discountView = discountView;
	}
	@Override
	public final void OnStart() {
	}

	@Override
	public final void OnPaserComplete(Object result) {
		ReMaiTuiJianListBean bean = (ReMaiTuiJianListBean) result;
		// A null bean or an empty list returns without touching any view; getList() itself is
		// expected to be non-null.
		if (bean == null || bean.getList().size() == 0) {
			return;
		} else {
			// Only the first item's times drive the shared countdown.
			RemaiTuiJianBean me = bean.getList().get(0);
			try {
				long en = DiscountView.dateformat.parse(me.getEndTime() + "").getTime();
				long ne = DiscountView.dateformat.parse(me.getNow() + "").getTime();
				// Remaining time is end minus the server's current time, both parsed with
				// DiscountView.dateformat; an end of 12:00:00 with now at 11:59:30 gives 30000 ms.
				long lastTime = en - ne;
				discountView.startTask(lastTime);
			} catch (Exception e) {
				// A parse failure only prints the trace; the cards below are still filled.
				e.printStackTrace();
			}
			ThemeManager themeManager = ThemeManager.getInstance();
			for (int i = 0; i < bean.getList().size(); i++) {
				final RemaiTuiJianBean goodsBean = bean.getList().get(i);
				// View IDs are found by name with a 1-based suffix, so item 0 uses pageimg1; items
				// without a matching pageimg ID are skipped, so only as many cards as the theme
				// defines get filled.
				if (themeManager.getViewIdByName("pageimg" + (i + 1)) != -1) {
					WebImageViewTwo mImage = (WebImageViewTwo) discountView.findViewById(themeManager.getViewIdByName("pageimg" + (i + 1)));
					TextView test1 = (TextView) discountView.findViewById(themeManager.getViewIdByName("tv_yuanjia" + (i + 1)));
					TextView test2 = (TextView) discountView.findViewById(themeManager.getViewIdByName("tv_qianggou" + (i + 1)));
					LinearLayout mLayout = (LinearLayout) discountView.findViewById(themeManager.getViewIdByName("discountll_" + (i + 1)));

					// Once the image exists, the price views and the layout of the same number are
					// used without their own null checks.
					if (mImage != null) {
						mImage.setVisibility(View.VISIBLE);
						mImage.setURLAsync(goodsBean.getImageUrl());

						// Prices are shown with two decimals, so 12.5 becomes 12.50.
						test1.setText("原价:￥" + String.format("%.2f", Double.valueOf(goodsBean.getPrimitivePrice())));
						TextPaint tp = test1.getPaint();
						tp.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 设置删除线
						// The activity price is shown only for items that join the activity; all
						// others show the regular price.
						if (goodsBean.isJoinActivity() && !TextUtils.isEmpty(goodsBean.getActivityPrice() + "")) {
							test2.setText("￥" + String.format("%.2f", Double.valueOf(goodsBean.getActivityPrice())));
						} else {
							test2.setText("￥" + String.format("%.2f", Double.valueOf(goodsBean.getPrice())));
						}

						// The listener gets this object so it can reach discountView for its
						// context.
						mLayout.setOnClickListener(new DiscountItemClickListener(this, goodsBean));
					}
				}
			}
		}
	}

	@Override
	public final void OnError(String msg) {
	}

	@Override
	public final void OnCancel() {
	}

}
