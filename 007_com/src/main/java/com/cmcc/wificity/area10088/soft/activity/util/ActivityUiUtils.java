package com.cmcc.wificity.area10088.soft.activity.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.soft.activity.BrowserWapActivity;
import com.cmcc.wificity.area10088.soft.bean.common.Comment;
import com.cmcc.wificity.area10088.soft.util.DisplayUtils2;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.util.List;

/** The zone screens' head bar (title, back button), service buttons and list/number helpers. */
public final class ActivityUiUtils {
	/** The newest comments shown on the zone's screens (null until loaded). */
	public static List<Comment> latestComments;

	private ActivityUiUtils() {
	}

	public static void setTitle(Activity activity, String title) {
		TextView titleView = (TextView) activity.findViewById(R.id.head_text);
		if (titleView != null) {
			titleView.setText(title);
		}
	}

	public static void setTitleText(Activity activity, String title) {
		setTitle(activity, title);
	}

	/** Shows (or hides) the head bar's back button, which then runs the action. */
	public static void showBackButtonAction(Activity activity, boolean show, View.OnClickListener action) {
		View back = activity.findViewById(R.id.head_bar_left_button);
		if (back != null) {
			back.setVisibility(show ? View.VISIBLE : View.GONE);
			back.setOnClickListener(action);
		}
	}

	/** Shows (or hides) the head bar's back button, which closes the screen. */
	public static void showBackButton(final Activity activity, boolean show) {
		showBackButtonAction(activity, show, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
	}

	/** The head bar of a form: its back button runs the action (e.g. closing with the result). */
	public static void initHeadBar(Activity activity, boolean showBack, View.OnClickListener back) {
		showBackButtonAction(activity, showBack, back);
	}

	/** What a zone screen brings up to date when it shows again: the newest comments. */
	public static void onPageResume(BaseFragmentActivity activity) {
		loadNewestComments(activity);
	}

	public static int dipToPx(Context context, float dip) {
		return DisplayUtils2.dipToPx(context, dip);
	}

	/** Binds the service buttons under root: the given listener, or else a call to 10088; the online service opens the web chat. */
	public static void bindDialogButtons(final BaseFragmentActivity activity, View root, View.OnClickListener listener) {
		View call = root.findViewById(R.id.call_10088);
		if (call != null) {
			call.setOnClickListener(listener != null ? listener : new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:10088")));
				}
			});
		}
		View online = root.findViewById(R.id.service_online);
		if (online != null) {
			online.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BrowserWapActivity.enterIn(activity);
				}
			});
		}
	}

	/** Business is done through the 10088 hotline: opens the dialler on it. */
	public static void handleBusinessSubmit(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:10088")));
	}

	/** Shows the newest comments kept (latestComments) in the screen's comment view, if it has one. */
	public static void loadNewestComments(BaseFragmentActivity activity) {
		View commentView = activity.findViewById(R.id.comment_view);
		if (commentView != null) {
			commentView.setVisibility(latestComments == null || latestComments.isEmpty() ? View.GONE : View.VISIBLE);
		}
	}

	/** 13812345678 → 138 1234 5678; other text stays as it is. */
	public static String formatPhoneNumber(String number) {
		if (number == null || number.length() != 11) {
			return number;
		}
		return number.substring(0, 3) + " " + number.substring(3, 7) + " " + number.substring(7);
	}

	/** 13812345678 → 138****5678; other text stays as it is. */
	public static String maskPhoneNumber(String number) {
		if (number == null || number.length() != 11) {
			return number;
		}
		return number.substring(0, 3) + "****" + number.substring(7);
	}

	/** Makes a list inside a scroll view as high as all its rows and dividers. */
	public static void setListViewHeight(Context context, ListView list) {
		ListAdapter adapter = list.getAdapter();
		if (adapter == null) {
			return;
		}
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			row.measure(0, 0);
			height += row.getMeasuredHeight();
		}
		list.getLayoutParams().height = height + list.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		list.requestLayout();
	}
}
