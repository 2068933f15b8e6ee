/*
 * Receives the violation query result for a ViolationDetailView and fills that view in. OnStart
 * shows a shared progress dialog, and every other callback dismisses it first. A non-null
 * MixInfoBean drives the rating footer, the brand and type labels, the violation list or the empty
 * state, and the totals. A null result shows the data-source error text instead. The basic info
 * passed in at construction supplies the brand fields and car type, and it is handed on to the
 * login-gate click handlers.
 */
package com.cmcc.wificity.violation.activity;

import android.app.ProgressDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.ViolationConfig;
import com.cmcc.wificity.violation.views.ViolationNoticeView;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;
import com.cmcc.wificity.weizhangchaxun.bean.MixInfoBean;
import com.cmcc.wificity.weizhangchaxun.bean.ViolateInfoBean;

import java.text.NumberFormat;
import java.util.List;
import java.util.Random;

final class QueryResultListener implements AbstractWebLoadManager.OnWebLoadListener
{
	final ViolationDetailView view;
	private final BasicInfoBean basicInfo;

	/**
	 * The basic info must be the same bean the query was made for, since the labels and login
	 * links read from it.
	 */
	QueryResultListener(ViolationDetailView violationDetailView, BasicInfoBean paramBasicInfoBean)
	{
		this.view = violationDetailView;
		this.basicInfo = paramBasicInfoBean;
	}

	public final void OnCancel()
	{
		// Any exception from checking or dismissing the dialog is swallowed, so a cancel never
		// crashes the screen.
		try
		{
			if ((this.view.progressDialog != null) && (this.view.progressDialog.isShowing())){
				this.view.progressDialog.dismiss();
			}
		} catch (Exception localException){}
	}

	public final void OnError(String error)
	{
		try {
			if ((this.view.progressDialog != null) && (this.view.progressDialog.isShowing())){
				this.view.progressDialog.dismiss();
			}
		} catch (Exception localException){}
		// The toast appears only when a message came back; the dialog is dismissed either way.
		if (error != null)
			NewToast.makeToast(this.view.getContext(), error + "", NewToast.SHOWTIME).show();
	}

	public final void OnPaserComplete(Object object)
	{
		MixInfoBean localMixInfoBean = (MixInfoBean)object;
		try {
			// The dialog is dismissed before the bean is checked, so it closes for null results
			// too.
			if ((this.view.progressDialog != null) && (this.view.progressDialog.isShowing())){
				this.view.progressDialog.dismiss();
			}
		} catch (Exception localException){}
		if (localMixInfoBean != null)
		{
			// The stored bean and the hasData flag let the view's other code know a result has
			// arrived.
			this.view.mixInfo = localMixInfoBean;
			this.view.hasData = true;
			String count = localMixInfoBean.getCount();
			double per = localMixInfoBean.getPer();
			String dateCount = localMixInfoBean.getDateCount();
			// The server can send the text "null" as well as nothing, and all three forms become
			// "0" so the notice reads "0天".
			if ((dateCount == null) || (dateCount.equals("")) || (dateCount.equals("null")))
				dateCount = "0";
			// The notice view is built on every result, but it is attached only when the footer is
			// enabled.
			ViolationNoticeView localViolationNoticeView = new ViolationNoticeView(this.view.getContext(), localMixInfoBean, this.view.plateNumber, this.view.carType, this.view.vehicleCode);
			// With noFooter set, the rating, the rating bar and the notice text are all left
			// untouched.
			if (!this.view.noFooter)
			{
				this.view.noDataLayout.addView(localViolationNoticeView);
				// Map the share of beaten drivers to a star rating and its message
				if ((per < 0.1D) && (per >= 0.0D))
				{
					this.view.rating = 0.5F;
					this.view.ratingComment = this.view.ratingMessages[0];
				}
				else if ((per < 0.3D) && (per >= 0.1D))
				{
					this.view.rating = 1.0F;
					this.view.ratingComment = this.view.ratingMessages[1];
				} else if ((per < 0.5D) && (per >= 0.3D))
				{
					this.view.rating = 2.0F;
					this.view.ratingComment = this.view.ratingMessages[1];
				} else if ((per < 0.8D) && (per >= 0.5D))
				{
					this.view.rating = 3.0F;
					this.view.ratingComment = this.view.ratingMessages[1];
				}
				else if ((per < 0.95D) && (per >= 0.8D))
				{
					this.view.rating = 4.0F;
					this.view.ratingComment = this.view.ratingMessages[2];
				}
				else if ((per <= 1.0D) && (per >= 0.95D))
				{
					this.view.rating = 5.0F;
					this.view.ratingComment = this.view.ratingMessages[3];
				}
				else {
					// Any per below 0 or above 1 gives zero stars and a plain error text. That
					// text has no %s, so the String.format below returns it unchanged and ignores
					// the arguments.
					this.view.rating = 0.0F;
					this.view.ratingComment = "数据异常!!";
				}
				this.view.ratingBar.setRating(this.view.rating);
				TextView localTextView = this.view.noticeContent;
				String noticeFormat = this.view.ratingComment;
				// The templates take three values in order: year, highlighted day count and
				// highlighted percent.
				Object[] arrayOfObject = new Object[3];
				arrayOfObject[0] = localMixInfoBean.getCurYear();
				arrayOfObject[1] = ViolationDetailView.wrapHighlight(dateCount + "天");
				// A percent format with no minimum fraction digits turns a per of 0.62 into "62%".
				// That same per falls in the 3-star band and uses message 1.
				NumberFormat localNumberFormat = NumberFormat.getPercentInstance();
				localNumberFormat.setMinimumFractionDigits(0);
				String percentText = localNumberFormat.format(per);
				arrayOfObject[2] = ViolationDetailView.wrapHighlight(percentText);
				localTextView.setText(Html.fromHtml(String.format(noticeFormat, arrayOfObject)));
			}
			// The brand label uses the first of cxpp, clpp and oclpp that is neither empty nor the
			// text "null".
			List<ViolateInfoBean> violatelist = localMixInfoBean.getViolatelist();
			String clpp = this.basicInfo.getClpp();
			String cxpp = this.basicInfo.getCxpp();
			String oclpp = this.basicInfo.getOclpp();
			if (!TextUtils.isEmpty(cxpp) && !"null".equalsIgnoreCase(cxpp)) {
				this.view.brandText.setText(cxpp);
			} else if (!TextUtils.isEmpty(clpp) && !"null".equalsIgnoreCase(clpp)) {
				this.view.brandText.setText(clpp);
			} else if (!TextUtils.isEmpty(oclpp) && !"null".equalsIgnoreCase(oclpp)) {
				this.view.brandText.setText(oclpp);
			}else {
				// With no brand known, one of the three placeholder images is picked at random
				// (nextInt(3) gives 0 to 2), and both it and the complete-info link become click
				// targets.
				this.view.defaultBrandImage.setVisibility(View.VISIBLE);
				this.view.defaultBrandImage.setImageResource(this.view.brandImages[new Random().nextInt(3)]);
				this.view.completeMessage.setVisibility(View.VISIBLE);
				this.view.defaultBrandImage.setOnClickListener(new QueryLoginGateClickListener(this, this.basicInfo));
				this.view.completeMessage.setOnClickListener(new LoginGateRetryListener(this, this.basicInfo));
			}
			String carType = this.basicInfo.getCARTYPE();
			// The car type code is mapped to its display name through the config table.
			this.view.typeText.setText(ViolationConfig.getCarTypeNames().get(carType));
			this.view.countText.setText(count);
			// A non-empty list shows the data layout with a fresh adapter; a null or empty list
			// shows the no-data layout and its message.
			if ((violatelist != null) && (violatelist.size() > 0))
			{
				this.view.dataLayout.setVisibility(View.VISIBLE);
				this.view.noDataLayout.setVisibility(View.GONE);
				this.view.noDataScroll.setVisibility(View.GONE);
				// The adapter is an inner class, so it is created through this view's instance.
				final ViolationDetailView.ViolateInfoAdapter violateInfoAdapter = this.view.new ViolateInfoAdapter(this.view.getContext(), violatelist);
				this.view.listView.setAdapter(violateInfoAdapter);
			}else{
				this.view.dataLayout.setVisibility(View.GONE);
				this.view.noDataLayout.setVisibility(View.VISIBLE);
				this.view.noDataScroll.setVisibility(View.VISIBLE);
				this.view.noDataText.setText("该车牌暂无违章信息");
			}
			String totalKf = localMixInfoBean.getTotalKf();
			String totleFkje = localMixInfoBean.getTotleFkje();
			// Empty or "null" totals are shown as 0 inside the highlighted HTML.
			if ((TextUtils.isEmpty(totalKf)) || ("null".equalsIgnoreCase(totalKf))) {
				totalKf = "0";
			}
			if ((TextUtils.isEmpty(totleFkje)) || ("null".equalsIgnoreCase(totleFkje))) {
				totleFkje = "0";
			}
			this.view.totalPointsText.setText(Html.fromHtml("总扣分：<font color='#F06540'>" + totalKf + "</font> 分"));
			this.view.totalFineText.setText(Html.fromHtml("总罚款：<font color='#F06540'>" + totleFkje + "</font> 元"));
		} else {
			this.view.dataLayout.setVisibility(View.GONE);
			this.view.noDataLayout.setVisibility(View.VISIBLE);
			this.view.noDataScroll.setVisibility(View.VISIBLE);
			this.view.noDataText.setText("第三方信源数据异常，暂无法查询");
		}
	}

	public final void OnStart()
	{
		try
		{
			// The dialog is created once and then reused, and it can be cancelled with the back
			// key.
			if (this.view.progressDialog == null) {
				this.view.progressDialog = ProgressDialog.show(this.view.getContext(), "", "加载中... 请稍等...", true);
				this.view.progressDialog.setCancelable(true);
			} else {
				this.view.progressDialog.show();
			}
		}catch (Exception localException){}
	}
}
