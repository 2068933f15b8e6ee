/*
 * Shows one discounted product of an activity, with a countdown to its end, a buy button, sharing,
 * and a comment list that the user can add to. onCreate checks the intent extras and attaches
 * listener objects, each given this activity, to the views. It then sends a product-detail request
 * and a first-page comment request through loader classes. showDetail fills the views from a
 * detail bean, sets the share text and buy link, and starts the countdown timer. submitComment
 * reads the stored login and user settings into fields that buildCmtEntity then puts into the post
 * request.
 */
package com.cmcc.wificity.zactivityarea;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.AutoLoadPostListView;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.views.RefreshableView;
import com.cmcc.wificity.zactivityarea.adapter.CommentListAdapter;
import com.cmcc.wificity.zactivityarea.parser.CommentListLoader;
import com.cmcc.wificity.zactivityarea.parser.ResultHeadLoadManager;
import com.cmcc.wificity.zactivityarea.parser.SaleInfoLoader;
import com.cmcc.wificity.zactivityarea.bean.AADetailSaleInfoBean;
import com.cmcc.wificity.zactivityarea.bean.CMTBean;
import com.obvalin.universitycommunity.adapter.EmotionAdapter;
import com.obvalin.universitycommunity.util.EmoticonUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cylalix.wicity.core.StringUtil;

import java.nio.charset.UnsupportedCharsetException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The actId, actName, prodId and tplId fields come from the intent, and every request built here
 * uses them. The user fields and cmtContent stay unset until submitComment fills them.
 */
public class AASaleActivity extends Activity {
	Context context;
	LinearLayout salesLayout;
	ProgressDialog progressDialog;
	EditText commentEdit;
	TextView countText;
	Button buyButton;
	RefreshableView refreshView;

	private DisplayImageOptions imageOptions;
	private ImageView productImage;
	private TextView nameText, cinemaText, timeText, endTimeText, numberText, priceText, descText;
	private ImageButton shareButton;

	/**
	 * The empty defaults are replaced in onCreate, where intent extras that are missing become
	 * null before they are validated.
	 */
	private String actId = "", actName = "", userName, userId, phone, mail, cmtContent = "",
			prodId = "", tplId = "", prodName = "";

	private TextView titleText, commentText, emojiText;
	private AutoLoadPostListView commentList;
	/**
	 * This default text is used only if showDetail never gets a non-empty price, because the share
	 * button stays disabled until it does.
	 */
	private String shareText = "我参加了重庆城优惠购活动，超值。@重庆城。下载地址：http://d1.example";

	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * This holds the gap between the response's current time and end time that showDetail last
	 * computed. It is zero until a sale that is still open has been shown.
	 */
	private long countdownMillis = 0L;
	private SaleCountDownTimer saleTimer;
	private boolean loggedIn = false;

	String defaultComment = "";
	String replyCmtId = "";
	String buyLink = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_area_detail_sale);

		context = this;
		Intent intent = getIntent();
		actId = intent.getStringExtra("actId");
		actName = intent.getStringExtra("actName");
		prodId = intent.getStringExtra("prodId");
		tplId = intent.getStringExtra("tplId");
		// If any of the four extras is null or empty, the screen shows a toast and closes. The
		// return stops the view setup and the requests from running on an activity that is already
		// finishing.
		if (StringUtil.isNullOrEmpty(actId) || StringUtil.isNullOrEmpty(actName) || StringUtil.isNullOrEmpty(prodId)
				|| StringUtil.isNullOrEmpty(tplId)) {
			NewToast.makeToast(context, "参数丢失", NewToast.SHOWTIME).show();
			finish();
			return;
		}

		// Only the two template codes are accepted. showDetail relies on this, so its else branch
		// covers exactly the second code.
		if (!"AMSTPL004".equals(tplId) && !"AMSTPL005".equals(tplId)) {
			NewToast.makeToast(context, "模版类型参数错误", NewToast.SHOWTIME).show();
			finish();
			return;
		}
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc()
				.showImageForEmptyUri(R.drawable.icon_default).showImageOnFail(R.drawable.icon_default)
				// 设置图片加载或解码过程中发生错误显示的图片
				.bitmapConfig(Bitmap.Config.RGB_565).showStubImage(R.drawable.icon_default).build();

		salesLayout = (LinearLayout) findViewById(R.id.layout_sale);

		productImage = (ImageView) findViewById(R.id.iv_detail_img);
		nameText = (TextView) findViewById(R.id.aa_detail_name);
		cinemaText = (TextView) findViewById(R.id.aa_detail_yingyuan);
		timeText = (TextView) findViewById(R.id.aa_detail_time);
		endTimeText = (TextView) findViewById(R.id.aa_detail_endtime);
		numberText = (TextView) findViewById(R.id.aa_detail_num);
		priceText = (TextView) findViewById(R.id.aa_detail_price);
		descText = (TextView) findViewById(R.id.aa_detail_desc);
		countText = (TextView) findViewById(R.id.tv_count);
		buyButton = (Button) findViewById(R.id.btn_buy);
		buyButton.setOnClickListener(new SaleLinkClickListener(this));

		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText("详情");
		findViewById(R.id.btn_back).setOnClickListener(new SaleCloseClickListener(this));
		shareButton = (ImageButton) findViewById(R.id.right_btn);
		shareButton.setBackgroundResource(android.R.color.transparent);
		shareButton.setImageResource(R.drawable.aa_item_share_icon_sel);
		shareButton.setPadding(20, 0, 20, 0);
		shareButton.setVisibility(View.VISIBLE);
		shareButton.setOnClickListener(new SaleOptionClickListener(this));
		// Sharing stays disabled until showDetail finds a non-empty price and puts it into the
		// share text.
		shareButton.setEnabled(false);

		commentText = (TextView) findViewById(R.id.btn_cmt);
		commentText.setOnClickListener(new SaleSearchClickListener(this));
		refreshView = (RefreshableView) findViewById(R.id.refreshView);
		refreshView.setRefreshEnabled(true);
		refreshView.setRefreshListener(new SaleRefreshListener(this));
		commentList = (AutoLoadPostListView) findViewById(R.id.aa_cmt_list);
		emojiText = (TextView) findViewById(R.id.tv_biaoqing);
		commentEdit = (EditText) findViewById(R.id.et_cmt);
		commentEdit.addTextChangedListener(new SaleInputTextWatcher(this));
		emojiText.setOnClickListener(new SaleConfirmClickListener(this));

		// 获取详情数据
		SaleInfoLoader prodDetailManager = new SaleInfoLoader(context, ProxyRequestHelper.proxyUrl);
		prodDetailManager.setManagerListener(new SaleDetailLoadListener(this));
		// The detail request and the comment request below are both sent during onCreate. Neither
		// one waits for the other.
		prodDetailManager.startManager(buildProdDetailEntity());

		// 获取产品评论
		loadComments();
	}

	void showProgressDialog() {
		// A new dialog is created only when there is none or the last one is hidden, so repeated
		// calls do not stack spinners.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = ProgressDialog.show(this, null, getString(R.string.loading_message));
			progressDialog.setCancelable(true);
			progressDialog.show();
		}
	}

	void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	void hideSoftInput() {
		// The keyboard is hidden through the window token of the focused view. Nothing happens
		// when no view has focus.
		if (getCurrentFocus() != null) {
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * The request is JSON with a service name and call type, and the activity and product IDs are
	 * nested under params. It is sent as a UTF-8 string body. If building it fails, the method
	 * returns null.
	 */
	private HttpEntity buildProdDetailEntity() {
		JSONObject reqJ = new JSONObject();
		try {
			reqJ.put("serviceName", "ams_pref_prod_detail_req");
			reqJ.put("callType", "001");
			JSONObject params = new JSONObject();
			params.put("actId", actId);
			params.put("prodId", prodId);
			reqJ.put("params", params);
			return new StringEntity(reqJ.toString(), "UTF-8");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		return null;
	}

	protected final void showDetail(AADetailSaleInfoBean bean) {
		nameText.setText(bean.getProdName());
		prodName = bean.getProdName();
		// The cinema and time rows appear only for the first template code. For the other code
		// they are set to GONE, so they take no space.
		if ("AMSTPL004".equals(tplId)) {
			cinemaText.setText("影院：" + bean.getCinema());
			timeText.setText("时间：" + bean.getTime());
			cinemaText.setVisibility(View.VISIBLE);
			timeText.setVisibility(View.VISIBLE);
		} else {
			cinemaText.setVisibility(View.GONE);
			timeText.setVisibility(View.GONE);
		}
		numberText.setText("数量：" + bean.getNumber());
		if (!StringUtil.isNullOrEmpty(bean.getProdEndTime())) {
			Date stringLongEnd = getStringtoDate(bean.getProdEndTime());
			SimpleDateFormat sdfEnd = new SimpleDateFormat("yyyy年M月d日 HH:mm");
			// If the end time parses in the yyyy-MM-dd HH:mm:ss form, it is shown again in the
			// year-month-day pattern above. Otherwise the raw server string is shown unchanged.
			endTimeText.setText("截止时间：" + (stringLongEnd != null ? sdfEnd.format(stringLongEnd) : bean.getProdEndTime()));
			endTimeText.setVisibility(View.VISIBLE);
		} else {
			endTimeText.setVisibility(View.GONE);
		}
		priceText.setText(bean.getProdPrice() + "元");
		// The price row above is always written, but the share text and the share button change
		// only when the price is non-empty.
		if (!StringUtil.isNullOrEmpty(bean.getProdPrice())) {
			shareText = "我参加了重庆城#" + actName + "#活动，优惠价：" + bean.getProdPrice() + "元,超值。@重庆城。下载地址：http://d1.example";
			shareButton.setEnabled(true);
		} else {
			shareButton.setEnabled(false);
		}
		descText.setText("详情：" + bean.getProdDesc());
		
		// The buy link is stored here for the buy button's listener to read later.
		buyLink = bean.getAndroidBuyLink();
		String prodImg = bean.getProdImg();
		// Spaces are stripped from the image URL before it is loaded. The options fall back to the
		// default icon when the image is empty, still loading or failed.
		imageLoader.displayImage(prodImg.replace(" ", ""), productImage, imageOptions);

		// 获取当前时间，求差
		String timeCur = bean.getCurTime();
		String timeEnd = bean.getProdEndTime();

		Date timeCurL = getStringtoDate(timeCur);
		Date timeEndL = getStringtoDate(timeEnd);

		// Both times come from the response (curTime and prodEndTime), so the device clock has no
		// effect. For example, cur 10:00:00 and end 10:01:30 give 90000 ms, counted down in 1000
		// ms ticks. When the sale has ended, or either time cannot be parsed, buy is disabled and
		// no timer starts.
		if (saleTimer != null) {
			// Any earlier timer is cancelled first. Otherwise showing the detail again would leave
			// two timers updating the same countdown views.
			saleTimer.cancel();
			saleTimer = null;
		}
		if (timeCurL == null || timeEndL == null || timeCurL.getTime() >= timeEndL.getTime()) {
			buyButton.setEnabled(false);
		} else {
			buyButton.setEnabled(true);
			countdownMillis = timeEndL.getTime() - timeCurL.getTime();
			saleTimer = new SaleCountDownTimer(this, countdownMillis, 1000L);
			saleTimer.start();
		}
	}

	@Override
	protected void onDestroy() {
		// The timer is cancelled before the views are destroyed, so that no later tick reaches a
		// finished activity.
		if (saleTimer != null) {
			saleTimer.cancel();
			saleTimer = null;
		}
		super.onDestroy();
	}

	/**
	 * This builds the comment-list query with "***" in place of the page number. Callers replace
	 * the placeholder with a real page. loadComments, for example, turns it into "1". If building
	 * the JSON fails, the method returns null.
	 */
	private String buildCmtListParams() {
		JSONObject reqJ = new JSONObject();
		String params;
		try {
			reqJ.put("actId", actId);
			reqJ.put("actTypeId", "1");
			reqJ.put("cmtTarget", prodId);
			reqJ.put("pageSize", "20");
			reqJ.put("currentPage", "***");
			params = reqJ.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			params = null;
		}
		return params;
	}

	/**
	 * 加载第一页评论列表
	 */
	protected final void loadComments() {
		CommentListLoader commentListManager = new CommentListLoader(context, ProxyRequestHelper.proxyUrl);
		commentListManager.setManagerListener(new SaleListLoadListener(this));
		// The template is filled with page 1 and wrapped by ProxyRequestHelper under the
		// comment-list service name.
		commentListManager.startManager(ProxyRequestHelper.buildParamsEntity("ams_cmt_list_req", buildCmtListParams().replace("***", "1")));
	}

	/**
	 * 显示评论列表
	 * @param cmtList
	 */
	protected final void showComments(List<CMTBean> cmtList) {
		// The status and total count are read from the first bean in the list. If the list is null
		// or empty, the code is not "000000", or the total is zero, the current adapter is left as
		// it was.
		if (cmtList != null && cmtList.size() > 0 && "000000".equals(cmtList.get(0).getReturnCode())
				&& cmtList.get(0).getTotalResults() > 0) {
			// The adapter gets the query template with "***" still in place, so the page number
			// can be filled in later.
			CommentListAdapter adapter = new CommentListAdapter(context, cmtList, buildCmtListParams());
			commentList.setAdapter(adapter);
			adapter.setCommentListener(new SaleInputCallback(this));
		}
	}

	protected final void showEmojiPicker() {
		// The check counts emoticons in the trimmed text. At 30 or more, a toast is shown and the
		// picker does not open.
		if (EmoticonUtil.countEmoticons(commentEdit.getText().toString().trim()) >= 30) {
			Toast.makeText(context, "发送表情的数量不能超过30个！", Toast.LENGTH_SHORT).show();
			return;
		}

		commentEdit.requestFocus();
		EmotionAdapter emotionAdapter = new EmotionAdapter(context);
		View mView = View.inflate(context, R.layout.uc_emotionview, null);
		GridView gv_emotion = (GridView) mView.findViewById(R.id.gv_uc_emotionview);
		gv_emotion.setAdapter(emotionAdapter);

		final Dialog emtionDialog = new Dialog(context, R.style.uc_emotion_dialog);
		emtionDialog.setContentView(mView);
		emtionDialog.show();

		// The dialog is passed to the item listener so that a tap can act on the same dialog that
		// was opened here.
		gv_emotion.setOnItemClickListener(new SaleEmojiItemClickListener(this,emtionDialog));
	}

	/**
	 * This builds a comment post with oper "1" and an empty cmtId. replyCmtId keeps its default
	 * empty value unless something else changes it. The user fields and cmtContent must already be
	 * filled by submitComment, or they go out as null or stale values.
	 */
	private HttpEntity buildCmtEntity() {
		JSONObject reqJ = new JSONObject();
		try {
			reqJ.put("serviceName", "ams_cmt_manager_req");
			reqJ.put("callType", "001");
			JSONObject params = new JSONObject();
			params.put("oper", "1");
			params.put("cmtId", "");
			params.put("actId", actId);
			params.put("actTypeId", "1");
			params.put("cmtTarget", prodId);
			params.put("replyCmtId", replyCmtId);
			params.put("cmtContent", cmtContent);
			params.put("userId", userId);
			params.put("userName", userName);
			params.put("phone", phone);
			params.put("email", mail);
			reqJ.put("params", params);
			return new StringEntity(reqJ.toString(), "UTF-8");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		return null;
	}

	protected final void submitComment() {
		// The login flag is read again on every call, so logging in through the login screen
		// counts on the next tap without restarting the activity.
		loggedIn = PreferenceUtils.getInstance().getSettingBool("is_login", false);
		if (loggedIn == false) {
			NewToast.makeToast(getApplicationContext(), "您没有登录无法使用该业务，请登录！", NewToast.SHOWTIME).show();
			Intent intent = new Intent(context, WicityValidationLoginActivity.class);
			startActivity(intent);
		} else {
			userName = PreferenceUtils.getInstance().getSettingStr("username", "");
			userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
			phone = PreferenceUtils.getInstance().getSettingStr("phone", "");
			mail = PreferenceUtils.getInstance().getSettingStr("mail", "");
			// userName and userId must be non-empty, while phone and mail may be empty strings.
			if (StringUtil.isNullOrEmpty(userName) || StringUtil.isNullOrEmpty(userId)) {
				NewToast.makeToast(getApplicationContext(), "请完善个人信息!", NewToast.SHOWTIME).show();
			} else if (StringUtil.isNullOrEmpty(commentEdit.getText().toString())) {
				NewToast.makeToast(getApplicationContext(), "评论内容不能为空!", NewToast.SHOWTIME).show();
			} else if (commentEdit.getText().toString().equals(defaultComment)) {
				NewToast.makeToast(getApplicationContext(), "评论内容不能为空!", NewToast.SHOWTIME).show();
			} else {
				// cmtContent is set before buildCmtEntity runs, because that method reads the
				// field and does not read the text box.
				cmtContent = commentEdit.getText().toString();
				ResultHeadLoadManager cmtManager = new ResultHeadLoadManager(context, ProxyRequestHelper.proxyUrl);
				cmtManager.setManagerListener(new SaleSubmitLoadListener(this));
				cmtManager.startManager(buildCmtEntity());
			}
		}
	}

	protected final void shareActivity() {
		/* 建立分享资料Intent */
		Intent intent = new Intent();
		// This sends shareText as plain text. The chooser lets the user pick a target app each
		// time.
		intent.setAction(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
		intent.putExtra(Intent.EXTRA_TEXT, shareText);
		startActivity(Intent.createChooser(intent, "分享方式"));
	}

	/**
	 * The method splits milliseconds into days, hours, minutes and seconds, and pads each to two
	 * digits. For example, 90061000 ms gives day 1, hour 25%24=1, minute 1501%60=1 and second
	 * 90061%60=1, which all become "01". Days of 100 or more keep all their digits.
	 */
	public String getDatetoString(long countTime) {
		String day = String.valueOf(countTime / 86400000);
		String hour = String.valueOf((countTime / 3600000) % 24);
		String minute = String.valueOf((countTime / 60000) % 60);
		String second = String.valueOf((countTime / 1000) % 60);
		if (day.length() == 1) {
			day = "0" + day;
		}
		if (hour.length() == 1) {
			hour = "0" + hour;
		}
		if (minute.length() == 1) {
			minute = "0" + minute;
		}
		if (second.length() == 1) {
			second = "0" + second;
		}
		return String.format("还剩%s天%s时%s分%s秒", day, hour, minute, second);
	}

	/**
	 * The method parses the yyyy-MM-dd HH:mm:ss form and returns a java.sql.Date holding the same
	 * milliseconds. If the text does not parse, it returns null, and showDetail treats null as a
	 * time it cannot use.
	 */
	public Date getStringtoDate(String dateString) {
		java.sql.Date pDate = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date date = sdf.parse(dateString);
			pDate = new java.sql.Date(date.getTime());
		} catch (ParseException e) {
		}
		return pDate;
	}

	/**
	 * The method returns true when at least one installed activity can handle the intent.
	 */
	public boolean isIntentAvailable(Context context, Intent intent) {
		final PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
		return list.size() > 0;
	}
}
