/*
 * Screen for looking up a bus or subway line by name. A radio group switches between the two modes
 * and slides an indicator under the chosen tab. Each mode restores its last input from the
 * application's stored values. On search, the input is saved, checked and, in subway mode,
 * suffixed with "号" if it lacks one. A PoiSearchListener is registered before poiSearchInCity is
 * called. Progress and errors go through TrouteHandler using message 5376 to start, 5377 to finish
 * and 5378 for errors. The listeners read and change isBus, lineIndex, handler and progressDialog
 * directly, so these stay package-visible.
 */
package com.obvalin.wifitraffic.transfer;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.baidu.mapapi.search.MKSearch;
import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.obvalin.wifitraffic.transfer.common.TISearchListener;

/**
 * 查询公交地铁线路 <br>
 * 
 * 
 */
public final class TrouteFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	/**
	 * Current x position of the tab indicator, used as the start of the next slide animation.
	 */
	private float tabOffset = 0;

	private int screenWidth;

	private RadioGroup tabGroup;

	private ImageView tabSign;

	private EditText lineInput;

	/**
	 * Read by PoiSearchListener to choose between bus POIs and subway POIs.
	 */
	boolean isBus;

	ProgressDialog progressDialog;

	/**
	 * Position in the filtered stop list, reset by PoiSearchListener and advanced by
	 * RouteBusLineDetailListener.
	 */
	int lineIndex = 0;

	Handler handler = new TrouteHandler(this);

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.traffictransfer_troute, null);
		view.findViewById(R.id.btnSearch_troute).setOnClickListener(this);

		tabGroup = (RadioGroup) view.findViewById(R.id.rgTab_troute);
		tabGroup.setOnCheckedChangeListener(this);
		tabSign = (ImageView) view.findViewById(R.id.imgTabSign_troute);

		// 初始化：调整导航条标示宽度
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		// The indicator width is the screen width divided by childCount/2 + 1; e.g. 4 children
		// give 3, so a 1080 px screen gives 360 px.
		int nWidth = screenWidth / (tabGroup.getChildCount() / 2 + 1);
		ViewGroup.LayoutParams lp = tabSign.getLayoutParams();
		lp.width = nWidth;
		tabSign.setLayoutParams(lp);

		lineInput = (EditText) view.findViewById(R.id.etLine_troute);

		return view;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		if (group.getId() == R.id.rgTab_troute) {
			if (tabGroup.getCheckedRadioButtonId() == R.id.rbTabBusSearch_troute) {
				isBus = true;
			} else {
				isBus = false;
			}

			// 初始化输入框内容
			if (WicityApplication.getInstance() != null) {
				// Each mode has its own history key, so switching tabs swaps in that mode's last
				// search text.
				if (isBus) {
					lineInput.setText(WicityApplication.getInstance().getValue("history_input_troute_bus"));
				} else {
					lineInput.setText(WicityApplication.getInstance().getValue("history_input_troute_track"));
				}
				// 设置输入框默认光标置尾
				lineInput.setSelection(lineInput.length());

			}

			if (checkedId == R.id.rbTabBusSearch_troute) {
				moveTabSign(0);
			} else if (checkedId == R.id.rbTabLightRail_troute) {
				moveTabSign(1);
			}
		}

	}

	@Override
	public final void onClick(View v) {

		if (v.getId() == R.id.btnSearch_troute) {
			String txtLine = lineInput.getText().toString().trim();

			// isBus is set again here from the checked button, so it is correct even if no check
			// change has happened yet.
			if (tabGroup.getCheckedRadioButtonId() == R.id.rbTabBusSearch_troute) {
				isBus = true;
			} else {
				isBus = false;
			}
			Log.e("TrouteFragment", "是否公交查询：" + isBus);
			// 保存输入框内容
			if (WicityApplication.getInstance() != null) {
				if (isBus) {
					WicityApplication.getInstance().saveValue("history_input_troute_bus", txtLine);
				} else {
					WicityApplication.getInstance().saveValue("history_input_troute_track", txtLine);
				}

			}

			if ("".equals(txtLine)) {
				lineInput.requestFocus();
				Toast.makeText(getActivity(), R.string.traffictransfer_input_troute_name_please, Toast.LENGTH_SHORT).show();
				return;

			}

			// Without the application instance or a valid key, the search is not started and the
			// generic error toast shows.
			if (WicityApplication.getInstance() == null || !WicityApplication.getInstance().isKeyRight()) {
				handler.sendEmptyMessage(5378);
				Log.i("TrouteFragment", "查询失败");
				return;
			}

			try {
				String city = WicityApplication.getInstance().getLocalCity();
				MKSearch poiSearch = WicityApplication.getInstance().getMKSearch();
				// The listener is registered before the search starts, so the result has a
				// callback to reach.
				WicityApplication.getInstance().setCallBackListener(TISearchListener.CallBackMehod.GetPoi,
						new PoiSearchListener(TrouteFragment.this, poiSearch, city), null);

				// In subway mode, e.g. "1" becomes "1号", while "1号" is left as it is.
				if (!isBus && txtLine.indexOf("号") == -1) {//如果非公交查询，则后缀加“号”
					txtLine += "号";
				}

				int fSearch = poiSearch.poiSearchInCity(city, txtLine);

				// A return of -1 means the search was not submitted, so no dialog is opened.
				if (fSearch == -1) {
					handler.sendEmptyMessage(5378);
					Log.i("TrouteFragment", "未进行查询");
					return;
				}
				// The progress dialog opens only after the search has been submitted.
				handler.sendEmptyMessage(5376);
				Log.i("TrouteFragment", "提交查询成功");
				return;
			} catch (Exception e) {
				e.printStackTrace();
				handler.sendEmptyMessage(5378);
				return;
			}

		}
	}

	/**
	 * 调整导航条位置
	 */
	private void moveTabSign(int index) {

		// Target x is index × screenWidth / (childCount/2 + 1); e.g. index 1, 1080 px and 4
		// children give 360.
		int l = (int) ((float) (index * screenWidth) / (tabGroup.getChildCount() / 2 + 1));
		TranslateAnimation ta = new TranslateAnimation(tabOffset, l, 0, 0);
		// Fill-after keeps the indicator at its end position, and tabOffset records that position
		// for the next move.
		ta.setFillAfter(true);
		ta.setDuration(30);
		tabSign.startAnimation(ta);

		tabOffset = l;

	}
}
