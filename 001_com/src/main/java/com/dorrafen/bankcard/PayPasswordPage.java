/*
 * Takes a pay password with confirmation. Outside the reset flow it pays through mobilePay, using
 * the bound card, the trade details, and the expiry and CVN2 stored earlier in the app store. In
 * the reset flow it sends resetMPayPwd with the stored user ID, ID number and name. A mobilePay
 * reply either ends the payment at once or starts polling queryTradeInfo until a final trade
 * status arrives or the shared retry budget runs out. Every ending except an unrecognised
 * mobilePay result writes PAY_RESULT, then calls postResultAndClose and PageUtil.onPayFinished.
 */
package com.dorrafen.bankcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cmcc.wificity.R;
import com.dorrafen.drawable.DrawableFactory;
import com.dorrafen.flow.PageFactory;
import com.dorrafen.flow.PageView;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ClearButtonWatcher;
import com.dorrafen.micropay.util.PageUtil;
import com.dorrafen.micropay.util.SdkClient;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPasswordPage extends PageView {
    private View submitView;
    private CardBindInfo bindCard;
    private EditText passwordInput;
    private EditText confirmInput;
    private Button clearPasswordButton;
    private Button clearConfirmButton;
    /**
     * Trade read from the app store in onInit. Its tradeNo feeds both mobilePay and the direct
     * queryTradeInfo.
     */
    TradeDetailInfo tradeDetail;
    /**
     * Set when mobilePay succeeds and a trade query is sent directly. After that, an error reply
     * ends polling with WAIT_BUYER_PAY instead of scheduling another query.
     */
    boolean sdkRequested;

    /**
     * Shared by scheduleQuery and the mobilePay success branch, and both test before decrementing.
     * Starting from 10, exactly ten calls between them proceed, and the next one gives up with
     * WAIT_BUYER_PAY.
     */
    private int retryCount = 10;//定义重复查询最大次数
    /**
     * Ten delayed polls at 5000 ms wait up to 50 seconds in all, not counting request time.
     */
    private int pollIntervalMs = 5000;//定义重复查询时间间隔

    public PayPasswordPage(BaseActivity activity) {
        super(activity);
    }

    /**
     * The delayed task is posted on submitView, so onInit must have run before any response
     * arrives.
     */
    private void scheduleQuery() {
        if (this.retryCount-- > 0) {
            this.submitView.postDelayed(new QueryTradeTask(this), this.pollIntervalMs);
        } else {
            app.put("PAY_RESULT", "WAIT_BUYER_PAY");
            postResultAndClose();
            PageUtil.onPayFinished();
        }
    }

    /**
     * Each caller sets PAY_RESULT in the app store before calling this.
     */
    private void postResultAndClose() {
        post(new UserMessageAdapter(this));
    }

    @Override
    protected final Object getContent() {
        return ResLoader.getLayout(R.drawable.aa_btn_right_ok_selector);
    }

    /**
     * Dispatches on apiId. mobilePay and queryTradeInfo drive the payment and polling.
     * resetMPayPwd opens page 19 on EXECUTE_SUCCESS and otherwise toasts resultMessage.
     */
    @Override
    public final void onResponse(int status, String apiId, JSONObject data, Throwable err) {

        if ((status == 200) && (err == null)) {
            if (!"mobilePay".equals(apiId)) {
                if ("queryTradeInfo".equals(apiId)) {
                    // A successful reply whose tradeStatus is one of the four pending values keeps
                    // polling. Any other status is final and stored as PAY_RESULT, and a
                    // non-success resultCode just polls again.
                    TradeDetailInfo tradeDetailInfo = newRequest().fromJson(data.toString(), TradeDetailInfo.class);
                    if ("EXECUTE_SUCCESS".equals(tradeDetailInfo.getResultCode())) {
                        if ("WAIT_BUYER_PAY".equals(tradeDetailInfo.tradeStatus)
                                || "DEDUCT_APPLY".equals(tradeDetailInfo.tradeStatus)
                                || "WAIT_DEDUCT_NOTIFY".equals(tradeDetailInfo.tradeStatus)
                                || "TRADE_PAY".equals(tradeDetailInfo.tradeStatus)) {
                            this.scheduleQuery();
                        } else {
                            app.put("PAY_RESULT", tradeDetailInfo.tradeStatus);
                            postResultAndClose();
                            PageUtil.onPayFinished();
                        }
                    } else {
                        this.scheduleQuery();
                    }
                } else if ("resetMPayPwd".equals(apiId)) {

                    try {
                        boolean success = "EXECUTE_SUCCESS".equals(data
                                .get("resultCode"));
                        if (success) {
                            PageFactory.openPage(activity, 19);
                        } else {
                            this.showToast(data.getString("resultMessage"));
                        }

                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        err = e1;
                    }
                }

            } else {
                try {

                    // getString throws JSONException when resultCode is missing; the catch below
                    // turns that into an error.
                    String result = data.getString("resultCode");
                    if ("EXECUTE_SUCCESS".equals(result)) {
                        // Success does not end the payment. It spends one retry on an immediate
                        // queryTradeInfo, then returns so the base handler is skipped.
                        if (this.retryCount-- > 0) {
                            this.sdkRequested = true;
                            this.sendRequest(SdkClient.queryTradeInfo(this.tradeDetail.tradeNo), true);
                        } else {
                            app.put("PAY_RESULT", "WAIT_BUYER_PAY");
                            postResultAndClose();
                            PageUtil.onPayFinished();
                        }

                        return;
                    }


                    // EXECUTE_PROCESSING polls after a delay. The three failure codes map to final
                    // PAY_RESULT values, with PAY_FAIL stored as TRADE_PAY_FAIL plus its
                    // resultMessage.
                    if ("EXECUTE_PROCESSING".equals(result)) {
                        this.scheduleQuery();
                    } else if ("PAY_FAIL".equals(result)) {
                        app.put("PAY_RESULT", "TRADE_PAY_FAIL");
                        app.put("PAY_RESULT_MSG", data.getString("resultMessage"));
                        postResultAndClose();
                        PageUtil.onPayFinished();
                    } else if ("NO_MONEY".equals(result)) {
                        app.put("PAY_RESULT", "NO_MONEY");
                        postResultAndClose();
                        PageUtil.onPayFinished();
                    } else if ("DEDUCT_FAIL".equals(result)) {
                        app.put("PAY_RESULT", "DEDUCT_FAIL");
                        postResultAndClose();
                        PageUtil.onPayFinished();
                    } else {

                        // Unrecognised results show the server message and finish without setting
                        // PAY_RESULT or calling postResultAndClose.
                        this.showResultMessage(data);
                        PageUtil.onPayFinished();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Turns a parse failure into err so the error branch below runs.
                    err = e;
                }
            }
        }

        // On an error outside resetMPayPwd, another poll is scheduled if no direct query has been
        // sent yet; otherwise the payment ends as WAIT_BUYER_PAY. A resetMPayPwd error and other
        // replies go to the base handler.
        if (err != null && !"resetMPayPwd".equals(apiId)) {
            if (!this.sdkRequested) {
                this.scheduleQuery();
            } else {
                app.put("PAY_RESULT", "WAIT_BUYER_PAY");
                postResultAndClose();
                PageUtil.onPayFinished();
            }
        } else {
            super.onResponse(status, apiId, data, err);
        }
    }

    @Override
    protected final void onInit() {
        super.onInit();

        this.submitView = this.findViewById(R.color.ad_gprs_use_color);
        this.passwordInput = (EditText) this.findViewById(R.color.browser_bg_color);
        this.confirmInput = (EditText) this.findViewById(R.color.home_black);
        this.submitView.setOnClickListener(this);
        int colorPrimary = ResLoader.getColor(R.layout.aa_vote_img_item);
        this.submitView.setBackgroundDrawable(DrawableFactory.createBackground(1,
                ResLoader.getDim(R.anim.predetermine_fragment_in_left), colorPrimary, colorPrimary, null));

        this.bindCard = (CardBindInfo) app.get("current_bindBank");
        // Both objects must already be in the app store. tradeDetail feeds mobilePay and the trade
        // query, and bindCard supplies the card fields.
        this.tradeDetail = (TradeDetailInfo) app.get("tradeDetailInfo");
        this.findViewById(R.color.aa_search_bg_color).setOnClickListener(this);

        this.submitView.setEnabled(true);

        clearPasswordButton = (Button) this.findViewById(R.color.home_news_color);
        clearConfirmButton = (Button) this.findViewById(R.color.lightgrey);
        passwordInput.addTextChangedListener(new ClearButtonWatcher(passwordInput, clearPasswordButton));
        confirmInput.addTextChangedListener(new ClearButtonWatcher(confirmInput, clearConfirmButton));
        clearPasswordButton.setOnClickListener(this);
        clearConfirmButton.setOnClickListener(this);

    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.color.ad_gprs_use_color) {
            try {
                String newPayPassword = this.passwordInput.getText().toString()
                        .trim();
                // The trimmed password needs at least six characters, and the trimmed confirmation
                // must match it exactly.
                if (newPayPassword.length() < 6) {
                    this.showToast("保存卡前,请至少输入６位支付密码");
                } else {
                    String confirmPayPassword = this.confirmInput.getText().toString()
                            .trim();

                    if (!newPayPassword.equals(confirmPayPassword)) {
                        // An empty confirmation clears and focuses only the confirm field. A
                        // mismatching one clears both and returns focus to the first.
                        if (confirmPayPassword.length() == 0) {
                            ((EditText) this.findViewById(R.color.home_black)).setText("");
                            ((EditText) this.findViewById(R.color.home_black)).requestFocus();
                            this.showToast("请再次确认输入支付密码");
                        } else {
                            ((EditText) this.findViewById(R.color.browser_bg_color)).setText("");
                            ((EditText) this.findViewById(R.color.home_black)).setText("");

                            ((EditText) this.findViewById(R.color.browser_bg_color)).requestFocus();
                            this.showToast("两次输入支付密码不同，请重新设置");
                        }
                    } else if (!app.get("1").equals("2")) {
                        String tradeNo = this.tradeDetail.tradeNo;
                        String swapCurrency = this.tradeDetail.swapCurrency;
                        // validDate and cvv2 are the values BankCardInfoPage stored on submit. The
                        // reply arrives in onResponse under mobilePay.
                        this.sendRequest(SdkClient.mobilePay(tradeNo,
                                this.bindCard.realName, this.bindCard.mobileNo, this.tradeDetail.certNo,
                                this.bindCard.bankAccountNo, this.bindCard.bankCode,
                                this.bindCard.cardType, app.get("validDate").toString(), app.get("cvv2").toString(),
                                true, newPayPassword, "HGELQE24XE"), true);
                    } else {

                        // Uses userId plus the certNo and userName that BankCardInfoPage stored in
                        // the reset flow. Success opens page 19.
                        this.postRequest(SdkClient.resetMPayPwd(app.get("userId").toString(),
                                app.get("certNo").toString(), app.get("userName").toString(),
                                newPayPassword, "UPDATE"));
                    }
                }
            } catch (Exception e) {
                // Exceptions are only printed, so a failed send leaves the page unchanged with no
                // message.
                e.printStackTrace();
            }
        } else if (id == R.color.aa_search_bg_color) {
            super.onBackPressed();
        } else if (id == R.color.home_news_color) {
            this.passwordInput.setText("");
            this.passwordInput.requestFocus();
        } else if (id == R.color.lightgrey) {
            this.confirmInput.setText("");
            this.confirmInput.requestFocus();
        }
    }
}
