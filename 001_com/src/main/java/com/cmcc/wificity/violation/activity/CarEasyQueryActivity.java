/*
 * Runs a simple violation lookup screen. The user picks a vehicle type from a dialog, enters a
 * plate number and a six-character identification code, and submits. onCreate binds the views and
 * type arrays and makes the activity the click listener for the type label, the code image and the
 * submit button, so onClick dispatches on which view was tapped. Submission checks the input in
 * sequence and stops at the first failure with a toast. Otherwise it packs one BasicInfoBean into
 * an Intent for CarListDetailsActivity, started for a result with request code 134.
 */
package com.cmcc.wificity.violation.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.ViolationBaseActivity;
import com.cmcc.wificity.violation.views.CarTypeAdapter;
import com.cmcc.wificity.violation.views.ViolationDetailTopView;
import com.cmcc.wificity.violation.views.ViolationDialog;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;
import com.cylalix.wicity.core.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CarEasyQueryActivity extends ViolationBaseActivity implements View.OnClickListener {

    TextView carTypeText;
    private EditText plateEdit;
    private EditText codeEdit;
    private Button submitButton;
    String[] carTypeNames;
    String[] carTypeCodes;
    private String plateNumber;
    private String codeNumber;
    private ImageView codeImage;
    /**
     * Type code sent as CARTYPE on submit. The shown code only reads it, so it stays "02" unless
     * something else reassigns it.
     */
    String carTypeCode = "02";
    public List<BasicInfoBean> list;
    //汽车类型 ture--教练车
    public boolean isCarNum(String returnStr, boolean istrainer) {
        // Null or whitespace-only input is rejected before any regex runs.
        if (returnStr == null || "".equals(returnStr.replace(" ", ""))) {
            return false;
        } else {
            //判断是否是车牌号
            Pattern pat;
            // matches() must cover the whole string, so both patterns accept exactly six
            // characters. Trainer plates are a letter, four letters or digits, then one CJK
            // character (e.g. "A1234学"). Other plates are a letter plus five letters or digits
            // (e.g. "A12345"). Embedded spaces fail both.
            if (istrainer) {
                pat = Pattern.compile("[A-Za-z][A-Za-z0-9]{4}[\u4e00-\u9fa5]$");
            } else {
                pat = Pattern.compile("[A-Za-z]{1}[A-Za-z0-9]{5}$");
            }
            Matcher mc = pat.matcher(returnStr);
            return mc.matches();
        }
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by reference. Anything that is not the type label or the code image
        // is treated as the submit button, the only other view given this listener.
        if (v == carTypeText) {
            List<String> list = new ArrayList<String>();
            list.clear();
            for (int i = 0; i < carTypeNames.length; i++) {
                list.add(carTypeNames[i]);
            }
            final ViolationDialog.Builder b = new ViolationDialog.Builder(this);
            b.customView = LayoutInflater.from(this).inflate(
                    R.layout.violation_cartype_list_main, null);
            b.title = "车辆类型";
            final ViolationDialog carTypeDialog = b.create();
            final ListView listview = (ListView) b.customView.findViewById(R.id.listview);
            CarTypeAdapter mAdapter = new CarTypeAdapter(CarEasyQueryActivity.this, list);
            // The listener receives both the activity and the dialog it belongs to. The dialog is
            // shown only after the adapter is attached to the list.
            mAdapter.setItemListener(new OptionSelectListener(this, carTypeDialog));
            listview.setAdapter(mAdapter);
            carTypeDialog.show();
        } else if (v == codeImage) {
            AlertDialog.Builder dialog1 = new AlertDialog.Builder(this);
            View layout = LayoutInflater.from(this).inflate(
                    R.layout.shibiedaima_dialog, null);
            dialog1.setCancelable(true);
            AlertDialog dialog = dialog1.create();
            // The layout is set on the built dialog with zero spacing rather than on the builder.
            // setCancelable(true) lets the back key dismiss it.
            dialog.setView(layout, 0, 0, 0, 0);
            dialog.show();
        } else {
            // The plate is upper-cased before validation, so lowercase letters pass the patterns.
            // The code keeps its case until it is stored.
            plateNumber = plateEdit.getText().toString().toUpperCase();
            codeNumber = codeEdit.getText().toString();
            if (TextUtils.isEmpty(plateNumber)) {
                NewToast.makeText(CarEasyQueryActivity.this, "请输入车牌号", 3000).show();
                return;
            }
            // The pattern is chosen from the label's visible text, not from carTypeCode.
            if (carTypeText.getText().toString().equals("教练车")) {
                if (!isCarNum(plateNumber, true)) {
                    NewToast.makeText(CarEasyQueryActivity.this, "请输入正确的车牌号", 3000).show();
                    return;
                }
            } else {
                if (!isCarNum(plateNumber, false)) {
                    NewToast.makeText(CarEasyQueryActivity.this, "请输入正确的车牌号", 3000).show();
                    return;
                }
            }
            // Length is counted in chars, so "ab12cd" passes here and then goes to StringFilter,
            // where a true result rejects it.
            if (TextUtils.isEmpty(codeNumber) || codeNumber.length() != 6) {
                NewToast.makeText(CarEasyQueryActivity.this, "请输入6位识别代码", 3000).show();
                return;
            }
            if (StringUtil.StringFilter(codeNumber)) {
                NewToast.makeText(CarEasyQueryActivity.this, "识别代码不能有特殊字符", 3000).show();
                return;
            }
            ArrayList<BasicInfoBean> list = new ArrayList<BasicInfoBean>();
            BasicInfoBean info = new BasicInfoBean();
            info.setCARTYPE(carTypeCode);
            Intent intent = new Intent(CarEasyQueryActivity.this, CarListDetailsActivity.class);
            info.setPLATENUMBER(plateNumber.toUpperCase());
            // Upper-casing the code here means lowercase input is accepted and sent in upper case.
            info.setCODE(codeNumber.toUpperCase());
            list.add(info);
            // The receiver gets a one-element list with position 0 and a fromwhere tag naming this
            // screen as the source.
            intent.putExtra("list", list);
            intent.putExtra("position", 0);
            intent.putExtra("fromwhere", "simplesearchcar");
            startActivityForResult(intent, 134);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.violation_car_easy_query);
        ViolationDetailTopView topView = (ViolationDetailTopView) this.findViewById(R.id.violation_top_view);
        topView.setComTitle("简易查询");
        carTypeText = (TextView) findViewById(R.id.car_type);
        plateEdit = (EditText) findViewById(R.id.cphm);
        codeEdit = (EditText) findViewById(R.id.sbdm);
        submitButton = (Button) findViewById(R.id.simple_submit);

        carTypeNames = getResources().getStringArray(R.array.violate_car);
        carTypeCodes = getResources().getStringArray(R.array.violate_car_code);

        // Each listener is registered after its view is looked up, so onClick's reference
        // comparisons see bound fields.
        carTypeText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        codeImage = (ImageView) findViewById(R.id.sbdm_image);
        codeImage.setOnClickListener(this);
    }
}
