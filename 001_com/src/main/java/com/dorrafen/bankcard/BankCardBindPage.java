/*
 * Drives a card-binding form page: onInit reads shared params saved by earlier pages (card BIN
 * info, trade details, bound cards, mode flag "1") and fills the labels, and onClick checks the
 * typed phone, expiry and CVV and posts a request. onResponse chains the replies: a successful
 * card validation triggers a verify-code request, and a successful code or captcha send opens page
 * 14. When param "1" equals "2" the page runs a bind-only path with no trade details, which sends
 * an SMS captcha instead of validating the card. Entered values are stored back into the shared
 * params for later pages.
 */
package com.dorrafen.bankcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.dorrafen.flow.PageFactory;
import com.dorrafen.flow.PageView;
import com.dorrafen.graphics.DrawableFactory;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ClearButtonWatcher;
import com.dorrafen.micropay.util.SdkClient;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The form and the navigation buttons both route through this class's onClick, so every view id
 * handled there must be registered as a listener in onInit.
 */
public class BankCardBindPage extends PageView{
	private View submitView;
    /**
     * Read from param "bankBinInfo" in onInit; every later method dereferences it, so that param
     * must be set before this page opens.
     */
    private CardBinInfo cardBinInfo;
    /**
     * Set only when param "1" is not "2"; the bind-only path leaves it null and never reads it.
     */
    private TradeDetailInfo tradeDetail;
	/**
	 * Used only in onInit to choose which of two views is visible.
	 */
	private List<CardBindInfo> boundCards;
	private EditText phoneInput,validTimeInput,cvvInput;
	private Button phoneClearButton,validTimeClearButton,cvvClearButton;
	
	public BankCardBindPage(BaseActivity activity){
		super(activity);
	}
	
    /**
     * Fills a format string from ResLoader with two arguments: the single-transaction maximum
     * first, then the daily maximum.
     */
    private void showLimitText(){
    	TextView limitTextView = (TextView)findViewById(R.color.m_line);
    	Object[] limitArgs = new Object[2];
    	limitArgs[0] = this.cardBinInfo.singleMaxAmount;
    	limitArgs[1] = this.cardBinInfo.dailyMaxAmount;
    	limitTextView.setText(String.format(ResLoader.getString(2131099654), limitArgs));
    }

    @Override
    protected final Object getContent()
    {
      return ResLoader.getLayout(R.drawable.aa_btn_search_selector);
    }
    
	/**
	 * Each request name is tested in its own if, and only a 200 status with no error is examined.
	 * A JSONException is put in place of error, so the super call at the end receives it along
	 * with any original failure.
	 */
	@Override
	public final void onResponse(int statusCode, String requestName, JSONObject resultJson, Throwable error)
	{
		if ((statusCode == 200) && (error == null)){
			if ("validateBankCard".equals(requestName)){
				try {
					// A resultCode other than "EXECUTE_SUCCESS" only shows a toast asking the user
					// to check their input; no further request is sent.
					if ("EXECUTE_SUCCESS".equals(resultJson.get("resultCode"))){
				        EditText phoneEdit = (EditText)findViewById(R.color.list_totals);
				        // Validation succeeded, so the next step asks for an SMS code using the
				        // phone field as it is now and the trade number.
				        postRequest(SdkClient.buildVerifyCodeRequest(phoneEdit.getText().toString().trim(), tradeDetail.tradeNo));
				     }else{
				       showToast("请核对输入信息与银行卡信息是否一致");
				     }
				}catch (JSONException ex){
					error = ex;
					ex.printStackTrace();
				}
			}						
			if ("getVerifyCode".equals(requestName)){
				try {
					if ("EXECUTE_SUCCESS".equals(resultJson.get("resultCode"))){
						showToast("短信发送成功");
						PageFactory.openPage(this.activity, 14);
					}else{
						showToast("短信发送失败");
					}
				}
				catch (JSONException ex){
					error = ex;
					ex.printStackTrace();
				}
			}
			
			if ("smsCaptchaSend".equals(requestName)){
				try{
					if ("EXECUTE_SUCCESS".equals(resultJson.get("resultCode"))){
						showToast("短信发送成功");
						// The captcha id is kept in the shared params so the page opened next can
						// read it.
						app.putParam("captchaId", resultJson.get("captchaId"));
						PageFactory.openPage(this.activity, 14);
					}else{
						showToast("短信发送失败");
					}
				}catch (JSONException ex){
					error = ex;
					ex.printStackTrace();
				}
			}
		}
		super.onResponse(statusCode, requestName, resultJson, error);
	}

	@Override
	protected final void onInit(){
		// The super call must run first so that findViewById can find the layout views used below.
		super.onInit();		
		this.submitView = findViewById(R.color.ad_gprs_use_color);
		int color = ResLoader.getColor(R.layout.aa_vote_img_item);
		submitView.setBackgroundDrawable(DrawableFactory.createShape(1,
				ResLoader.getDim(R.anim.predetermine_fragment_in_left), color, color, null));
		this.submitView.setOnClickListener(this);
		this.cardBinInfo = (CardBinInfo)app.getParam("bankBinInfo");
	    findViewById(R.color.aa_search_bg_color).setOnClickListener(this);
	    findViewById(R.color.message).setOnClickListener(this);
				
		// Any value of param "1" other than "2" means a payment is in progress and tradeDetailInfo
		// is expected.
		if (!app.getParam("1").equals("2")){
			this.tradeDetail = (TradeDetailInfo)app.getParam("tradeDetailInfo");
			// Debit cards need no expiry or CVV, so two views are hidden here; onClick skips the
			// same checks for debit cards.
			if ("DEBIT_CARD".equals(this.cardBinInfo.cardType)){
				 findViewById(R.color.four_half_trans).setVisibility(View.GONE);
				 findViewById(R.color.trans).setVisibility(View.GONE);
		     }
		    this.boundCards = ((List)app.getParam("bindBank"));
		    // A null or empty bound-card list counts the same as having no cards.
		    if ((this.boundCards == null) || (boundCards.size() == 0)){
		      findViewById(R.color.ad_gprs_use2_color).setVisibility(View.VISIBLE);
		      findViewById(R.color.greybg).setVisibility(View.GONE);
		    }else{
		      findViewById(R.color.ad_gprs_use2_color).setVisibility(View.GONE);
		      findViewById(R.color.greybg).setVisibility(View.VISIBLE);
		    }
		    ((TextView)findViewById(R.color.arrivetime_black)).setText(this.tradeDetail.sellerRealName);
		    ((TextView)findViewById(R.color.bbs_hui)).setText("￥" + this.tradeDetail.tradeAmount);
		    ((TextView)findViewById(R.color.arrivetime_bg)).setText(SDKApplication.getCurrencySymbol(this.tradeDetail.swapCurrency)+ this.tradeDetail.swapAmount);
		       
		    // An exact double comparison, so the rate row appears for any value other than 1.0
		    // exactly.
		    if (this.tradeDetail.rate != 1.0D){
		      	findViewById(R.color.arrivetime_transparent).setVisibility(View.VISIBLE);
		      	((TextView)findViewById(R.color.bbs_text_color_hui)).setText(this.tradeDetail.rate+ "");
		    }else{
		      	findViewById(R.color.arrivetime_transparent).setVisibility(View.GONE);
		    }
		    this.showLimitText();
		    ((TextView)findViewById(R.color.arrivetime_white)).setText((String)app.getParam("kYjParamOutOrderID"));
		}else{
		    if ("DEBIT_CARD".equals(this.cardBinInfo.cardType)){
		        findViewById(R.color.four_half_trans).setVisibility(View.GONE);
		        findViewById(R.color.trans).setVisibility(View.GONE);
		    }
		    findViewById(R.color.ad_gprs_use2_color).setVisibility(View.GONE);
		    findViewById(R.color.greybg).setVisibility(View.VISIBLE);
		    showLimitText();
		}
				
		((TextView)findViewById(R.color.background)).setText("**" + this.cardBinInfo.cardNo.substring(this.cardBinInfo.cardNo.length() - 4));
		((TextView)findViewById(R.color.button_down)).setText(SDKApplication.getCardTypeName(this.cardBinInfo.cardType));
		((TextView)findViewById(R.color.button_up)).setText(this.cardBinInfo.bankName);
				
		this.phoneInput = (EditText)findViewById(R.color.list_totals);
		this.validTimeInput = (EditText)findViewById(R.color.aa_text_color);
		this.cvvInput = (EditText)findViewById(R.color.wcity_normal_bg);
		this.phoneClearButton = (Button)findViewById(R.color.list_divider);
		this.validTimeClearButton = (Button)findViewById(R.color.ad_title_color);
		this.cvvClearButton = (Button)findViewById(R.color.hint_color);
				
		// Each watcher is given its field and that field's clear button.
		this.phoneInput.addTextChangedListener(new ClearButtonWatcher(this.phoneInput, this.phoneClearButton));
		this.validTimeInput.addTextChangedListener(new ClearButtonWatcher(this.validTimeInput, this.validTimeClearButton));
		this.cvvInput.addTextChangedListener(new ClearButtonWatcher(this.cvvInput, this.cvvClearButton));
		this.phoneClearButton.setOnClickListener(this);
		this.validTimeClearButton.setOnClickListener(this);
		this.cvvClearButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view){
		if (view.getId() == R.color.ad_gprs_use_color){// next button
			// The phone, expiry and CVV are saved to params before validation, so they are stored
			// even when a check then fails.
			if (!this.app.getParam("1").equals("2")){
				String mobileNo = ((EditText)findViewById(R.color.list_totals)).getText().toString().trim();
				app.putParam("mobile", (Object) mobileNo);
				String validTime = ((EditText)findViewById(R.color.aa_text_color)).getText().toString().trim();
				// swap the first two digits behind the rest
				if ((validTime != null) && (validTime.length() >= 2)){
					String suffix = validTime.substring(2);
					String prefix = validTime.substring(0, 2);
					validTime = suffix + prefix;
				}
				this.app.putParam("validTime", (Object) validTime);
				String cvv = ((EditText)findViewById(R.color.wcity_normal_bg)).getText().toString().trim();
				app.putParam("cvv", (Object) cvv);
	
				// Only the character count is checked; any 11-character string passes.
				if (mobileNo.length() != 11){
					showToast("手机号错误");
				}else{
					if (!"DEBIT_CARD".equals(this.cardBinInfo.cardType)){
						if (validTime.length() != 4){
							showToast("请填写4位数有效期");
							return;
						}
						if (!((cvv.length() == 3) || (cvv.length() == 4))){
							showToast("请填写3位或4位CVN2");
							return;
						}
					}
					// Uses tradeDetail, which only this branch has loaded, for the certificate
					// number and real name.
					postRequest(SdkClient.buildValidateCardRequest(this.cardBinInfo.cardNo, this.tradeDetail.certNo,this.tradeDetail.realName, this.cardBinInfo.cardType,
								mobileNo, cvv, validTime, this.cardBinInfo.bankCode));
				}
			}else{
				String mobileNo = ((EditText)findViewById(R.color.list_totals)).getText().toString().trim();
				app.putParam("mobile", (Object) mobileNo);
				// No phone length check here; the template's {captcha} placeholder is left in the
				// text exactly as written.
				postRequest(SdkClient.buildSmsCaptchaRequest("MOBILE_NO", mobileNo, "尊敬的用户，你的本次绑卡的验证码为{captcha}"));
			}
		}else if (view.getId() == R.color.aa_search_bg_color){// back button
			onBackPressed();
		}else if (view.getId() == R.color.message){
			// Opens page 9 without saving anything from the form.
			PageFactory.openPage(this.activity, 9);
		}else if (view.getId() == R.color.list_divider){// phone clear button
			// Clearing the text also lets the matching ClearButtonWatcher react, and focus goes
			// back to the field for re-entry.
			this.phoneInput.setText("");
			this.phoneInput.requestFocus();
		}else if (view.getId() == R.color.ad_title_color){// validtime clear button
			this.validTimeInput.setText("");
			this.validTimeInput.requestFocus();
		}else if (view.getId() == R.color.hint_color){// cvv clear button
			this.cvvInput.setText("");
			this.cvvInput.requestFocus();
		}
	}
}
