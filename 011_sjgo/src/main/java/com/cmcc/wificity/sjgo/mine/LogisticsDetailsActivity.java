/*
 * Shows the goods and tracking history of one order. onCreate binds the order bean passed in the
 * intent to the store name, goods count, goods list and coupon icon. It then starts one of two
 * logistics queries, both reporting to the same LogisticsCallback. That callback fills groupList
 * and tempGroups, sets the adapter and writes the company, waybill and status texts, so these
 * fields are package-private for it to reach.
 */
package com.cmcc.wificity.sjgo.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.activity.BaseActivity;
import com.cmcc.wificity.sjgo.mine.adapter.OrderGoodsAdapter;
import com.cmcc.wificity.sjgo.mine.adapter.ServiceCategoryAdapter;
import com.cmcc.wificity.sjgo.mine.bean.CategoryGroupBean;
import com.cmcc.wificity.sjgo.mine.bean.LogisticsResultBean;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderChildBean;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderFatherBean;
import com.cmcc.wificity.sjgo.utils.ApiConfig;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.cmcc.wificity.sjgo.view.MyExpandableListView;
import com.cmcc.wificity.sjgo.view.MyListView;
import com.pelvirex.plugin.util.IntentHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ResourceAsColor") 
public class LogisticsDetailsActivity extends BaseActivity implements View.OnClickListener {
	
	/** 物流 **/
	MyExpandableListView logisticsList;
	/** 优惠券图标 **/
	ImageView couponImage;
	/** 物流公司 **/
	TextView companyText;
	/** 运单号 **/
	TextView waybillText;
	/** 物流动态信息 **/
	LinearLayout logisticsLayout;
	/** 物流状态 **/
	TextView statusText;
	/** 适配器 **/
	ServiceCategoryAdapter groupAdapter;
	
	/** 商品列表 */
	MyListView goodsList;
	/** 商家店名 */
	TextView storeNameText;
	/** 该商家下的商品总数： */
	TextView totalCountText;
	
	/**
	 * groupList is the display order given to the adapter; tempGroups collects days in parse order
	 * before the callback copies them across reversed.
	 */
	List<CategoryGroupBean> groupList = new ArrayList<CategoryGroupBean>();
	List<CategoryGroupBean> tempGroups = new ArrayList<CategoryGroupBean>();
	
	/**
	 * Built at construction, so it exists before onCreate starts either query.
	 */
	private com.cylalix.afinal.a.d<LogisticsResultBean> resultListener = new LogisticsCallback(this);

	@SuppressWarnings("unused")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sjgo_logistics_details_layout);
		
		TextView title = (TextView) findViewById(R.id.titleText);
		title.setText("物流详情");
		title.setTextColor(title.getResources().getColor(R.color.title_text_color));
		title.setTextSize(21);
		ImageView backImage = (ImageView) findViewById(R.id.backimg);
		//加载物流动态信息
		waybillText = (TextView) findViewById(R.id.waybill_code_text);
		companyText = (TextView) findViewById(R.id.company_name_text);
		logisticsLayout = (LinearLayout) findViewById(R.id.logistics_tip);
		statusText = (TextView) findViewById(R.id.message_status_text);
		goodsList = (MyListView) findViewById(R.id.goodsList);
		storeNameText = (TextView) findViewById(R.id.good_shop_name);
		totalCountText = (TextView) findViewById(R.id.good_store_text);
		couponImage = (ImageView) findViewById(R.id.coupon_image);
		logisticsList = (MyExpandableListView) findViewById(R.id.logistics_list);
		backImage.setOnClickListener(this);
		// Returning true consumes group clicks, so groups expanded by the callback cannot be
		// collapsed by tapping.
		logisticsList.setOnGroupClickListener(new OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                    int groupPosition, long id) {
                return true;
            }
            
        });
		// The extras must include SOID and storeId, and the intent must carry the order bean under
		// myOrderFatherBean, since fdBean is used without a null check.
		Bundle b = getIntent().getExtras();
		MyOrderFatherBean fdBean =(MyOrderFatherBean) IntentHelper.getObject(getActivity().getIntent(), "myOrderFatherBean");
		String soid = b.getString("SOID");
		String storeId = b.getString("storeId");
		String logisticscompanycode = b.getString("logisticscompanycode", "");
		String logisticsnumber = b.getString("logisticsnumber", "");
		
		storeNameText.setText(fdBean.getStoreName());
		totalCountText.setText(String.valueOf(fdBean.getTotalCount()));
		List<MyOrderChildBean> childList = fdBean.getChildList();
		OrderGoodsAdapter adapter = new OrderGoodsAdapter(getActivity(), childList);
		goodsList.setAdapter(adapter);
		
		
		// Store id 153 uses the store-code query; any other id, including a missing one, queries
		// by order id alone.
		if(!"153".equals(storeId)){
			logisticsInterface(soid);
		}else{
			logisticsInterface3(soid,storeId);
		}
		// The coupon icon appears only when the bean has a coupon image.
		if(StringUtils.isEmpty(fdBean.getCouponImage())){
			couponImage.setVisibility(View.GONE);
		}else{
			couponImage.setVisibility(View.VISIBLE);
		}
		// Reports this page visit under the shared page-count key.
		LocalPageCountUtil.sendLocalPage(getActivity(), ApiConfig.pageCountKey, LocalPageCountUtil.getUrlData(
				"com.cmcc.wificity.sjgo.mine.LogisticsDetailsActivity", "", "物流"));
	}

    /**
     * 查询物流信息
     */
	private void logisticsInterface(String soid) {
		// soid is appended as is to the query string; startManager begins the request, and results
		// arrive through resultListener.
		LogisticsParser parser = new LogisticsParser(this, "http://203.0.113.10:8082/ModernTaoPlugIn/order/queryLogisticsInformation.do?orderId="+soid);
		parser.setManagerListener(resultListener);
		parser.startManager();
	}

	/**
	 * 按商家编码查询物流信息
	 */
	private void logisticsInterface3(String soid,String storeCode) {
		// Uses the parser from the parser package and passes both the order id and the store code.
		com.cmcc.wificity.sjgo.mine.parser.LogisticsParser parser = new com.cmcc.wificity.sjgo.mine.parser.LogisticsParser(this, "http://203.0.113.10:8082/ModernTaoPlugIn/logistics/findLogisticsById?SOID="+soid+"&storeCode="+storeCode);
		parser.setManagerListener(resultListener);
		parser.startManager();
	}


	@Override
	public void onClick(View v) {
		// Only the back image is registered with this listener, so other ids fall through.
		switch (v.getId()) {
		case R.id.backimg: 
			finish();
			break;
		default:
			break;
		}
	}
}
