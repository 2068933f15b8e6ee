/*
 * Lets the user pick a courier company from a searchable list grouped by first letter. onCreate
 * adds a grid header of fixed names, wires the search box, back button and side bar, then runs
 * ExpressNameLoader on the raw name resource. The loader parses the file on a background thread,
 * and onPostExecute hands the beans to showExpressList, which builds and sorts the
 * ExpressListAdapter. Side-bar touches call select, which shows the letter in hintView and hides
 * it one second after the last touch through handler and HintHideTask. listReady is never set in
 * this class, so select does nothing until other code sets it.
 */
package com.cmcc.wificity.express;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.WicityBaseCommenActivity;
import com.cmcc.wificity.hotel.view.HotelCitySideBar;
import com.cmcc.wificity.plus.core.views.MyGridView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ExpressListActivity extends WicityBaseCommenActivity implements HotelCitySideBar.OnSelectionListener {
	/**
	 * Tracks whether hintView is shown so that select and HintHideTask toggle its visibility only
	 * on a real change.
	 */
	private boolean hintVisible;
	private EditText searchEdit;
	WindowManager windowManager;
	
	private HotelCitySideBar sideBar; 
	private ListView nameListView;
	List<String> names;
	List<String> pinyinNames;
	ExpressListAdapter adapter;;
	
	private HotExpressAdapter hotAdapter;
	private MyGridView hotGrid;
	
	TextView hintView;
	
	private HintHideTask hideHintTask = new HintHideTask();
	Handler handler = new Handler();
	
	/**
	 * Zero until the first select call, so the first letter chosen always counts as a change.
	 */
	private char lastLetter = 0;
	boolean listReady;
	
	private final class HintHideTask implements Runnable {

		@Override
		public void run() {
			// Runs on handler's thread after the delay posted in select, and a newer select call
			// removes the pending run first.
			if (hintVisible)
			{
				hintVisible = false;
				hintView.setVisibility(View.INVISIBLE);
			}
		}
	}

	private final class ExpressNameLoader extends AsyncTask<InputStream, Integer, Object> {

		/**
		 * Filled by parseExpressFile and returned as the task result. It is never cleared, so one
		 * task instance is meant to run once.
		 */
		ArrayList<ExpressBean> beans = new ArrayList<ExpressBean>();

		@Override
		protected final Object doInBackground(InputStream... params) {
			return parseExpressFile(params);
		}

		@Override
		protected final void onPostExecute(Object result) {
			final ArrayList<ExpressBean> beans = (ArrayList<ExpressBean>) result;
			// An empty or null parse leaves the list and side bar untouched, so nothing is shown
			// for a broken file.
			if (beans != null && beans.size() != 0) {
				showExpressList(beans);
			}
			super.onPreExecute();
		}
		
		// Each line of the raw file is "id,name,firstletter"
		private ArrayList<ExpressBean> parseExpressFile(InputStream... params) {
			try {
				// The whole stream is buffered before decoding, and the bytes are turned into a
				// String with the platform default charset.
				InputStream in = params[0];
				ByteArrayOutputStream outStream = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int len = 0;
				while ((len = in.read(buffer)) != -1) {
					outStream.write(buffer, 0, len);
				}
				byte[] data = outStream.toByteArray();
				outStream.close();
				String text = new String(data);
				StringBuilder result = new StringBuilder(text.toString());
				// Lines must be separated by CRLF. A file with bare LF endings becomes one line
				// and yields at most one bean.
				String[] lines = result.toString().split("\r\n");
				for (int i = 0; i < lines.length;) {
					ExpressBean bean = null;
					String line = lines[i].trim();
					// A line with fewer than three comma fields, or an empty third field, throws
					// here. The catch below then stops parsing, and only the beans added before
					// that line are returned.
					String id = line.split(",")[0];
					String name = line.split(",")[1];
					String firstLetter=line.split(",")[2];
					// Example: a firstletter of "abc" gives group "A", the same key the adapter
					// uses for its section headers.
					String group=firstLetter.substring(0,1).toUpperCase();
					bean = new ExpressBean(name, firstLetter, group, id);
					beans.add(bean);
					i++;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					// The stream opened in onCreate is closed here whether parsing succeeded or
					// failed.
					params[0].close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return beans;
		}

		@Override
		protected final void onPreExecute() {
			super.onPreExecute();
		}
	}
	
	/**
	 * The names are copied into a new list for the grid adapter. The inflated grid is added as a
	 * header of nameListView, which happens in onCreate before showExpressList sets the list
	 * adapter.
	 */
	private void addHotCities(List<String> name) {
		List<String> hotNames = new ArrayList<String>();
		for (String cityName : name) {
			hotNames.add(cityName);
		}
		hotAdapter = new HotExpressAdapter(this, hotNames);
		View hotCityGridView = LayoutInflater.from(ExpressListActivity.this).inflate(R.layout.express_hot_company, null);
		hotGrid = (MyGridView) hotCityGridView.findViewById(R.id.hotcity_gw);
		hotGrid.setAdapter(hotAdapter);
		nameListView.addHeaderView(hotCityGridView);
		hotGrid.setOnItemClickListener(new ExpressNameValueItemClickListener(this));
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WicityApplication.getInstance_2().addActivity(this);
		setContentView(R.layout.express_list);
	
		sideBar = (HotelCitySideBar) findViewById(R.id.sider_bar);
		nameListView = (ListView) findViewById(R.id.nameList);
		// names feeds only the hot-company grid header. The full list comes from the raw file.
		names = new ArrayList<String>();
		names.add("EMS");
		names.add("申通快递");
		names.add("顺丰快递");
		names.add("圆通快递");
		names.add("韵达快递");
		names.add("中通快递");
		names.add("汇通快递");
		names.add("天天快递");
		
		pinyinNames = new ArrayList<String>();
		pinyinNames.add("ems");
		pinyinNames.add("shentong");
		pinyinNames.add("shunfeng");
		pinyinNames.add("yuantong");
		pinyinNames.add("yunda");
		pinyinNames.add("zhongtong");
		pinyinNames.add("huitong");
		pinyinNames.add("tiantian");
		
		// Must run after nameListView is found, because the header is attached to it.
		addHotCities(names);
		
		hintView = (TextView)((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
				inflate(R.layout.flight_list_position, null);
		hintView.setVisibility(View.INVISIBLE);
		
		searchEdit =(EditText)findViewById(R.id.editText1);
		searchEdit.addTextChangedListener(new ExpressSearchTextWatcher(this));
			
		// 返回关闭
		View backBtn = findViewById(R.id.btn_back);
		backBtn.setOnClickListener(new ExpressListCloseListener(this));
		
		TextView titleView =(TextView)findViewById(R.id.title_name);
		titleView.setText("快递公司列表");
		
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		
		handler.post(new ExpressListShowRunnable(this));
		
		// Reading starts last, after the views the loader's result touches have been set up.
		InputStream in = getResources().openRawResource(R.raw.express_name);
		new ExpressNameLoader().execute(in);	
	}
	
	/**
	 * Copies the parsed beans into a new list because the adapter sorts that list and its filter
	 * clears and refills it.
	 */
	protected final void showExpressList(List<ExpressBean> arrayList) {
		sideBar.setVisibility(View.VISIBLE);

		List<ExpressBean> beans = new ArrayList<ExpressBean>();
		for (ExpressBean cityBean : arrayList) {
			beans.add(cityBean);
		}
		adapter = new ExpressListAdapter(this, beans);
		// Turns on the per-letter header rows. The sort below keeps beans with the same first
		// letter in file order, because the comparator only looks at that letter.
		adapter.setHideSections(false);
		adapter.sortByFirstLetter();
		
		// The side bar is bound to the list before the adapter is set, and this activity becomes
		// its selection listener only after the adapter exists.
		sideBar.setListView(nameListView);

		nameListView.setAdapter(adapter);
		// Enables ListView text filtering, which goes through the adapter's getFilter.
		nameListView.setTextFilterEnabled(true);
		sideBar.setSelection(this);
		
		nameListView.setOnItemClickListener(new ExpressBeanItemClickListener(this));
	}

	@Override
	public void select(char c) {
		if (!listReady)
		{
			return;
		}
		// The hint is made visible only when it is hidden and the letter differs from the previous
		// one. Picking the same letter again just updates the text and restarts the timer.
		if (!hintVisible && c != lastLetter)
		{
			hintVisible = true;
			hintView.setVisibility(View.VISIBLE);
		}
		
		// '@' is the side bar's search entry and is shown as the word for "search" instead of the
		// character.
		if ('@' == c) {
			hintView.setText("搜索");
		} else {
			hintView.setText(Character.valueOf(c).toString());
		}
		
		// Removing the pending task before reposting means the hint hides one second after the
		// last select call, not the first.
		handler.removeCallbacks(hideHintTask);
		handler.postDelayed(hideHintTask, 1000);
		lastLetter = c;
	}
}
