/*
 * Shows a filterable list of rental or second-hand house listings. onCreate reads which list to
 * show, fills paramMap with the query fragment for every filter label, wires the purpose radio
 * group, the five filter headers and the list, then calls loadList. Tapping a header opens a
 * dialog of labels, handed to a SortOptionClickListener together with that header's TextView.
 * loadList turns the purpose and the labels currently shown in the five headers into a query
 * string, builds the list URL and starts a HouseListLoadManager whose ListLoadListener holds this
 * activity. showList then replaces the list adapter with one built from the results and that URL.
 */
package com.cmcc.wificity.zufangmaifang;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityBaseCommenActivity;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.AutoLoadOldListView;
import com.cmcc.wificity.zufangmaifang.adapter.ZufangListAdapter;
import com.cmcc.wificity.zufangmaifang.bean.ZufangListBean;
import com.cmcc.wificity.zufangmaifang.parser.HouseListLoadManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZufangListActivity extends WicityBaseCommenActivity implements View.OnClickListener{

	/**
	 * Shows the base class's loading indicator with a fixed loading message.
	 */
	final void showProgress() {
		showLoading("正在加载...");
	}
	
	AutoLoadOldListView listView;
	/** 是否是租房房源列表 */
	boolean isRentList = true;
	/** 列表url */
	String listUrl = "";
	/**
	 * The filter part of the URL built by loadList, from "&purpose=" onward.
	 */
	private String filterQuery = "";
	/**
	 * Starts as the value matching the radio button checked in onCreate.
	 */
	String purpose = "住宅";
	private RadioButton zhuzhaiRadio;
	private RadioButton bieshuRadio;
	private RadioButton xiezilouRadio;
	private RadioButton shangpuRadio;
	private RadioGroup purposeGroup;
	TextView areaFilterView;
	TextView layoutFilterView;//户型
	TextView priceFilterView;
	TextView sourceFilterView;
	TextView sortFilterView;
	private LinearLayout areaFilterLayout;
	LinearLayout layoutFilterLayout;
	private LinearLayout priceFilterLayout;
	private LinearLayout sourceFilterLayout;
	LinearLayout sortFilterLayout;
	/**
	 * Every label in these option arrays is also a key of paramMap, because loadList looks up
	 * whatever label a header currently shows.
	 */
	private String[] areaOptions = {"不限", "渝北", "江北", "南岸", "九龙坡", "沙坪坝", "渝中", 
			"巴南", "大渡口", "北碚", "长寿", "合川", "万州", "涪陵", "綦江", "重庆郊县", "其他"};
	private String[] priceOptions = {"不限", "500元以下", "500-1000元", "1000-2000元", "2000-3000元", "3000-5000元", "5000-8000元", "8000元以上"};
	private String[] roomOptions = {"不限", "一居", "二居", "三居", "四居", "五居", "五居以上"};
	private String[] sourceOptions = {"全部", "个人", "经纪人"};
	private String[] areaSizeOptions = { "不限", "50平米以下", "70-90平米", "90-110平米", "110-130平米", "130-150平米", "150-200平米", "200-300平米","300平米以上"};
	private String[] ageOptions = { "不限", "2年以下", "2-5年", "5-10年", "10年以上"};
	private String[] sortOptions = { "不限", "按发布时间排序", "按更新时间排序", "按租金从高到低", "按租金从低到高", "按面积从大到小", "按面积从小到大"};
	private Map<String, String> paramMap;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zufang_list);
		
		// A missing extra means a rental list. The flag relabels two headers, picks their option
		// arrays in onClick and swaps the endpoint in loadList.
		isRentList = getIntent().getBooleanExtra("isZufangList", true);
		//筛选项文字与请求参数的对应表
		paramMap= new HashMap<String, String>();
		// Header names and the "no limit" labels map to empty strings, so an untouched header adds
		// nothing to the query.
		paramMap.put("不限", "");
		paramMap.put("全部", "");
		paramMap.put("区域", "");
		paramMap.put("户型", "");
		paramMap.put("租金", "");
		paramMap.put("来源", "");
		paramMap.put("排序", "");
		paramMap.put("面积", "");
		paramMap.put("房龄", "");
		//区域
		paramMap.put("渝北", encodeDistrict("渝北"));
		paramMap.put("江北", encodeDistrict("江北"));
		paramMap.put("南岸", encodeDistrict("南岸"));
		paramMap.put("九龙坡", encodeDistrict("九龙坡"));
		paramMap.put("沙坪坝", encodeDistrict("沙坪坝"));
		paramMap.put("渝中", encodeDistrict("渝中"));
		paramMap.put("巴南", encodeDistrict("巴南"));
		paramMap.put("大渡口", encodeDistrict("大渡口"));
		paramMap.put("北碚", encodeDistrict("北碚"));
		paramMap.put("长寿", encodeDistrict("长寿"));
		paramMap.put("合川", encodeDistrict("合川"));
		paramMap.put("万州", encodeDistrict("万州"));
		paramMap.put("涪陵", encodeDistrict("涪陵"));
		paramMap.put("綦江", encodeDistrict("綦江"));
		paramMap.put("重庆郊县", encodeDistrict("重庆郊县"));
		paramMap.put("其他", encodeDistrict("其他"));
		//价格
		paramMap.put("500元以下", "&pricemax=500");
		// Ranges become min and max parameters; open-ended options send only one bound, e.g.
		// "8000元以上" adds only "&pricemin=8000".
		paramMap.put("500-1000元", "&pricemin=500&pricemax=1000");
		paramMap.put("1000-2000元", "&pricemin=1000&pricemax=2000");
		paramMap.put("2000-3000元", "&pricemin=2000&pricemax=3000");
		paramMap.put("3000-5000元", "&pricemin=3000&pricemax=5000");
		paramMap.put("5000-8000元", "&pricemin=5000&pricemax=8000");
		paramMap.put("8000元以上", "&pricemin=8000");
		//面积
		paramMap.put("50平米以下", "&areamax=50");
		paramMap.put("70-90平米", "&areamin=70&areamax=90");
		paramMap.put("90-110平米", "&areamin=90&areamax=110");
		paramMap.put("110-130平米", "&areamin=110&areamax=130");
		paramMap.put("130-150平米", "&areamin=130&areamax=150");
		paramMap.put("150-200平米", "&areamin=150&areamax=200");
		paramMap.put("200-300平米", "&areamin=200&areamax=300");
		paramMap.put("300平米以上", "&areamin=300");
		//房龄
		paramMap.put("2年以下", "&hagemax=2");
		paramMap.put("2-5年", "&hagemax=5&hagemin=2");
		paramMap.put("5-10年", "&hagemax=10&hagemin=5");
		paramMap.put("10年以上", "&hagemin=10");
		//来源
		paramMap.put("个人", "&housetype=jx");
		paramMap.put("经纪人", "&housetype=agt");
		//户型
		paramMap.put("一居", "&room=1");
		paramMap.put("二居", "&room=2");
		paramMap.put("三居", "&room=3");
		paramMap.put("四居", "&room=4");
		paramMap.put("五居", "&room=5");
		paramMap.put("五居以上", "&room=6");
		//排序
		paramMap.put("按发布时间排序", "&sortby=16");
		paramMap.put("按更新时间排序", "&sortby=1");
		paramMap.put("按租金从高到低", "&sortby=3");
		paramMap.put("按租金从低到高", "&sortby=4");
		paramMap.put("按面积从大到小", "&sortby=7");
		paramMap.put("按面积从小到大", "&sortby=8");
		
		zhuzhaiRadio = (RadioButton) findViewById(R.id.rd_zhuzhai);
		// Checked before the listener is attached, so this initial selection does not reach
		// ListTypeCheckListener.
		zhuzhaiRadio.setChecked(true);
		purposeGroup = (RadioGroup) findViewById(R.id.rg_purpose);
		purposeGroup.setOnCheckedChangeListener(new ListTypeCheckListener(this));
		bieshuRadio=(RadioButton) findViewById(R.id.rd_bieshu);
		xiezilouRadio=(RadioButton) findViewById(R.id.rd_xiezilou);
		shangpuRadio=(RadioButton) findViewById(R.id.rd_shangpu);
		areaFilterView = (TextView) findViewById(R.id.tv_quyu);
		layoutFilterView = (TextView) findViewById(R.id.tv_huxing);//户型
		priceFilterView = (TextView) findViewById(R.id.tv_zujin);//租金或面积
		sourceFilterView = (TextView) findViewById(R.id.tv_laiyuan);//来源
		sortFilterView = (TextView) findViewById(R.id.tv_paixu);
		// The third and fifth headers serve two roles: rent lists filter on rent and sort order,
		// sale lists on floor area and building age. The header text is both the label shown and
		// the paramMap key.
		if(isRentList) {
			priceFilterView.setText("租金");
			sortFilterView.setText("排序");
		} else {
			priceFilterView.setText("面积");
			sortFilterView.setText("房龄");
		}
		areaFilterLayout = (LinearLayout) findViewById(R.id.ll_quyu);
		areaFilterLayout.setOnClickListener(this);
		layoutFilterLayout = (LinearLayout) findViewById(R.id.ll_huxing);//户型
		layoutFilterLayout.setOnClickListener(this);
		priceFilterLayout = (LinearLayout) findViewById(R.id.ll_zujin);
		priceFilterLayout.setOnClickListener(this);
		sourceFilterLayout = (LinearLayout) findViewById(R.id.ll_laiyuan);
		sourceFilterLayout.setOnClickListener(this);
		sortFilterLayout = (LinearLayout) findViewById(R.id.ll_paixu);
		sortFilterLayout.setOnClickListener(this);
		listView = (AutoLoadOldListView) findViewById(R.id.zufang_list);
		listView.setOnItemClickListener(new ListItemClickListener(this));
		
		// The first load sends only the purpose, since every header still shows its name, which
		// maps to an empty string.
		loadList();
	}

	/**
	 * 生成区域筛选参数
	 */
	private static String encodeDistrict(String district) {
		// Returns "&district=" followed by the UTF-8 percent-encoded name. Java always supports
		// UTF-8, so the catch branch, which would leave just "&district=", is not reached in
		// practice.
		String temp = "&district=";
		try {
			temp += URLEncoder.encode(district, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return temp;
	}
	
	/**
	 * 显示房源列表
	 */
	static void showList(ZufangListActivity activity, List<ZufangListBean> list) {
		// A new adapter replaces any earlier one, so each load shows only its own results; listUrl
		// is passed to the adapter as well.
		ZufangListAdapter adapter = new ZufangListAdapter(activity, list, activity.listUrl);
		activity.listView.setAdapter(adapter);
		activity.listView.setVisibility(View.VISIBLE);
	}
	
	private void showOptionDialog(String[] options,String title, TextView tv) {
		// The picked label is applied by SortOptionClickListener, which gets the target TextView
		// and the same array.
		new AlertDialog.Builder(this)
				.setTitle("请选择"+title)
				.setItems(options, new SortOptionClickListener(this, tv, options))
				.show();
	}
	
	/**
	 * 加载房源列表
	 */
	final void loadList() {
		StringBuilder sb = new StringBuilder();
		try {
			// Purpose is URL-encoded here, while the paramMap fragments appended below are already
			// encoded when built.
			sb.append("&purpose=" + URLEncoder.encode(purpose, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		 //区域
		sb.append(paramMap.get(areaFilterView.getText().toString()));
		//户型
		sb.append(paramMap.get(layoutFilterView.getText().toString()));
		//租金或面积
		sb.append(paramMap.get(priceFilterView.getText().toString()));
		//来源
		sb.append(paramMap.get(sourceFilterView.getText().toString()));
		//排序或房龄
		sb.append(paramMap.get(sortFilterView.getText().toString()));
		// Each lookup above uses the header's current text. paramMap.get returns null for an
		// unknown label, and StringBuilder would then append the text "null", so header texts and
		// map keys must stay in step. Example: area "江北" and room "二居" with the rest untouched
		// give "&purpose=…&district=<encoded 江北>&room=2".
		filterQuery = sb.toString();
		
		//加载租房或卖房列表
		String url = "http://203.0.113.10:8080/cqCityAppFM/soufang/queryRentAction.action?pagesize=20"		//分页
				+ "&callType=001"
				//城市编码
				+"&areaCode=" + PreferenceUtils.getInstance().getSettingStr("curr_citycode", "500000")
				+ "&terminalId=" + PhoneUtils.getDeviceId(this) //设备号
				+"&userId=" + PreferenceUtils.getInstance().getSettingStr("user_userId", "")
				+ filterQuery
				+ "&main_page="+ "1";
		// pagesize is fixed at 20 and main_page at 1 on every load, with filterQuery inserted just
		// before main_page. listUrl is kept on the activity because showList hands it to the
		// adapter.
		listUrl = url;
		//根据租房、买房列表url替换关键字转变url.
		if(!isRentList) {
			// The sale list uses the same parameters against a different action name, swapped
			// inside the URL.
			listUrl = listUrl.replace("queryRentAction", "queryErShouAction");
		}
		HouseListLoadManager manager = new HouseListLoadManager(this, listUrl);
		manager.setManagerListener(listLoadListener);
		manager.startManager();
	}

	/**
	 * Created with the other field initializers before onCreate runs, so it already exists when
	 * onCreate calls loadList.
	 */
	private AbstractWebLoadManager.OnWebLoadListener<List<ZufangListBean>> listLoadListener = new ListLoadListener(this);
	
	@Override
	public void onClick(View v) {
		// Each header opens its own option list; the third and fifth pick theirs by isRentList,
		// matching the labels set in onCreate.
		switch (v.getId()) {
		case R.id.ll_quyu:
			showOptionDialog(areaOptions, "区域", areaFilterView);
			break;
		case R.id.ll_huxing: //户型
			showOptionDialog(roomOptions, "户型", layoutFilterView);
			break;
		case R.id.ll_zujin:
			if(isRentList) {
				showOptionDialog(priceOptions, "租金", priceFilterView);
			} else {
				showOptionDialog(areaSizeOptions, "面积", priceFilterView);
			}
			break;
		case R.id.ll_laiyuan:
			showOptionDialog(sourceOptions, "来源", sourceFilterView);
			break;
		case R.id.ll_paixu:
			if(isRentList) {
				showOptionDialog(sortOptions, "排序规则", sortFilterView);
			} else {
				showOptionDialog(ageOptions, "房龄", sortFilterView);
			}
			break;
		default:
			break;
		}
	};
}
