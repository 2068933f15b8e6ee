/*
 * Builds the category screen. After finding its views, it gets the category list from the offline
 * copy saved for the stored version when AppState flags one, or else from a network parse that
 * CategoryLoadListener handles. Both paths end in showCategories, which hands the list to
 * CategoryViewTask to build one radio tab per category. Checking a tab schedules, through
 * delayHandler and loadRunnable, the expandable list of that tab's sub-categories. uiHandler
 * carries the view updates that the helper tasks post.
 */
package com.cmcc.wificity.sjgo.cate;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.sjgo.AppState;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.cate.bean.CategoryBean;
import com.cmcc.wificity.sjgo.cate.bean.CategoryResultBean;
import com.cmcc.wificity.sjgo.cate.parser.CategoryParser;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.home.BaseFragment;
import com.cmcc.wificity.sjgo.utils.AppConstants;
import com.cmcc.wificity.sjgo.utils.OfflineStore;
import com.cmcc.wificity.sjgo.utils.PrefsStore;
import com.cylalix.afinal.a.d;

import java.util.List;

public class CategoryFragment extends BaseFragment implements
		View.OnClickListener {

	RadioGroup categoryGroup;
	ExpandableListView categoryList;

	private View rootView;
	private boolean showBack = false;

	private ImageView backButton;
	private TextView titleView;

	View contentView;

	/**
	 * Target for the runnables posted by CategoryViewTask and CategoryExpandTask that change the
	 * tabs and the list.
	 */
	Handler uiHandler = new Handler();
	private d<ResultBean> loadListener = new CategoryLoadListener(this);

	/**
	 * The refresh scheduled by the latest tab check. CategoryCheckListener removes it from
	 * delayHandler before posting a new one.
	 */
	Runnable loadRunnable;
	Handler delayHandler = new Handler();

	/**
	 * showBack decides whether the back button is visible; the no-argument constructor leaves it
	 * false.
	 */
	public CategoryFragment(boolean showBack) {
		this.showBack = showBack;
	}

	public CategoryFragment() {
		super();
	}

	/**
	 * Starts the parser with loadListener attached, so the listener's callbacks drive the loading
	 * dialog and deliver the parsed result.
	 */
	private void loadFromNetwork() {
		String url = "http://203.0.113.1:8082/ModernTaoPlugIn/category/all";
		final CategoryParser parser = new CategoryParser(getActivity(), url);
		parser.setManagerListener(loadListener);
		parser.startManager();
	}

	/**
	 * Called both for the offline copy and for a fresh network result.
	 */
	void showCategories(final List<CategoryBean> categories) {

		CategoryViewTask task = new CategoryViewTask(this, categories);
		task.execute(new String[0]);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		categoryGroup = (RadioGroup) getView().findViewById(R.id.category_radio_group);
		// Clears tabs left from an earlier pass, because the root view is reused and
		// CategoryViewTask appends one button per category.
		categoryGroup.removeAllViews();
		categoryList = (ExpandableListView) getView().findViewById(R.id.category_list);
		backButton = (ImageView) getView().findViewById(R.id.common_back);
		titleView = (TextView) getView().findViewById(R.id.common_title);
		backButton.setOnClickListener(this);
		if (showBack) {
			backButton.setVisibility(View.VISIBLE);
		} else {
			backButton.setVisibility(View.GONE);
		}
		titleView.setText(getString(R.string.activity_name_cate));
		contentView = getView().findViewById(R.id.category_main_content);
		// Any exception here falls back to the network load. This includes a read that yields
		// null, whose getCategoryList call then throws.
		try {
			// Categories already cached for the stored version: read them offline
			if (AppState.cateLoaded) {
				String version = PrefsStore.getInstance().getValue("Cate_Version", "-1");
				CategoryResultBean result = (CategoryResultBean) OfflineStore.getInstance().readOffline("cate_"+version);
				showCategories(result.getCategoryList());
			} else {
				loadFromNetwork();
			}
		} catch (Exception e) {
			e.printStackTrace();
			loadFromNetwork();
		}
		// Reports this page view under the app id with the class name and the page title.
		LocalPageCountUtil.sendLocalPage(getActivity(), AppConstants.appId, LocalPageCountUtil.getUrlData("com.cmcc.wificity.sjgo.cate.CategoryFragment","","分类"));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_back:
			getActivity().finish();
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			// Inflated once per fragment instance without a parent, so it can be returned again on
			// later onCreateView calls.
			rootView = inflater.inflate(R.layout.cate_content, null);
		}
		// Reuse the cached root view; detach it from its previous parent first
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

}
