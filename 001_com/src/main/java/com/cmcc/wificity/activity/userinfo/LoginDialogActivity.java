/*
 * Reads a username and password, builds an account.login JSON request and sends it through a
 * WicityerParser. Two other links open registration or a picker of account types for password
 * recovery. The username can be pre-filled from the USERPHONE intent extra. The static helpers act
 * on the passed activity's progressDialog and userInfoListener fields. requestUserInfo sends a
 * people.getUserInfo request, and its reply goes to userInfoListener.
 */
package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.WicityRegisterActivity;
import com.cmcc.wificity.login.loginbean.UserInfoManager;
import com.cmcc.wificity.login.loginbean.Wicityer;
import com.cmcc.wificity.login.loginbean.WicityerUserInfo;
import com.cmcc.wificity.login.parse.WicityerParser;
import com.cmcc.wificity.login.security.AuthCodec;
import com.cmcc.wificity.login.security.Md5Util;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.ResultDecryptor;
import com.cmcc.wificity.utils.ServerConfig;

import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login dialog. The login response goes to LoginDialogResultListener and the profile lookup to
 * UserInfoListener. The static helpers take the activity as a parameter so those listeners can
 * drive dialogs, toasts and the follow-up profile request.
 */
public class LoginDialogActivity extends Activity implements View.OnClickListener{
    private TextView fastRegText, getBackPwdText;
    private EditText usernameEdit;

    private Button loginButton;
    /**
     * 用户登录名
     */
    String username;
    /**
     * 用户登录密码
     */
    EditText passwordEdit;
    String password;
    /**
     * Only showLoadingDialog sets this field. dismissLoadingDialog checks it for null, so
     * dismissing before any dialog was shown does nothing.
     */
    ProgressDialog progressDialog;
    /**用户登录监听*/
    private AbstractWebLoadManager.OnWebLoadListener<Wicityer> loginListener = new LoginDialogResultListener(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /**快速注册按钮**/
            case R.id.fast_reg:
                Intent regIntent = new Intent(this, WicityRegisterActivity.class);
                startActivity(regIntent);
                break;
            /**忘记密码的按钮**/
            case R.id.getbackpwd:
                new AlertDialog.Builder(this).setTitle("请选择账户类型").setItems(getResources().getStringArray(R.array.logintype), new LoginTypeDialogListener(this)).show();
                break;
            //登录的按钮
            case R.id.login_btn:
                username = usernameEdit.getText().toString().trim();
                password = passwordEdit.getText().toString().trim();
                // Both inputs are trimmed first, so input made only of spaces counts as empty. The
                // toast is shown, and break leaves the switch without sending anything.
                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                    NewToast.makeToast(this.getApplicationContext(), "用户名和密码不能为空哦！", NewToast.SHOWTIME).show();
                    break;
                }
                // Each tap that passes the check builds a new parser and starts a separate
                // request.
                WicityerParser parser = new WicityerParser(this, ServerConfig.serverUrl);
                try {
                    StringEntity reqEntity = null;
                    // getLoginJsonString may throw JSONException. That exception and a charset
                    // failure are only printed, so the tap then has no visible effect.
                    reqEntity = new StringEntity(getLoginJsonString(username, password), "UTF-8");
                    parser.setManagerListener(loginListener);
                    parser.startManager(reqEntity);

                } catch (java.nio.charset.UnsupportedCharsetException e1) {
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 用户资料获取
     */
    AbstractWebLoadManager.OnWebLoadListener<WicityerUserInfo> userInfoListener = new UserInfoListener(this);

    /**
     * 构建用户资料请求
     */
    public static HttpEntity buildUserInfoRequest(String userId) {
        StringEntity reqEntity = null;
        String strJson;
        JSONObject request = new JSONObject();
        try {
            /* 第一级 */
            request.put("method", "people.getUserInfo");

            /* 第二级 */
            JSONObject params = new JSONObject();
            JSONObject plainParam = new JSONObject();
            plainParam.put("userId", userId);
            params.put("param", ResultDecryptor.encrypt(plainParam.toString()));
            request.put("params", params);

            strJson = request.toString();
            reqEntity = new StringEntity(strJson, "UTF-8");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (java.nio.charset.UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        // This stays null if building the JSON or the entity throws.
        return reqEntity;
    }

    /**
     * 显示不可取消的加载对话框
     */
    static void showLoadingDialog(LoginDialogActivity activity) {
        activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading_message));
        // Because it cannot be cancelled, the back key does not close the dialog; it stays until
        // dismissLoadingDialog runs.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
    }

    static void showToast(LoginDialogActivity activity, String message) {
        NewToast.makeToast(activity.getApplicationContext(), message, NewToast.SHOWTIME).show();
    }

    static void dismissLoadingDialog(LoginDialogActivity activity) {
        // The guard makes this a no-op when no dialog was created or the dialog is already closed.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    /**
     * 发送用户资料请求
     */
    static void requestUserInfo(LoginDialogActivity activity, String userId) {
        UserInfoManager manager = new UserInfoManager(activity, ServerConfig.serverUrl);
        // The reply goes to this instance's userInfoListener, a UserInfoListener built with the
        // same activity.
        manager.setManagerListener(activity.userInfoListener);
        manager.startManager(buildUserInfoRequest(userId));
    }

    /**
     * 获取json串
     */
    public String getLoginJsonString(String name, String pwd) throws JSONException {
        String imei = PhoneUtils.getDeviceId(this);
        String version = PhoneUtils.getVersionName(this);
        String phoneos = "android";
        // The password is hashed with Md5Util.md5Hex and then encoded with AuthCodec using its
        // secretKey. Any newlines in the encoded result are removed before it is used.
        pwd = Md5Util.md5Hex(pwd);
        pwd = AuthCodec.getInstance().encode(pwd, AuthCodec.secretKey);
        if (pwd.contains("\n")) {
            pwd = pwd.replace("\n", "");
        }
        JSONObject request = new JSONObject();
        request.put("method", "account.login");
        JSONObject params = new JSONObject();
        JSONObject plainParam = new JSONObject();
        // The account name is also encoded with AuthCodec but not hashed. The whole plainParam
        // object is then encrypted again by ResultDecryptor.encrypt into params.param.
        plainParam.put("account", AuthCodec.getInstance().encode(name,  AuthCodec.secretKey));
        plainParam.put("password", pwd);

        params.put("param", ResultDecryptor.encrypt(plainParam.toString()));
        // The imei, client version and OS name are placed next to the encrypted param in plain
        // form.
        params.put("imei", imei);
        params.put("clientversion", version);
        params.put("phoneos", phoneos);
        request.put("params", params);
        return request.toString();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_sjgo_login);
        // A missing extra becomes an empty string, so the edit field is always given a non-null
        // value.
        username = getIntent().getStringExtra("USERPHONE");
        if(username == null){
            username = "";
        }
        usernameEdit = (EditText) findViewById(R.id.input_username);
        usernameEdit.setText(username);

        passwordEdit = (EditText) findViewById(R.id.input_password);

        loginButton = (Button) findViewById(R.id.login_btn);
        fastRegText = (TextView) findViewById(R.id.fast_reg);
        getBackPwdText = (TextView) findViewById(R.id.getbackpwd);
        getBackPwdText.setOnClickListener(this);
        fastRegText.setOnClickListener(this);
        loginButton.setOnClickListener(this);
    }
}
