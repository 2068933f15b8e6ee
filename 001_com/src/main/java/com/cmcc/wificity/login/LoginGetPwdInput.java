/*
 * Activity where the user enters a received verification code and a new password twice. onCreate
 * reads the account and its type from the intent, wires the submit and resend buttons, registers
 * codeReceiver for loginCodeAction and starts WicityLoginCodeService. onDestroy undoes the last
 * two steps. The builder methods produce JSON bodies of the form {"method", "params"}, with the
 * account encrypted using CryptoHelper.KEY. The listener classes share progressDialog,
 * waitingForCode and the input fields with this activity through package access.
 */
package com.cmcc.wificity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.activity.WicityLoginCodeService;
import com.cmcc.wificity.login.api.CryptoHelper;
import com.cmcc.wificity.login.api.LoginResult;
import com.cmcc.wificity.login.api.LoginWebManager;
import com.cmcc.wificity.login.api.PasswordEncoder;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.utils.ServerConfig;

import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证码输入界面
 * 主要功能是输入新密码和验证码
 */
public class LoginGetPwdInput extends Activity{
    /**
     * The phone number or email from the "EnterName" extra. It is encrypted into every request.
     */
    String enterName = null;
    /**
     * The "EnterType" extra. "0" selects the phone code request, and any other value selects
     * email.
     */
    String enterType = null;
    /**
     * Set by SubmitClickListener just before buildSetPasswordRequest reads it.
     */
    String verifyCode;

    EditText codeInput;
    EditText passwordInput;
    EditText repasswordInput;
    private Button okButton;
    private Button resendButton;
    /**
     * Replaced by each listener's OnStart and dismissed by that listener's other callbacks.
     */
    ProgressDialog progressDialog;

    /**
     * Must equal the action the code broadcast is sent with. It is used both for the filter and in
     * CodeResultReceiver's check.
     */
    String loginCodeAction = "LOGINCODESERVICE";// 用于截取短信广播设定的Action
    /**
     * Starts true, is cleared by CodeResultReceiver, and is set true again by SendCodeListener
     * after a successful resend.
     */
    boolean waitingForCode = true;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WicityApplication.getInstance_2().addActivity(this);
        setContentView(R.layout.login_getpwd_setpwd);
        Intent intent = getIntent();
        enterName = intent.getStringExtra("EnterName");
        enterType = intent.getStringExtra("EnterType");
        codeInput = (EditText) findViewById(R.id.code);
        passwordInput = (EditText) findViewById(R.id.password);
        repasswordInput = (EditText) findViewById(R.id.Repassword);
        // 绑定确定按钮事件
        okButton = (Button) findViewById(R.id.ok);
        okButton.setOnClickListener(new SubmitClickListener(this));

        // 绑定重发验证码按钮
        resendButton = (Button) findViewById(R.id.resendcode);
        resendButton.setOnClickListener(new ResendClickListener(this));
        // Registration here pairs with unregisterReceiver in onDestroy. Unregistering a receiver
        // that was never registered throws.
        registerBoradcastReceiver();
        // 等待验证码短信，等待结束后才可重发
        startService(new Intent(this, WicityLoginCodeService.class));
    }


    // 设置密码
    AbstractWebLoadManager.OnWebLoadListener<LoginResult> setPasswordListener = new SetPasswordListener(this);

    // 构建设置密码协议
    final HttpEntity buildSetPasswordRequest() {
        // Reads the confirmation field, which SubmitClickListener has already checked equals the
        // password field. The password is encoded, then encrypted.
        String passwd = repasswordInput.getText().toString();
        passwd = PasswordEncoder.encode(passwd);
        passwd = CryptoHelper.getInstance().encrypt(passwd, CryptoHelper.KEY);
        // Line breaks in the encrypted text are stripped so the JSON value is one unbroken string.
        if (passwd.contains("\n")) {
            passwd = passwd.replace("\n", "");
        }
        JSONObject json = new JSONObject();
        try {
            json.put("method", "account.setpwd");
            JSONObject params = new JSONObject();
            params.put("phoneoremail", CryptoHelper.getInstance().encrypt(enterName, CryptoHelper.KEY));
            params.put("newpassword", passwd);
            params.put("code", verifyCode);
            json.put("params", params);

            // Returns null when JSON building or the charset fails. The caller passes the result
            // straight to startManager.
            return new StringEntity(json.toString(), "UTF-8");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 重发验证码
    AbstractWebLoadManager.OnWebLoadListener resendListener = new ResendCodeListener(this);
    // 获取验证码
    AbstractWebLoadManager.OnWebLoadListener<LoginResult> sendCodeListener = new SendCodeListener(this);

    // 构建获取手机验证码协议
    final HttpEntity buildPhoneCodeRequest() {
        // Requests a code sent by SMS to the encrypted phone number.
        JSONObject json = new JSONObject();
        try {
            json.put("method", "activeCode.phone");
            JSONObject params = new JSONObject();
            params.put("phone", CryptoHelper.getInstance().encrypt(enterName, CryptoHelper.KEY));
            params.put("type", "4");
            json.put("params", params);

            return new StringEntity(json.toString(), "UTF-8");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 构建获取邮箱的验证码协议
    final HttpEntity buildEmailCodeRequest() {
        // Requests a code sent to the encrypted email address.
        JSONObject json = new JSONObject();
        try {
            json.put("method", "activeCode.email");
            JSONObject params = new JSONObject();
            params.put("email", CryptoHelper.getInstance().encrypt(enterName, CryptoHelper.KEY));
            params.put("city", "500000");
            json.put("params", params);

            return new StringEntity(json.toString(), "UTF-8");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 重新获取验证码，类型为"0"时按手机号获取，否则按邮箱获取
    void resendCode() {
        // Results go to sendCodeListener, which restarts the code service on success. enterType
        // must not be null here.
        LoginWebManager webManager = new LoginWebManager(this, ServerConfig.LOGIN_URL);
        webManager.setManagerListener(sendCodeListener);
        if (enterType.equals("0")) {
            webManager.startManager(buildPhoneCodeRequest());
        } else {
            webManager.startManager(buildEmailCodeRequest());
        }
    }

    /**
     * Unregisters the receiver and stops the code service that onCreate started, whether or not a
     * code ever arrived.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(codeReceiver);
        Intent intent = new Intent(this, WicityLoginCodeService.class);
        this.stopService(intent);
    }

    // 监听手机端发送的短信，短信广播回来后，得到验证码
    private BroadcastReceiver codeReceiver = new CodeResultReceiver(this);

    /**
     * 注册验证码广播接收器
     */
    public void registerBoradcastReceiver() {
        // Listens only for loginCodeAction, and only while the activity is alive.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(loginCodeAction);
        registerReceiver(codeReceiver, intentFilter);
    }
}
