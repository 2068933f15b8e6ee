/*
 * Card payment page that collects an SMS verification code and, when the save checkbox is ticked,
 * a payment password entered twice. It then sends mobilePay with card and holder details read from
 * the app store. A successful submit starts queryTradeInfo polling through schedulePoll, which is
 * bounded by remainingPollCount and spaced by pollIntervalMillis. Pending statuses poll again,
 * while a final status, a failure code or an exhausted budget writes PAY_RESULT, unregisters the
 * SMS observer and posts FinishPaymentTask. onInit must run before any poll, since polling posts
 * on confirmButton and reads tradeInfo.
 */
package com.dorrafen.bankcard;

import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ClearButtonWatcher;
import com.dorrafen.micropay.util.PageUtil;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.flow.PageView;
import com.dorrafen.ui.DrawableFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class CardPayPage
  extends PageView
{
	Button getCodeButton;
  /**
   * Countdown of 60 seconds with 1-second ticks. It is started on entry and on each resend
   * request, and cancelled on confirm and on back.
   */
  private VerifyCodeTimer countDownTimer;
  private CardBinInfo cardBinInfo;
  private CheckBox savePasswordCheck;
  private SmsObserver smsObserver;
  TradeDetailInfo tradeInfo;
  private EditText verifyCodeInput;
  private View confirmButton;
  private EditText payPasswordInput;
  private EditText confirmPasswordInput;
  private Button clearPayPwdButton;
  private Button clearConfirmButton;
  /**
   * Poll budget shared by schedulePoll and the mobilePay success branch. Each check decrements it,
   * so it ends negative once it is used up. onInit overwrites both defaults from tryPayCount and
   * tryPayInterval.
   */
  private int remainingPollCount = 10;
  private int pollIntervalMillis = 5000;
  /**
   * True once mobilePay has returned EXECUTE_SUCCESS and the first trade query has been sent, and
   * reset to false before each new submit. It decides whether a later error keeps polling or ends
   * the payment.
   */
  boolean submitted;

  public CardPayPage(BaseActivity activity)
  {
    super(activity);
  }

  private void unregisterSmsObserver() {
    if (this.smsObserver != null)
      getContext().getContentResolver().unregisterContentObserver(this.smsObserver);
  }

  /**
   * Post-decrement test. With the count at 2, the first two calls post PollTradeTask, and the
   * third call finds 0, leaves -1 and ends the payment as WAIT_BUYER_PAY. Posting on confirmButton
   * means onInit must have run.
   */
  private void schedulePoll()
  {
    if (this.remainingPollCount-- > 0)
    {
      this.confirmButton.postDelayed(new PollTradeTask(this), this.pollIntervalMillis);
      return;
    }
    // An exhausted budget is reported as still pending, not as a failure.
    app.put("PAY_RESULT", "WAIT_BUYER_PAY");
    unregisterSmsObserver();
    finishPayment();
    PageUtil.dismissProgress();
  }

  private void finishPayment() {
    // The finish step is queued with post instead of being run inline.
    post(new FinishPaymentTask(this));
  }

  @Override
  protected final Object getContent() {
    return ResLoader.getLayout(com.cmcc.wificity.R.drawable.aa_btn_reply_sel);
  }

  @Override
  public final void onResponse(int httpStatus, String interfaceName, JSONObject jsonResponse, Throwable exception)
  {
    if ((httpStatus == 200) && (exception == null))
    {
      if ("mobilePay".equals(interfaceName))
      {
        try
        {
          String resultCode = jsonResponse.getString("resultCode");
          if ("EXECUTE_SUCCESS".equals(resultCode))
          {
            // A successful submit spends one unit of the poll budget on an immediate trade query;
            // with no budget left, the payment ends as WAIT_BUYER_PAY. Both paths return early and
            // skip super.onResponse.
            if (this.remainingPollCount-- > 0)
            {
              this.submitted = true;
              postWithProgress(SdkClient.queryTradeInfo(this.tradeInfo.tradeNo), true);
              return;
            }
            else
            {
              app.put("PAY_RESULT", "WAIT_BUYER_PAY");
              unregisterSmsObserver();
              finishPayment();
              PageUtil.dismissProgress();
              return;
            }
          }
          else if ("EXECUTE_PROCESSING".equals(resultCode))
          {
            // Still processing, so wait and poll again through schedulePoll.
            schedulePoll();
          }
          else if ("PAY_FAIL".equals(resultCode))
          {
            // PAY_FAIL is stored as TRADE_PAY_FAIL together with the server's resultMessage.
            // NO_MONEY and DEDUCT_FAIL below are stored under their own names.
            app.put("PAY_RESULT", "TRADE_PAY_FAIL");
            String resultMessage = jsonResponse.getString("resultMessage");
            app.put("PAY_RESULT_MSG", resultMessage);
            unregisterSmsObserver();
            finishPayment();
            PageUtil.dismissProgress();
          }
          else if ("NO_MONEY".equals(resultCode))
          {
            app.put("PAY_RESULT", "NO_MONEY");
            unregisterSmsObserver();
            finishPayment();
            PageUtil.dismissProgress();
          }
          else if ("DEDUCT_FAIL".equals(resultCode))
          {
            app.put("PAY_RESULT", "DEDUCT_FAIL");
            unregisterSmsObserver();
            finishPayment();
            PageUtil.dismissProgress();
          }
          else
          {
            // Any other code only shows the server message. Nothing is finished, the observer
            // stays registered, and confirm can be pressed again.
            showResultMessage(jsonResponse);
            PageUtil.dismissProgress();
          }
        }
        catch (JSONException e)
        {
          e.printStackTrace();
          exception = e;
        }
      }
      else if ("getVerifyCode".equals(interfaceName))
      {
        try
        {
          // A successful send starts the countdown again; the click that requested it has already
          // started it once.
          if ("EXECUTE_SUCCESS".equals(jsonResponse.get("resultCode")))
          {
            showToast("短信发送成功");
            this.countDownTimer.start();
          }
          else
          {
            showToast("短信发送失败");
          }
        }
        catch (JSONException e)
        {
          e.printStackTrace();
          exception = e;
        }
      }
      else if ("queryTradeInfo".equals(interfaceName))
      {
        // The whole reply is parsed into TradeDetailInfo for its result code and tradeStatus.
        TradeDetailInfo tradeDetailInfo = (TradeDetailInfo)getJsonParser().parse(jsonResponse.toString(), TradeDetailInfo.class);
        if ("EXECUTE_SUCCESS".equals(tradeDetailInfo.getResultCode()))
        {
          // These four statuses count as not yet settled and trigger another poll. Any other
          // status is final and is stored as is in PAY_RESULT.
          if ("WAIT_BUYER_PAY".equals(tradeDetailInfo.tradeStatus)
                  || "DEDUCT_APPLY".equals(tradeDetailInfo.tradeStatus)
                  || "WAIT_DEDUCT_NOTIFY".equals(tradeDetailInfo.tradeStatus)
                  || "TRADE_PAY".equals(tradeDetailInfo.tradeStatus))
          {
            schedulePoll();
          }
          else
          {
            app.put("PAY_RESULT", tradeDetailInfo.tradeStatus);
            unregisterSmsObserver();
            finishPayment();
            PageUtil.dismissProgress();
          }
        }
        else
        {
          // A failed query result code is treated as temporary and polls again within the same
          // budget.
          schedulePoll();
        }
      }
    }
    // Verify-code errors only show a message. Other errors before submission keep polling. After
    // submission the payment ends as pending.
    if (exception != null)
    {
      if ("getVerifyCode".equals(interfaceName))
      {
        showToast("短信发送失败");
      }
      else if (!this.submitted)
      {
        schedulePoll();
      }
      else
      {
        app.put("PAY_RESULT", "WAIT_BUYER_PAY");
        unregisterSmsObserver();
        finishPayment();
        PageUtil.dismissProgress();
      }
    }
    else
      super.onResponse(httpStatus, interfaceName, jsonResponse, exception);
  }

  @Override
  protected final void onInit()
  {
    super.onInit();
    this.confirmButton = findViewById(com.cmcc.wificity.R.color.ad_gprs_use_color);
    this.confirmButton.setOnClickListener(this);
    int color = ResLoader.getColor(com.cmcc.wificity.R.layout.aa_vote_img_item);
    this.confirmButton.setBackgroundDrawable(DrawableFactory.createRoundedBackground(1, ResLoader.getDim(com.cmcc.wificity.R.anim.predetermine_fragment_in_left), color, color, null));
    this.getCodeButton = ((Button)findViewById(com.cmcc.wificity.R.color.aa_join_text_color));
    this.getCodeButton.setBackgroundDrawable(DrawableFactory.createRoundedBackground(1, ResLoader.getDim(com.cmcc.wificity.R.anim.predetermine_fragment_in_left), -5723992, -5723992, new int[] { -5723992, -3947581, -5723992 }));

    this.verifyCodeInput = ((EditText)findViewById(com.cmcc.wificity.R.color.aa_join_bg_color));
    int verifyCodeInputColor = ResLoader.getColor(com.cmcc.wificity.R.layout.account_order_item);
    this.verifyCodeInput.setBackgroundDrawable(DrawableFactory.createRoundedBackground(1, ResLoader.getDim(com.cmcc.wificity.R.anim.predetermine_fragment_in_left), verifyCodeInputColor, -1, null));
    this.tradeInfo = ((TradeDetailInfo)app.get("tradeDetailInfo"));
    this.cardBinInfo = ((CardBinInfo)app.get("bankBinInfo"));
    findViewById(com.cmcc.wificity.R.color.aa_search_bg_color).setOnClickListener(this);
    String mobile = (String)app.get("mobile");
    TextView tvTip = (TextView)findViewById(com.cmcc.wificity.R.color.aa_item_bg_color);

    // Masks the number as the first three digits, then ****, then the last four; for example,
    // "12345678901" becomes "123****8901". The stored value must be non-null and at least four
    // characters long.
    mobile = mobile.substring(0, 3) + "****" + mobile.substring(-4 + mobile.length());
    tvTip.setText(String.format(ResLoader.getString(2131099652), mobile));
    this.savePasswordCheck = ((CheckBox)findViewById(com.cmcc.wificity.R.color.input_color));
    this.savePasswordCheck.setOnCheckedChangeListener(new PasswordToggleListener(this));
    this.countDownTimer = new VerifyCodeTimer(this, 60000L, 1000L);
    this.countDownTimer.start();
    findViewById(com.cmcc.wificity.R.color.aa_join_text_color).setOnClickListener(this);
    findViewById(com.cmcc.wificity.R.color.aa_search_bg_color).setOnClickListener(this);

    // The configured poll budget and interval override the field defaults and fall back to 10 and
    // 5000 ms.
    this.remainingPollCount = app.getInt("tryPayCount", 10);
    this.pollIntervalMillis = app.getInt("tryPayInterval", 5000);
    this.confirmButton.setEnabled(true);
    // The observer is given the verification-code input. getContext() must be the specific
    // activity type cast here.
    this.smsObserver = new SmsObserver(this, (YijiPayActivity)getContext(), new Handler(), (EditText)findViewById(com.cmcc.wificity.R.color.aa_join_bg_color));
    getContext().getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, this.smsObserver);
    this.payPasswordInput = ((EditText)findViewById(com.cmcc.wificity.R.color.aa_join_text_sex_color));
    this.confirmPasswordInput = ((EditText)findViewById(com.cmcc.wificity.R.color.mess_second));
    this.clearPayPwdButton = ((Button)findViewById(com.cmcc.wificity.R.color.aa_join_text_hint_color));
    this.clearConfirmButton = ((Button)findViewById(com.cmcc.wificity.R.color.mess_third));
    // ClearButtonWatcher ties each password field to its clear button, and the clicks on those
    // buttons are handled in onClick.
    this.payPasswordInput.addTextChangedListener(new ClearButtonWatcher(this.payPasswordInput, this.clearPayPwdButton));
    this.confirmPasswordInput.addTextChangedListener(new ClearButtonWatcher(this.confirmPasswordInput, this.clearConfirmButton));
    this.clearPayPwdButton.setOnClickListener(this);
    this.clearConfirmButton.setOnClickListener(this);
  }
  @Override
  public final void onStop() {
    unregisterSmsObserver();
    super.onStop();
  }

  @Override
  public final void onBackPressed()
  {
    unregisterSmsObserver();
    if (this.countDownTimer != null)
      this.countDownTimer.cancel();
    super.onBackPressed();
  }

  @Override
  public void onClick(View view)
  {
    // Confirm first stops the countdown and re-enables the get-code button, then validates the
    // code. Only when the save checkbox is ticked does it require a password of at least six
    // characters, entered the same way twice.
    if (view.getId() == com.cmcc.wificity.R.color.ad_gprs_use_color)
    {
      try
      {
        if (this.countDownTimer != null)
        {
          this.countDownTimer.cancel();
          this.getCodeButton.setEnabled(true);
          this.getCodeButton.setText("　获取验证码　 ");
          this.getCodeButton.setBackgroundColor(-12474834);
        }
        String verifyCode = ((EditText)findViewById(com.cmcc.wificity.R.color.aa_join_bg_color)).getText().toString();
        if (verifyCode.trim().length() == 0)
        {
          showToast("请输入验证码");
        }
        else
        {
          String payPassword = ((EditText)findViewById(com.cmcc.wificity.R.color.aa_join_text_sex_color)).getText().toString().trim();
          if ((this.savePasswordCheck.isChecked()) && (payPassword.length() < 6))
          {
            showToast("保存卡前,请至少输入６位支付密码");
          }
          else
          {
            String confirmPassword = ((EditText)findViewById(com.cmcc.wificity.R.color.mess_second)).getText().toString().trim();
            // When the save checkbox is not ticked, the comparison is skipped, and payPassword is
            // sent as typed, possibly empty.
            if ((!this.savePasswordCheck.isChecked()) || (payPassword.equals(confirmPassword)))
            {
              // Each app value must be present. A null makes toString throw, which the catch below
              // only prints, so no request is sent.
              String bankAccountName = app.get("bankAccountName").toString();
              String mobile = app.get("mobile").toString();
              String certNo = app.get("certNo").toString();
              String validTime = app.get("validTime").toString();
              String cvv = app.get("cvv").toString();
              // Cleared so that an error before this attempt's first trade query keeps polling
              // instead of ending the payment.
              this.submitted = false;
              String tradeNo = this.tradeInfo.tradeNo;
              String tradeCurrency = this.tradeInfo.swapCurrency;
              postWithProgress(SdkClient.mobilePay(tradeNo, bankAccountName, mobile, certNo, this.cardBinInfo.cardNo, this.cardBinInfo.bankCode, this.cardBinInfo.cardType, validTime, cvv, this.savePasswordCheck.isChecked(), payPassword, verifyCode), true);
            }
            else if (confirmPassword.length() == 0)
            {
              ((EditText)findViewById(com.cmcc.wificity.R.color.mess_second)).setText("");
              ((EditText)findViewById(com.cmcc.wificity.R.color.mess_second)).requestFocus();
              showToast("请再次确认输入支付密码");
            }
            else
            {
              ((EditText)findViewById(com.cmcc.wificity.R.color.aa_join_text_sex_color)).setText("");
              ((EditText)findViewById(com.cmcc.wificity.R.color.mess_second)).setText("");
              ((EditText)findViewById(com.cmcc.wificity.R.color.aa_join_text_sex_color)).requestFocus();
              showToast("两次输入支付密码不同，请重新设置");
            }
          }
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    else if (view.getId() == com.cmcc.wificity.R.color.aa_join_text_color)
    {
      // The countdown starts before the request, and a failed send only shows a toast and leaves
      // it running.
      this.countDownTimer.start();
      try
      {
        postRequest(SdkClient.getVerifyCode(app.get("mobile").toString(), this.tradeInfo.tradeNo));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    else if (view.getId() == com.cmcc.wificity.R.color.aa_search_bg_color)
    {
      onBackPressed();
    }
    else if (view.getId() == com.cmcc.wificity.R.color.aa_join_text_hint_color)
    {
      // Each clear button empties its field and moves focus to it.
      this.payPasswordInput.setText("");
      this.payPasswordInput.requestFocus();
    }
    else if (view.getId() == com.cmcc.wificity.R.color.mess_third)
    {
      this.confirmPasswordInput.setText("");
      this.confirmPasswordInput.requestFocus();
    }
  }
}
