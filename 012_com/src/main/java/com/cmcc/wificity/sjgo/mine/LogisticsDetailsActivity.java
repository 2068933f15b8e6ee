/*
 * Shows the logistics details of one order. The store name, item count and item list come from the
 * order bean passed in the intent, while the tracking history is fetched from a server query keyed
 * by SOID and store id. LogisticsParser delivers the response to a LogisticsCallback, which fills
 * the waybill, status, empty-layout and expandable list fields declared here. The back image
 * finishes the activity.
 */
package com.cmcc.wificity.sjgo.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.activity.BaseActivity;
import com.cmcc.wificity.sjgo.mine.bean.LogisticsResultBean;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderChildBean;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderFatherBean;
import com.cmcc.wificity.sjgo.mine.bean.NameValueListBean;
import com.cmcc.wificity.sjgo.mine.order.ExpandableMenuAdapter;
import com.cmcc.wificity.sjgo.mine.order.MyOrderAdapter;
import com.cmcc.wificity.sjgo.mine.parser.LogisticsParser;
import com.cmcc.wificity.sjgo.utils.AppConstants;
import com.cmcc.wificity.sjgo.utils.Validator;
import com.cmcc.wificity.sjgo.view.MyExpandableListView;
import com.cmcc.wificity.sjgo.view.MyListView;
import com.pelvirex.plugin.prefs.FileUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流详情页面
 */
@SuppressLint("ResourceAsColor") public class LogisticsDetailsActivity extends BaseActivity implements View.OnClickListener {
	
	TextView waybillText;
	TextView statusText;
	TextView storeNameText;
	TextView countText;
	ImageView couponImage;
	MyListView orderList;
	
	LinearLayout emptyLayout;
	List<NameValueListBean> reversedGroups = new ArrayList<NameValueListBean>();//逆序集合
	/**
	 * Date groups in received order, appended by LogisticsCallback; reversedGroups holds them
	 * backwards and is what the adapter displays.
	 */
	List<NameValueListBean> groups = new ArrayList<NameValueListBean>();
	MyExpandableListView expandableList;
	ExpandableMenuAdapter groupAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logistics_details);
		
		TextView titleText = (TextView) findViewById(R.id.title_txt);
		titleText.setText("物流详情");
		titleText.setTextColor(getResources().getColor(R.color.white));
		titleText.setTextSize(21);
        ImageView backImage = (ImageView) findViewById(R.id.back_img);
        waybillText = (TextView) findViewById(R.id.wuliu_text);
        emptyLayout = (LinearLayout) findViewById(R.id.logistics_empty_layout);
        statusText = (TextView) findViewById(R.id.delivered_text);
        orderList = (MyListView) findViewById(R.id.wuliu_details_listview);
        storeNameText = (TextView) findViewById(R.id.pay_store_name);
        countText = (TextView) findViewById(R.id.wuliu_details_count);
        couponImage  = (ImageView) findViewById(R.id.order_coupon_image);
        expandableList = (MyExpandableListView) findViewById(R.id.wuliu_details_listview2);
        
        backImage.setOnClickListener(this);
        // Group taps are swallowed so the groups, which the callback expands, stay open.
        expandableList.setOnGroupClickListener(new GroupClickListener(this));
        
		// Requires extras with SOID and storeId plus a serialized MyOrderFatherBean under
		// "myOrderFatherBean"; a missing bundle or bean throws at its first use.
		Bundle extras = getIntent().getExtras();
		MyOrderFatherBean bean = (MyOrderFatherBean) FileUtil2.readSerializable(getActivity().getIntent(), "myOrderFatherBean");
		String soid = extras.getString("SOID");
		String storeId = extras.getString("storeId");
		
		storeNameText.setText(bean.getStoreName());
		countText.setText(String.valueOf(bean.getTotalCount()));
		List<MyOrderChildBean> list = bean.getChildList();
		MyOrderAdapter adapter = new MyOrderAdapter(getActivity(), list);
        orderList.setAdapter(adapter);
        
		// The query sends SOID and the store id, the latter under the storeCode parameter name.
		String logisticsUrl = "http://203.0.113.10:8082/ModernTaoPlugIn/logistics/findLogisticsById?SOID=" + soid + "&storeCode=" + storeId;
		LogisticsParser parser = new LogisticsParser(this, logisticsUrl);
		// resultCallback is set by a field initializer, so it already exists here even though it
		// is declared below onCreate.
		parser.setManagerListener(resultCallback);
		parser.startManager();
		
		// The coupon marker is shown only when Validator.isNullLiteralOrEmpty rejects the bean's
		// coupon image value.
		if(Validator.isNullLiteralOrEmpty(bean.getCouponImage())){
			couponImage.setVisibility(View.GONE);
		}else{
			couponImage.setVisibility(View.VISIBLE);
		}
		
		// Reports this page visit through LocalPageCountUtil under the app id.
		LocalPageCountUtil.sendLocalPage(getActivity(), AppConstants.appId, LocalPageCountUtil.getUrlData("com.cmcc.wificity.sjgo.mine.LogisticsDetailsActivity", "", "物流"));
	}
	
	/**
	 * 获取物流详情
	 */
	private com.cylalix.afinal.a.d<LogisticsResultBean> resultCallback = new LogisticsCallback(this);
	
	
	@Override
	public void onClick(View v) {
		// Only the back image is handled; any other id falls through to no action.
		switch (v.getId()) {
		case R.id.back_img:
			finish();
			break;
		default:
			break;
		}
	}

}
