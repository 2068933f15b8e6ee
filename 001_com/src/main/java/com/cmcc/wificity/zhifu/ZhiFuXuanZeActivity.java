/*
 * Shows an order that is still awaiting payment, lets the user pick how to pay it, and starts the
 * chosen payment. Each onResume reloads the order through loadOrder; once the order arrives,
 * showOrder fills the header, and for a non-zero total it calls loadPayTypes, whose result drives
 * showPayTypes to enable or grey out each row. onClick then takes one of three paths: it builds
 * payUrl for the browser-based types, opens HuafeiZhiFuActivity for huafei and jifen, or posts a
 * JSON request through a loader whose listener field receives the answer. The field order, the
 * per-type enabled flags, useBrowser, payUrl and privateKey are shared between these steps and the
 * listener objects built with this activity. The order must be loaded before showPayTypes,
 * showOrder, back or onClick run, because each of them dereferences it.
 */
package com.cmcc.wificity.zhifu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.WicityBaseCommenActivity;
import com.cmcc.wificity.activity.BrowserWapActivity;
import com.cmcc.wificity.activity.bean.YijifuPayBean;
import com.cmcc.wificity.activity.city.YijifuLoader;
import com.cmcc.wificity.activity.userinfo.MyBookDetailActivity;
import com.cmcc.wificity.activity.userinfo.award.MyBookDetailLoader;
import com.cmcc.wificity.activity.userinfo.bean.MyBookBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.manager.PersistentHelper;
import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.utils.WicityUtils;
import com.cmcc.wificity.views.XRTextView;
import com.cmcc.wificity.views.ZhiFuTitleView;
import com.cmcc.wificity.zhifu.manager.PayOrderManager;
import com.cmcc.wificity.zhifu.manager.PayTypeManager;
import com.cmcc.wificity.zhifu.util.PayAuthHelper;
import com.cmcc.wificity.zhifu.bean.MessageBean;
import com.cmcc.wificity.zhifu.bean.PayType;
import com.cmcc.wificity.zhifu.kuaijie.loader.QuickPayLoader;
import com.cmcc.wificity.zhifu.kuaijie.bean.QuickPayBean;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.util.SdkClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.UnsupportedCharsetException;

import org.elderen.client.StringUtil;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付方式选择界面
 *
 */
public class ZhiFuXuanZeActivity extends WicityBaseCommenActivity implements View.OnClickListener {
	/**
	 * Availability flags, one per pay type, written only by showPayTypes; onClick checks the
	 * matching flag first and opens ZhiFuDialogActivity instead of paying when it is false. They
	 * start false, so a click before the pay types arrive always opens that dialog.
	 */
	boolean bankEnabled, creditEnabled, alipayEnabled, cmpayEnabled,
			huafeiEnabled, jifenEnabled, yijifuEnabled,kjAlipayEnabled;
	boolean kjHuafeiEnabled, kjJifenEnabled;
	ZhiFuTitleView titleView;
	/**
	 * Each "_first" row is a pinned copy of a normal row, shown at the top for the last used type;
	 * onClick handles a "_first" row in the same case as its normal row.
	 */
	LinearLayout huafeiFirstLayout, jifenFirstLayout, creditFirstLayout,
			bankFirstLayout, alipayFirstLayout, cmpayFirstLayout,
			kjAlipayFirstLayout,yijifuFirstLayout, kjJifenFirstLayout;
	private Button helpButton;
	private ImageButton myOrderButton;
	TextView orderTitleView, orderAmountView, orderContentView;
	/**
	 * Set to 11 only in the zfb_kj_zhifu branch of onClick.
	 */
	int payTypeCode;
	ImageView orderArrow;
	XRTextView prefInfoView;

	/**
	 * Stays null until the order load succeeds, and back, showOrder, showPayTypes and onClick all
	 * call its getters.
	 */
	MyBookBean order = null;

	private String orderId = "";

	private RelativeLayout orderLayout;
	/**
	 * Built once when the instance is created, from the user id and token stored in preferences at
	 * that moment; loadOrder appends orderId, so an id of "A1" yields a query ending in
	 * "&order_id=A1".
	 */
	private String orderUrl = IPUtils.order_url + "?service_name=order_view_req"
			+ "&user_id="
			+ PreferenceUtils.getInstance().getSettingStr(
					"user_userId", "") + "&tokenId="
			+ PreferenceUtils.getInstance().getSettingStr("usertokenId", "")
			+ "&order_id=";
	/**
	 * loadPayTypes appends orderId to this prefix, in the same way as orderUrl.
	 */
	private String payTypeUrl = IPUtils.order_url + "?service_name=order_pay_type_req"
			+ "&call_type=3" + "&order_id=";
	/**
	 * Rebuilt at the start of every onClick; the browser cases append the pay_type value and any
	 * extra parameters to it.
	 */
	private String payUrl = null;

	/**
	 * Written only through setQuickPayFlag.
	 */
	boolean ready = true;

	/**
	 * Chooses between the browser and the plain intent at the end of onClick; only the cases that
	 * fall through to that block assign it, so it keeps its value between clicks otherwise.
	 */
	boolean useBrowser = true;

	/**
	 * Shown in place of payList when showOrder finds the total fee to be zero.
	 */
	LinearLayout zeroLayout;

	/**
	 * Labels found as pay_N; showPayTypes makes one visible when its type is unavailable, and
	 * nothing here hides them again.
	 */
	TextView huafeiLabel, jifenLabel, creditLabel, bankLabel, alipayLabel,
			cmpayLabel, kjHuafeiLabel, kjJifenLabel, yijifuLabel,kjAlipayLabel;
	TextView kjAlipayFirstLabel;
	TextView jifenFirstLabel, creditFirstLabel, bankFirstLabel,
			alipayFirstLabel, cmpayFirstLabel, huafeiFirstLabel,
			kjJifenFirstLabel, yijifuFirstLabel;
	/**
	 * payList is also searched by showPayTypes with findViewWithTag, using the saved last pay type
	 * and that tag plus "_first".
	 */
	LinearLayout payList, huafeiLayout, jifenLayout, creditLayout,
			bankLayout, yijifuLayout, alipayLayout,
	cmpayLayout, kjHuafeiLayout, kjJifenLayout,kjAlipayLayout;

	String lastMessage = "";

	/** Order content shown (toggled by the order row); resultDesc holds the last payment answer. */
	boolean expanded = true;
	String resultDesc;

	/**
	 * showLoading and showProgress differ only in the text they pass to the inherited
	 * showLoading(String).
	 */
	final void showLoading() {
		showLoading("正在加载...");
	}

	final void showProgress() {
		showLoading("正在提交...");
	}

	/**
	 * Delegates to the inherited dismissProgress.
	 */
	final void dismissLoading() {
		dismissProgress();
	}

	/** code 1: the order failed to load, 2: the pay types did */
	final void showLoadError(String message, int code) {
		// onCreate also calls showRetryDialog directly with code 0 when the order id is missing.
		showRetryDialog(message, code);
	}

	/**
	 * Static so the flag can be set on a given activity instance from outside it.
	 */
	static void setQuickPayFlag(ZhiFuXuanZeActivity activity, boolean flag) {
		activity.ready = flag;
	}

	
	/**
	 * Listener fields are built with this activity during construction, before onCreate, and
	 * receive the results of loadOrder and loadPayTypes.
	 */
	private AbstractWebLoadManager.OnWebLoadListener<MyBookBean> orderListener = new XuanZeBookLoadListener(this);
	private AbstractWebLoadManager.OnWebLoadListener<PayType> payTypeListener = new XuanZePayTypeLoadListener(this);
	
	/**
	 * The dialog has a single retry button whose RetryClickListener carries payCode. Any exception
	 * while building or showing the dialog is ignored, and in that case no dialog appears.
	 */
	final void showRetryDialog(String text, final int payCode) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(ZhiFuXuanZeActivity.this);
			builder.setTitle("提示");
			builder.setMessage(text);
			builder.setPositiveButton("重试",
					new RetryClickListener(
							ZhiFuXuanZeActivity.this, payCode));
			builder.show();
		} catch (Exception ex) {
		}
	}
	
	/**
	 * When WicityApplication.isDetailZf equals "1", this first opens MyBookDetailActivity for the
	 * loaded order, which requires order to be non-null. It then finishes every activity
	 * registered in zf_activityList, including this one, which onCreate added.
	 */
	final void back() {
		if (WicityApplication.isDetailZf.equals("1")) {
			Intent intent = new Intent(ZhiFuXuanZeActivity.this,
					MyBookDetailActivity.class);
			intent.putExtra("ORDER_ID", order.getOrder_id());
			startActivity(intent);
		}
		if (WicityApplication.zf_activityList != null && WicityApplication.zf_activityList.size() > 0) {
			for (Activity zf_activity : WicityApplication.zf_activityList) {
				zf_activity.finish();
			}
		}
	}

	/**
	 * A new loader is created on each call, and the MyBookBean result goes to orderListener. Since
	 * onResume calls this, the order is fetched again every time the screen comes back to the
	 * front.
	 */
	final void loadOrder() {
		MyBookDetailLoader loader = null;
		loader = new MyBookDetailLoader(
				ZhiFuXuanZeActivity.this,
						orderUrl + orderId);
		loader.setManagerListener(orderListener);
		loader.startManager();
	}

	/**
	 * Called only from showOrder, and only when the total fee is non-zero; the PayType result goes
	 * to payTypeListener.
	 */
	final void loadPayTypes() {
		PayTypeManager loader = null;
		loader = new PayTypeManager(ZhiFuXuanZeActivity.this, payTypeUrl
				+ orderId);
		loader.setManagerListener(payTypeListener);
		loader.startManager();
		
	}

	/**
	 * 根据可用的支付方式刷新列表；订单已过期时弹出提示
	 */
	static void showPayTypes(ZhiFuXuanZeActivity activity, PayType type) {
		// Only flow status "1", "3" or "4" counts as payable. Any other value, null included,
		// shows the expiry dialog whose button uses XuanZeExitDialogListener, and no row is
		// touched. For example, a status of "2" only shows the dialog.
		if (!"1".equals(activity.order.getFlow_status())
				&& !"3".equals(activity.order.getFlow_status())
				&& !"4".equals(activity.order.getFlow_status())) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("提示");
			builder.setMessage("您的订单已过期！");
			builder.setPositiveButton("确定", new XuanZeExitDialogListener(activity));
			builder.show();
		} else {
			// Every type follows one pattern: when available, its flag is set true and its rows
			// get a white background; when not, the flag is set false, the rows turn grey
			// (#cccccc) and the unavailable labels are shown. kjHuafei has only a normal row here.
			if (type.isKj_huafei()) {
				activity.kjHuafeiEnabled = true;
				activity.kjHuafeiLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
			} else {
				activity.kjHuafeiLabel.setVisibility(View.VISIBLE);
				activity.kjHuafeiEnabled = false;
				activity.kjHuafeiLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cccccc")));
			}
			if (type.isHuafei()) {
				activity.huafeiEnabled = true;
				activity.huafeiLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
				activity.huafeiFirstLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
			} else {
				activity.huafeiLabel.setVisibility(View.VISIBLE);
				activity.huafeiFirstLabel.setVisibility(View.VISIBLE);
				activity.huafeiEnabled = false;
				activity.huafeiLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cccccc")));
				activity.huafeiFirstLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cccccc")));
			}
			if (type.isKj_jifen()) {
				activity.kjJifenEnabled = true;
				activity.kjJifenLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
				activity.kjJifenFirstLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
			} else {
				activity.kjJifenLabel.setVisibility(View.VISIBLE);
				activity.kjJifenFirstLabel.setVisibility(View.VISIBLE);
				activity.kjJifenEnabled = false;
				activity.kjJifenLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cccccc")));
				activity.kjJifenFirstLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cccccc")));
			}
			if (type.isAlipay_anquan()) {
				activity.kjAlipayEnabled = true;
				activity.kjAlipayLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
				activity.kjAlipayFirstLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
			} else {
				activity.kjAlipayLabel.setVisibility(View.VISIBLE);
				activity.kjAlipayFirstLabel.setVisibility(View.VISIBLE);
				activity.kjAlipayEnabled = false;
				activity.kjAlipayLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cccccc")));
				activity.kjAlipayFirstLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cccccc")));
			}
			if (type.isJifen()) {
				activity.jifenEnabled = true;
				activity.jifenLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
				activity.jifenFirstLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
			} else {
				activity.jifenLabel.setVisibility(View.VISIBLE);
				activity.jifenFirstLabel.setVisibility(View.VISIBLE);
				activity.jifenEnabled = false;
				activity.jifenLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cccccc")));
				activity.jifenFirstLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cccccc")));
			}
			if (type.isCredit()) {
				activity.creditEnabled = true;
				activity.creditLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
				activity.creditFirstLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
			} else {
				activity.creditLabel.setVisibility(View.VISIBLE);
				activity.creditFirstLabel.setVisibility(View.VISIBLE);
				activity.creditEnabled = false;
				activity.creditLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cccccc")));
				activity.creditFirstLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cccccc")));
			}
			if (type.isBank()) {
				activity.bankEnabled = true;
				activity.bankLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
				activity.bankFirstLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
			} else {
				activity.bankLabel.setVisibility(View.VISIBLE);
				activity.bankFirstLabel.setVisibility(View.VISIBLE);
				activity.bankEnabled = false;
				activity.bankLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cccccc")));
				activity.bankFirstLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cccccc")));
			}
			if (type.isAlipay()) {
				activity.alipayEnabled = true;
				activity.alipayLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
				activity.alipayFirstLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
			} else {
				activity.alipayLabel.setVisibility(View.VISIBLE);
				activity.alipayFirstLabel.setVisibility(View.VISIBLE);
				activity.alipayEnabled = false;
				activity.alipayLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cccccc")));
				activity.alipayFirstLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cccccc")));
			}
			if (type.isCmpay()) {
				activity.cmpayEnabled = true;
				activity.cmpayLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
				activity.cmpayFirstLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
			} else {
				activity.cmpayLabel.setVisibility(View.VISIBLE);
				activity.cmpayFirstLabel.setVisibility(View.VISIBLE);
				activity.cmpayEnabled = false;
				activity.cmpayLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cccccc")));
				activity.cmpayFirstLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cccccc")));
			}
			if (type.isYijifu()) {
				activity.yijifuEnabled = true;
				activity.yijifuLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
				activity.yijifuFirstLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
			} else {
				activity.yijifuLabel.setVisibility(View.VISIBLE);
				activity.yijifuFirstLabel.setVisibility(View.VISIBLE);
				activity.yijifuEnabled = false;
				activity.yijifuLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cccccc")));
				activity.yijifuFirstLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cccccc")));
			}
			// When yijifu is available it is the only type offered: every other normal row and
			// every "_first" row, including yijifu's own, is set GONE. The yiji_line view is made
			// INVISIBLE, so it keeps its space in the layout.
			if (type.isYijifu()) {
				// 只显示易极付
				activity.kjHuafeiLayout.setVisibility(View.GONE);
				activity.kjJifenLayout.setVisibility(View.GONE);
				activity.huafeiLayout.setVisibility(View.GONE);
				activity.jifenLayout.setVisibility(View.GONE);
				activity.creditLayout.setVisibility(View.GONE);
				activity.bankLayout.setVisibility(View.GONE);
				activity.alipayLayout.setVisibility(View.GONE);
				activity.cmpayLayout.setVisibility(View.GONE);
				activity.yijifuLayout.setVisibility(View.VISIBLE);
				activity.kjJifenFirstLayout.setVisibility(View.GONE);
				activity.huafeiFirstLayout.setVisibility(View.GONE);
				activity.jifenFirstLayout.setVisibility(View.GONE);
				activity.creditFirstLayout.setVisibility(View.GONE);
				activity.bankFirstLayout.setVisibility(View.GONE);
				activity.alipayFirstLayout.setVisibility(View.GONE);
				activity.cmpayFirstLayout.setVisibility(View.GONE);
				activity.yijifuFirstLayout.setVisibility(View.GONE);
				activity.kjAlipayLayout.setVisibility(View.GONE);
				activity.kjAlipayFirstLayout.setVisibility(View.GONE);
				activity.findViewById(R.id.yiji_line).setVisibility(View.INVISIBLE);
			} else {
				// Otherwise every normal row is shown and the listed "_first" rows are hidden,
				// before the last used type is pinned below.
				activity.kjHuafeiLayout.setVisibility(View.VISIBLE);
				activity.kjJifenLayout.setVisibility(View.VISIBLE);
				activity.huafeiLayout.setVisibility(View.VISIBLE);
				activity.jifenLayout.setVisibility(View.VISIBLE);
				activity.creditLayout.setVisibility(View.VISIBLE);
				activity.bankLayout.setVisibility(View.VISIBLE);
				activity.alipayLayout.setVisibility(View.VISIBLE);
				activity.cmpayLayout.setVisibility(View.VISIBLE);
				activity.yijifuLayout.setVisibility(View.VISIBLE);
				activity.kjAlipayLayout.setVisibility(View.VISIBLE);
				activity.bankFirstLayout.setVisibility(View.GONE);
				activity.kjJifenFirstLayout.setVisibility(View.GONE);
				activity.huafeiFirstLayout.setVisibility(View.GONE);
				activity.jifenFirstLayout.setVisibility(View.GONE);
				activity.creditFirstLayout.setVisibility(View.GONE);
				activity.bankFirstLayout.setVisibility(View.GONE);
				activity.alipayFirstLayout.setVisibility(View.GONE);
				activity.cmpayFirstLayout.setVisibility(View.GONE);
				activity.yijifuFirstLayout.setVisibility(View.GONE);
				// 上次使用的支付方式置顶显示
				String lastPayType = PreferenceUtils.getInstance().getSettingStr("pay_type_last", "");
				if (!"".equals(lastPayType) && lastPayType != null) {
					activity.payList.findViewWithTag(lastPayType).setVisibility(View.GONE);
					activity.payList.findViewWithTag(lastPayType + "_first").setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * 用服务端返回的参数拼装支付宝订单并签名后发起支付
	 */
	static void startAlipay(ZhiFuXuanZeActivity activity, String params) {
		// params is split into four fields after each "|" is turned into a space, so "p|s|n|k"
		// becomes partner, seller_id, notify_url and private key in that order. A field that
		// contains a space shifts the later indexes. With null params the array holds four nulls,
		// and privateKey becomes null.
		String[] parts = new String[4];
		if (params != null) {
			parts = params.replace("|", " ").split(" ");
		}
		// Stored on the activity because sign() reads privateKey instead of taking it as an
		// argument.
		activity.privateKey = parts[3];
		// Builds the order string as quoted key="value" pairs joined by "&". Order id, product
		// name, description and total fee come from the loaded order, and it_b_pay is fixed at
		// 15m.
		StringBuilder builder = new StringBuilder().append("partner=\"").append(parts[0]).append("\"&seller_id=\"")
				.append(parts[1]).append("\"&out_trade_no=\"").append(activity.order.getOrder_id()).append("\"&subject=\"")
				.append(activity.order.getProd_name()).append("\"&body=\"").append(activity.order.getProd_desc())
				.append("\"&total_fee=\"").append(activity.order.getTotal_fee()).append("\"&notify_url=\"").append(parts[2])
				.append("\"&service=\"mobile.securitypay.pay").append("\"&payment_type=\"1")
				.append("\"&_input_charset=\"utf-8").append("\"&it_b_pay=\"15m").append("\"&return_url=\"")
				.append("http://m.alipay.com").append("\"");
		String orderInfo = builder.toString();
		// The signature covers orderInfo exactly as built, so any change to the builder above
		// changes what is signed. The signature is then URL-encoded as UTF-8, which every Java
		// platform supports, and the sign type from getSignType closes the string.
		String sign = activity.sign(orderInfo);
		try {
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + activity.getSignType();
		Log.e("info", payInfo);
		// AlipayPayRunnable2 gets the activity and the signed string and runs on a new thread, not
		// on the calling one.
		AlipayPayRunnable2 task = new AlipayPayRunnable2(activity, payInfo);
		new Thread(task).start();
	}

	/**
	 * 显示订单信息，金额不为零时加载支付方式
	 */
	static void showOrder(ZhiFuXuanZeActivity activity) {
		// Fills the countdown from the order's invalid time, then the title, the HTML-formatted
		// amount and the description.
		activity.titleView.setCountTime(activity.order.getInvalid_time());
		activity.orderTitleView.setText(activity.order.getProd_name());
		activity.orderAmountView.setText(Html.fromHtml("实付： <font color=\"#ff5a00\"> ￥"
				+ activity.order.getTotal_fee() + "</font> 元"));
		activity.orderAmountView.setVisibility(View.VISIBLE);
		activity.orderContentView.setText(activity.order.getProd_desc());
		// The original price is shown only together with a non-blank pref_msg; when pref_msg is
		// blank the whole view is hidden and priceInfo is not used.
		String priceInfo = "<font color=\"#000000\" ><strong>原价: </strong></font> ￥"
				+ activity.order.getOrder_money() + "元";
		if (!StringUtil.isNullOrWhitespaces(activity.order.getPref_msg())) {
			String prefInfo = priceInfo
					+ "<br></br><font color=\"#000000\" ><strong>优惠: </strong></font>"
					+ activity.order.getPref_msg();
			activity.prefInfoView.setText(Html.fromHtml(prefInfo));
		} else {
			activity.prefInfoView.setVisibility(View.GONE);
		}
		// The fee counts as zero when it equals 0.0 numerically or when its string form is "0",
		// "0.0" or "0.00". For example, 12.5 shows payList and loads the pay types, while 0.0
		// shows zeroLayout and skips the pay-type request.
		if (activity.order.getTotal_fee() != 0.0 && !"0".equals(String.valueOf(activity.order.getTotal_fee()))
				&& !"0.0".equals(String.valueOf(activity.order.getTotal_fee()))
				&& !"0.00".equals(String.valueOf(activity.order.getTotal_fee()))) {
			activity.zeroLayout.setVisibility(View.GONE);
			activity.payList.setVisibility(View.VISIBLE);
			activity.loadPayTypes();
		} else {
			activity.payList.setVisibility(View.GONE);
			activity.zeroLayout.setVisibility(View.VISIBLE);
		}
		// The page-visit record is sent in both the zero and the non-zero case.
		LocalPageCountUtil.sendLocalPage(activity, activity.order.getAppId(),
				LocalPageCountUtil.getUrlData(activity.getClass().getName(), "", "支付方式选择"));
	}
	
	/**
	 * onActivityResult reacts only to results that carry this request code.
	 */
	public static final int REQUEST_CODE_PAY = 100;
	// 商户PID
	public static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";
	// 商户收款账号
	public static final String SELLER = "merchant@pay.example";
	// RSA公钥
	public static final String RSA_PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDxyH6gJ8niUm2npVnzbdv9nhYoya/zpW4S/I/tAKcLk/LCdMam8MdIlLJW7jDRXQhBsWqj0nADbZ85Tx637AkHzM4r3mhOYq2HiFdtkzbHzlwfQrd5P8MTJX5+ipv3BfjqgAxBlyDIVAb+/1+Y2M16o+zv5a4iX1TrNx9zq9YdWwIDAQAB";
	/**
	 * yijifuListener receives the YijifuLoader response from the yijifu click; quickPayListener
	 * receives the QuickPayLoader response from startQuickPay.
	 */
	private AbstractWebLoadManager.OnWebLoadListener<YijifuPayBean> yijifuListener = new XuanZeYijiPayLoadListener(this);
	private AbstractWebLoadManager.OnWebLoadListener<QuickPayBean> quickPayListener = new XuanZeQuickPayLoadListener(this);
	/**
	 * Empty until startAlipay sets it from the fourth params field.
	 */
	String privateKey = "";

	/**
	 * Appended as-is as the last pair of the payment string in startAlipay.
	 */
	public String getSignType() {
		return "sign_type=\"RSA\"";
	}

	/**
	 * Signs content with RsaSigner using the current privateKey, so startAlipay must set
	 * privateKey before it calls this.
	 */
	public String sign(String content) {
		return RsaSigner.sign(content, privateKey);
	}
	
	/**
	 * 异步获取快捷支付请求参数
	 */
	private void startQuickPay() {
		// Without authorization this only requests it and sends nothing, so the user has to click
		// again afterwards. With authorization it saves the order under "mMyBookBean" and posts
		// the body from PayAuthHelper.buildRequestBody to order_url. If building that body throws,
		// the error is printed and no request goes out. PAY_TYPE is saved by onClick before this
		// call.
		if(!PayAuthHelper.isAuthorized(this)) {
			PayAuthHelper.requestAuthorization(this);
		} else {
			PersistentHelper.getInstance().saveObject(this.order, "mMyBookBean");
			QuickPayLoader quickPayLoader = new QuickPayLoader(this, IPUtils.order_url);
			quickPayLoader.setManagerListener(quickPayListener);
			try {
				quickPayLoader.startManager(new StringEntity(PayAuthHelper.buildRequestBody(this)));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only resultCode 200 is handled: it opens ZhiFuWanChengActivity with "yijifu" and the
		// order, then sets this activity's result to 200 without finishing it. Every other code is
		// ignored.
		if (requestCode == REQUEST_CODE_PAY) {
			switch (resultCode) {
			case 200:
				//支付成功，跳转到支付完成界面
				Intent intent = new Intent(ZhiFuXuanZeActivity.this, ZhiFuWanChengActivity.class);
				intent.putExtra("ZHIFUFANGSHI", "yijifu");
				intent.putExtra("ORDERDETAIL", order);
				startActivity(intent);
				this.setResult(200);
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View view) {
		// The prefix carries the order id and the order's contact mobile and ends at "pay_type="
		// for each case to complete. It dereferences order, so the order must be loaded before any
		// click.
		payUrl = IPUtils.order_url
				+ "?service_name=order_payment_req&call_type=3&order_id="
				+ orderId + "&mobile="+order.getContact_mobile()+"&pay_type=";

		Intent intent = new Intent();

		// Each case pairs a normal row with its "_first" copy, and a disabled type returns right
		// after opening ZhiFuDialogActivity.
		switch (view.getId()) {
		case R.id.zf_chuxuka:
		case R.id.zf_chuxuka_first:
			if (!bankEnabled) {
				startActivity(new Intent(ZhiFuXuanZeActivity.this,
						ZhiFuDialogActivity.class));
				return;
			}
			
			useBrowser = true;
			// Bank card uses pay_type 1 with bank_flag 1; credit card uses 2 with bank_flag 2,
			// alipay uses 3, and cmpay uses 4 with no redirect_url.
			payUrl = payUrl + 1 + "&bank_flag=1&redirect_url=http://wap.pay.example";
			LocalPageCountUtil.sendLocalPage(ZhiFuXuanZeActivity.this,
					order.getAppId(), LocalPageCountUtil.getUrlData(this
							.getClass().getName(), "", "储蓄卡支付"));
			PreferenceUtils.getInstance().SetSettingString("pay_type_last",
					"zf_chuxuka");
			break;
		case R.id.zf_huafei:
		case R.id.zf_huafei_first:
			if (!huafeiEnabled) {
				startActivity(new Intent(ZhiFuXuanZeActivity.this,
						ZhiFuDialogActivity.class));
				return;
			}
			
			// huafei and jifen open the same HuafeiZhiFuActivity, told apart by the ZHIFUFANGSHI
			// extra; the order itself is added after the switch.
			intent.setClass(ZhiFuXuanZeActivity.this,
					HuafeiZhiFuActivity.class);
			useBrowser = false;
			intent.putExtra("ZHIFUFANGSHI", "huafei");
			PreferenceUtils.getInstance().SetSettingString("pay_type_last",
					"zf_huafei");
			LocalPageCountUtil.sendLocalPage(ZhiFuXuanZeActivity.this,
					order.getAppId(), LocalPageCountUtil.getUrlData(this
							.getClass().getName(), "", "话费支付"));
			break;
		case R.id.zf_jifen:
		case R.id.zf_jifen_first:
			if (!jifenEnabled) {
				startActivity(new Intent(ZhiFuXuanZeActivity.this,
						ZhiFuDialogActivity.class));
				return;
			}
			
			intent.setClass(ZhiFuXuanZeActivity.this,
					HuafeiZhiFuActivity.class);
			useBrowser = false;
			intent.putExtra("ZHIFUFANGSHI", "jifen");
			PreferenceUtils.getInstance().SetSettingString("pay_type_last",
					"zf_jifen");
			LocalPageCountUtil.sendLocalPage(ZhiFuXuanZeActivity.this,
					order.getAppId(), LocalPageCountUtil.getUrlData(this
							.getClass().getName(), "", "积分支付"));
			break;
		case R.id.zf_xinyongka:
		case R.id.zf_xinyongka_first:
			if (!creditEnabled) {
				startActivity(new Intent(ZhiFuXuanZeActivity.this,
						ZhiFuDialogActivity.class));
				return;
			}
			useBrowser = true;
			payUrl += 2 + "&bank_flag=2&redirect_url=http://wap.pay.example";
			LocalPageCountUtil.sendLocalPage(ZhiFuXuanZeActivity.this,
					order.getAppId(), LocalPageCountUtil.getUrlData(this
							.getClass().getName(), "", "信用卡支付"));
			PreferenceUtils.getInstance().SetSettingString("pay_type_last",
					"zf_xinyongka");
			break;
		case R.id.zf_zhifubao:
		case R.id.zf_zhifubao_first:
			if (!alipayEnabled) {
				startActivity(new Intent(ZhiFuXuanZeActivity.this,
						ZhiFuDialogActivity.class));
				return;
			}
			useBrowser = true;
			payUrl += 3 + "&redirect_url=http://wap.pay.example";
			LocalPageCountUtil.sendLocalPage(ZhiFuXuanZeActivity.this,
					order.getAppId(), LocalPageCountUtil.getUrlData(this
							.getClass().getName(), "", "支付宝支付"));
			PreferenceUtils.getInstance().SetSettingString("pay_type_last",
					"zf_zhifubao");
			break;
		case R.id.zf_shoujizhifu:
		case R.id.zf_shoujizhifu_first:
			if (!cmpayEnabled) {
				startActivity(new Intent(ZhiFuXuanZeActivity.this,
						ZhiFuDialogActivity.class));
				return;
			}
			useBrowser = true;
			payUrl += 4;
			LocalPageCountUtil.sendLocalPage(ZhiFuXuanZeActivity.this,
					order.getAppId(), LocalPageCountUtil.getUrlData(this
							.getClass().getName(), "", "手机支付"));
			PreferenceUtils.getInstance().SetSettingString("pay_type_last",
					"zf_shoujizhifu");
			break;
		case R.id.zf_yijifu:
		case R.id.zf_yijifu_first: {
			if (!yijifuEnabled) {
				startActivity(new Intent(ZhiFuXuanZeActivity.this,
						ZhiFuDialogActivity.class));
				return;
			}
			
			// SdkClient.mContext and ResLoader are set up before the request is sent. The body
			// asks for pay_type "10", and its mobile comes from the "phone" preference, not from
			// the order. If a put throws, the partly filled object is still sent. The early return
			// skips the browser/intent block below.
			useBrowser = false;
			SdkClient.mContext = this;
			ResLoader.init(this);
			
			String url = IPUtils.order_url;
			
			YijifuLoader loader = new YijifuLoader(this,
					url, 60 * 1000);
			
			
			JSONObject param = new JSONObject();
			try {
				param.put("service_name", "order_payment_req");
				param.put("call_type", "3");
				param.put("pay_type", "10");
				param.put("order_id", orderId);
				param.put("mobile", PreferenceUtils
						.getInstance().getSettingStr("phone", ""));
						
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			StringEntity entity;
			try {
				
				entity = new StringEntity(param.toString(),
						"utf-8");
				
				loader.setManagerListener(yijifuListener);
				loader.startManager(entity);
			} catch (UnsupportedCharsetException e) {
				e.printStackTrace();
			}
			
			PreferenceUtils.getInstance().SetSettingString("pay_type_last",
					"zf_yijifu");
			return;
		}
		// Has no "_first" case. It saves "8" as PAY_TYPE and clears pay_type_last, so showPayTypes
		// pins nothing on the next load.
		case R.id.zf_kj_huafei:
			if (!kjHuafeiEnabled) {
				startActivity(new Intent(ZhiFuXuanZeActivity.this,
						ZhiFuDialogActivity.class));
				return;
			}
			PersistentHelper.getInstance().saveObject("8", "PAY_TYPE");
			PreferenceUtils.getInstance().SetSettingString("pay_type_last",
					"");
			startQuickPay();
			return;
		case R.id.zf_kj_jifen:
		case R.id.zf_kj_jifen_first:
			if (!kjJifenEnabled) {
				startActivity(new Intent(ZhiFuXuanZeActivity.this,
						ZhiFuDialogActivity.class));
				return;
			}
			
			// Saves "9" as PAY_TYPE for startQuickPay and pins this row next time.
			PersistentHelper.getInstance().saveObject("9", "PAY_TYPE");
			PreferenceUtils.getInstance().SetSettingString("pay_type_last",
					"zf_kj_jifen");
			startQuickPay();
			return;
		case R.id.zfb_kj_zhifu:
		case R.id.zfb_kj_zhifu_first: {
			if (!kjAlipayEnabled) {
				startActivity(new Intent(ZhiFuXuanZeActivity.this,
						ZhiFuDialogActivity.class));
				return;
			}
			
			// Saves "11" as PAY_TYPE and posts pay_type "11" through PayOrderManager, using
			// order.getOrder_id() instead of the orderId field. The answer goes to
			// messageListener, and the early return skips the block below.
			PersistentHelper.getInstance().saveObject("11", "PAY_TYPE");
			PreferenceUtils.getInstance().SetSettingString("pay_type_last",
					"zfb_kj_zhifu");
			payTypeCode = 11;
			String url = IPUtils.order_url;
			PayOrderManager loader = new PayOrderManager(this,
					url, 60 * 1000);
			loader.setManagerListener(messageListener);

			JSONObject param = new JSONObject();
			try {
				param.put("service_name", "order_payment_req");
				param.put("call_type", "3");
				param.put("order_id", order.getOrder_id());
				param.put("pay_type", "11");

				StringEntity entity = new StringEntity(param.toString(),
						"UTF-8");
				loader.startManager(entity);
			} catch (UnsupportedCharsetException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return;
		}
		}

		// Only bank, credit card, alipay and cmpay reach here with useBrowser true. They open
		// BrowserWapActivity in a new task, passing payUrl under the "StartWidgetUUID" key. huafei
		// and jifen reach the else branch and start the intent prepared in their case, with the
		// order attached.
		if (useBrowser && payUrl != null && !payUrl.equals("")) {
			Intent browserIntent = new Intent(ZhiFuXuanZeActivity.this, BrowserWapActivity.class);
			browserIntent.putExtra("StartWidgetUUID", payUrl);
			browserIntent.putExtra("TITLE", "支付");
			browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(browserIntent);
		} else {
			intent.putExtra("ORDERDETAIL", order);
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must be called before setContentView for the no-title feature to take effect.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// Registered so that back() can finish this activity along with the other payment screens.
		WicityApplication.zf_activityList.add(this);
		setContentView(R.layout.zf_xuanzezffs_layout);
		
		// A missing id only shows the retry dialog with code 0; onCreate carries on, and onResume
		// still calls loadOrder, so a null id goes into the URL as "order_id=null".
		this.orderId = getIntent().getStringExtra("ORDER_ID");
		if (this.orderId == null || this.orderId.equals("")) {
			showRetryDialog("应用请求支付的订单号丢失或不正确，请返回后重试！", 0);
		}

		payList = (LinearLayout) findViewById(R.id.zf_liebiao);
		zeroLayout = (LinearLayout) findViewById(R.id.zero_layout);

		huafeiLabel = (TextView) findViewById(R.id.pay_1);
		jifenLabel = (TextView) findViewById(R.id.pay_2);
		creditLabel = (TextView) findViewById(R.id.pay_3);
		bankLabel = (TextView) findViewById(R.id.pay_4);
		alipayLabel = (TextView) findViewById(R.id.pay_5);
		cmpayLabel = (TextView) findViewById(R.id.pay_6);
		kjHuafeiLabel = (TextView) findViewById(R.id.pay_8);
		kjJifenLabel = (TextView) findViewById(R.id.pay_9);
		yijifuLabel = (TextView) findViewById(R.id.pay_10);
		kjAlipayLabel = (TextView) findViewById(R.id.pay_11);
		kjAlipayFirstLabel = (TextView) findViewById(R.id.pay_11_first);
		
		jifenFirstLabel = (TextView) findViewById(R.id.pay_2_first);
		creditFirstLabel = (TextView) findViewById(R.id.pay_3_first);
		bankFirstLabel = (TextView) findViewById(R.id.pay_4_first);
		alipayFirstLabel = (TextView) findViewById(R.id.pay_5_first);
		cmpayFirstLabel = (TextView) findViewById(R.id.pay_6_first);
		huafeiFirstLabel = (TextView) findViewById(R.id.pay_1_first);
		kjJifenFirstLabel = (TextView) findViewById(R.id.pay_9_first);
		yijifuFirstLabel = (TextView) findViewById(R.id.pay_10_first);
		titleView = (ZhiFuTitleView) findViewById(R.id.title);

		prefInfoView = (XRTextView) findViewById(R.id.pref_info);

		orderArrow = (ImageView) findViewById(R.id.order_arrow);

		huafeiLayout = (LinearLayout) findViewById(R.id.zf_huafei);
		huafeiLayout.setOnClickListener(this);
		kjHuafeiLayout = (LinearLayout) findViewById(R.id.zf_kj_huafei);
		kjHuafeiLayout.setOnClickListener(this);

		kjJifenLayout = (LinearLayout) findViewById(R.id.zf_kj_jifen);
		kjJifenLayout.setOnClickListener(this);

		jifenLayout = (LinearLayout) findViewById(R.id.zf_jifen);
		jifenLayout.setOnClickListener(this);
		creditLayout = (LinearLayout) findViewById(R.id.zf_xinyongka);
		creditLayout.setOnClickListener(this);
		bankLayout = (LinearLayout) findViewById(R.id.zf_chuxuka);
		bankLayout.setOnClickListener(this);

		alipayLayout = (LinearLayout) findViewById(R.id.zf_zhifubao);
		alipayLayout.setOnClickListener(this);

		cmpayLayout = (LinearLayout) findViewById(R.id.zf_shoujizhifu);
		cmpayLayout.setOnClickListener(this);
		yijifuLayout = (LinearLayout) findViewById(R.id.zf_yijifu);
		yijifuLayout.setOnClickListener(this);
		kjAlipayLayout = (LinearLayout) findViewById(R.id.zfb_kj_zhifu);
		kjAlipayLayout.setOnClickListener(this);
		kjAlipayFirstLayout = (LinearLayout) findViewById(R.id.zfb_kj_zhifu_first);
		kjAlipayFirstLayout.setOnClickListener(this);
		huafeiFirstLayout = (LinearLayout) findViewById(R.id.zf_huafei_first);
		huafeiFirstLayout.setOnClickListener(this);
		kjJifenFirstLayout = (LinearLayout) findViewById(R.id.zf_kj_jifen_first);
		kjJifenFirstLayout.setOnClickListener(this);
		jifenFirstLayout = (LinearLayout) findViewById(R.id.zf_jifen_first);
		jifenFirstLayout.setOnClickListener(this);
		creditFirstLayout = (LinearLayout) findViewById(R.id.zf_xinyongka_first);
		creditFirstLayout.setOnClickListener(this);
		bankFirstLayout = (LinearLayout) findViewById(R.id.zf_chuxuka_first);
		bankFirstLayout.setOnClickListener(this);
		alipayFirstLayout = (LinearLayout) findViewById(R.id.zf_zhifubao_first);
		alipayFirstLayout.setOnClickListener(this);
		cmpayFirstLayout = (LinearLayout) findViewById(R.id.zf_shoujizhifu_first);
		cmpayFirstLayout.setOnClickListener(this);
		yijifuFirstLayout = (LinearLayout) findViewById(R.id.zf_yijifu_first);
		yijifuFirstLayout.setOnClickListener(this);
		
		// Every "_first" row except yijifuFirstLayout starts hidden here; showPayTypes decides the
		// rest once the pay types arrive.
		jifenFirstLayout.setVisibility(View.GONE);
		creditFirstLayout.setVisibility(View.GONE);
		bankFirstLayout.setVisibility(View.GONE);
		alipayFirstLayout.setVisibility(View.GONE);
		cmpayFirstLayout.setVisibility(View.GONE);
		kjJifenFirstLayout.setVisibility(View.GONE);
		kjAlipayFirstLayout.setVisibility(View.GONE);
		huafeiFirstLayout.setVisibility(View.GONE);

		orderLayout = (RelativeLayout) findViewById(R.id.zf_order_liner);
		orderContentView = (TextView) findViewById(R.id.order_content);
		// Starts expanded with the up arrow, matching expanded = true; ZhiFuXuanZeToggleListener
		// switches the state on each click of the order row.
		orderContentView.setVisibility(View.VISIBLE);
		orderArrow
				.setImageResource(R.drawable.zf_arrow_up);

		orderLayout.setOnClickListener(new ZhiFuXuanZeToggleListener(this));

		orderTitleView = (TextView) findViewById(R.id.order_title);
		orderAmountView = (TextView) findViewById(R.id.order_amt);

		helpButton = (Button) findViewById(R.id.zf_help_ib);

		helpButton.setOnClickListener(new ZhiFuXuanZeHelpListener(this));

		myOrderButton = (ImageButton) findViewById(R.id.zf_my_order_btn);
		myOrderButton.setOnClickListener(new MyOrderClickListener(this));

	}

	/**
	 * Created during construction and holds this activity.
	 */
	Handler payHandler = new PayResultHandler(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// When the top component belongs to another package, a long toast is shown. A null
		// component shows nothing, and any exception is ignored.
		super.onPause();
		try {
			String packageName = getPackageName();
			ComponentName componentInfo = WicityUtils
					.getTopComponent(getApplicationContext());
			if (componentInfo != null) {
				if (!packageName.equals(componentInfo.getPackageName())) {
					Toast.makeText(getApplicationContext(), "重庆城进入后台运行，请注意安全!",
							Toast.LENGTH_LONG).show();
				}
			}

		} catch (Exception ex) {
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on the first start right after onCreate and again on each return to the front, so
		// the order and its pay types are refreshed every time.
		loadOrder();
	}
	
	/**
	 * Although declared last, this field is initialized with the other field initializers during
	 * construction, so it is set before any onClick can use it.
	 */
	private AbstractWebLoadManager.OnWebLoadListener<MessageBean> messageListener = new ZhiFuXuanZeLoadListener(this);
}
