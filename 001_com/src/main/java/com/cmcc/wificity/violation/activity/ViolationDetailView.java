/*
 * A detail view for one car's traffic violations. Calling loadViolations builds an encrypted JSON
 * request from the stored user and the car's plate, type and code, and posts it through
 * MixInfoManager to the proxy URL. A QueryResultListener then fills in this view's package-visible
 * fields. It sets the brand, type, count and totals, swaps between the list and the no-data
 * layout, and, unless noFooter is set, fills the rating footer attached under the list. The nested
 * adapter binds each violation row and attaches a detail click handler to it.
 */
package com.cmcc.wificity.violation.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;
import com.cmcc.wificity.weizhangchaxun.bean.MixInfoBean;
import com.cmcc.wificity.weizhangchaxun.bean.ViolateInfoBean;
import com.cmcc.wificity.weizhangchaxun.manager.MixInfoManager;
import com.cylalix.wicity.core.StringUtil;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public final class ViolationDetailView extends LinearLayout
{
	/**
	 * LoginGateRetryListener uses this as the request code for the login activity.
	 */
	public static int REQUEST_CODE_LOGIN = 765;
	private LinearLayout carInfoLayout;
	Context context;
	private boolean firstLoad = true;
	/**
	 * Set by the result listener once a non-null result arrives.
	 */
	public boolean hasData = false;
	LinearLayout noDataLayout;
	LinearLayout dataLayout;
	TextView noDataText;
	ScrollView noDataScroll;
	TextView brandText;
	TextView countText;
	ListView listView;
	Activity activity;
	private ImageView messageOrderImage;
	View footerView;
	TextView noticeContent;
	RatingBar ratingBar;
	/**
	 * Star value and formatted notice text chosen by the result listener from the share of drivers
	 * beaten.
	 */
	float rating = 0.0F;
	String ratingComment = "";
	private LinearLayout rankLayout;
	TextView typeText;
	/**
	 * Notice templates with three %s slots each: year, day count and percent. The result listener
	 * picks one by rating band.
	 */
	String[] ratingMessages = { 
			"%s年您仅连续%s无违章，在【重庆城】车友中不幸位于%s 的垫底行列！开车之路其修远兮，请保持良好的开车习惯，且开且珍惜！",
			"%s年您仅连续%s无违章，只击败了%s 的【重庆城】车友！不要灰心，保持良好的开车习惯，熟悉违章高发路段，有助避免违章扣分，加油！",
			"恭喜，%s年您已连续%s无违章，成功击败%s 的【重庆城】车友，优良的成绩来自您平时良好的开车习惯，请继续保持！",
			"恭喜，%s年您已连续%s无违章，成功击败%s 的【重庆城】车友，特授予您<font color='#f06540'>五星级神车手</font>的称号！优异成绩来之不易，请继续保持！" };
	ImageView defaultBrandImage;
	/**
	 * Placeholder brand images; the result listener picks one at random when the car has no brand.
	 */
	int[] brandImages = new int[] { R.drawable.pinpai_huiji, R.drawable.pinpai_huojian,
			R.drawable.pinpai_tanke };
	TextView completeMessage;
	TextView totalPointsText;
	TextView totalFineText;
	/**
	 * When true, the footer is not added to the list, and the result listener skips the rating
	 * work.
	 */
	boolean noFooter = false;
	/**
	 * Copied from the basic info in loadViolations and passed to the notice view that the result
	 * listener builds.
	 */
	String plateNumber;
	String carType;
	String vehicleCode;
	/**
	 * Created lazily by the result listener's OnStart and reused on later loads.
	 */
	ProgressDialog progressDialog;
	MixInfoBean mixInfo;
	BasicInfoBean basicInfo;


	/**
	 * The activity is needed apart from the context because it is used to start other screens and
	 * to finish.
	 */
	public ViolationDetailView(Context paramContext, boolean paramBoolean, Activity paramActivity)
	{
		super(paramContext);
		this.context = paramContext;
		this.noFooter = paramBoolean;
		this.activity = paramActivity;
		// The main layout is inflated into this view itself, so findViewById below searches it.
		LayoutInflater.from(paramContext).inflate(R.layout.violation_listdetail_item, this);
		// The footer is inflated with no parent. Its notice, rating bar and rank link are found
		// inside it, not in the main layout.
		this.footerView = LayoutInflater.from(this.context).inflate(R.layout.violation_notice_view, null);
		this.noticeContent = ((TextView)this.footerView.findViewById(R.id.notice_content));
		this.ratingBar = ((RatingBar)this.footerView.findViewById(R.id.notice_ratingBar));
		this.rankLayout = ((LinearLayout)this.footerView.findViewById(R.id.layout_gotodetail_paihang));
		this.carInfoLayout = ((LinearLayout)findViewById(R.id.carinfo_view));
		this.noDataLayout = ((LinearLayout)findViewById(R.id.layout_nodata));
		this.dataLayout = ((LinearLayout)findViewById(R.id.layout_data));
		this.noDataText = ((TextView)findViewById(R.id.nodatatext));
		this.noDataScroll = ((ScrollView)findViewById(R.id.sv_nodata));
		this.brandText = ((TextView)findViewById(R.id.text0));
		this.typeText = ((TextView)findViewById(R.id.text1));
		this.countText = ((TextView)findViewById(R.id.text5));
		this.listView = ((ListView)findViewById(R.id.listview));
		this.messageOrderImage = ((ImageView)findViewById(R.id.message_order_image));
		this.messageOrderImage.setOnClickListener(new DetailOrderSmsClickListener(this));
		if (!this.noFooter) {
			// The footer is added as a non-selectable list footer, so it scrolls beneath the
			// violation rows.
			this.listView.addFooterView(this.footerView, null, false);
		}
		this.defaultBrandImage = ((ImageView)findViewById(R.id.default_pinpai_image));
		this.completeMessage = ((TextView)findViewById(R.id.complete_message));
		// Both stay hidden until a result without any brand makes them visible.
		this.defaultBrandImage.setVisibility(View.GONE);
		this.completeMessage.setVisibility(View.GONE);
		this.completeMessage.setText(Html.fromHtml("<font color='#F06540'><u>去完善信息</u></font>"));
		this.totalPointsText = ((TextView)findViewById(R.id.total_points_text));
		this.totalFineText = ((TextView)findViewById(R.id.total_fakuan_text));
		this.rankLayout.setOnClickListener(new TopDetailClickListener(this));
	}
	
	/**
	 * Builds the proxy URL with a t parameter holding the stored token (the text "null" if none is
	 * stored) and a v parameter holding this app's version code.
	 */
	private static String buildServiceUrl(Context paramContext)
	{
		String tokenId = PreferenceUtils.getInstance().getSettingStr("usertokenId", "null");
		String tokenParam = "t=" + tokenId;
		PackageInfo packageInfo = null;
		try
		{
			packageInfo = paramContext.getPackageManager().getPackageInfo(paramContext.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
			localNameNotFoundException.printStackTrace();
		}
		String versionParam = "v=" + packageInfo.versionCode;
		return "http://203.0.113.10:8899/cos/service/proxy" + "?" + tokenParam + "&" + versionParam;
	}

	/**
	 * Wraps the text in the highlight colour for Html.fromHtml. For example, "12天" becomes "<font
	 * color='#f06540'>12天</font>", while null or blank text gives "".
	 */
	static String wrapHighlight(String paramString)
	{
		if (StringUtil.isNullOrWhitespaces(paramString)) {
			return "";
		}
		return "<font color='#f06540'>" + paramString + "</font>";
	}

	
	/**
	 * Starts an asynchronous violation query for one car; the results arrive in a
	 * QueryResultListener bound to this view and this bean.
	 */
	public final void loadViolations(BasicInfoBean paramBasicInfoBean)
	{

		String uid = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		// The device id is read through the telephony service and sent as ucode.
		String deviceId = ((TelephonyManager)this.activity.getSystemService("phone")).getDeviceId();
		JSONObject request = new JSONObject();
		JSONObject params = new JSONObject();
		// These fields are stored before the request is sent, so they are in place when the result
		// listener reads them.
		this.plateNumber = paramBasicInfoBean.getPLATENUMBER();
		this.carType = paramBasicInfoBean.getCARTYPE();
		this.vehicleCode = paramBasicInfoBean.getCODE();
		this.basicInfo = paramBasicInfoBean;
		StringEntity localStringEntity = null;
		try
		{
			// The request holds the service name, a call type and a params object with the user,
			// device and car identifiers.
			request.put("serviceName", "cos_wz_list");
			request.put("callType", "001");
			params.put("userId", uid);
			params.put("ucode", deviceId);
			params.put("hphm", this.plateNumber);
			params.put("hpzl", this.carType);
			params.put("clsbdh", this.vehicleCode);
			params.put("type", "1");
			request.put("params", params);
			// The JSON text is DES-encrypted and Base64-encoded, then sent as a UTF-8 string
			// entity.
			localStringEntity = new StringEntity(DesBase64Tool.encryptWithKey(request.toString(), "DES_KEY_PLACEHOLDER"), "utf-8");
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}catch (java.nio.charset.UnsupportedCharsetException localUnsupportedEncodingException) {
			localUnsupportedEncodingException.printStackTrace();
		}
		// A new manager is made for each call, so every load registers its own listener.
		MixInfoManager localMixInfoManager = new MixInfoManager(getContext(), buildServiceUrl(getContext()));
		localMixInfoManager.setManagerListener(new QueryResultListener(this, paramBasicInfoBean));
		localMixInfoManager.startManager(localStringEntity);
	}

	/**
	 * List adapter that binds one ViolateInfoBean per row.
	 */
	final class ViolateInfoAdapter extends ArrayAdapter<ViolateInfoBean>
	{
		/** The screen this belongs to, as its listeners reach it. */
		final ViolationDetailView detailView = ViolationDetailView.this;
		ViewHolder holder;
		Context context;
		private LayoutInflater inflater;

		public ViolateInfoAdapter(Context paramContext, List<ViolateInfoBean> list)
		{
			super(paramContext, 0, list);
			this.context = paramContext;
			this.inflater = LayoutInflater.from(paramContext);
		}

		/**
		 * Uses the view-holder pattern: a new row is inflated and its holder is stored in the
		 * row's tag, while a recycled row gets its holder back from that tag.
		 */
		public final View getView(int position, View convertView, ViewGroup paramViewGroup)
		{
			ViolateInfoBean localViolateInfoBean = getItem(position);
			if (convertView == null)
			{
				this.holder = new ViewHolder();
				convertView = this.inflater.inflate(R.layout.violation_listdetail_listitem, null);
				this.holder.date = ((TextView)convertView.findViewById(R.id.text0));
				this.holder.address = ((TextView)convertView.findViewById(R.id.text2));
				this.holder.behavior = ((TextView)convertView.findViewById(R.id.text3));
				this.holder.points = ((TextView)convertView.findViewById(R.id.text4));
				this.holder.fine = ((TextView)convertView.findViewById(R.id.text5));
				this.holder.detailLayout = ((LinearLayout)convertView.findViewById(R.id.layout_gotodetail));
				convertView.setTag(this.holder);
			}
			else
			{
				this.holder = ((ViewHolder)convertView.getTag());
			}
			this.holder.date.setText(localViolateInfoBean.getWfsj());
			this.holder.address.setText(localViolateInfoBean.getWfdd());
			this.holder.behavior.setText(localViolateInfoBean.getWfxwmc());
			this.holder.points.setText(localViolateInfoBean.getJfz());
			this.holder.fine.setText(localViolateInfoBean.getFkje());
			// A new click listener is attached on every bind, so a recycled row opens the
			// violation it is showing now.
			this.holder.detailLayout.setOnClickListener(new CarDetailClickListener(this, localViolateInfoBean));
			return convertView;
		}
		/**
		 * Caches the row's child views so each bind avoids repeated findViewById calls.
		 */
		final class ViewHolder
		{
			LinearLayout detailLayout;
			TextView address;
			TextView behavior;
			TextView date;
			TextView fine;
			TextView points;
		}
	}
}
