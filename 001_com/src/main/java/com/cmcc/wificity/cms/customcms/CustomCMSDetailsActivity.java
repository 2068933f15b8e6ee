/*
 * Shows one business entry's detail. onCreate puts the intent's categoryid into the detail URL and
 * starts a CustomCMSDetailLoadManager whose results go to a CustomCMSDetailsLoadListener holding
 * this activity. showDetail writes the name, the entry time and a content text chosen from
 * whichever optional fields are set. The progress dialog helpers keep the dialog in progressDialog
 * so a later dismiss reaches the same instance.
 */
package com.cmcc.wificity.cms.customcms;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cms.customcms.manager.CustomCMSDetailLoadManager;
import com.cmcc.wificity.cms.customcms.bean.CustomCMSDetailBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.StringUtil;

/**
 * CMS详情页面
 */
public class CustomCMSDetailsActivity extends Activity {

	Context context;
	private TextView titleView;
	private String urlTemplate = "http://203.0.113.1:17076/sh_restJson/services/jsonsupport/searchBusinessDetail/????";

	ProgressDialog progressDialog = null;

	/**
	 * 显示网络请求进度框
	 */
	void showProgressDialog() {
		// Any exception while showing the dialog is caught and only printed, so it does not reach
		// the caller.
		try {
			progressDialog = ProgressDialog.show(context, null, "网络请求中,请稍后...");
			progressDialog.setCancelable(true);
			progressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 关闭网络请求进度框
	 */
	void dismissProgressDialog() {
		// Does nothing when no dialog was created or it is no longer showing, so it may be called
		// before any show or more than once.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.msg_cms_detail1);
		// context must be set before the load manager and the dialog helpers use it.
		context = this;

		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("详情");
		ImageButton backIb = (ImageButton) findViewById(R.id.btn_back);
		backIb.setOnClickListener(new CustomCMSDetailsCloseListener(this));

		nameView = ((TextView) findViewById(R.id.cms_name));
		dateView = ((TextView) findViewById(R.id.cms_date));
		contentView = ((TextView) findViewById(R.id.cms_text));

		CustomCMSDetailLoadManager detailLoadManager = new CustomCMSDetailLoadManager(context, urlTemplate.replace("????", getIntent().getStringExtra("categoryid")));
		detailLoadManager.setManagerListener(detailListener);
		detailLoadManager.startManager();
	}

	TextView nameView;
	TextView dateView;
	TextView contentView;

	/**
	 * 显示详情
	 * @param item
	 */
	protected final void showDetail(
			CustomCMSDetailBean item) {
		// Office takes precedence over name; if both are empty the name view stays blank.
		nameView.setText("");
		if (!StringUtil.isNullOrEmpty(item.getOffice())) {
			nameView.setText(item.getOffice());
		} else if (!StringUtil.isNullOrEmpty(item.getName())) {
			nameView.setText(item.getName());
		}
		dateView.setText(item.getEntertime());
		// Later blocks overwrite contentView, so the last matching case wins: price, then place,
		// then section, then the address block.
		contentView.setText("");
		// 地址
		if (!StringUtil.isNullOrEmpty(item.getAddress())) {
			// 电话
			if (!StringUtil.isNullOrEmpty(item.getPhone())) {
				// 介绍
				if (!StringUtil.isNullOrEmpty(item.getIntroduce())) {
					// String concatenation turns the parsed HTML into its plain text; e.g.
					// introduce "<b>Hi</b>" with address A and phone P shows "Hi\n地址:A\n联系电话:P".
					contentView.setText(Html.fromHtml(item.getIntroduce()) + "\n地址:" + item.getAddress() + "\n联系电话:" + item.getPhone());
				} else {
					contentView.setText("地址:" + item.getAddress() + "\n联系电话:" + item.getPhone());
				}
			} else {
				if (!StringUtil.isNullOrEmpty(item.getIntroduce())) {
					contentView.setText(Html.fromHtml(item.getIntroduce()) + "\n地址:" + item.getAddress());
				} else {
					contentView.setText("地址:" + item.getAddress());
				}
			}
		}
		if (!StringUtil.isNullOrEmpty(item.getSection())) {
			contentView.setText(item.getSection());
		}
		if (!StringUtil.isNullOrEmpty(item.getPlace())) {
			if (!StringUtil.isNullOrEmpty(item.getPhone())) {
				contentView.setText("地址:" + item.getPlace() + "\n联系电话:" + item.getPhone());
			} else {
				contentView.setText("地址:" + item.getPlace());
			}
		}
		// 价格
		if (!StringUtil.isNullOrEmpty(item.getPrice())) {
			// A price replaces all other content, showing price followed directly by unit, with
			// site on the next line.
			contentView.setText(item.getPrice() + item.getUnit() + "\n" + item.getSite());
		}
	}

	/* 详情加载回调 */
	private AbstractWebLoadManager.OnWebLoadListener<CustomCMSDetailBean> detailListener = new CustomCMSDetailsLoadListener(this);;

}
