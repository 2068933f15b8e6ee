/*
 * Applies the result of PrivilegePagerFragment's coupon or hot-shop request to its views. A
 * missing result or an empty list is handled by mode: coupon mode hides the pager and puts a "no
 * result" text in the dot row, while hot-shop mode hides the whole fragment. With data, it loads
 * the pager adapter and adds one dot per page, unless there is only a single page. Nothing is done
 * once the fragment's view has been destroyed.
 */
package com.obvalin.wifipre.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cmcc.wificity.R;

final class PrivilegePagerHandler extends Handler {

	final PrivilegePagerFragment fragment;

	PrivilegePagerHandler(PrivilegePagerFragment f) {
		this.fragment = f;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages that arrive after onDestroyView are dropped, including the call to the base
		// handler.
		if (!fragment.destroyed) {
			switch (msg.what) {
			// 请求未取得数据
			case 13565953:
				// The mode is told apart by which request object exists. Hot-shop mode hides the
				// whole fragment; commitAllowingStateLoss lets that commit even after the activity
				// has saved its state.
				if (fragment.hotShopsRequest != null) {
					if (fragment.isVisible()) {
						fragment.getFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
					}
				} else if (fragment.couponsRequest != null) {
					// Coupon mode keeps the fragment but hides the pager and shows the message
					// text inside the dot RadioGroup.
					fragment.viewPager.setVisibility(View.GONE);
					TextView textView = new TextView(fragment.context);
					textView.setTextSize(12);
					textView.setTextColor(fragment.context.getResources().getColor(R.color.predetermine_text_color));
					android.widget.RadioGroup.LayoutParams radioButtonParam = new android.widget.RadioGroup.LayoutParams(
							RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
					textView.setText(R.string.predetermine_no_result);
					fragment.pointGroup.addView(textView, radioButtonParam);
				}
				break;
			// 优惠券数据
			case 13565956:
				// An empty coupon list shows the same message, and the adapter is still set, so it
				// ends up with zero pages.
				if (fragment.couponsRequest.coupons.isEmpty()) {
					fragment.viewPager.setVisibility(View.GONE);
					TextView textView = new TextView(fragment.context);
					textView.setTextSize(12);
					textView.setTextColor(fragment.context.getResources().getColor(R.color.predetermine_text_color));
					android.widget.RadioGroup.LayoutParams radioButtonParam = new android.widget.RadioGroup.LayoutParams(
							RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
					textView.setText(R.string.predetermine_no_result);
					fragment.pointGroup.addView(textView, radioButtonParam);
				} else {
					fragment.viewPager.setVisibility(View.VISIBLE);
				}
				fragment.pagerAdapter.setItems(fragment.couponsRequest.coupons, "coupons");
				if (fragment.context != null) {
					// A single page hides the dots. Otherwise one dot is added per page; 7 coupons
					// make 3 pages and dots with ids 1 to 3, with the first one checked.
					int count = fragment.pagerAdapter.getCount();
					if (count == 1) {
						fragment.pointGroup.setVisibility(View.GONE);
					} else {
						for (int i = 0; i < count; i++) {
							RadioButton radioButton = new RadioButton(fragment.context);
							// The ids match the adapter's onPageSelected, which checks position+1.
							radioButton.setId(i + 1);
							radioButton.setButtonDrawable(R.drawable.predetermine_viewpager_selector);
							// The dots are not clickable, so they only follow paging.
							radioButton.setClickable(false);
							RadioGroup.LayoutParams radioButtonParam = new RadioGroup.LayoutParams(fragment.radioButtonSize, fragment.radioButtonSize);
							if (i != 0) {
								// Every dot after the first gets a 6-pixel left margin.
								radioButtonParam.leftMargin = 6;
							}
							else {
								radioButton.setChecked(true);
							}
							fragment.pointGroup.addView(radioButton, radioButtonParam);
						}
					}
				}
				break;

			// 热门商户数据
			case 13565955:
				// Hides the fragment when there are no shops. Otherwise it shows the pager and
				// brings back a fragment that was hidden earlier, for example by an earlier empty
				// or failed result.
				if (fragment.hotShopsRequest.shops.isEmpty()) {
					if (fragment.isVisible()) {
						fragment.getFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
					}
				} else {
					fragment.viewPager.setVisibility(View.VISIBLE);
					if (fragment.isHidden()) {
						fragment.getFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
					}
				}

				// Pages receive the shop list under the key "shops".
				fragment.pagerAdapter.setItems(fragment.hotShopsRequest.shops, "shops");

				if (fragment.context != null) {
					int count = fragment.pagerAdapter.getCount();
					if (count == 1) {
						fragment.pointGroup.setVisibility(View.GONE);
					} else {
						for (int i = 0; i < count; i++) {
							RadioButton radioButton = new RadioButton(fragment.context);
							radioButton.setId(i + 1);
							radioButton.setButtonDrawable(R.drawable.predetermine_viewpager_selector);
							radioButton.setClickable(false);
							RadioGroup.LayoutParams radioButtonParam = new RadioGroup.LayoutParams(fragment.radioButtonSize, fragment.radioButtonSize);
							if (i != 0) {
								radioButtonParam.leftMargin = 6;
							}
							else {
								radioButton.setChecked(true);
							}
							fragment.pointGroup.addView(radioButton, radioButtonParam);
						}
					}
				}

				break;

			default:
				break;
			}
			super.handleMessage(msg);
		}
	}

}
