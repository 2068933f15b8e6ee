/*
 * Entry screen of the guest area: four category icons, a greeting, and a manager panel whose click
 * goes to GuestAreaClickListener. Tapping icon n opens GuestAreaListActivity with extra "index"
 * set to n (0–3). GuestAreaListActivity uses that index to read the parallel ids and names arrays.
 * A touch listener darkens each icon while it is pressed. The greeting depends on the saved login
 * flag and phone number.
 */
package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cms.ServerUrls;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

public class GuestAreaActivity extends Activity implements View.OnClickListener,
		View.OnTouchListener {
	/**
	 * Both placeholders are plain text markers. "????" is meant to be swapped for a category id,
	 * and "****" for a page number, by String.replace.
	 */
	static final String categoryUrlTemplate = ServerUrls.apiBaseUrl
			+ "sh_restJson/services/jsonsupport/searchCateNewsDetail/????/client/****/2/null/0";
	/**
	 * Position here must match both names and the icon-to-index mapping in onClick.
	 * GuestAreaListActivity indexes this array directly, so an index outside 0–3 throws.
	 */
	public static String[] ids = {
			"0df5d3746ae445ccb9a6f78231536634",
			"7eff0ae4a61d4984ad566847c5f581f0",
			"74db3e2cfeb242c5899d2885dfafacd8",
			"95829a64f7dd4c5ba3866001b20106cf"
	};//分类id
	public static String[] names = { "用户关怀", "优惠促销", "资费", "热卖终端" };//分类的名字
	private Context context;
	ImageView firstIcon;
	ImageView secondIcon;
	ImageView thirdIcon;
	ImageView fourthIcon;

	private TextView guestManagerText;
	private TextView guestGuideText;
	private LinearLayout guestManagerLayout;

	/**
	 * Sends only the index, not the id or name. The receiving activity looks both up in the static
	 * arrays.
	 */
	private void openList(int index) {
		Intent intent = null;
		intent = new Intent(context, GuestAreaListActivity.class);
		intent.putExtra("index", index);
		startActivity(intent);
	}

	/**
	 * The 4×5 matrix keeps each channel unchanged and adds value to the offset column of R, G and
	 * B, leaving alpha alone. For example, -50 turns a pixel (200,120,80) into (150,70,30), and 0
	 * restores the original.
	 */
	private static void applyBrightness(final int value, final View view) {
		final ColorMatrix colorMatrix = new ColorMatrix();
		colorMatrix.set(new float[] { 1, 0, 0, 0, value, 0, 1, 0, 0, value, 0,
				0, 1, 0, value, 0, 0, 0, 1, 0 });

		((ImageView) view).setColorFilter(new ColorMatrixColorFilter(
				colorMatrix));
	}

	// 拨打客服电话
	static void callHotline(GuestAreaActivity activity) {
		Uri uri = Uri.parse("tel:5550100");
		// ACTION_CALL dials at once instead of opening the dialer, which requires the CALL_PHONE
		// permission.
		activity.startActivity(new Intent("android.intent.action.CALL", uri));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageview1:
			openList(0);
			break;
		case R.id.imageview2:
			openList(1);
			break;
		case R.id.imageview3:
			openList(2);
			break;
		case R.id.imageview4:
			openList(3);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guestarea_layout);
		context = this;

		guestManagerText = (TextView) findViewById(R.id.guest_manager);
		guestGuideText = (TextView) findViewById(R.id.guest_guide);
		guestManagerLayout = (LinearLayout) findViewById(R.id.layout_guest_manager);
		if (PreferenceUtils.getInstance().getSettingBool(
				"is_login", false)) {
			String phone = PreferenceUtils.getInstance().getSettingStr(
					"phone", "");
			// Only an 11-character number is masked. The first three and last four characters are
			// kept, so "13812345678" shows as "138****5678". Any other length, including the empty
			// default, shows the not-bound notice.
			if (phone.length() == 11) {
				guestGuideText
						.setText(Html
								.fromHtml("　　尊敬的<font color='#5a8bd6'>"
										+ phone.substring(0, 3)
										+ "****"
										+ phone.substring(7, 11)
										+ "</font>，您好，欢迎来到重庆城贵宾用户专区。"));
			} else {
				guestGuideText.setText(Html.fromHtml("您还未绑定手机号码!"));
			}
		} else {
			// Users who are not logged in get no greeting line at all.
			guestGuideText.setVisibility(View.GONE);
		}

		guestManagerLayout.setOnClickListener(new GuestAreaClickListener(this));
		firstIcon = (ImageView) findViewById(R.id.imageview1);
		secondIcon = (ImageView) findViewById(R.id.imageview2);
		thirdIcon = (ImageView) findViewById(R.id.imageview3);
		fourthIcon = (ImageView) findViewById(R.id.imageview4);

		firstIcon.setOnClickListener(this);
		secondIcon.setOnClickListener(this);
		thirdIcon.setOnClickListener(this);
		fourthIcon.setOnClickListener(this);

		firstIcon.setOnTouchListener(this);
		secondIcon.setOnTouchListener(this);
		thirdIcon.setOnTouchListener(this);
		fourthIcon.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The icon is darkened on press and reset on release or cancel. Without the CANCEL
			// case, an icon whose press is interrupted would stay dark.
			applyBrightness(-50, arg0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			applyBrightness(0, arg0);
			break;
		}
		// Returning false leaves the event unconsumed, so the view's click still fires and opens
		// the list.
		return false;
	}
}
