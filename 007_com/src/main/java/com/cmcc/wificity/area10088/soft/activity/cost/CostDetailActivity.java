/*
 * Shows one tariff or business detail: a title with a highlighted rate, an optional balance, a
 * grid of rows, and optional fee, discount and tip text. onCreate always starts a business-detail
 * load for the actionName argument, and also a user-info load when that argument is
 * "tariffAction". Each listener stores its result, sets its ready flag and calls checkLoaded; when
 * that finds both flags set, displayData runs. The two flags, userInfo, detail and the checkBoxes
 * map are state shared by the listeners, displayData and retryDeal, which clears the flags and
 * reloads the same way.
 */
package com.cmcc.wificity.area10088.soft.activity.cost;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.framework.core.activity.BaseFragment;
import com.cmcc.wificity.area10088.framework.core.annotation.ContentLayout;
import com.cmcc.wificity.area10088.framework.core.annotation.ViewInject;
import com.cmcc.wificity.area10088.soft.activity.util.ActivityUtils;
import com.cmcc.wificity.area10088.soft.bean.business.BusinessDetail;
import com.cmcc.wificity.area10088.soft.bean.tariff.TariffSummary;
import com.cmcc.wificity.area10088.soft.bean.user.UserInfo;
import com.cmcc.wificity.area10088.soft.manager.BusinessManager;
import com.cmcc.wificity.area10088.soft.manager.TariffLoader;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.area10088.soft.util.DisplayUtils2;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

@ContentLayout(R.layout.activity_tariff_detail)
public class CostDetailActivity extends BaseFragment {
	
	@ViewInject(R.id.retry)
	private Button retryButton;
	
	@ViewInject(R.id.balance)
	TextView balanceView;
	
	@ViewInject(R.id.tariffRate)
	TextView rateView;
	
	@ViewInject(R.id.boxTitle)
	TextView titleView;
	
	@ViewInject(R.id.tariffTableTopDivider)
	TableLayout table;
	
	@ViewInject(R.id.feeLabel)
	TextView feeView;
	
	@ViewInject(R.id.discountLabel)
	TextView discountView;
	
	@ViewInject(R.id.tip)
	TextView tipView;
	
	@ViewInject(R.id.tariffRateRow)
	View rateRowView;
	
	UserInfo userInfo;
	
	BusinessDetail detail;
	
	/**
	 * Maps a row-index tag to the checkbox in that row's first cell. displayData creates a new map
	 * before building any data row, because buildRow writes into it.
	 */
	Map<String, CheckBox> checkBoxes;
	
	private String actionName;
	
	/**
	 * Set once the business-detail load has ended, whether or not it returned data.
	 */
	boolean dataReady;
	
	/**
	 * Set once the user-info load has ended. When no user-info load is made it is set at the
	 * start, so only the detail load is awaited.
	 */
	boolean actionReady;
	
	/**
	 * Builds a table row with one cell per entry of text. Each cell is wrapped in a FrameLayout of
	 * weight 1 and width 0, so all columns share the width equally. The 1px right and bottom
	 * margins let the grey row background show through as grid lines. In a data row the first cell
	 * is a disabled checkbox tagged with checkBoxTag and recorded in checkBoxes; header rows use
	 * plain text in every cell.
	 */
	final TableRow buildRow(final int contentColor, final int bgColor, final int themeColor, final String[] text, boolean isHeader, final String checkBoxTag) {
		final TableRow row = new TableRow(getActivity());
		row.setBackgroundColor(0xFFD1D1D1);
		for (int i = 0; i < text.length; i++) {
			TextView cellView;
			if (i == 0 && !isHeader) {
				CheckBox checkBox = (CheckBox) LayoutInflater.from(getActivity()).inflate(R.layout.item_checkbox, null);
				checkBox.setButtonDrawable(R.drawable.pp_checkbox_selector);
				checkBox.setEnabled(false);
				checkBox.setTag(checkBoxTag);
				checkBoxes.put(checkBoxTag, checkBox);
				// Checking one box unchecks every other box in the map, so at most one row stays
				// checked. Unchecking returns at once, which also ends the chain of calls set off
				// by those setChecked(false) calls.
				checkBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (!isChecked) {
							return;
						}
						for (Entry<String, CheckBox> entry : checkBoxes.entrySet()) {
							if (!entry.getKey().equals(buttonView.getTag())) {
								entry.getValue().setChecked(false);
							}
						}
					}
				});
				cellView = checkBox;
			} else {
				cellView = new TextView(getActivity());
			}
			cellView.setText(text[i]);
			cellView.setTextColor(contentColor);
			FrameLayout cellLayout = new FrameLayout(getActivity());
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// The checkbox cell sits at the left edge with a 4dp margin; other cells are centred
			// with 4dp padding on every side.
			if (i == 0 && !isHeader) {
				int padding = DisplayUtils2.dip2px(getActivity(), 4);
				params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
				params.setMargins(padding, 0, 0, 0);
			} else {
				int padding = DisplayUtils2.dip2px(getActivity(), 4);
				cellView.setPadding(padding, padding, padding, padding);
				params.gravity = Gravity.CENTER;
			}
			cellView.setLayoutParams(params);
			cellLayout.addView(cellView);
			cellLayout.setBackgroundColor(bgColor);
			TableRow.LayoutParams rowParams = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
			rowParams.setMargins(0, 0, 1, 1);
			rowParams.weight = 1;
			cellLayout.setLayoutParams(rowParams);
			row.addView(cellLayout);
		}
		return row;
	}
	
	private void toLogin(Context context) {
		ActivityUtils.toLogin((Activity) context);
	}
	
	/**
	 * Returns true once both requests have finished, hiding the loading view
	 * or showing the empty state when neither returned data.
	 */
	private boolean checkLoaded() {
		// Returns true as soon as both loads have ended, whatever they returned. When exactly one
		// result is null nothing changes here, and displayData decides what to show.
		if (actionReady && dataReady) {
			if (userInfo != null && detail != null) {
				loadingLayout.hideLoading();
			} else if (userInfo == null && detail == null) {
				loadingLayout.hideLoading();
				loadingLayout.showRetry();
				setErrorText("暂无数据，点击刷新");
			}
			return true;
		}
		return false;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionReady = false;
		dataReady = false;
		// The arguments must hold "actionName"; it decides both which loads run and which detail
		// is fetched.
		actionName = (String) getArguments().get("actionName");
		if (actionName.equals("tariffAction")) {
			TariffLoader.getInstance().load(getActivity(), userInfoListener);
		} else {
			// Other actions make no user-info load, so that flag is marked done from the start.
			actionReady = true;
		}
		BusinessManager.getInstance().load(getActivity(), actionName, detailListener);
		retryButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				retryDeal();
			}
		});
		
	}
	
	private AbstractWebLoadManager.OnWebLoadListener<ApiResponse<UserInfo>> userInfoListener = new AbstractWebLoadManager.OnWebLoadListener<ApiResponse<UserInfo>>() {

		@Override
		public void OnStart() {
		}

		@Override
		public void OnCancel() {
		}

		@Override
		public void OnPaserComplete(ApiResponse<UserInfo> t) {
			userInfo = (t == null ? null : t.getData());
			actionReady = true;
			if (checkLoaded()) {
				displayData();
			}
		}

		@Override
		public void OnError(String errorMsg) {
			actionReady = true;
			if (checkLoaded()) {
				displayData();
			}
		}
	};
	
	private AbstractWebLoadManager.OnWebLoadListener<ApiResponse<BusinessDetail>> detailListener = new AbstractWebLoadManager.OnWebLoadListener<ApiResponse<BusinessDetail>>() {

		@Override
		public void OnStart() {
		}

		@Override
		public void OnCancel() {
		}

		@Override
		public void OnPaserComplete(ApiResponse<BusinessDetail> t) {
			detail = (t == null ? null : t.getData());
			dataReady = true;
			if (checkLoaded()) {
				displayData();
			}
		}

		@Override
		public void OnError(String errorMsg) {
			dataReady = true;
			if (checkLoaded()) {
				displayData();
			}
		}
	};
	
	private void displayData() {
		// The screen is filled only for a detail whose tariff has a non-empty code; any other case
		// goes to the retry view.
		if (detail != null && detail.tariff != null && DisplayUtils2.isNotEmpty(detail.tariff.code)) {
			loadingLayout.hideLoading();
			// A refresh builds the table anew, so the rows of the earlier round are removed.
			table.removeAllViews();
			if (userInfo != null) {
				balanceView.setText(ActivityUtils.formatBalance(userInfo.balance));
			} else {
				// Without user info, the row holding the balance and rate is hidden.
				rateRowView.setVisibility(View.GONE);
			}
			if (detail.tariff != null) {
				TariffSummary tariff = detail.tariff;
				// The title and rate are shown only when code, name and rate are all non-empty.
				if (DisplayUtils2.isNotEmpty(tariff.code) && DisplayUtils2.isNotEmpty(tariff.name)
						&& DisplayUtils2.isNotEmpty(tariff.rate)) {
					titleView.setText(detail.tariff.name);
					// The rate part is highlighted and enlarged after the tariff name
					SpannableStringBuilder rateText;
					if (tariff.name != null && tariff.rate != null) {
						// Example: name "Basic" and rate "10" give "Basic10" with the span from 5
						// to 7, so only "10" is drawn in the accent colour at 16dp.
						rateText = new SpannableStringBuilder(String.valueOf(tariff.name) + tariff.rate);
						int start = tariff.name.length();
						int end = tariff.name.length() + tariff.rate.length();
						rateText.setSpan(new ForegroundColorSpan(0xFFE50177), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						rateText.setSpan(new AbsoluteSizeSpan(16, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					} else {
						rateText = null;
					}
					rateView.setText(rateText);
				} else {
					rateRowView.setVisibility(View.GONE);
				}
			} else {
				rateRowView.setVisibility(View.GONE);
			}
			// The grid is built only when there are both rows and columns. The header row comes
			// from the column titles, and each data row reads its cells by column key, so a key
			// missing from a row gives an empty cell.
			if (detail.rows != null && detail.rows.size() > 0) {
				checkBoxes = new HashMap<String, CheckBox>();
				if (detail.columns != null && detail.columns.size() > 0) {
					String[] titles = new String[detail.columns.size()];
					String[] keys = new String[detail.columns.size()];
					for (int i = 0; i < detail.columns.size(); i++) {
						titles[i] = detail.columns.get(i).title;
						keys[i] = detail.columns.get(i).key;
					}
					table.addView(buildRow(Color.WHITE, 0xFF0087D0, 0xFFD1D1D1, titles, true, null));
					for (int i = 0; i < detail.rows.size(); i++) {
						Map<String, String> rowData = detail.rows.get(i);
						String[] values = new String[keys.length];
						for (int j = 0; j < values.length; j++) {
							values[j] = rowData.get(keys[j]);
						}
						// The row index as a string is the checkbox tag; for example, the third
						// data row is tagged "2".
						table.addView(buildRow(0xFF333333, Color.WHITE, 0xFFD1D1D1, values, false, String.valueOf(i)));
					}
				}
			}
			// The fee, discount and tip rows are only ever made visible here, each when its text
			// is non-empty.
			if (DisplayUtils2.isNotEmpty(detail.fee)) {
				((View) feeView.getParent()).setVisibility(View.VISIBLE);
				feeView.setText(detail.fee);
			}
			if (DisplayUtils2.isNotEmpty(detail.discount)) {
				((View) discountView.getParent()).setVisibility(View.VISIBLE);
				discountView.setText(detail.discount);
			}
			if (DisplayUtils2.isNotEmpty(detail.tips)) {
				((View) tipView.getParent()).setVisibility(View.VISIBLE);
				tipView.setText(detail.tips);
			}
		} else {
			loadingLayout.hideLoading();
			loadingLayout.showRetry();
			setErrorText("暂无数据，点击刷新");
		}
	}
	
	@Override
	public void retryDeal() {
		super.retryDeal();
		dataReady = false;
		if (actionName.equals("tariffAction")) {
			actionReady = false;
			TariffLoader.getInstance().load(getActivity(), userInfoListener);
		}
		BusinessManager.getInstance().load(getActivity(), actionName, detailListener);
	}

}
