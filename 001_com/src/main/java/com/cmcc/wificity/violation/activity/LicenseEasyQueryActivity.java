/*
 * Collects a driver's name and ID-card number, checks them, and sends an encrypted query to the
 * violation service; it also shows a help dialog. onCreate binds the views and registers this
 * activity as the click listener for both the help image and the submit button, so onClick
 * branches on which view was tapped. The submitted text is kept in name and idcard, which
 * openLicenseDetails later packs into one BasicInfoBean for the details screen. The request is a
 * JSON object holding a service name, a call type and nested params. It is DES-encrypted with
 * DesBase64Tool and handed to a ViolationSummaryManager whose listener is given this activity.
 */
package com.cmcc.wificity.violation.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentezo.xxt.json.JSONException;
import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.ViolationBaseActivity;
import com.cmcc.wificity.violation.views.ViolationDetailTopView;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;
import com.cmcc.wificity.weizhangchaxun.manager.ViolationSummaryManager;
import com.cylalix.wicity.core.StringUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;

public class LicenseEasyQueryActivity extends ViolationBaseActivity implements View.OnClickListener {
    private EditText xmEdit;
    private EditText idcardEdit;
    private Button submitButton;
    private ImageView dabhImage;
    /**
     * Overwritten on every submit tap before any check runs, so after a rejected submit they hold
     * the rejected input.
     */
    String name;
    String idcard;
    public List<BasicInfoBean> list;

    // Opens the details page for the queried driver
    void openLicenseDetails(boolean isRelayTrue) {
        // A one-element list paired with position 0 below; the bean carries only the name, the ID
        // number and a fixed car type code.
        ArrayList<BasicInfoBean> details = new ArrayList<BasicInfoBean>();
        BasicInfoBean bean = new BasicInfoBean();
        bean.setCARTYPE("00");
        Intent intent = new Intent(this, LicenseListDetailsActivity.class);
        bean.setXm(name);
        bean.setIdcard(idcard);
        details.add(bean);
        intent.putExtra("list", details);
        intent.putExtra("position", 0);
        intent.putExtra("fromwhere", "simplesearchlicense");
        intent.putExtra("isRelayTrue", isRelayTrue);
        // Started for a result, so any result comes back to this activity's onActivityResult with
        // request code 11314.
        startActivityForResult(intent, 11314);
    }

    @Override
    public void onClick(View v) {
        // Identity comparison: any click that is not on the help image, which here means the
        // submit button, goes to the query branch.
        if(v==dabhImage){
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.shibiedaima_dialog,null);
            TextView text=(TextView)view.findViewById(R.id.shibiedaima_text);
            text.setText("怎样查找档案编号");
            Drawable dwrawable=getResources().getDrawable(R.drawable.danganbianhao);
            text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, dwrawable);
            dialog.setCancelable(true);
            AlertDialog a = dialog.create();
            // Zero spacing lets the inflated layout fill the dialog without the default padding.
            a.setView(view, 0, 0, 0, 0);
            a.show();
        }else {
            name=xmEdit.getText().toString();
            idcard=idcardEdit.getText().toString();
            // Checks run in order: empty name, empty ID, special characters, then length. The
            // first failure shows a toast and no request is sent.
            if(name==null||"".equals(name)){
                NewToast.makeText(this, "请输入驾驶员姓名", 3000).show();
            }else if(idcard==null||"".equals(idcard)){
                NewToast.makeText(this, "请输入驾驶员身份证号", 3000).show();
            }else {
                boolean containsSpecial = StringUtil
                        .StringFilter(idcard);
                if (containsSpecial) {
                    NewToast.makeText(this, "不能有特殊字符", 3000).show();
                }else if(idcard.length() != 15 && idcard.length() != 18){
                    NewToast.makeText(this, "您输入的身份证号有误", 3000).show();
                }else {
                    String url = getBaseUrl(this);
                    // Falls back to an empty string when no user id is stored.
                    String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
                    String uCode = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                    com.zentezo.xxt.json.JsonObjectWrapper jobj = new com.zentezo.xxt.json.JsonObjectWrapper();
                    com.zentezo.xxt.json.JsonObjectWrapper params = new com.zentezo.xxt.json.JsonObjectWrapper();
                    StringEntity entity = null;
                    try {
                        jobj.put("serviceName", "cos_drv_info");//接口名字
                        jobj.put("callType", "001");
                        params.put("userId", userId);
                        params.put("ucode", uCode);//手机唯一标示
                        params.put("xm",name);
                        // The ID-card text is sent under the key "clsbdh".
                        params.put("clsbdh", idcard);//车辆识别代号/车架号
                        jobj.put("params", params);
                        // The whole JSON string is encrypted, not just params, and then wrapped as
                        // a UTF-8 entity.
                        entity = new StringEntity(DesBase64Tool.encryptWithKey(jobj.toString(), "YOUR_DES_KEY"), "utf-8");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (java.nio.charset.UnsupportedCharsetException e) {
                        e.printStackTrace();
                    }
                    ViolationSummaryManager util = new ViolationSummaryManager(this, url);
                    // The listener receives this activity, giving it access to the stored name and
                    // idcard.
                    util.setManagerListener(new LicenseEasyQueryListener(this));
                    util.startManager(entity);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.violation_license_easy_query);

        ViolationDetailTopView violationDetailTopView=(ViolationDetailTopView)findViewById(R.id.violation_top_view);
        violationDetailTopView.setComTitle("简易查询");

        xmEdit = (EditText) findViewById(R.id.simple_license_xm);
        idcardEdit = (EditText) findViewById(R.id.simple_licese_idcard);
        dabhImage = (ImageView) findViewById(R.id.dabh_image);
        dabhImage.setOnClickListener(this);
        submitButton = (Button) findViewById(R.id.license_simple_submit);
        submitButton.setOnClickListener(this);
    }
}
