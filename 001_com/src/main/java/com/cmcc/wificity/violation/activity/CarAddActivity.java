/*
 * Screen for adding a new vehicle plate record or editing an existing one, picked by the "flag"
 * intent extra ("0" means edit). onCreate fills the form, and in edit mode it also loads the
 * record from the intent. A submit click copies the inputs into plateNumber, identCode and
 * anotherName, validates them, and sends a check request through ViolationStatusManager. That
 * request's listener gets the mode number. keepCar and keepLicense later start the save or modify
 * request, so they rely on those fields, carType and, for modify, basicInfo, already being set by
 * the submit step.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.ViolationConfig;
import com.cmcc.wificity.violation.ViolationBaseActivity;
import com.cmcc.wificity.violation.views.CarTypeAdapter;
import com.cmcc.wificity.violation.views.ViolationDetailTopView;
import com.cmcc.wificity.violation.views.ViolationDialog;
import com.cmcc.wificity.weizhangchaxun.manager.ViolationStatusManager;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;
import com.cylalix.wicity.core.StringUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public class CarAddActivity extends ViolationBaseActivity implements View.OnClickListener{

    ViolationDetailTopView topView;
    private EditText plateNumberInput;
    private EditText codeInput;
    private EditText descInput;
    private Button submitButton;
    private Button cancelButton;

    //车类型标题里面的字符串数组
    String[] carTypes;
    //车类型标题传给服务器的代号数组
    String[] carTypeCodes;
    TextView carTypeView;
    private TextView tipsView;
    //提交的车牌号码
    String plateNumber;
    //提交的识别代码
    String identCode;
    private String anotherName;
    Context context;
    private String flag;
    /**
     * Number of plates the caller says already exist; it defaults to 0 when the extra is absent,
     * and adding is refused from 5 upward.
     */
    private int count;
    /**
     * Only set in edit mode; it stays null when adding, so buildModifyParams must not run on the
     * add path.
     */
    private BasicInfoBean basicInfo;
    /**
     * Sent as-is in every request: it starts as the add-mode default and is replaced by the bean's
     * code in edit mode.
     */
    String carType = "02";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.violation_addcars);
        context = this;
        topView = (ViolationDetailTopView) findViewById(R.id.violation_top_view);
        tipsView = (TextView) findViewById(R.id.tips);
        carTypeView = (TextView) findViewById(R.id.car_type);
        plateNumberInput = (EditText) findViewById(R.id.cphm);
        codeInput = (EditText) findViewById(R.id.sbdm);
        descInput = (EditText) findViewById(R.id.desc);
        submitButton = (Button) findViewById(R.id.submit);
        cancelButton = (Button) findViewById(R.id.cancel);

        carTypes = getResources().getStringArray(R.array.violate_car);
        carTypeCodes = getResources().getStringArray(R.array.violate_car_code);

        carTypeView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        Intent intent = getIntent();
        flag = intent.getStringExtra("flag");
        count = intent.getIntExtra("count", 0);
        // Only the exact string "0" selects edit; a missing or any other flag value falls through
        // to add mode.
        if ("0".equals(flag)) {// 编辑修改车牌信息
            tipsView.setVisibility(View.GONE);
            basicInfo = (BasicInfoBean) intent.getSerializableExtra("bean");
            // The extra "bean" must be present in edit mode, otherwise this dereference fails. Its
            // type code is turned back into a label via ViolationConfig's name map.
            carType = basicInfo.getCARTYPE();
            carTypeView.setText(ViolationConfig.getCarTypeNames().get(carType));
            plateNumberInput.setText(basicInfo.getPLATENUMBER());
            codeInput.setText(basicInfo.getCODE());
            descInput.setText(basicInfo.getANOTHERNAME());

            topView.setComTitle("编辑车辆");
        } else {// 添加车牌信息
            topView.setComTitle("添加车辆");
        }
    }

    @Override
    public void onClick(View v) {
        // Opens a dialog listing every carTypes label; the adapter's CarItemSelectListener
        // receives both this activity and the dialog, so it can act on the choice and close it.
        if (v == carTypeView) {

            List<String> dataList = new ArrayList<String>();
            dataList.clear();
            int size = carTypes.length;
            for (int i = 0; i < size; i++) {
                dataList.add(carTypes[i]);
            }

            ViolationDialog.Builder builder = new ViolationDialog.Builder(this);
            View layout = LayoutInflater.from(context).inflate(
                    R.layout.violation_cartype_list_main, null);
            builder.customView = layout;
            builder.title = "车辆类型";
            final ViolationDialog create = builder.create();

            ListView lv = (ListView) layout.findViewById(R.id.listview);
            CarTypeAdapter mAdapter = new CarTypeAdapter(context, dataList);
            mAdapter.setItemListener(new CarItemSelectListener(
                    CarAddActivity.this, create));
            lv.setAdapter(mAdapter);
            create.show();

        } else if (v == submitButton) {
            // Fields are captured here and reused later by the request builders and reloadCarList,
            // so they hold whatever was entered at the most recent submit.
            plateNumber = plateNumberInput.getText().toString();
            identCode = codeInput.getText().toString();
            anotherName = descInput.getText().toString();
            if (TextUtils.isEmpty(plateNumber)) {
                NewToast.makeToast(getApplicationContext(), "请输入车牌号", NewToast.SHOWTIME).show();
                return;
            } else if ("教练车".equals(carTypeView.getText().toString())) {
                if (!isCarNum(plateNumber, true)) {
                    NewToast.makeToast(context, "请输入正确的车牌号", NewToast.SHOWTIME).show();
                    return;
                }
            } else {
                if (!isCarNum(plateNumber, false)) {
                    NewToast.makeText(context, "请输入正确的车牌号", 3000).show();
                    return;
                }
            }

            // The code must be exactly 4 characters, so "12345" or "" is rejected.
            // StringUtil.StringFilter returning true is treated as containing special characters.
            if (TextUtils.isEmpty(identCode) || identCode.length() != 4) {
                NewToast.makeToast(getApplicationContext(), "请输入4位识别代码", NewToast.SHOWTIME).show();
            } else if (StringUtil.StringFilter(identCode)) {
                NewToast.makeToast(getApplicationContext(), "识别代码不能有特殊字符", NewToast.SHOWTIME).show();
            } else {
                // Edit passes mode 2 and add passes mode 1; that number goes only to
                // CarAddVerifyListener, not into the request body.
                if ("0".equals(flag)) {// 编辑修改车牌信息
                    requestDataCheck(2);
                } else {// 添加车牌信息
                    // With count 4 a fifth plate may still be added; at 5 or more a notice dialog
                    // is shown instead and no request is sent.
                    if (count < 5) {
                        requestDataCheck(1);
                    } else {
                        ViolationDialog.Builder ib = new ViolationDialog.Builder(context);
                        ib.title = "提示";
                        ib.message = "已有5个车牌信息,不能继续添加";
                        ib.setPositiveButton("我知道了", -1, new CarAddDismissListener(this));
                        ib.create().show();
                    }
                }
            }
        } else if (v == cancelButton) {
            finish();
        }
    }

    /**
     * Posts the plate check; what happens on the response is left to CarAddVerifyListener for the
     * given mode.
     */
    private void requestDataCheck(int type) {
        String requestUrl = "http://203.0.113.10:8080/appserver/externalAction!external.action?"
                + "phoneNumber=13800000000&serverName=weizhangTicket&methodName=isDataCorrect";
        ViolationStatusManager parkingHttp = new ViolationStatusManager(CarAddActivity.this, requestUrl);
        parkingHttp.setManagerListener(new CarAddVerifyListener(this, type));
        parkingHttp.startManager(buildCheckParams());
    }

    /**
     * Plate and code are upper-cased, so "a12345" is checked as "A12345". Unlike the save and
     * modify bodies, the plate is not encrypted here. Returns null if UTF-8 encoding is rejected.
     */
    private HttpEntity buildCheckParams() {
        List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
        nameValuePairList.add(new BasicNameValuePair("type", "1"));
        nameValuePairList.add(new BasicNameValuePair("carType", carType));
        nameValuePairList.add(new BasicNameValuePair("plateNumber", plateNumber.toUpperCase()));
        nameValuePairList.add(new BasicNameValuePair("code", identCode.toUpperCase()));
        UrlEncodedFormEntity formEntity = null;
        try {
            formEntity = new UrlEncodedFormEntity(nameValuePairList, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return formEntity;
    }

    /**
     * Edit-mode body: it adds the record's status and seq from basicInfo, which is why basicInfo
     * must be set. The user id comes from preferences and falls back to "" when none is stored.
     */
    final HttpEntity buildModifyParams() {
        String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
        List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
        nameValuePairList.add(new BasicNameValuePair("userId", userId));
        nameValuePairList.add(new BasicNameValuePair("type", "1"));
        nameValuePairList.add(new BasicNameValuePair("accessType", "01"));
        nameValuePairList.add(new BasicNameValuePair("carType", carType));
        try {
            // The plate is DES-encrypted with Base64.key; if encryption throws, the field is still
            // sent, but as an empty string.
            nameValuePairList.add(new BasicNameValuePair("plateNumber", Des.encrypt(plateNumber.toUpperCase(), Base64.key)));
        } catch (Exception e) {
            e.printStackTrace();
            nameValuePairList.add(new BasicNameValuePair("plateNumber", ""));
        }
        nameValuePairList.add(new BasicNameValuePair("code", identCode.toUpperCase()));
        nameValuePairList.add(new BasicNameValuePair("status", basicInfo.getSTATUS()));
        nameValuePairList.add(new BasicNameValuePair("seq", basicInfo.getSEQ()));
        // The alias is sent only when it is non-empty, so clearing it omits the field rather than
        // sending a blank value.
        if (!TextUtils.isEmpty(anotherName)) {
            nameValuePairList.add(new BasicNameValuePair("anotherName", anotherName));
        }
        UrlEncodedFormEntity formEntity = null;
        try {
            formEntity = new UrlEncodedFormEntity(nameValuePairList, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return formEntity;
    }

    /**
     * Same body as buildModifyParams but without status and seq, so it does not touch basicInfo
     * and works in add mode.
     */
    final HttpEntity buildKeepParams() {
        String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
        List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
        nameValuePairList.add(new BasicNameValuePair("userId", userId));
        nameValuePairList.add(new BasicNameValuePair("type", "1"));
        nameValuePairList.add(new BasicNameValuePair("accessType", "01"));
        nameValuePairList.add(new BasicNameValuePair("carType", carType));
        try {
            nameValuePairList.add(new BasicNameValuePair("plateNumber", Des.encrypt(plateNumber.toUpperCase(), Base64.key)));
        } catch (Exception e) {
            e.printStackTrace();
            nameValuePairList.add(new BasicNameValuePair("plateNumber", ""));
        }
        nameValuePairList.add(new BasicNameValuePair("code", identCode.toUpperCase()));

        if (!TextUtils.isEmpty(anotherName)) {
            nameValuePairList.add(new BasicNameValuePair("anotherName", anotherName));
        }
        UrlEncodedFormEntity formEntity = null;
        try {
            formEntity = new UrlEncodedFormEntity(nameValuePairList, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return formEntity;
    }

    /**
     * Entry point for saving a new record; it reuses the fields captured at submit.
     */
    final void keepCar() {
        requestKeepCarInfo(this);
    }

    /**
     * Entry point for saving an edit; it needs basicInfo from edit mode.
     */
    final void keepLicense() {
        requestModifyCarInfo(this);
    }

    // 保存新添加的车牌信息
    static void requestKeepCarInfo(CarAddActivity activity) {
        String requestUrl = "http://203.0.113.10:8080/appserver/externalAction!external.action?"
                + "phoneNumber=13800000000&serverName=weizhangTicket&methodName=keepViolationInfo";
        ViolationStatusManager keepHttp = new ViolationStatusManager(activity, requestUrl);
        keepHttp.setManagerListener(new CarAddLoadListener(activity));
        keepHttp.startManager(activity.buildKeepParams());
    }

    // 提交修改后的车牌信息
    static void requestModifyCarInfo(CarAddActivity activity) {
        String requestUrl = "http://203.0.113.10:8080/appserver/externalAction!external.action?"
                + "phoneNumber=13800000000&serverName=weizhangTicket&methodName=modyViolationInfo";
        ViolationStatusManager modifyHttp = new ViolationStatusManager(activity, requestUrl);
        modifyHttp.setManagerListener(new CarEditLoadListener(activity));
        modifyHttp.startManager(activity.buildModifyParams());
    }

    // 打开当前车辆的违章详情
    static void reloadCarList(CarAddActivity activity) {
        ArrayList<BasicInfoBean> beanList = new ArrayList<BasicInfoBean>();
        BasicInfoBean bean = new BasicInfoBean();
        bean.setCARTYPE(activity.carType);
        bean.setPLATENUMBER(activity.plateNumber.toUpperCase());
        bean.setCODE(activity.identCode);
        beanList.add(bean);
        Intent intent = new Intent(activity, CarListDetailsActivity.class);
        intent.putExtra("list", beanList);
        intent.putExtra("position", 0);
        activity.startActivity(intent);
    }

    /**
     * 判断输入车型，输入的车牌号是否符合格式;由字母和汉字组成的教练车牌号
     *
     * @param number, 输入车牌号码
     * @param flag，    车型，为true是教练车，false是其他车型
     * @return true 通过车牌号码格式检测
     */
    public boolean isCarNum(String number, boolean flag) {
        String numberRight;
        // Spaces are removed only for this emptiness test; the pattern still runs on the original
        // string, so "A 12345" fails.
        if (number != null && !"".equals(number.replace(" ", ""))) {
            if (flag) { // 学校教练车的车牌格式
                // Coach plate: a letter, four letters or digits, then one Han character in the
                // range 4E00 to 9FA5, six characters in all; for example, five characters like
                // "A1234" followed by a Han character.
                numberRight = "[A-Za-z][A-Za-z0-9]{4}[\u4E00-\u9FA5]$";
            } else { // 其他车型
                // Other plates are exactly six characters: a letter, then five letters or digits.
                // "A12345" passes, while "12345A" and "A1234" fail.
                numberRight = "[A-Za-z]{1}[A-Za-z0-9]{5}$";
            }
            Pattern p = Pattern.compile(numberRight);
            Matcher matcher = p.matcher(number);
            // matches() must match the whole input, so extra characters before or after a valid
            // plate also fail.
            return matcher.matches();
        }
        return false;
    }
}
