/*
 * Runs the SMS code login for the phone number passed in the "PhoneNumber" extra. onCreate
 * requests a code at once, and the retry button repeats that request. The login button sends
 * "account.login" with the encrypted phone, the typed code and device data. Results reach listener
 * objects built with this activity, which use the static helpers at the end to show toasts, toggle
 * the progress dialog and run the resend countdown. They also call finishLogin to fetch the user's
 * info by id. Each request is a JSON object with a "method" name and a "params" object, posted as
 * a UTF-8 StringEntity to ServerConfig.serverUrl.
 */
package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.activity.userinfo.award.RetCodeMessageManager;
import com.cmcc.wificity.activity.userinfo.bean.SignInfoBean;
import com.cmcc.wificity.login.api.CryptoHelper;
import com.cmcc.wificity.login.loginbean.Wicityer;
import com.cmcc.wificity.login.loginbean.WicityerUserInfo;
import com.cmcc.wificity.login.loginbean.UserInfoManager;
import com.cmcc.wificity.login.parser.WicityerLoginParser;
import com.cmcc.wificity.lotteryticket.sms.SmsObserver;
import com.cmcc.wificity.lotteryticket.sms.SmsInfo;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.plus.core.views.TitleView;
import com.cmcc.wificity.utils.ServerConfig;

import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicLoginActivity extends Activity implements View.OnClickListener {

    private TextView phoneHint;

    private Button loginButton;

    /**
     * Set from the intent in onCreate and used by the hint and both requests. The extra must hold
     * at least three characters for the hint's subSequence call.
     */
    String phoneNumber = "";
    EditText codeInput;
    TextView retryButton;

    //短信拦截
    SmsObserver smsObserver;
    final String smsUri = "content://sms/";

    ProgressDialog progressDialog;

    boolean codeSent = false;

    /**
     * Seconds left before a new code may be requested. startCountdown resets it to 59.
     */
    int countdown = 60;
    /**
     * Kept so cancelCountdown can stop the timer. It is null when no countdown is running.
     */
    ResendCodeCountDownTimer countDownTimer;
    List<SmsInfo> smsList;


    String verifyCode;//验证码
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cqc_login_yanzm);
        // Adds this screen to the application's login activity list.
        WicityApplication.login_activityList.add(this);

        phoneNumber = getIntent().getStringExtra("PhoneNumber");

        phoneHint = (TextView) findViewById(R.id.fast_login_phone);
        // Only the first three characters of the number are shown, followed by "***".
        phoneHint.setText("请输入" + phoneNumber.subSequence(0, 3) + "***手机收到的短信验证码");

        codeInput = (EditText) findViewById(R.id.user_dynamic_code);
        retryButton = (TextView) findViewById(R.id.retry_code);
        retryButton.setOnClickListener(this);
        loginButton = (Button) findViewById(R.id.btnLogin);
        loginButton.setOnClickListener(this);
        ((TitleView) findViewById(R.id.title)).setTilte("手机号登录");

        requestDynamicCode();
    }

    /**
     * Built with this activity. Its messages are handled by DynamicLoginSmsHandler.
     */
    Handler handler = new DynamicLoginSmsHandler(this);

    /**
     * Posts a code request with a new RetCodeMessageManager on each call. dynamicCodeListener
     * receives the String[] result.
     */
    private void requestDynamicCode(){
        RetCodeMessageManager mManager = new RetCodeMessageManager(DynamicLoginActivity.this, ServerConfig.serverUrl);
        mManager.setManagerListener(dynamicCodeListener);
        mManager.startManager(buildDynamicCodeEntity());
    }

    /**
     * Builds the "activeCode.dynamicCode" body with the phone encrypted by CryptoHelper under
     * CryptoHelper.KEY. If a JSON or charset exception is caught it returns null, and that null is
     * passed on to startManager.
     */
    private HttpEntity buildDynamicCodeEntity(){
        HttpEntity entity = null;
        JSONObject jsonObject = null;
        JSONObject params = null;
        try {
            jsonObject = new JSONObject();

            jsonObject.put("method","activeCode.dynamicCode");

            params = new JSONObject();
            params.put("phone", CryptoHelper.getInstance().encrypt(this.phoneNumber, CryptoHelper.KEY));

            jsonObject.put("params", params);
            entity = new StringEntity(jsonObject.toString(), "UTF-8");

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (java.nio.charset.UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        return entity;
    }

    private AbstractWebLoadManager.OnWebLoadListener<String[]> dynamicCodeListener = new SmsCodeRequestListener(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.retry_code:
                requestDynamicCode();
                break;
            case R.id.btnLogin:

                // A null, empty or whitespace-only entry fails the check. When the check fails,
                // both a NewToast and a standard Toast are shown.
                boolean codeok =true;
                if(codeInput.getText() == null || codeInput.getText().toString().trim().equals("")) {
                            codeok = false;
                    NewToast.makeToast(getApplicationContext(), "请输入短信验证码", NewToast.SHOWTIME).show();
                }
                if(codeok) {
                    String phoneNumber_login;
                    String verifyCode_login;

                    phoneNumber_login = phoneNumber;
                    // The typed code is trimmed before it is sent.
                    verifyCode_login = codeInput.getText().toString().trim();

                    // A new parser is made on each tap, so each tap posts its own login request.
                    WicityerLoginParser mFastLogin = new WicityerLoginParser(this, ServerConfig.serverUrl);
                    try {
                        StringEntity params = new StringEntity(getLoginJsonString(phoneNumber_login, verifyCode_login), "UTF-8");
                        mFastLogin.setManagerListener(loginListener);
                        mFastLogin.startManager(params);
                    } catch (java.nio.charset.UnsupportedCharsetException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    Toast.makeText(getApplicationContext(), "请输入手机收到的验证码", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
    private AbstractWebLoadManager.OnWebLoadListener<Wicityer> loginListener = new LoginResultListener(this);

    /**
     * Static so the result listeners can build the "people.getUserInfo" body from a user id.
     * Returns null if JSON or charset setup fails.
     */
    static HttpEntity buildUserInfoEntity(String userId){
        HttpEntity entity = null;
        JSONObject jsonObject = null;
        JSONObject params = null;
        try {
            jsonObject = new JSONObject();

            jsonObject.put("method","people.getUserInfo");

            params = new JSONObject();
            params.put("userId", userId);

            jsonObject.put("params", params);
            entity = new StringEntity(jsonObject.toString(), "UTF-8");

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (java.nio.charset.UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        return entity;
    }
    /**
     * The account is sent encrypted and the code is sent as typed. The device id and version name
     * come from PhoneUtils, and the OS field is always "android".
     */
    public String getLoginJsonString(String phoneNumber, String code) throws JSONException {
        String jsonString="";
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method", "account.login");
        JSONObject paramsJson = new JSONObject();
        paramsJson.put("account", CryptoHelper.getInstance().encrypt(phoneNumber, CryptoHelper.KEY));
        paramsJson.put("code", code);
        paramsJson.put("imei", PhoneUtils.getDeviceId(this));
        paramsJson.put("clientversion", PhoneUtils.getVersionName(this));
        paramsJson.put("phoneos", "android");
        jsonObject.put("params", paramsJson);
        jsonString = jsonObject.toString();
        return jsonString;
    }

    // 签到
    private AbstractWebLoadManager.OnWebLoadListener<SignInfoBean> signInListener = new SignStatusListener(this);

    /**
     * Package-visible so finishLogin can attach it to the user info request.
     */
    AbstractWebLoadManager.OnWebLoadListener<WicityerUserInfo> userInfoListener = new DynamicUserInfoListener(this);

    static void showToast(DynamicLoginActivity activity, String message) {
        NewToast.makeToast(activity.getApplicationContext(), message, NewToast.SHOWTIME).show();
    }

    /**
     * Second step after a successful login: requests the user's info for the given id, with
     * userInfoListener handling the result.
     */
    static void finishLogin(DynamicLoginActivity activity, String userId) {
        UserInfoManager manager = new UserInfoManager(activity, ServerConfig.serverUrl);
        manager.setManagerListener(activity.userInfoListener);
        manager.startManager(buildUserInfoEntity(userId));
    }

    /**
     * Each call creates a new cancelable dialog and overwrites the field, so hideProgress can only
     * dismiss the most recent one.
     */
    static void showProgress(DynamicLoginActivity activity) {
        activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading_message));
        activity.progressDialog.setCancelable(true);
        activity.progressDialog.show();
    }

    /**
     * Does nothing when no dialog exists or the dialog is already hidden.
     */
    static void hideProgress(DynamicLoginActivity activity) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    // Disables the retry button while the resend countdown runs
    static void startCountdown(DynamicLoginActivity activity) {
        // The timer spans 60000 ms with 1000 ms ticks, and the counter is reset to 59. The retry
        // button is made unclickable here, and cancelCountdown makes it clickable again.
        activity.countdown = 59;
        activity.retryButton.setClickable(false);
        activity.countDownTimer = new ResendCodeCountDownTimer(activity, 60000L, 1000L);
        activity.countDownTimer.start();
    }

    /** Stops the resend countdown, if one runs, and lets the retry button be tapped again. */
    static void cancelCountdown(DynamicLoginActivity activity) {
        // Clearing the field lets a later startCountdown begin a fresh timer. Repeat calls then
        // only re-enable the button.
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
            activity.countDownTimer = null;
        }
        activity.retryButton.setClickable(true);
    }

}
