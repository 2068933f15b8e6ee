package com.cmcc.wificity.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.bean.CQCityBean;
import com.cmcc.wificity.activity.city.CityListManager;
import com.cmcc.wificity.activity.home.HomeColumnLoader;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Switch city: lists the areas of the backend (selectCurArea), finds one by name (selectCitycode),
 * and loads the chosen city's columns, which restarts the home with them.
 */
public class HomeCityListActivity extends Activity {

	static final String AREA_URL = "http://203.0.113.10:17071/sme/toportal/selectCurArea.action?areaCode=500000";
	static final String CITY_URL = "http://203.0.113.10:17071/sme/toportal/selectCitycode.action?areaName=";

	String cityName;
	String cityCode;
	/** The code searched with a typed name; the name alone decides the answer. */
	String pendingCode;
	EditText searchEditText;
	ProgressBar progressBar;
	ListView listView;
	final List<CQCityBean> cities = new ArrayList<CQCityBean>();
	com.baidu.mapapi.search.MKSearch geoCoder;
	android.view.WindowManager windowManager;
	View floatView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_city_list);
		searchEditText = (EditText) findViewById(R.id.city_search_edit);
		progressBar = (ProgressBar) findViewById(R.id.city_progress);
		listView = (ListView) findViewById(R.id.city_list);
		listView.setAdapter(new CityAdapter());
		findViewById(R.id.city_search_btn).setOnClickListener(new CitySearchClickListener(this));
		findViewById(R.id.city_close).setOnClickListener(new CloseClickListener(this));
		CityListManager manager = new CityListManager(this, AREA_URL);
		manager.setManagerListener(new CityListLoadListener(this));
		manager.startManager();
	}

	static void setProgressVisible(HomeCityListActivity activity, boolean visible) {
		activity.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	void showLoading() {
		setProgressVisible(this, true);
	}

	void hideLoading() {
		setProgressVisible(this, false);
	}

	void showCityList(List<CQCityBean> list) {
		cities.clear();
		cities.addAll(list);
		((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
	}

	/** Looks the city up by activity.cityName; the first match is selected. */
	static void searchCity(HomeCityListActivity activity, String code) {
		activity.pendingCode = code;
		if (activity.cityName == null || activity.cityName.trim().length() == 0) {
			return;
		}
		try {
			CityListManager manager = new CityListManager(activity,
					CITY_URL + URLEncoder.encode(activity.cityName.trim(), "utf-8"));
			manager.setManagerListener(new CityListQueryListener(activity));
			manager.startManager();
		} catch (java.io.UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/** Loads the columns of the chosen city; the loader stores it and restarts the home. */
	static void selectCity(HomeCityListActivity activity, CQCityBean city) {
		activity.cityCode = city.getAreaCode();
		activity.cityName = city.getAreaName();
		HomeColumnLoader.create(activity, activity.cityCode, activity.cityName).loadColumns(activity.cityCode);
	}

	/** One row of the list: the city's name, a tap selects it. */
	final class CityListHolder {
		final HomeCityListActivity activity = HomeCityListActivity.this;
		final TextView name;

		CityListHolder(TextView name) {
			this.name = name;
		}

		void bind(CQCityBean bean) {
			name.setText(bean.getAreaName());
			name.setOnClickListener(new CityItemClickListener(this, bean));
		}
	}

	final class CityAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return cities.size();
		}

		@Override
		public Object getItem(int position) {
			return cities.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				TextView text = new TextView(HomeCityListActivity.this);
				text.setMinHeight((int) (44 * getResources().getDisplayMetrics().density));
				convertView = text;
				convertView.setTag(new CityListHolder(text));
			}
			((CityListHolder) convertView.getTag()).bind(cities.get(position));
			return convertView;
		}
	}
}
