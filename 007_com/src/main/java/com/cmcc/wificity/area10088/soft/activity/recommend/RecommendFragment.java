/*
 * Loads the user's tariff info and the recommendation data in parallel and fills the header, combo
 * offers, hot-sale phone list and package grid once both have arrived. Each response is tracked by
 * a loaded flag and its value, and isDataReady only allows drawing when both have arrived with
 * non-null values, showing a retry prompt otherwise. refreshViews draws only while the fragment is
 * resumed, and needsRefresh lets onResume draw later. retryDeal resets both flags and asks again;
 * a raised AppFlags.needReload triggers that on the next resume.
 */
package com.cmcc.wificity.area10088.soft.activity.recommend;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.framework.core.annotation.ContentLayout;
import com.cmcc.wificity.area10088.framework.core.annotation.ViewInject;
import com.cmcc.wificity.area10088.framework.core.activity.BaseFragment;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.area10088.soft.activity.buy.adapter.PhoneBuyAdapter;
import com.cmcc.wificity.area10088.soft.activity.util.ActivityUiUtils;
import com.cmcc.wificity.area10088.soft.util.AccountUtils;
import com.cmcc.wificity.area10088.soft.util.DisplayUtils2;
import com.cmcc.wificity.area10088.soft.bean.combo.ComboItem;
import com.cmcc.wificity.area10088.soft.bean.recommend.RecommendData;
import com.cmcc.wificity.area10088.soft.bean.user.UserInfo;
import com.cmcc.wificity.area10088.soft.manager.AppFlags;
import com.cmcc.wificity.area10088.soft.manager.RecommendManager;
import com.cmcc.wificity.area10088.soft.manager.TariffLoader;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 推荐业务
 */
@ContentLayout(R.layout.fragment_recommend)
public class RecommendFragment extends BaseFragment {
	UserInfo userInfo;
	RecommendData recommendData;
	boolean userLoaded;
	boolean dataLoaded;

	@ViewInject(R.id.header_welcome_text)
	private TextView welcomeText;
	
	@ViewInject(R.id.head_bar_phone_number)
	private TextView phoneText;
	
	@ViewInject(R.id.header_fee_combo_text)
	private TextView feeComboText;
	
	@ViewInject(R.id.header_traffic_combo_text)
	private TextView trafficComboText;
	
	@ViewInject(R.id.header_fee_combo_button)
	private View feeComboButton;
	
	@ViewInject(R.id.header_traffic_combo_button)
	private View trafficComboButton;
	
	@ViewInject(R.id.content_hot_sale_list)
	private ListView hotSaleList;
	
	@ViewInject(R.id.content_package_grid)
	private GridView packageGrid;
	
	/**
	 * Does nothing until both loads have finished. Then it hides the loading view and either
	 * returns true, marking the views for redraw, or shows the retry prompt when either value is
	 * null.
	 */
	boolean isDataReady() {
		if (userLoaded && dataLoaded) {
			if (userInfo != null && recommendData != null) {
				loadingLayout.hideLoading();
				needsRefresh = true;
				return true;
			} else {
				loadingLayout.hideLoading();
				loadingLayout.showRetry();
				setErrorText("暂无数据，点击刷新");
			}
		}
		return false;
	}

	public final void refreshViews() {
		// Returns early while the fragment is not resumed and leaves needsRefresh set, so onResume
		// can redraw later.
		if (!isResumed()) {
			return;
		}
		needsRefresh = false;
		phoneText.setText(ActivityUiUtils.formatPhoneNumber(userInfo.phoneNumber));
		welcomeText.setText(AccountUtils.getUserName() + "，您好！以下业务可能比较适合您:");
		
		if (recommendData.combos != null) {
			final TextView[] comboText = new TextView[] {
					feeComboText, trafficComboText,
			};
			final String[] matchItem = new String[] {
					"4G资费套餐", "4G流量套餐"
			};
			// Keeps only the first combo for each name; with combos A and B both named 4G资费套餐 and
			// C named 4G流量套餐, the fee text shows A and the traffic text shows C.
			Map<String, ComboItem> comboMap = new HashMap<String, ComboItem>();
			for (ComboItem combo : recommendData.combos) {
				if (comboMap.get(combo.name) == null) {
					comboMap.put(combo.name, combo);
				}
			}
			for (int i = 0; i < comboText.length; i++) {
				ComboItem combo = comboMap.get(matchItem[i]);
				// When no combo matches a label, that text view keeps its current text.
				if (combo != null) {
					comboText[i].setText(" " + combo.name + combo.detail);
				}
			}
		}
		
		// Without recommended phones, the list's whole parent section is hidden and a toast tells
		// the user.
		if (recommendData.phones == null) {
			((View) hotSaleList.getParent()).setVisibility(View.GONE);
			Toast.makeText(getActivity(), "没有推荐的手机", Toast.LENGTH_SHORT).show();
		} else {
			((View) hotSaleList.getParent()).setVisibility(View.VISIBLE);
			hotSaleList.setAdapter(new PhoneBuyAdapter(getRealBaseActivity(), recommendData.phones, "hotSaleAction"));
			ActivityUiUtils.setListViewHeight(getActivity(), hotSaleList);
		}
		
		final RecommendClickListener clickListener = new RecommendClickListener(this);
		// Tags 0 and 1 tell the shared listener whether the fee or the traffic offer was tapped,
		// for both its text and its button.
		feeComboText.setTag(0);
		trafficComboText.setTag(1);
		feeComboButton.setTag(0);
		trafficComboButton.setTag(1);
		feeComboText.setOnClickListener(clickListener);
		trafficComboText.setOnClickListener(clickListener);
		feeComboButton.setOnClickListener(clickListener);
		trafficComboButton.setOnClickListener(clickListener);
		
		View packageParent = (View) packageGrid.getParent();
		if (recommendData.packages != null) {
			// Keeps at most four packages; subList gives the first four of the existing list.
			if (recommendData.packages.size() > 4) {
				recommendData.packages = recommendData.packages.subList(0, 4);
			}
			packageParent.setVisibility(View.VISIBLE);
			packageGrid.setAdapter(new PackageGridAdapter(this, recommendData.packages));
			
			// The grid height comes from the first cell measured with unspecified size, plus 30dp;
			// a 200px cell at density 2 gives 200 + 60 = 260px.
			View firstView = packageGrid.getAdapter().getView(0, null, null);
			firstView.measure(0, 0);

			LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) packageGrid.getLayoutParams();
			param.height = firstView.getMeasuredHeight() + DisplayUtils2.dip2px(getActivity(), 30);
			
			packageGrid.setLayoutParams(param);
			packageGrid.setOnItemClickListener(new GridItemClickListener(this));
		} else {
			packageParent.setVisibility(View.GONE);
		}
	}
	
	private AbstractWebLoadManager.OnWebLoadListener<ApiResponse<UserInfo>> userCallback = new UserInfoCallback(this);
	
	private AbstractWebLoadManager.OnWebLoadListener<ApiResponse<RecommendData>> recommendCallback = new RecommendCallback(this);

	private boolean needsRefresh;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		needsRefresh = false;
		// Both requests start together; their callbacks hold this fragment.
		TariffLoader.getInstance().load(getActivity(), userCallback);
		RecommendManager.getInstance().load(getActivity(), recommendCallback);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		ActivityUiUtils.setTitle(getActivity(), getArguments().getString("FLAG_TITLE"));
		boolean needsRetry = false;
		// The global reload flag is cleared as it is read, so one raised flag causes one retry.
		if (AppFlags.needReload) {
			AppFlags.needReload = false;
			needsRetry = true;
		}
		if (needsRetry) {
			retryDeal();
		}
		// Draws only if a completed load marked the views for redraw and both values are present.
		if (needsRefresh) {
			if (isDataReady()) {
				refreshViews();
			}
		}
	}

	@Override
	public void retryDeal() {
		super.retryDeal();
		// Clearing both flags makes isDataReady wait for both new responses before drawing.
		userLoaded = false;
		dataLoaded = false;
		TariffLoader.getInstance().load(getActivity(), userCallback);
		RecommendManager.getInstance().load(getActivity(), recommendCallback);
	}
	
}
