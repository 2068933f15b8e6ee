/*
 * Loads and shows the full record for one house listing picked from the list screen. onCreate
 * reads the list bean and the rent flag from the intent, builds a query URL from them and the
 * stored city and user settings, and starts a HouseDetailsLoadManager whose listener is a
 * DetailsLoadListener holding this activity. showDetails fills every text view from a
 * ZufangDetailsBean and reveals the hidden main layout. When pictures exist, it also sets up a
 * looping image pager with a row of page dots, plus a background thread that sends slideHandler a
 * target position every five seconds. The static helpers take the activity as an explicit argument
 * and work on its package-level fields directly.
 */
package com.cmcc.wificity.zufangmaifang;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.WicityBaseCommenActivity;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.views.AdvertNewView;
import com.cmcc.wificity.zufangmaifang.adapter.AdvertPagerAdapter;
import com.cmcc.wificity.zufangmaifang.bean.ZufangDetailsBean;
import com.cmcc.wificity.zufangmaifang.bean.ZufangListBean;
import com.cmcc.wificity.zufangmaifang.parser.HouseDetailsLoadManager;
import com.cylalix.wicity.core.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源详情,图片多于一张时顶部轮播
 */
public class ZufangDetailsActivity extends WicityBaseCommenActivity {

	/**
	 * Shows the base class's loading indicator with a fixed loading message.
	 */
	final void showProgress() {
		showLoading("正在加载...");
	}
	
	/** 布局主view */
	LinearLayout mainLayout;
	/** 轮播小圆点 */
	LinearLayout pageLayout;
	/** 轮播控件 */
	AdvertNewView advertView;
	/** 默认广告图 */
	ImageView defaultAdView;
	/** 列表传入的bean,包含部分信息 */
	ZufangListBean listBean;
	/** 标题 */
	TextView titleView;
	/** 发布时间 */
	TextView postTimeView;
	/** 租金 或 总价 */
	TextView priceView;
	private int pageIndex = 0;
	/** 页数 */
	int pageCount = 0;
	/** 是否租房 */
	boolean isRent = true;
	/** 要显示的图片列表 */
	List<String> displayPicList = new ArrayList<String>();
	/** 接口返回的图片列表 */
	List<String> picList = new ArrayList<String>();
	TextView roomView;
	TextView areaView;
	TextView fitmentView;
	TextView faceToView;
	TextView builtTimeView;
	TextView floorView;
	TextView roomSetsView;
	TextView houseDetailView;
	TextView projectNameView;
	TextView districtView;
	TextView addressView;
	TextView managerNameView;
	TextView phoneView;
	private LinearLayout callLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zufang_details);
		mainLayout = (LinearLayout) findViewById(R.id.linear_main);
		// Stays hidden until showDetails has filled the views, so the unfilled layout is not shown
		// while the request runs.
		mainLayout.setVisibility(View.GONE);
		titleView=(TextView) findViewById(R.id.zufang_title);
		postTimeView=(TextView) findViewById(R.id.posttime);
		priceView=(TextView) findViewById(R.id.price);
		roomView=(TextView) findViewById(R.id.room);
		areaView=(TextView) findViewById(R.id.allacreage);
		fitmentView=(TextView) findViewById(R.id.fitment);
		faceToView=(TextView) findViewById(R.id.faceto);
		builtTimeView=(TextView) findViewById(R.id.builttime);
		floorView=(TextView) findViewById(R.id.floor);
		roomSetsView=(TextView) findViewById(R.id.roomsets);
		houseDetailView=(TextView) findViewById(R.id.housedetails);
		projectNameView=(TextView) findViewById(R.id.prjectname);
		districtView=(TextView) findViewById(R.id.district);
		addressView=(TextView) findViewById(R.id.address);
		managerNameView=(TextView) findViewById(R.id.managername);
		phoneView=(TextView) findViewById(R.id.phone);
		callLayout = (LinearLayout) findViewById(R.id.call);
		callLayout.setOnClickListener(new DetailsClickListener(this));//拨号
		
		Intent intent = getIntent();
		// listBean is needed twice: its house type and id go into the URL below, and showDetails
		// reads its house type again for the source label.
		listBean = (ZufangListBean) intent.getSerializableExtra("ZUFANGLISTBEAN");
		// A missing extra counts as a sale listing (false), overriding the field's initial true.
		// The flag picks both the endpoint and how showDetails formats the price and the year or
		// lease line.
		isRent = intent.getBooleanExtra("ISZUFANG", false);
		
		//从网络加载房源详情
		String url = isRent?"http://203.0.113.10:8080/cqCityAppFM/soufang/queryRentDetailAction.action?housetype="
				:"http://203.0.113.10:8080/cqCityAppFM/soufang/queryErShouDetailAction.action?housetype=";
		// areaCode falls back to "500000" and userId to an empty string when the settings hold no
		// value; callType is always "001".
		url += (listBean.getHousetype()
				+ "&houseid=" + listBean.getHouseid()
				+ "&callType=" + "001"
				+"&areaCode=" + PreferenceUtils.getInstance().getSettingStr("curr_citycode", "500000") //城市编码
				+ "&terminalId=" + PhoneUtils.getDeviceId(this) //设备号
				+"&userId=" + PreferenceUtils.getInstance().getSettingStr("user_userId", "")
		);
		// The manager also receives isRent, and the listener set next gets the parsed
		// ZufangDetailsBean.
		HouseDetailsLoadManager manager = new HouseDetailsLoadManager(this, url, isRent);
		manager.setManagerListener(detailsLoadListener);
		manager.startManager();
	}
	
	/**
	 * 详情数据加载
	 */
	private AbstractWebLoadManager.OnWebLoadListener<ZufangDetailsBean> detailsLoadListener = new DetailsLoadListener(this);
	
	/**
	 * 更换焦点
	 */
	private void updatePoints(int index) {
		// Redraws the dot row from scratch. index is the 0-based real picture, not the pager
		// position, so with pictures A, B, C an index of 1 highlights the second dot.
		pageLayout.removeAllViews();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.rightMargin = 3;
		// With zero or one picture the row is hidden, though the loop below still adds the single
		// dot; nothing in this method makes the row visible again.
		if (pageCount < 2) {
			pageLayout.setVisibility(View.GONE);
		}
		for (int i = 0; i < pageCount; i++) {
			ImageView pagePoint = new ImageView(this);
			pagePoint.setLayoutParams(params);
			if (i == index) {
				pagePoint.setImageResource(R.drawable.point_selected);
			} else {
				pagePoint.setImageResource(R.drawable.point_normal);
			}
			pageLayout.addView(pagePoint);
		}
	}
	
	/**
	 * Lets classes that hold the activity redraw the dots for a given picture index.
	 */
	static void refreshPoints(ZufangDetailsActivity activity, int index) {
		activity.updatePoints(index);
	}
	
	/**
	 * 显示房源详情
	 */
	static void showDetails(ZufangDetailsActivity activity, ZufangDetailsBean bean) {
		// The pager block runs only when the bean carries at least one picture URL; otherwise the
		// default image stays and no slide thread starts.
		if (bean != null && bean.getPic_list() != null && bean.getPic_list().size() > 0) {
			List<String> pics = bean.getPic_list();
			activity.displayPicList.clear();
			activity.picList.clear();
			// picList now refers to the bean's own list, after the previous list object has been
			// emptied.
			activity.picList = pics;
			//首尾各补一张,用于循环滑动
			activity.displayPicList.add(activity.picList.get(activity.picList.size() - 1));
			// Padding for looping: the last picture was just prepended, and with two or more
			// pictures all of them plus the first follow. So [A, B, C] becomes [C, A, B, C, A],
			// while a single picture [A] stays [A].
			if (activity.picList.size() > 1) {
				activity.displayPicList.addAll(activity.picList);
				activity.displayPicList.add(activity.picList.get(0));
			}
			// pageCount counts real pictures only, 3 in the example, and is how many dots
			// updatePoints draws.
			activity.pageCount = activity.picList.size();
			activity.advertView = (AdvertNewView) activity.findViewById(R.id.viewpager);
			activity.defaultAdView = (ImageView) activity.findViewById(R.id.ad_default);
			activity.advertView.setPagerView(WicityApplication.getAppInstance().getViewPager());
			activity.pageLayout = (LinearLayout) activity.findViewById(R.id.page_layout);
			activity.advertView.setOnPageChangeListener(new DetailsPageChangeListener(activity));
			AdvertPagerAdapter adapter = new AdvertPagerAdapter(activity, activity.displayPicList);
			activity.advertView.setAdapter(adapter);
			activity.defaultAdView.setVisibility(View.GONE);
			activity.advertView.setVisibility(View.VISIBLE);
			// Position 1 is the first real picture; position 0 is the padded copy of the last one.
			if (activity.picList.size() > 1) {
				activity.advertView.setCurrentItem(1);
			}
			activity.updatePoints(0);
			// Started only after the pager and its adapter are set, because the thread reads
			// advertView's current item.
			activity.new AutoSlideThread().start();
		}
		// Rent and sale listings differ in two places: the built-time view shows the lease type or
		// the building year, and the price line adds either the payment detail or the unit price.
		if (activity.isRent) {
			activity.builtTimeView.setText(Html.fromHtml(wrapInColorTag("租赁方式：") + bean.getRentintent()));
			// The payment detail is added in parentheses only when non-empty, e.g. price P and
			// detail D render as a blue P followed by (D).
			if (bean.getPaydetail() != null && !"".equals(bean.getPaydetail())) {
				activity.priceView.setText(Html.fromHtml(" <font color=\"#388cd7\">" + bean.getPrice() + "</font> ("
						+ bean.getPaydetail() + ")"));
			} else {
				activity.priceView.setText(Html.fromHtml(" <font color=\"#388cd7\">" + bean.getPrice() + "</font> "));
			}
		} else {
			activity.builtTimeView.setText(Html.fromHtml(wrapInColorTag("年代：") + bean.getBuilttime()));
			// The sale price is the price plus its type in blue; the unit price and its type are
			// added in parentheses only when both are non-empty.
			if (bean.getUnitprice() != null && !"".equals(bean.getUnitprice()) && bean.getUnitpricetype() != null
					&& !"".equals(bean.getUnitpricetype())) {
				activity.priceView.setText(Html.fromHtml(" <font color=\"#388cd7\">" + bean.getPrice() + bean.getPricetype()
						+ "</font> (" + bean.getUnitprice() + bean.getUnitpricetype() + ")"));
			} else {
				activity.priceView.setText(Html.fromHtml(" <font color=\"#388cd7\">" + bean.getPrice() + bean.getPricetype()
						+ "</font> "));
			}
		}
		activity.titleView.setText(bean.getTitle());
		activity.postTimeView.setText(bean.getPosttime());
		activity.roomView.setText(Html.fromHtml(wrapInColorTag("户型：") + bean.getRoom()));
		activity.areaView.setText(Html.fromHtml(wrapInColorTag("面积：") + bean.getAllacreage() + "㎡"));
		activity.fitmentView.setText(Html.fromHtml(wrapInColorTag("装修：") + bean.getFitment()));
		activity.floorView.setText(Html.fromHtml(wrapInColorTag("楼层：") + bean.getFloor()));
		activity.faceToView.setText(Html.fromHtml(wrapInColorTag("朝向：") + bean.getFaceto()));
		activity.roomSetsView.setText(Html.fromHtml(bean.getRoomsets()));
		activity.houseDetailView.setText(Html.fromHtml(bean.getHousedetail()));
		activity.projectNameView.setText(Html.fromHtml(wrapInColorTag("小区：") + bean.getProjname()));
		activity.districtView.setText(Html.fromHtml(wrapInColorTag("区域：") + bean.getDistrict() + "-" + bean.getComarea()));
		activity.addressView.setText(Html.fromHtml(wrapInColorTag("地址：") + bean.getAddress()));
		//房源来源: agt为经纪人, jx为个人
		String source = activity.listBean.getHousetype().toLowerCase().replace("agt", "(经纪人)")
				.replace("jx", "(个人)");
		// The list bean's house type is lowercased and turned into a source label: "AGT" becomes
		// "(经纪人)" and "jx" becomes "(个人)". Any other text is appended to the manager name as-is,
		// lowercased.
		activity.managerNameView.setText(bean.getManagername() + source);
		activity.phoneView.setText(bean.getPhone());
		// Reveals the layout hidden in onCreate.
		activity.mainLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 拨打房源联系电话
	 */
	static void dialPhone(ZufangDetailsActivity activity) {
		// Acts only when the shown number, after trimming, is not blank. ACTION_DIAL opens the
		// dialer with the number filled in and leaves placing the call to the user.
		if (activity.phoneView.getText() != null && activity.phoneView.getText().toString() != null
				&& !StringUtil.isNullOrWhitespaces(activity.phoneView.getText().toString().trim())) {
			Uri uri = Uri.parse("tel:" + activity.phoneView.getText().toString().trim());
			activity.startActivity(new Intent(Intent.ACTION_DIAL, uri));
		}
	}
	
	/**
	 * Receives the pager position chosen by AutoSlideThread as the message's what value.
	 */
	private Handler slideHandler = new DetailsPageHandler(this);
	
	/**
	 * 每5秒切换到下一张图片
	 */
	private final class AutoSlideThread extends Thread {
		@Override
		public final void run() {
			// Each pass re-reads the list size, so pictures replaced by a later showDetails call
			// are picked up.
			while (true) {
				int count = displayPicList.size();
				int i = 0;
				try {
					sleep(5000);
					// The next position stays inside the real pictures 1..count-2. With [C, A, B,
					// C, A], count is 5, so 1 goes to 2, 2 goes to 3, and 3 goes back to 1 (3 % 3
					// + 1). With one picture, count is 1 and the target stays 0.
					if (count > 2) {
						i = advertView.getCurrentItem();
						i = i % (count-2) +1;//修改i,去除两张重复图
					}
				} catch (Exception e) {
					// Any failure while sleeping or reading the pager falls back to position 0.
					i=0;
				}
				slideHandler.sendEmptyMessage(i);
			}
		}
	}
	
	/**
	 * 将文字包裹为黑色字体的html片段
	 * @param word 单词
	 * @return 包裹后的html,word为空时原样返回
	 */
	private static String wrapInColorTag(String word) {
		// Null or empty input is returned unchanged.
		if(word == null || word.length() == 0){
			return word;
		}
		
		// The label gets a leading and trailing space, e.g. "户型：" becomes ' <font
		// color="#000000">户型：</font> ', which Html.fromHtml renders in black before the value.
		String colorStr = new StringBuilder()
				.append(" <font color=\"")
				.append("#000000")
				.append("\">")
				.append(word)
				.append("</font> ")
				.toString();
		return colorStr;
	}

}
