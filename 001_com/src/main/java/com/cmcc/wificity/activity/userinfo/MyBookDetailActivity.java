/*
 * Shows the details of one order and lets the user apply for a refund. Each onResume calls
 * loadOrderDetail, which requests the order from a URL built from the stored user id and token
 * plus the ORDER_ID intent extra and reports to orderDetailListener. showOrderDetail then fills
 * the views, works out the status text and which buttons are shown, and wires the click listeners
 * to the loaded bean. requestRefund posts a JSON body to the order service with refundListener,
 * and RefundResultHandler shows a confirmation when a message reports success. A shared
 * application list keeps one detail screen open at a time: onCreate finishes earlier ones and
 * registers itself, and onDestroy unregisters it.
 */
package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.activity.userinfo.award.MyBookDetailLoader;
import com.cmcc.wificity.activity.userinfo.award.RefundApplyLoader;
import com.cmcc.wificity.activity.userinfo.bean.MyBookBean;
import com.cmcc.wificity.activity.userinfo.bean.RefundResultBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.plus.core.views.WebImageView;

import java.nio.charset.UnsupportedCharsetException;
import java.util.Iterator;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class MyBookDetailActivity extends Activity {
    private TextView text2View;
    private TextView text3View;
    private TextView text4View;
    TextView shopNameView = null;
    TextView goodsNameView = null;
    TextView numView = null;
    TextView feeView = null;
    private TextView scoreView = null;
    TextView statusView = null;
    TextView mobileView = null;
    TextView orderIdView = null;
    TextView createDateView = null;
    private TextView appealDateView = null;
    WebImageView picView = null;
    Button payButton = null;
    TextView descView = null;
    WebImageView appIconView = null;
    TextView duihmTextView = null;
    LinearLayout duihmLayout = null;
    ProgressDialog progressDialog = null;
    private ImageButton backButton = null;
    // Indexed by flow status - 1
    String[] statusNames = {"等待付款", "未支付，已过期", "支付中", "支付失败", "支付成功，交易中", "支付成功，交易失败", "交易成功"};
    // Indexed by apply status - 1
    String[] applyStatusNames = {"申请退款", "申请审核不通过", "审核通过，处理中", "退款成功", "自动退款失败", "", "", "", "", "", ""};
    /**
     * Stays -1 until a detail with a flow status arrives; showOrderDetail uses it to decide the
     * pay button and the redemption row.
     */
    int flowStatusIndex = -1;
    private String orderId = null;
    /**
     * Built once when the activity is constructed, so the user id and token are read from
     * preferences at that moment; loadOrderDetail appends the order id, e.g. prefix + "123".
     */
    private String orderUrlPrefix = String.valueOf(IPUtils.order_url) + "?service_name=order_view_req&user_id=" + PreferenceUtils.getInstance().getSettingStr("user_userId", "") + "&tokenId=" + PreferenceUtils.getInstance().getSettingStr("usertokenId", "") + "&order_id=";
    private AbstractWebLoadManager.OnWebLoadListener<MyBookBean> orderDetailListener = new DetailLoadListener(this);
    AbstractWebLoadManager.OnWebLoadListener<RefundResultBean> refundListener = new RefundLoadListener(this);

    /**
     * Runs from onResume, so the details are fetched again each time the screen comes back to the
     * front; the global isDetailZf flag is set to "1" before each request.
     */
    final void loadOrderDetail() {
        WicityApplication.isDetailZf = "1";
        MyBookDetailLoader myBookDetailLoader = new MyBookDetailLoader(this, String.valueOf(this.orderUrlPrefix) + this.orderId);
        myBookDetailLoader.setManagerListener(this.orderDetailListener);
        myBookDetailLoader.startManager();
    }

    /**
     * The dialog is stored in the field so dismissLoadingDialog can close it later; the user may
     * also cancel it.
     */
    static void showLoadingDialog(MyBookDetailActivity activity) {
        activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading_message));
        activity.progressDialog.setCancelable(true);
        activity.progressDialog.show();
    }

    static void showOrderDetail(MyBookDetailActivity activity, MyBookBean bean) {
        LocalPageCountUtil.sendLocalPage(activity, bean.getAppId(), LocalPageCountUtil.getUrlData(activity.getClass().getName(), "", "订单详情"));
        // A server value of the literal text "null" is shown as blank rather than printed.
        activity.shopNameView.setText(bean.getMerchant_name().equals("null") ? "" : bean.getMerchant_name());
        activity.goodsNameView.setText(bean.getProd_name().equals("null") ? "" : bean.getProd_name());
        // A quantity of 0 is shown as an empty string; any other number is appended as its decimal
        // text.
        activity.numView.setText(new StringBuilder().append(bean.getNumber() == 0 ? "" : Integer.valueOf(bean.getNumber())).toString());
        activity.orderIdView.setText(bean.getOrder_id().equals("null") ? "" : bean.getOrder_id());
        activity.feeView.setText(String.valueOf(bean.getTotal_fee()) + "元");
        if (bean.getFlow_status() != null && !bean.getFlow_status().equals("")) {
            // Flow status is 1-based on the wire: "5" gives index 4, which selects "支付成功，交易中".
            activity.flowStatusIndex = Integer.parseInt(bean.getFlow_status()) - 1;
            activity.statusView.setText(activity.statusNames[activity.flowStatusIndex]);
        }
        // When an apply status is present its text replaces the flow status text, e.g. "2" selects
        // index 1, "申请审核不通过".
        if (bean.getApply_status() != null && !bean.getApply_status().equals("")) {
            int applyStatusIndex = Integer.parseInt(bean.getApply_status()) - 1;
            activity.statusView.setText(activity.applyStatusNames[applyStatusIndex]);
        }
        activity.mobileView.setText(bean.getContact_mobile().equals("null") ? "" : bean.getContact_mobile());
        activity.createDateView.setText(bean.getCreate_date().equals("null") ? "" : bean.getCreate_date());
        activity.picView.setURLAsync(bean.getImage_url());
        // Indices 0, 2 and 3 (awaiting payment, paying, payment failed) keep the button visible
        // with its layout text. Any other index, including -1, shows it only as a refund button
        // when the order is refundable, paid (index 4 to 6) and has no apply status.
        if (activity.flowStatusIndex != 0 && activity.flowStatusIndex != 2 && activity.flowStatusIndex != 3) {
            // Refund is offered only for paid orders that have no refund application yet
            if ("1".equals(bean.getRefundable()) && (activity.flowStatusIndex == 4 || activity.flowStatusIndex == 5 || activity.flowStatusIndex == 6)
                    && (bean.getApply_status() == null || bean.getApply_status().equals(""))) {
                activity.payButton.setText("申请退款");
                activity.payButton.setVisibility(View.VISIBLE);
            } else {
                activity.payButton.setVisibility(View.GONE);
            }
        } else {
            activity.payButton.setVisibility(View.VISIBLE);
        }
        // The icon is set and enabled only for the listed app ids; for any other id it stays
        // disabled as onCreate left it, and the description is still shown.
        String prodDesc = bean.getProd_desc();
        if (prodDesc != null) {
            try {
                if ("AP500000000000010403".equals(bean.getAppId())) {
                    activity.appIconView.setImageResource(R.drawable.yuyueguahao);
                    activity.appIconView.setEnabled(true);
                } else if ("AP500000000000010316".equals(bean.getAppId())) {
                    activity.appIconView.setImageResource(R.drawable.movie);
                    activity.appIconView.setEnabled(true);
                } else if ("AP500000000000010934".equalsIgnoreCase(bean.getAppId())) {
                    activity.appIconView.setImageResource(R.drawable.xinwenbaokan);
                    activity.appIconView.setEnabled(true);
                } else if ("AP500000000000010917".equalsIgnoreCase(bean.getAppId())) {
                    activity.appIconView.setImageResource(R.drawable.leyou);
                    activity.appIconView.setEnabled(true);
                } else if ("AP500000000000010670".equalsIgnoreCase(bean.getAppId())) {
                    activity.appIconView.setImageResource(R.drawable.caipiaotong);
                    activity.appIconView.setEnabled(true);
                } else if ("AP500000000000010504".equalsIgnoreCase(bean.getAppId())) {
                    activity.appIconView.setImageResource(R.drawable.manshenghuo);
                    activity.appIconView.setEnabled(true);
                } else if ("AP500000000000011214".equalsIgnoreCase(bean.getAppId())) {
                    activity.appIconView.setImageResource(R.drawable.virtualmall);
                    activity.appIconView.setEnabled(true);
                } else if ("AP500000000000010437".equalsIgnoreCase(bean.getAppId())) {
                    activity.appIconView.setImageResource(R.drawable.order_wegpay);
                    activity.appIconView.setEnabled(true);
                }
                activity.descView.setText(prodDesc);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // && binds tighter than ||, so the row is hidden unless the app id is one of the three
        // listed and the flow index is 6 (trade succeeded); only then is the reason text shown.
        if (!"AP500000000000010316".equalsIgnoreCase(bean.getAppId())
                && !"AP500000000000010917".equalsIgnoreCase(bean.getAppId())
                && !"AP500000000000010504".equalsIgnoreCase(bean.getAppId()) || activity.flowStatusIndex != 6) {
            activity.duihmLayout.setVisibility(View.GONE);
        } else {
            activity.duihmTextView.setText(bean.getReason());
            activity.duihmLayout.setVisibility(View.VISIBLE);
        }
        // Both listeners capture this bean, and each load replaces them so clicks act on the
        // latest order data.
        activity.appIconView.setOnClickListener(new AppLaunchClickListener(activity, bean));
        activity.payButton.setOnClickListener(new PaymentClickListener(activity, bean));
    }

    static void showToast(MyBookDetailActivity activity, String text) {
        NewToast.makeToast(activity.getApplicationContext(), text, NewToast.SHOWTIME).show();
    }

    /**
     * Does nothing when no dialog was created or it is already closed.
     */
    static void dismissLoadingDialog(MyBookDetailActivity activity) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    /**
     * If building the body fails, the error is only logged and no request is sent, so
     * refundListener gets no callback.
     */
    static void requestRefund(MyBookDetailActivity activity) {
        RefundApplyLoader refundApplyLoader = new RefundApplyLoader(activity, IPUtils.order_url);
        try {
            StringEntity stringEntity = new StringEntity(activity.getDrawbackJsonString(), "UTF-8");
            refundApplyLoader.setManagerListener(activity.refundListener);
            refundApplyLoader.startManager(stringEntity);
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * matches() already requires the whole string, so this is true only for one or more digits:
     * "123" is true, "12a", "" and null are false.
     */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("\\d+$");
    }

    /**
     * Body for the refund request: the service name, the current order id and a fixed description
     * text.
     */
    public String getDrawbackJsonString() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("service_name", "order_apply_refund_req");
        jSONObject.put("order_id", this.orderId);
        jSONObject.put("desc", "通过android客户端申请退款");
        return jSONObject.toString();
    }

    /**
     * Finishes every activity in both shared lists and then this one; the lists themselves are not
     * emptied here.
     */
    final void back() {
        if (WicityApplication.zf_yygh_activityList != null && WicityApplication.zf_yygh_activityList.size() > 0) {
            Iterator<Activity> it = WicityApplication.zf_yygh_activityList.iterator();
            while (it.hasNext()) {
                it.next().finish();
            }
        }
        if (WicityApplication.zf_activityList != null && WicityApplication.zf_activityList.size() > 0) {
            Iterator<Activity> it2 = WicityApplication.zf_activityList.iterator();
            while (it2.hasNext()) {
                it2.next().finish();
            }
        }
        finish();
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Finishes any earlier detail screen before registering this one, so only the newest stays
        // open.
        if (WicityApplication.zf_myBookDetailActivity != null && WicityApplication.zf_myBookDetailActivity.size() > 0) {
            Iterator<Activity> it = WicityApplication.zf_myBookDetailActivity.iterator();
            while (it.hasNext()) {
                it.next().finish();
            }
        }
        WicityApplication.zf_myBookDetailActivity.add(this);
        setContentView(R.layout.mybook_detail);
        // The order id comes only from the intent extra; it is appended to orderUrlPrefix on each
        // load.
        this.orderId = getIntent().getStringExtra("ORDER_ID");
        this.shopNameView = (TextView) findViewById(R.id.shopname);
        this.goodsNameView = (TextView) findViewById(R.id.goodsname);
        this.numView = (TextView) findViewById(R.id.num);
        this.feeView = (TextView) findViewById(R.id.fee);
        this.scoreView = (TextView) findViewById(R.id.score);
        this.statusView = (TextView) findViewById(R.id.status);
        this.mobileView = (TextView) findViewById(R.id.mobile);
        this.orderIdView = (TextView) findViewById(R.id.orderid);
        this.createDateView = (TextView) findViewById(R.id.create_date);
        this.appealDateView = (TextView) findViewById(R.id.apeal_date);
        this.picView = (WebImageView) findViewById(R.id.pic_iv);
        this.payButton = (Button) findViewById(R.id.pay_btn);
        // Hidden until showOrderDetail decides whether a pay or refund action applies.
        this.payButton.setVisibility(View.GONE);
        this.descView = (TextView) findViewById(R.id.text1);
        this.text2View = (TextView) findViewById(R.id.text2);
        this.text3View = (TextView) findViewById(R.id.text3);
        this.text4View = (TextView) findViewById(R.id.text4);
        this.appIconView = (WebImageView) findViewById(R.id.img);
        // Disabled until showOrderDetail recognises the order's app id.
        this.appIconView.setEnabled(false);
        ((TextView) findViewById(R.id.title_name)).setText("订单详情");
        this.backButton = (ImageButton) findViewById(R.id.btn_back);
        this.backButton.setOnClickListener(new DetailBackClickListener(this));
        this.duihmLayout = (LinearLayout) findViewById(R.id.duihm_layout);
        this.duihmTextView = (TextView) findViewById(R.id.duihm_tv);
    }

    @Override // android.app.Activity, android.view.KeyEvent.Callback
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Routing back through back() also closes the linked screens, and returning true consumes
        // the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
        loadOrderDetail();
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        // Unregisters this instance so the shared list does not keep a destroyed screen.
        WicityApplication.zf_myBookDetailActivity.remove(this);
        super.onDestroy();
    }

    /**
     * Runs on the thread whose looper it is bound to; it acts only on a message whose bundle holds
     * "success" = true, and a missing key counts as false, so failure messages are ignored.
     */
    final class RefundResultHandler extends Handler {
        final MyBookDetailActivity activity = MyBookDetailActivity.this;
        public RefundResultHandler() {
        }

        @Override // android.os.Handler
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            Bundle data = message.getData();
            boolean success = data.getBoolean("success", false);
            if (success) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MyBookDetailActivity.this);
                    builder.setTitle("退款申请已发送");
                    builder.setMessage("您的申请已提交，请及时致电客服4000000000核实处理。");
                    // The confirm button's listener receives this handler.
                    builder.setPositiveButton("确定", new DialogConfirmListener(this));
                    builder.show();
                } catch (Exception e) {
                }
                // Marks the order list as changed after a successful refund request.
                MyBookActivity.IsListChange = true;
            }
        }
    }
}
