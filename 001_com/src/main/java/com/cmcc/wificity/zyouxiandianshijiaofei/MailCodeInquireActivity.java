/*
 * Screen with two lookups against one HTTP service: postal code by area name (btn1) and address by
 * postal code (btn2). Each button checks that its input is non-empty and is not rejected by
 * StringUtil.StringFilter, then appends it to a fixed query URL. The URL goes to a new
 * PostcodeLoadManager, with a MailCodeQueryListener attached for the result. The static helpers
 * act on the activity's progressDialog field, so other classes can show and hide the spinner.
 */
package com.cmcc.wificity.zyouxiandianshijiaofei;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zyouxiandianshijiaofei.manager.PostcodeLoadManager;
import com.cylalix.wicity.core.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class MailCodeInquireActivity extends Activity implements View.OnClickListener {
    Context context;
    EditText areaNameInput;
    EditText areaIdInput;
    TextView resultView;
    Button postCodeButton;
    Button addressButton;
    /**
     * Both query strings end in an open parameter ("q=" and "pcd=") so that the user's input,
     * appended directly, becomes that parameter's value.
     */
    String postCodeUrl = "http://203.0.113.30:8080/cqflyingCityHTTPServer/externalAction!external.action?phoneNumber=13800000000&"
        + "serverName=stzPostCode&methodName=getPostCode&getWay=0&vt=1&cityCode=023&m=13800000000&lcc=&pageNum=1&pageCount=1&q=";
    String addressUrl = "http://203.0.113.30:8080/cqflyingCityHTTPServer/externalAction!external.action?phoneNumber=13800000000&"
        + "serverName=stzPostCode&methodName=getAddressByPostCode&getWay=0&cityCode=023&vt=1&m=13800000000&pcd=";
    ProgressDialog progressDialog = null;

    /**
     * ProgressDialog.show both creates and displays the dialog; setCancelable(true) lets the back
     * key dismiss it. Any failure, for example when the window is gone, is printed rather than
     * thrown.
     */
    static void showProgressDialog(MailCodeInquireActivity activity) {
        try {
            activity.progressDialog = ProgressDialog.show(activity.context, null, "网络请求中,请稍后...");
            activity.progressDialog.setCancelable(true);
            activity.progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no dialog was ever created or it is already hidden, so calling it twice
     * does no harm.
     */
    static void dismissProgressDialog(MailCodeInquireActivity activity) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
    
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WicityApplication.getAppInstance().addActivity(this);
        setContentView(R.layout.mail_code_inquire);
        
        // The activity is kept as a Context for the load manager and the progress dialog.
        context = this;
        areaNameInput = (EditText) findViewById(R.id.areaName);
        areaIdInput = (EditText) findViewById(R.id.areaId);
        resultView = (TextView) findViewById(R.id.result);
        postCodeButton = (Button) findViewById(R.id.btn1);
        addressButton = (Button) findViewById(R.id.btn2);
        
        postCodeButton.setOnClickListener(this);
        addressButton.setOnClickListener(this);
        View btnBack = findViewById(R.id.btn_back);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new MailCodeCloseListener(this));
        TextView title_name = (TextView) findViewById(R.id.title_name);
        title_name.setText("邮编查询");

    }

    /**
     * Taps on any other view return without sending a request. Each valid tap builds a new
     * manager, so two quick taps send two requests.
     */
    public void onClick(final View v) {
        String url = "";
        // 根据地区名称查询邮编
        if (v.getId() == R.id.btn1) {
            // An empty field shows a "cannot be empty" toast. A true result from StringFilter
            // means the input holds disallowed characters and is rejected.
            if (areaNameInput.getText().toString().equals("")) {
                NewToast.makeToast(getApplicationContext(), "不能为空", NewToast.SHOWTIME).show();
                return;
            }
            if (StringUtil.StringFilter(areaNameInput.getText().toString())) {
                NewToast.makeToast(getApplicationContext(), "关键字不能有特殊字符", NewToast.SHOWTIME).show();
                return;
            }
            // 进行URL编码
            try {
                // A "%" is added before the name and encoded along with it. For example, "abc"
                // becomes "%25abc", and Chinese characters become their percent-encoded UTF-8
                // bytes. "utf8" is an alias Java accepts for UTF-8.
                url = postCodeUrl + URLEncoder.encode("%" + areaNameInput.getText().toString(), "utf8");
                new StringBuilder(String.valueOf(postCodeUrl)).append(URLEncoder.encode("%" + "南漳县", "utf8")).toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.btn2) {
            if (areaIdInput.getText().toString().equals("")) {
                NewToast.makeToast(getApplicationContext(), "不能为空", NewToast.SHOWTIME).show();
                return;
            }
            if (StringUtil.StringFilter(areaIdInput.getText().toString())) {
                NewToast.makeToast(getApplicationContext(), "关键字不能有特殊字符", NewToast.SHOWTIME).show();
                return;
            }
            // The postal code is appended without URL encoding and relies on the StringFilter
            // check above.
            url = addressUrl + areaIdInput.getText().toString();
        } else {
            return;
        }
        // The listener is set before startManager so that it is in place before the load begins.
        PostcodeLoadManager mailCodeQueryManager = new PostcodeLoadManager(context, url);
        mailCodeQueryManager.setManagerListener(new MailCodeQueryListener(this));
        mailCodeQueryManager.startManager();
    }

}
