/*
 * A LinearLayout that shows one vehicle's violation query: it inflates its own layout, keeps
 * references to the vehicle-info rows, the no-data panel and the violation list, and holds the
 * vehicle fields and loaded result. The listener classes in this package read and change that
 * state directly. queryCarInfo stores the vehicle and starts the lookup, and
 * ViolationQueryListener then fills the views through showSummary and showViolations.
 * keepViolation posts the saved vehicle, and its listener finishes by calling openBrowser.
 * showProgress and dismissProgress share one ProgressDialog across both requests.
 */
package com.cmcc.wificity.violation.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import com.cmcc.wificity.activity.BrowserWapActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.violation.views.ViolationDialog;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;
import com.cmcc.wificity.weizhangchaxun.bean.MixInfoBean;
import com.cmcc.wificity.weizhangchaxun.bean.ViolateInfoBean;
import com.cmcc.wificity.weizhangchaxun.manager.MixInfoManager;
import com.cmcc.wificity.weizhangchaxun.manager.ViolationStatusManager;
import com.cylalix.wicity.core.StringUtil;

import java.io.UnsupportedEncodingException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * 违章信息
 */
public final class CarListDetailsHost extends LinearLayout {

	/**
	 * Request code HistoryClickListener passes to startActivityForResult when it opens the login
	 * screen.
	 */
	public static int loginRequestCode = 765;
	/**
	 * 车辆信息是否展开
	 */
	boolean carInfoExpanded = true;
	/**
	 * 数据是否已经加载
	 */
	public boolean dataLoaded = false;
	// 为true时不显示排行提示
	boolean embedded = false;
	//默认星星数量
	float rating = 0.0f;
	/**
	 * Template picked by showSummary, with three %s slots for year, highlighted days and
	 * highlighted percentage, or fixed text with no slots when per is out of range.
	 */
	String ratingMessage = "";
	// 车辆信息
	BasicInfoBean basicInfo;
	// 违章数据
	MixInfoBean mixInfo ;
	/**
	 * Stays null until the first showProgress creates it and is reused afterwards; dismissProgress
	 * checks for null.
	 */
	ProgressDialog progressDialog;
	
	/**
	 * plateNumber, carType and vehicleCode are null until queryCarInfo copies them from the
	 * BasicInfoBean; the request body and the history and ranking intents all read them.
	 */
	String plateNumber;
	String carType;
	String vehicleCode;
	/**
	 * Sent as the "type" form field by buildCarParams.
	 */
	private String defaultType = "1";
	
	private String queryUrl = "http://203.0.113.10:8080/cqflyingCityHTTPServer/externalAction!external.action?serverName=weizhangTicket&" +
			"methodName=%s&userId=%s&phone=%s&carType=%s&plateNumber=%s&code=%s&status=%s&seq=%s&type=%s&dataAnalysis=%s&accessType=01";
	
	/**
	 * showSummary picks one entry by per, and every entry takes year, days and percentage in that
	 * order; the last one carries its own font tag, which Html.fromHtml renders.
	 */
	String[] messages = new String[] {
	"%s年您仅连续%s无违章，在【重庆城】车友中不幸位于%s 的垫底行列！开车之路其修远兮，请保持良好的开车习惯，且开且珍惜！",
			"%s年您仅连续%s无违章，只击败了%s 的【重庆城】车友！不要灰心，保持良好的开车习惯，熟悉违章高发路段，有助避免违章扣分，加油！",
			"恭喜，%s年您已连续%s无违章，成功击败%s 的【重庆城】车友，优良的成绩来自您平时良好的开车习惯，请继续保持！",
			"恭喜，%s年您已连续%s无违章，成功击败%s 的【重庆城】车友，特授予您<font color='#f06540'>五星级神车手</font>的称号！优异成绩来之不易，请继续保持！" };
	Context context;
	/**
	 * An Activity rather than a plain Context, because the listeners call startActivityForResult
	 * and build dialogs on it.
	 */
	Activity activity;
	public TextView historyView;

	/**
	 * Inflated with no parent, so it stays detached until it is added below as the list footer;
	 * showSummary fills its rating bar and text.
	 */
	View noticeView;
	TextView noticeContent;
	RatingBar noticeRating;
	private LinearLayout rankLayout;
	private LinearLayout topView;
	LinearLayout carInfoView;
	LinearLayout noDataLayout;
	LinearLayout dataLayout;
	ImageView arrowIcon;
	TextView noDataText;
	public TextView historyNoView;
	ScrollView noDataScroll;
	TextView brandText;
	TextView typeText;
	TextView validUntilText;
	TextView insuranceDateText;
	TextView compulsoryDateText;
	TextView countText;
	ListView violationList;

	/**
	 * Inflating with this as the root attaches the layout to this view, so the findViewById calls
	 * on this find its children.
	 */
	public CarListDetailsHost(Context context, boolean embedded, Activity activity) {
		super(context);
		this.context = context;
		this.embedded  = embedded;
		this.activity = activity;
		LayoutInflater inflate = LayoutInflater.from(context);
		inflate.inflate(R.layout.violation_listdetail_item, this);
		this.historyView = (TextView) this.findViewById(R.id.violate_list_detail_history);

		this.noticeView = LayoutInflater.from(this.context).inflate(R.layout.violation_notice_view, null);
		this.noticeContent = (TextView) noticeView.findViewById(R.id.notice_content);
		this.noticeRating = (RatingBar) noticeView.findViewById(R.id.notice_ratingBar);
		this.rankLayout = (LinearLayout) noticeView.findViewById(R.id.layout_gotodetail_paihang);
		
		// 定位控件
		topView = (LinearLayout) findViewById(R.id.topview);
		this.carInfoView = (LinearLayout) findViewById(R.id.carinfo_view);
		noDataLayout = (LinearLayout) findViewById(R.id.layout_nodata);
		dataLayout = (LinearLayout) findViewById(R.id.layout_data);
		this.arrowIcon = (ImageView) findViewById(R.id.icon);
		noDataText = (TextView) findViewById(R.id.nodatatext);
		historyNoView = (TextView) findViewById(R.id.violate_list_detail_history_no);
		noDataScroll = (ScrollView) findViewById(R.id.sv_nodata);
		
		brandText = (TextView) findViewById(R.id.text0);
		typeText = (TextView) findViewById(R.id.text1);
		validUntilText = (TextView) findViewById(R.id.text2);
		insuranceDateText = (TextView) findViewById(R.id.text3);
		compulsoryDateText = (TextView) findViewById(R.id.text4);
		countText = (TextView) findViewById(R.id.text5);
		violationList = (ListView) findViewById(R.id.listview);

		// The footer is added here, before showViolations sets an adapter, and as non-selectable
		// so taps on it are not list item clicks; embedded hosts get no footer at all.
		if(!embedded){
			violationList.addFooterView(this.noticeView, null, false);	
		}		
		
		// 增加历史记录点击事件
		historyNoView.setOnClickListener(new HistoryClickListener(this));
		topView.setOnClickListener(new ToggleCarInfoListener(this));
		rankLayout.setOnClickListener(new TopDetailClickListener(this));
		
	}
	
	/**
	 * Wraps text in a colored font tag for Html.fromHtml, e.g. "12天" becomes "<font
	 * color='#f06540'>12天</font>"; null or whitespace-only input gives "" so no empty tag is
	 * emitted.
	 */
	private static String highlightText(String text) {
		String s;
		if (StringUtil.isNullOrWhitespaces(text)) {
			s = "";
		} else {
			s = "<font color='#f06540'>" + text + "</font>";
		}

		return s;
	}
	
	/**
	 * Form body for the lookup: the plate encrypted with DesBase64Tool as hphm, carType as hpzl
	 * and vehicleCode as clsbdh. queryCarInfo must set those fields first.
	 */
	private HttpEntity buildPlateParams() {
		HttpEntity entity = null;
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("hphm", DesBase64Tool
				.encrypt(plateNumber, Base64.key)));
		params.add(new BasicNameValuePair("hpzl", carType));
		params.add(new BasicNameValuePair("clsbdh", vehicleCode));
		try {
			entity = new UrlEncodedFormEntity(params, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Null when the UTF-8 entity cannot be built, because the catch leaves entity unset.
		return entity;
	}

	/**
	 * Maps per, a fraction from 0 to 1, to stars and a template. Each range includes its lower
	 * bound and excludes its upper one, except the last, which runs from 0.95 to 1.0 inclusive.
	 * Trace for 0.85: the fifth test matches, giving 4 stars and messages[2].
	 */
	void showSummary(double per, String dateCount, String curYear) {
		if (per < 0.1 && per >= 0) {
			rating = 0.5F;
			ratingMessage = messages[0];
		} else if (per < 0.3 && per >= 0.1) {
			rating = 1.0f;
			ratingMessage = messages[1];
		} else if (per < 0.5 && per >= 0.3) {
			rating = 2.0f;
			ratingMessage = messages[1];
		} else if (per < 0.8 && per >= 0.5) {
			rating = 3.0f;
			ratingMessage = messages[1];
		} else if (per < 0.95 && per >= 0.8) {
			rating = 4.0f;
			ratingMessage = messages[2];
		} else if (per <= 1.0 && per >= 0.95) {
			rating = 5.0f;
			ratingMessage = messages[3];
		} else {
			// Negative values, values above 1 and NaN all fail every test above and land here;
			// String.format then ignores the unused arguments.
			rating = 0.0f;
			ratingMessage = "数据异常";
		}
		noticeRating.setRating(rating);
		// 无违章天数高亮
		String daysStr = highlightText(dateCount + "天");
		// 超越了%s以上
		NumberFormat percentInstance = NumberFormat.getPercentInstance();
		// The percent format multiplies by 100 and allows no fraction digits by default, so 0.85
		// prints as "85%".
		percentInstance.setMinimumFractionDigits(0);
		String perStr = highlightText(percentInstance.format(per));

		noticeContent.setText(Html.fromHtml(String.format(ratingMessage,
				curYear, daysStr, perStr)));
	}
	
	/**
	 * A fresh adapter is set on each call, so the rows of a new result replace the old ones
	 * entirely.
	 */
	void showViolations(List<ViolateInfoBean> violateList) {
		ViolateListAdapter violateListAdapter = new ViolateListAdapter(this.getContext(), violateList);
		violationList.setAdapter(violateListAdapter);
	}
	

	/**
	 * 构建保存车辆信息的HttpEntity
	 */
	final HttpEntity buildCarParams() {
		// Body for saving the vehicle: userId from preferences ("" when absent), type, carType,
		// accessType, the Des-encrypted upper-cased plate and the upper-cased code. basicInfo must
		// already be set by queryCarInfo, because its getters are called directly.
		HttpEntity entity = null;
		PreferenceUtils preferenceUtils = PreferenceUtils.getInstance();
		String userId = preferenceUtils.getSettingStr("user_userId", "");
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("userId", userId));
		params.add(new BasicNameValuePair("type", defaultType));
		params.add(new BasicNameValuePair("carType", basicInfo.getCARTYPE()));
		String accessType = "01";
		params.add(new BasicNameValuePair("accessType", accessType));
		try {
			// If encryption throws, the request still goes out with an empty plateNumber.
			params.add(new BasicNameValuePair("plateNumber", Des.encrypt(
					basicInfo.getPLATENUMBER().toUpperCase(), Base64.key)));
		} catch (Exception e1) {
			e1.printStackTrace();
			params.add(new BasicNameValuePair("plateNumber", ""));
		}
		// getCODE must not return null, since toUpperCase is called on it.
		params.add(new BasicNameValuePair("code", basicInfo.getCODE().toUpperCase()));

		try {
			entity = new UrlEncodedFormEntity(params, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return entity;
	}

	/**
	 * 保存当前车辆
	 */
	void keepViolation() {
		// Posts the buildCarParams body; KeepViolationListener drives the progress dialog and
		// handles the result.
		ViolationStatusManager manager = new ViolationStatusManager(activity,
				"http://203.0.113.10:8080/cqflyingCityHTTPServer/externalAction!external.action?phoneNumber=13800000000&serverName=weizhangTicket&methodName=keepViolationInfo");
		manager.setManagerListener(new KeepViolationListener(this));
		manager.startManager(buildCarParams());

	}


	/**
	 * The 取消 button only closes the dialog through DismissDialogListener; 登录 goes through
	 * LoginDialogListener, which opens the login screen.
	 */
	void showLoginDialog() {
		ViolationDialog.Builder builder = new ViolationDialog.Builder(activity);
		builder.title = "提示";
		builder.message = "亲，登录后，才能进行罚款缴纳操作哦!";
		builder.setPositiveButton("取消", -1, new DismissDialogListener(this));
		builder.setNegativeButton("登录", -1, new LoginDialogListener(this));
		ViolationDialog dialog = builder.create();
		dialog.show();
	}

	void showProgress() {
		try {
			// The first call creates an indeterminate, cancelable dialog, and later calls re-show
			// that same instance.
			if (progressDialog == null) {
				progressDialog = ProgressDialog.show(this.getContext(), "",
						"加载中... 请稍等...", true);
				progressDialog.setCancelable(true);
			} else {
				progressDialog.show();
			}
		} catch (Exception e) {

		}
	}

	void dismissProgress() {
		try {
			// Dismisses only when the dialog exists and is showing; exceptions are swallowed here
			// as well.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Opens BrowserWapActivity with the page address in the StartWidgetUUID extra, a fixed title
	 * and the bottom bar enabled.
	 */
	void openBrowser() {
		Intent intent = new Intent();
		intent = new Intent(context, BrowserWapActivity.class);
		intent.putExtra("StartWidgetUUID", "http://tts.dorrafen.com/tts/");
		intent.putExtra("TITLE", "违章代缴");
		intent.putExtra("isShowBottom", true);
		context.startActivity(intent);
	}
	/**
	 * Resource id 0 is passed to ArrayAdapter because getView inflates every row itself and never
	 * uses the default row.
	 */
	final class ViolateListAdapter extends ArrayAdapter<ViolateInfoBean> {
		/** The screen this belongs to, as its listeners reach it. */
		final CarListDetailsHost host = CarListDetailsHost.this;
		
		Context context;
		private LayoutInflater inflater;
		public ViolateListAdapter(Context context, List<ViolateInfoBean> objects) {
			super(context,0,objects);
			this.context = context;
			inflater = LayoutInflater.from(context);
		}
		
		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			ViolateInfoBean violateBean = getItem(position);
			ViewHolder holder;
			
			// New rows are inflated and their views cached in a ViewHolder tag; recycled rows
			// reuse that holder. Every setter below must run on each bind, or a recycled row keeps
			// the previous item's text and visibility.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(
						R.layout.violation_listdetail_listitem, null);
				holder.timeText = (TextView) convertView.findViewById(R.id.text0);
				holder.statusIcon = (TextView) convertView.findViewById(R.id.text1);
				holder.addressText = (TextView) convertView.findViewById(R.id.text2);
				holder.actText = (TextView) convertView.findViewById(R.id.text3);
				holder.pointsText = (TextView) convertView.findViewById(R.id.text4);
				holder.fineText = (TextView) convertView.findViewById(R.id.text5);
				holder.detailLayout = (LinearLayout) convertView.findViewById(R.id.layout_gotodetail);
				holder.payButton = (TextView) convertView.findViewById(R.id.text_fakuan);
				
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.timeText.setText(violateBean.getWfsj());
			
			// Only status "0", "1" or "2" gets an icon, and the pay button appears for "0" alone.
			// Trace for "1": the fined icon shows and the pay button is hidden. Any other value,
			// including null, hides both.
			if (getFineStatusIcon(violateBean.getJkbz()) != -1) {
				if ("0".equals(violateBean.getJkbz())) {
					holder.payButton.setVisibility(View.VISIBLE);
				} else {
					holder.payButton.setVisibility(View.GONE);
				}
				holder.statusIcon.setBackgroundResource(getFineStatusIcon(violateBean.getJkbz()));
				holder.statusIcon.setVisibility(View.VISIBLE);
			} else {
				holder.statusIcon.setVisibility(View.GONE);
				holder.payButton.setVisibility(View.GONE);
			}
			
			holder.addressText.setText(violateBean.getWfdd());
			holder.actText.setText(violateBean.getWfxwmc());
			holder.pointsText.setText(violateBean.getJfz());
			holder.fineText.setText(violateBean.getFkje());
			
			// Listeners are set on every bind so that a recycled row opens the item it now shows.
			holder.detailLayout.setOnClickListener(new CarDetailOpenListener(this,violateBean));
			holder.payButton.setOnClickListener(new LoginCheckClickListener(this));
			return convertView;
		}
		
		/**
		 * Returns -1 for any unknown status; comparing against the literals keeps a null status
		 * from throwing.
		 */
		private static int getFineStatusIcon(String status) {
			int flag = -1;
			if ("0".equals(status)) {
				flag = R.drawable.violation_img_fine;
			} else if ("1".equals(status)) {
				flag = R.drawable.violation_img_fined;
			} else if ("2".equals(status)) {
				flag = R.drawable.violation_img_fineno;
			}
			return flag;
		}
		
		final class ViewHolder {
			TextView timeText;
			TextView statusIcon;
			TextView addressText;
			TextView actText;
			TextView pointsText;
			TextView fineText;
			TextView payButton;

			LinearLayout detailLayout;
		}
	}

	/**
	 * The vehicle fields must be assigned before buildPlateParams reads them, and basicInfo is
	 * kept for a later buildCarParams. Results arrive in ViolationQueryListener.
	 */
	public final void queryCarInfo(final BasicInfoBean basicInfo) {
		 this.plateNumber = basicInfo.getPLATENUMBER();
		 this.carType = basicInfo.getCARTYPE();
		 this.vehicleCode = basicInfo.getCODE();
		 this.basicInfo = basicInfo;
		 String url = "http://203.0.113.10:8080/cqflyingCityHTTPServer/externalAction!external.action?phoneNumber=13800000000&serverName=weizhangTicket&methodName=getCarInfo_des&pn=1&ps=100&errorflag=false";
		 MixInfoManager manager = new MixInfoManager(this.getContext(), url);
		 manager.setManagerListener(new ViolationQueryListener(this));
		 manager.startManager(buildPlateParams());
	}
}
