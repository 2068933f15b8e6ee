/*
 * Runs the card payment and card binding page. onInit loads the trade, the card BIN data and the
 * bound-card list from app, masks the phone number, starts the resend countdown and registers an
 * SMS observer that is handed the code field. The confirm click sends mobilePay,
 * validateVerifyCode or bindBankCard, chosen by app's value under "1" and by whether cards are
 * already bound, and onResponse routes each reply by its tag. A mobilePay success starts polling
 * queryTradeInfo. Pending statuses then schedule delayed retries against one shared retryCount,
 * until a final status arrives or the count runs out. Outcomes that end the pay flow write
 * PAY_RESULT to app, unregister the observer, queue PayResultRunnable and hide the loading view.
 */
package com.dorrafen.bankcard;

import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.dorrafen.common.DrawableFactory;
import com.dorrafen.common.ResponseParseException;
import com.dorrafen.flow.PageFactory;
import com.dorrafen.flow.PageView;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.AppInfoUtil;
import com.dorrafen.micropay.util.ClearButtonWatcher;
import com.dorrafen.micropay.util.PageUtil;
import com.dorrafen.micropay.util.SdkClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads its inputs from app rather than from arguments. mobile must be present when onInit runs,
 * and tradeDetailInfo, bankBinInfo, validTime, cvv, userId, partnerId and captchaId are
 * dereferenced later by the click and response handlers.
 */
public class BindCardPayView extends PageView {

    /**
     * Send-code button. After cancelling the countdown, the confirm click re-enables it and resets
     * its label and green background.
     */
    Button sendCodeButton;
    /**
     * Trade being paid, read from app's tradeDetailInfo in onInit. Its tradeNo keys the pay, poll,
     * verify-code and save requests.
     */
    TradeDetailInfo tradeInfo;
    private View confirmButton;
    /**
     * BIN details of the entered card, from app's bankBinInfo. cardNo, bankCode and cardType feed
     * mobilePay, saveBankCard and bindBankCard.
     */
    private CardBinInfo cardBinInfo;
    private EditText verifyCodeInput; //验证码输入框
    private SmsInboxObserver smsObserver;
    /**
     * Countdown for the send-code button. It is started in onInit, on each send click and after a
     * successful send reply.
     */
    private SendCodeCountDown sendCodeTimer;
    /**
     * Cards already bound, from app's bindBank. Null or empty selects the first-card path, which
     * asks for and checks a new pay password; otherwise the password fields are skipped and page
     * 11 is the follow-up.
     */
    private List<CardBindInfo> bindCards;
    private EditText payPasswordInput;
    /**
     * Confirmation field, which must equal payPasswordInput after trimming.
     */
    private EditText confirmPasswordInput;
    private Button clearPasswordButton;
    private Button clearConfirmButton;

    //最大重试次数
    private int retryCount = 10;
    //重试间隔时间(ms)
    private int retryIntervalMs = 5000;

    public BindCardPayView(BaseActivity activity) {
        super(activity);
    }

    /**
     * The null check covers calls made before onInit has created the observer. The field is not
     * cleared afterwards, so stop, back and a finished pay flow each pass the same instance.
     */
    private void unregisterSmsObserver() {
        if (smsObserver != null) {
            getContext().getContentResolver().unregisterContentObserver(smsObserver);
        }
    }

    /**
     * Spends one unit of the shared retryCount per call, comparing before the decrement. With the
     * default 10, the mobilePay success branch leaves 9, so RetryPayRunnable is posted at most
     * nine times, retryIntervalMs (default 5000) apart; the call that finds 0 ends the flow
     * instead.
     */
    private void scheduleRetry() {
        if ((retryCount--) > 0) {
            // Posting through confirmButton puts the delayed retry on the UI thread's message
            // queue.
            confirmButton.postDelayed(new RetryPayRunnable(this), retryIntervalMs);
        } else {
            // Retries are exhausted without a final status, so the result is WAIT_BUYER_PAY, the
            // same value used when polling ends in an error.
            app.put("PAY_RESULT", "WAIT_BUYER_PAY");
            unregisterSmsObserver();

            notifyPayFinished();
            PageUtil.hideLoading();
        }
    }

    /**
     * Queues PayResultRunnable on this view rather than running it, so it executes after the
     * current response callback has returned, including the loading hide that follows each call.
     */
    private void notifyPayFinished() {
        post(new PayResultRunnable(this));
    }

    @Override
    protected final Object getContent() {
        return ResLoader.getLayout(R.drawable.aa_btn_share);
    }

    /**
     * Only replies with code 200 and no error are dispatched by tag. JSON failures inside a branch
     * are copied into error, so the block after the dispatch treats them like transport errors.
     */
    @Override
    public final void onResponse(int resultcode, String tag, JSONObject response,
                                 Throwable error) {
        if (resultcode == 200 && error == null) {
            if ("mobilePay".equals(tag)) {
                try {
                    String resultCode = response.getString("resultCode");
                    if ("EXECUTE_SUCCESS".equals(resultCode)) {
                        // Postfix decrement: with retryCount 1 the check passes and leaves 0, so
                        // the first poll is still sent; with 0 the branch falls through to
                        // WAIT_BUYER_PAY without querying.
                        if ((retryCount--) > 0) {
                            // Marks that polling has begun, so a later pay or poll error ends the
                            // flow instead of rescheduling.
                            retrying = true;
                            // The true flag keeps the loading view up while the trade status is
                            // queried.
                            postWithProgress(SdkClient.queryTradeInfo(tradeInfo.tradeNo), true);
                            return;
                        }
                        app.put("PAY_RESULT",
                                "WAIT_BUYER_PAY");
                        unregisterSmsObserver();

                        notifyPayFinished();
                        PageUtil.hideLoading();
                        return;
                    } else if ("EXECUTE_PROCESSING".equals(resultCode)) {
                        // Still processing: defers to scheduleRetry, which spends one unit of
                        // retryCount.
                        scheduleRetry();
                    } else if ("PAY_FAIL".equals(resultCode)) {
                        // PAY_FAIL is the only code that also stores the server's resultMessage,
                        // under PAY_RESULT_MSG.
                        app.put("PAY_RESULT",
                                "TRADE_PAY_FAIL");
                        app.put("PAY_RESULT_MSG",
                                response.getString("resultMessage"));
                        unregisterSmsObserver();

                        notifyPayFinished();
                        PageUtil.hideLoading();
                    } else if ("NO_MONEY".equals(resultCode)) {
                        app.put("PAY_RESULT", "NO_MONEY");
                        unregisterSmsObserver();

                        notifyPayFinished();
                        PageUtil.hideLoading();
                    } else if ("DEDUCT_FAIL".equals(resultCode)) {
                        app.put("PAY_RESULT", "DEDUCT_FAIL");
                        unregisterSmsObserver();

                        notifyPayFinished();
                        PageUtil.hideLoading();
                    } else {
                        // Any other resultCode shows the response message and hides loading, but
                        // leaves PAY_RESULT unset and the SMS observer registered.
                        showResultMessage(response);
                        PageUtil.hideLoading();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A missing resultCode or resultMessage lands here; with error set, the block
                    // after the dispatch retries or ends the pay flow.
                    error = e;
                }
            } else if ("getVerifyCode".equals(tag)) {
                try {
                    // A successful send restarts the countdown. A failure only shows a toast and
                    // leaves running the countdown that the click started.
                    if ("EXECUTE_SUCCESS".equals(response.get("resultCode"))) {
                        showToast("短信发送成功");
                        sendCodeTimer.start();
                    } else {
                        showToast("短信发送失败");
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    error = e1;
                }
            } else if ("queryTradeInfo".equals(tag)) {
                // Parsed into a fresh TradeDetailInfo; tradeInfo itself is not replaced, so later
                // requests keep the original tradeNo.
                TradeDetailInfo tradeDetailInfo = getJsonParser().parse(
                        response.toString(), TradeDetailInfo.class);
                if ("EXECUTE_SUCCESS".equals(tradeDetailInfo.getResultCode())) {
                    String tradeStatus = tradeDetailInfo.tradeStatus;
                    // These four statuses mean the trade is not settled yet, and each one costs a
                    // retry. Any other status except TRADE_FINISHED is stored as the final
                    // PAY_RESULT unchanged.
                    if ("WAIT_BUYER_PAY".equals(tradeStatus)
                            || "DEDUCT_APPLY".equals(tradeStatus)
                            || "WAIT_DEDUCT_NOTIFY".equals(tradeStatus)
                            || "TRADE_PAY".equals(tradeStatus)) {
                        scheduleRetry();
                    } else if ("TRADE_FINISHED".equals(tradeStatus)) {
                        // The pay outcome is queued before saveBankCard is sent, and the save's
                        // reply never changes PAY_RESULT.
                        app.put("PAY_RESULT", tradeStatus);
                        unregisterSmsObserver();

                        notifyPayFinished();
                        PageUtil.hideLoading();

                        // Uses cardBinInfo and the mobile, validTime and cvv values stored in app,
                        // the same arguments the validateVerifyCode branch sends.
                        postRequest(SdkClient.saveBankCard(
                                cardBinInfo.cardNo, tradeInfo.tradeNo,
                                app.get("mobile").toString(),
                                app.get("validTime").toString(),
                                app.get("cvv").toString(), cardBinInfo.bankCode,
                                cardBinInfo.cardType));
                    } else {
                        app.put("PAY_RESULT", tradeStatus);
                        unregisterSmsObserver();

                        notifyPayFinished();
                        PageUtil.hideLoading();
                    }
                } else {
                    // A non-success query result is treated like a pending status and retried.
                    scheduleRetry();
                }
            } else if ("saveBankCard".equals(tag)) {
                TradeDetailInfo tradeDetailInfo = getJsonParser().parse(
                        response.toString(), TradeDetailInfo.class);
                // Only pages opened with bound cards act on this reply: success re-queries the
                // bound list, and failure shows a toast and page 11. With no bound cards, both
                // outcomes are silent.
                if ("EXECUTE_SUCCESS".equals(tradeDetailInfo.getResultCode())) {
                    if (bindCards != null && bindCards.size() != 0) {
                        showToast("保存银行卡成功");
                        postRequest(SdkClient.queryBindCard(null,
                                AppInfoUtil.getAppInfo(activity), tradeInfo.buyerId,
                                tradeInfo.tradeNo));
                    }
                } else {
                    if (bindCards != null && bindCards.size() != 0) {
                        showToast(tradeDetailInfo.getResultMessage());
                        PageFactory
                                .showPage(activity, 11, true);
                    }
                }
            } else if ("queryBindCard".equals(tag)) {
                try {
                    // bankCards is read before resultCode. A response without that array shows
                    // the failure message and page 11 opens.
                    JSONArray array = response.getJSONArray("bankCards");
                    List<CardBindInfo> cards = (List<CardBindInfo>) getJsonParser().parse(
                            array.toString(), new BankCardListType(this).getType());
                    if ("EXECUTE_SUCCESS".equals(response.getString("resultCode"))) {
                        // The parsed list replaces bindBank in app before page 11 opens; on
                        // failure page 11 opens with bindBank unchanged.
                        app.put("bindBank", cards);
                        PageFactory.openPage(activity, 11);
                    } else {
                        showToast("保存银行卡失败");
                        PageFactory.openPage(activity, 11);
                    }
                } catch (ResponseParseException e) {
                    e.printStackTrace();
                    showToast("保存银行卡失败");
                    PageFactory.openPage(activity, 11);
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("保存银行卡失败");
                    PageFactory.openPage(activity, 11);
                }
            } else if ("validateVerifyCode".equals(tag)) {
                try {
                    // Code accepted: saves the card with the same arguments as the TRADE_FINISHED
                    // branch.
                    if ("EXECUTE_SUCCESS".equals(response.get("resultCode"))) {
                        String mobile = app.get("mobile").toString();
                        String validTime = app.get("validTime").toString();
                        String cvv = app.get("cvv").toString();
                        postRequest(SdkClient.saveBankCard(cardBinInfo.cardNo, tradeInfo.tradeNo,
                                mobile, validTime, cvv, cardBinInfo.bankCode,
                                cardBinInfo.cardType));
                    } else {
                        showToast(response.getString("resultMessage"));
                    }
                } catch (JSONException e1) {
                    error = e1;
                    e1.printStackTrace();
                }
                // Runs for success, rejection and parse failure alike, so loading is hidden even
                // while the save request is still pending.
                PageUtil.hideLoading();
            } else if ("mpayBindBankCard".equals(tag)) {
                TradeDetailInfo tradeDetailInfo = getJsonParser().parse(
                        response.toString(), TradeDetailInfo.class);
                // Success requests the user's binding list by userId. Failure shows the message
                // either way, and only pages opened with bound cards also show page 11.
                if ("EXECUTE_SUCCESS".equals(tradeDetailInfo.getResultCode())) {
                    showToast("保存银行卡成功");
                    postRequest(SdkClient.queryBankCardBindingList(app.get("userId").toString()));
                } else {
                    if (bindCards == null || bindCards.size() == 0) {
                        showToast(tradeDetailInfo.getResultMessage());
                    } else {
                        showToast(tradeDetailInfo.getResultMessage());
                        PageFactory
                                .showPage(activity, 11, true);
                    }
                }
            } else if ("bankCardBindingList".equals(tag)) {
                try {
                    // As in queryBindCard, bankCards is parsed before resultCode is checked, so a
                    // reply without the array takes the failure toast.
                    JSONArray array = response.getJSONArray("bankCards");
                    List<CardBindInfo> cards = (List<CardBindInfo>) getJsonParser().parse(
                            array.toString(),
                            new BankCardBindingListType(this).getType());
                    if ("EXECUTE_SUCCESS".equals(response.getString("resultCode"))) {
                        List<CardBindInfo> cardBindList = new ArrayList<CardBindInfo>();
                        // Keeps only DEBIT cards: a reply with DEBIT, CREDIT and DEBIT entries
                        // stores two cards in bindBank before page 19 opens.
                        for (CardBindInfo cardBindInfo : cards) {
                            Log.i("银行卡类型：", cardBindInfo.bankCardType);
                            if (cardBindInfo.bankCardType.equals("DEBIT")) {
                                cardBindList.add(cardBindInfo);
                            }
                        }
                        app.put("bindBank", cardBindList);
                        PageFactory.openPage(activity, 19);
                    } else {
                        showToast(response.getString("resultMessage"));
                    }
                } catch (ResponseParseException e) {
                    e.printStackTrace();
                    showToast("获取银行卡列表失败");
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("获取银行卡列表失败");
                }
            } else if ("smsCaptchaSend".equals(tag)) {
                try {
                    if ("EXECUTE_SUCCESS".equals(response.get("resultCode"))) {
                        showToast("短信发送成功");
                        sendCodeTimer.start();
                        // captchaId is written only when the send succeeds, and the bindBankCard
                        // request from the confirm click reads it.
                        app.put("captchaId", response.get("captchaId"));
                    } else {
                        showToast("短信发送失败");
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    error = e1;
                }
            }
        }

        // Applies to the pay and poll tags. Before polling has started, an error triggers
        // scheduleRetry. Once polling is under way, an error ends the flow as WAIT_BUYER_PAY.
        if (error != null && ("mobilePay".equals(tag) || "queryTradeInfo".equals(tag))) {
            if (!retrying) {
                scheduleRetry();
            } else {

                app.put("PAY_RESULT", "WAIT_BUYER_PAY");
                unregisterSmsObserver();

                notifyPayFinished();
                PageUtil.hideLoading();
            }
        } else {
            // Errors of other tags and error-free responses reach the base handler, including
            // non-200 codes that carry no error.
            super.onResponse(resultcode, tag, response, error);
        }
    }

    /**
     * Within this class it is cleared by each new pay or bind attempt in onClick, set once a
     * mobilePay success starts polling, and read only by the error block of onResponse.
     */
    boolean retrying;

    /**
     * Must run before any click or response, because it assigns the views, the timer, the observer
     * and the tradeInfo, cardBinInfo and bindCards fields that the handlers dereference.
     */
    @Override
    protected final void onInit() {
        super.onInit();

        confirmButton = findViewById(R.color.ad_gprs_use_color);
        confirmButton.setOnClickListener(this);
        int darkGreen = ResLoader.getColor(R.layout.aa_vote_img_item);
        confirmButton.setBackgroundDrawable(DrawableFactory.create(
                1,
                ResLoader
                        .getDim(R.anim.predetermine_fragment_in_left),
                darkGreen, darkGreen, null));
        this.sendCodeButton = (Button) findViewById(R.color.aa_join_text_color);
        int lightGrey = 0xffc3c3c3;
        int darkGrey = 0xffa8a8a8;
        int[] colors = new int[]{darkGrey, lightGrey,
                darkGrey};
        sendCodeButton.setBackgroundDrawable(DrawableFactory
                .create(1,
                        ResLoader
                                .getDim(R.anim.predetermine_fragment_in_left),
                        darkGrey, darkGrey, colors));
        verifyCodeInput = (EditText) findViewById(R.color.aa_join_bg_color);
        verifyCodeInput.setBackgroundDrawable(DrawableFactory
                .create(1, ResLoader
                        .getDim(R.anim.predetermine_fragment_in_left),
                        ResLoader.getColor(R.layout.account_order_item), 0xffffffff,
                        null));
        tradeInfo = (TradeDetailInfo) app.get("tradeDetailInfo");
        cardBinInfo = (CardBinInfo) app.get("bankBinInfo");
        bindCards = (List<CardBindInfo>) app.get("bindBank");

        // With bound cards this view is hidden; on the first-card path it stays visible.
        if (bindCards != null && bindCards.size() != 0) {
            findViewById(R.color.lightblue)
                    .setVisibility(View.GONE);
        }
        findViewById(R.color.aa_search_bg_color)
                .setOnClickListener(this);

        String mobile = (String) app.get("mobile");
        TextView textView = (TextView) findViewById(R.color.aa_item_bg_color);
        // Masks the middle of the number: an 11-character value keeps characters 0-2 and 7-10 with
        // **** between them. A value under 4 characters makes substring throw, and a null mobile
        // fails on the call itself.
        mobile = mobile.substring(0, 3) + "****"
                + mobile.substring(mobile.length() - 4);

        textView.setText(String.format(ResLoader.getString(2131099652), mobile));

        // 60 * 1000 = 60000 in total and 1000 per step, started at once, before any send click.
        sendCodeTimer = new SendCodeCountDown(this, 60 * 1000,
                1000);

        sendCodeTimer.start();

        findViewById(R.color.aa_join_text_color)
                .setOnClickListener(this);
        findViewById(R.color.aa_search_bg_color)
                .setOnClickListener(this);

        // Replaces the field defaults with app's tryPayCount and tryPayInterval, passing 10 and
        // 5000 as the defaults.
        retryCount = app.getInt("tryPayCount", 10);
        retryIntervalMs = app.getInt("tryPayInterval", 5000);
        confirmButton.setEnabled(true);
        // The context must be a YijiPayActivity or the cast throws. The observer gets the same
        // code field as verifyCodeInput.
        smsObserver = new SmsInboxObserver(this, (YijiPayActivity) getContext(), new Handler(), (EditText) findViewById(R.color.aa_join_bg_color));
        getContext().getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true,
                smsObserver);

        payPasswordInput = (EditText) findViewById(R.color.aa_join_text_sex_color);
        confirmPasswordInput = (EditText) findViewById(R.color.mess_second);
        clearPasswordButton = (Button) findViewById(R.color.aa_join_text_hint_color);
        clearConfirmButton = (Button) findViewById(R.color.mess_third);
        // ClearButtonWatcher ties each clear button to its field; the clicks themselves are
        // handled in onClick.
        payPasswordInput.addTextChangedListener(new ClearButtonWatcher(payPasswordInput, clearPasswordButton));
        confirmPasswordInput.addTextChangedListener(new ClearButtonWatcher(confirmPasswordInput, clearConfirmButton));
        clearPasswordButton.setOnClickListener(this);
        clearConfirmButton.setOnClickListener(this);
    }

    /**
     * Unregisters the observer but, unlike onBackPressed, leaves the countdown running.
     */
    @Override
    public final void onStop() {
        unregisterSmsObserver();

        super.onStop();
    }

    @Override
    public final void onBackPressed() {
        unregisterSmsObserver();
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
        }
        super.onBackPressed();
    }

    /**
     * Dispatches by view id: confirm, send code, back and the two clear buttons. The confirm and
     * send branches catch Exception, so a missing app entry or a null field only logs a stack
     * trace.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.color.ad_gprs_use_color) {
            try {
                // app's value under "1" picks the flow: anything but "2" runs the pay path below,
                // and "2" runs the bind path. A null value throws and is caught at the end.
                if (!app.get("1").equals("2")) {
                    // Cancels the countdown and restores the send button before any validation, so
                    // even an empty code leaves it re-enabled.
                    if (sendCodeTimer != null) {
                        sendCodeTimer.cancel();
                        sendCodeButton.setEnabled(true);
                        sendCodeButton.setText("　获取验证码　 ");
                        sendCodeButton
                                .setBackgroundColor(0xff41a62e);
                    }
                    String inputCode = ((EditText) findViewById(R.color.aa_join_bg_color)).getText().toString();
                    if (inputCode.trim().length() == 0) {
                        showToast("请输入验证码");
                    } else {
                        String bankCardName = tradeInfo.realName;
                        String mobile = app.get("mobile")
                                .toString();
                        String cardCertNo = tradeInfo.certNo;
                        String validTime = app.get("validTime")
                                .toString();
                        String cvv = app.get("cvv").toString();

                        // First card: after trimming, the pay password must be at least 6
                        // characters ("12345" is rejected), and the confirmation must match it.
                        if (bindCards == null || bindCards.size() == 0) {
                            String paypass = ((EditText) findViewById(R.color.aa_join_text_sex_color)).getText().toString().trim();
                            if (paypass.length() < 6) {
                                showToast("保存卡前,请至少输入６位支付密码");
                                return;
                            }
                            String confrimpaypass = ((EditText) findViewById(R.color.mess_second)).getText().toString().trim();
                            if (!paypass.equals(confrimpaypass)) {
                                // An empty confirmation only clears and focuses that field; a
                                // differing one clears both fields and focuses the first.
                                if (confrimpaypass.length() == 0) {
                                    ((EditText) findViewById(R.color.mess_second)).setText("");
                                    ((EditText) findViewById(R.color.mess_second)).requestFocus();
                                    showToast("请再次确认输入支付密码");
                                } else {
                                    ((EditText) findViewById(R.color.aa_join_text_sex_color)).setText("");
                                    ((EditText) findViewById(R.color.mess_second)).setText("");
                                    ((EditText) findViewById(R.color.aa_join_text_sex_color)).requestFocus();
                                    showToast("两次输入支付密码不同，请重新设置");
                                }
                                return;
                            } else {
                                // New attempt: clears retrying so that an early error is
                                // rescheduled rather than ending the flow.
                                retrying = false;
                                String tradeNo = tradeInfo.tradeNo;
                                String swapCurrency = tradeInfo.swapCurrency;

                                postWithProgress(SdkClient
                                        .mobilePay(tradeNo, bankCardName,
                                                mobile, cardCertNo,
                                                cardBinInfo.cardNo,
                                                cardBinInfo.bankCode,
                                                cardBinInfo.cardType,
                                                validTime, cvv, true,
                                                paypass, inputCode), true);

                            }
                        } else {
                            // With bound cards no password is asked for; the code is checked first
                            // and the card is saved from the validateVerifyCode reply.
                            postWithProgress(SdkClient.validateVerifyCode(
                                    tradeInfo.tradeNo,
                                    inputCode), true);
                        }
                    }
                } else {
                    if (sendCodeTimer != null) {
                        sendCodeTimer.cancel();
                        sendCodeButton.setEnabled(true);
                        sendCodeButton.setText("　获取验证码　 ");
                        sendCodeButton
                                .setBackgroundColor(0xff41a62e);
                    }
                    String inputCode = ((EditText) findViewById(R.color.aa_join_bg_color)).getText()
                            .toString();
                    if (inputCode.trim().length() == 0) {
                        showToast("请输入验证码");
                    } else {
                        // The bind path repeats the checks above but sends bindBankCard with
                        // userId, partnerId and the captchaId stored by the smsCaptchaSend reply.
                        if (bindCards == null || bindCards.size() == 0) {
                            String paypass = ((EditText) findViewById(R.color.aa_join_text_sex_color)).getText().toString().trim();
                            if (paypass.length() < 6) {
                                showToast("保存卡前,请至少输入６位支付密码");
                                return;
                            }
                            String confrimpaypass = ((EditText) findViewById(R.color.mess_second)).getText().toString().trim();
                            if (!paypass.equals(confrimpaypass)) {
                                if (confrimpaypass.length() == 0) {
                                    ((EditText) findViewById(R.color.mess_second)).setText("");
                                    ((EditText) findViewById(R.color.mess_second)).requestFocus();
                                    showToast("请再次确认输入支付密码");
                                } else {
                                    ((EditText) findViewById(R.color.aa_join_text_sex_color)).setText("");
                                    ((EditText) findViewById(R.color.mess_second)).setText("");
                                    ((EditText) findViewById(R.color.aa_join_text_sex_color)).requestFocus();
                                    showToast("两次输入支付密码不同，请重新设置");
                                }
                                return;
                            } else {
                                retrying = false;
                                postRequest(SdkClient.bindBankCard(app.get("userId").toString(),
                                        app.get("partnerId").toString(),
                                        cardBinInfo.cardNo, paypass,
                                        app.get("mobile").toString(), inputCode,
                                        app.get("captchaId").toString()));

                            }
                        } else {
                            // Bound cards: sends the same request with the password checks
                            // skipped.
                            postRequest(SdkClient.bindBankCard(app.get("userId").toString(),
                                    app.get("partnerId").toString(),
                                    cardBinInfo.cardNo, "",
                                    app.get("mobile").toString(), inputCode, app.get("captchaId").toString()));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.color.aa_join_text_color) {
            // The countdown restarts before the request, whatever the send result.
            sendCodeTimer.start();
            try {
                // Same selector as the confirm click: the pay path requests getVerifyCode for this
                // trade, and the bind path calls sendSmsCaptcha with a message template containing
                // {captcha}.
                if (!app.get("1").equals("2")) {
                    postRequest(SdkClient.getVerifyCode(app.get("mobile")
                            .toString(), tradeInfo.tradeNo));
                } else {
                    postRequest(SdkClient.sendSmsCaptcha("MOBILE_NO", app.get("mobile").toString(), "尊敬的用户，你的本次绑卡的验证码为{captcha}"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.color.aa_search_bg_color) {//返回

            this.onBackPressed();
        } else if (v.getId() == R.color.aa_join_text_hint_color) {//清除
            // Each clear button empties its field and returns focus to it.
            payPasswordInput.setText("");
            payPasswordInput.requestFocus();
        } else if (v.getId() == R.color.mess_third) {//清除
            confirmPasswordInput.setText("");
            confirmPasswordInput.requestFocus();
        }
    }
}
