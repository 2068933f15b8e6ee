/*
 * Confirmation screen shown after an order is placed. enterIn starts it from a fragment activity
 * and passes the order id as the FLAG_ORDER_ID extra. onCreate sets the title and back button and
 * hands the OK view to an OrderListClickListener.
 */
package com.cmcc.wificity.area10088.soft.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.framework.core.annotation.ViewInject;
import com.cmcc.wificity.area10088.framework.core.activity.BaseActivity;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.area10088.soft.activity.util.ActivityUiUtils;
import com.cmcc.wificity.area10088.soft.activity.util.WebImageView;
import com.cmcc.wificity.area10088.soft.smartbus.bean.AdBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.cylalix.wicity.core.CacheUtils;
import com.cylalix.wicity.core.manager.ImageManager;

import java.util.List;

/**
 * 订单提交成功后的页面
 */
public class OrderSubmitSuccessActivity extends BaseActivity {
	@ViewInject(id = R.id.success_ok)
	private View okView;

	
	@ViewInject(id = R.id.adImage)
	WebImageView adImage;
	
	@ViewInject(id = R.id.adText)
	TextView adText;
	
	/**
	 * Typed to receive a list of AdBean items wrapped in an ApiResponse; it is bound to this
	 * activity when the activity is constructed.
	 */
	private OnWebLoadListener<ApiResponse<List<AdBean>>> adListener =  new AdLoadListener(this);
	
	public static void enterIn(BaseFragmentActivity activity, String orderId){
		Intent intent = new Intent(activity.getActivity(), OrderSubmitSuccessActivity.class);
		intent.putExtra("FLAG_ORDER_ID", orderId);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// CacheUtils and ImageManager are initialized with this activity before the layout, which
		// holds a WebImageView, is inflated.
		CacheUtils.init(getActivity());
		ImageManager.init(getActivity());
		// Must come before setContentView, which Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_order_success);
		ActivityUiUtils.showBackButton(getActivity(), true);
		ActivityUiUtils.setTitleText(getActivity(), "\u63d0\u793a");
		okView.setOnClickListener(new OrderListClickListener(this));
	
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
}
