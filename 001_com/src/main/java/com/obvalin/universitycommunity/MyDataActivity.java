/*
 * Read-only profile page that fills its views from the user info object returned by
 * UserInfoManager.getUserInfo. The Edit button opens EditMyDataActivity with request code 0. When
 * that returns RESULT_OK, the views are reloaded and RESULT_OK is remembered. finish() always
 * reports the stored code, so the caller learns whether the profile changed.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 我的资料页
 */
public class MyDataActivity extends UcActivity implements OnClickListener {
    private ImageView headImage;// 头像

    private TextView trueName;// 真实姓名
    private TextView nickName;// 昵称
    private TextView signature;// 个性签名
    private TextView sex;// 性别
    private TextView birthday;// 生日
    private TextView phone;// 手机号
    private TextView email;// 邮箱
    private TextView city;// 居住城市
    private TextView school;// 学校
    private TextView department;// 院系
    private TextView enterSchool;// 入学时间
    private TextView hometown;// 家乡
    private TextView interest;// 兴趣爱好

    private final int defaultResult = 0;// 不变时默认参数
    /**
     * Starts at 0 and becomes RESULT_OK after a successful edit; finish hands it to setResult, so
     * one edit in a visit is enough for the caller to see RESULT_OK.
     */
    private int resultCode = 0;// 回传参数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_my_data);
        initViews();
    }

    /**
     * 初始化
     */
    @SuppressWarnings("deprecation")
    private void initViews() {
        findViewById(R.id.imgBack_uc_commontitle).setOnClickListener(this);

        TextView textView = (TextView) findViewById(R.id.tvTitle_uc_commontitle);
        textView.setText(R.string.uc_my_data);

        findViewById(R.id.tvProvince_uc_commontitle).setVisibility(View.GONE);

        // The first title option becomes a plain divider line with no padding, and the second
        // becomes the Edit text button.
        findViewById(R.id.tvOpt1_uc_commontitle).setBackgroundResource(R.drawable.uc_common_title_opt_line);
        findViewById(R.id.tvOpt1_uc_commontitle).setPadding(0, 0, 0, 0);

        TextView tvOpt2 = (TextView) findViewById(R.id.tvOpt2_uc_commontitle);
        tvOpt2.setBackgroundResource(R.drawable.uc_common_title_opt_bg);
        tvOpt2.setText(R.string.uc_edit);
        tvOpt2.setOnClickListener(this);

        headImage = (ImageView) findViewById(R.id.ivHead_uc_my_data);
        trueName = (TextView) findViewById(R.id.tvRealName_uc_my_data);
        nickName = (TextView) findViewById(R.id.tvNickName_uc_my_data);
        signature = (TextView) findViewById(R.id.tvAutograph_uc_my_data);
        sex = (TextView) findViewById(R.id.tvSex_uc_my_data);
        birthday = (TextView) findViewById(R.id.tvBirthday_uc_my_data);
        phone = (TextView) findViewById(R.id.tvPhone_uc_my_data);
        email = (TextView) findViewById(R.id.tvEmail_uc_my_data);
        city = (TextView) findViewById(R.id.tvCity_uc_my_data);
        school = (TextView) findViewById(R.id.tvSchool_uc_my_data);
        department = (TextView) findViewById(R.id.tvDepartments_uc_my_data);
        enterSchool = (TextView) findViewById(R.id.tvEnterSchool_uc_my_data);
        hometown = (TextView) findViewById(R.id.tvHometown_uc_my_data);
        interest = (TextView) findViewById(R.id.tvLike_uc_my_data);

        // Called last, because it writes into every view field assigned above.
        loadUserInfo();
    }

    /**
     * 装载用户数据
     */
    private void loadUserInfo() {
        // With no stored user info, every view keeps its layout default.
        UserInfoObject userInfo = UserInfoManager.getUserInfo(this);
        if (userInfo != null) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc()
                .showStubImage(R.drawable.community_headbg).showImageForEmptyUri(R.drawable.community_headbg)
                .showImageOnFail(R.drawable.community_headbg).build();
            // The same placeholder head image is used while loading, for an empty URL and on
            // failure.
            imageLoader.displayImage(userInfo.headImageUrl, headImage, options);
            nickName.setText(userInfo.nickName);
            if ("1".equals(userInfo.isv)) {
                Drawable drawable = getResources().getDrawable(R.drawable.uc_isv01);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
                // to its intrinsic size first; without them the badge would not appear.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                nickName.setCompoundDrawables(null, null, drawable, null);
            }
            trueName.setText(userInfo.trueName);
            signature.setText(userInfo.signature);

            // Index 0 of uc_sex is the fallback, and the tag holds the same code. For example,
            // gender "2" shows arr[2] with tag "2", while null or any other value shows arr[0]
            // with tag "0"; the array needs at least three entries.
            String[] arr = this.getResources().getStringArray(R.array.uc_sex);
            if ("1".equals(userInfo.gender)) {
                sex.setText(arr[1]);
                sex.setTag("1");
            } else if ("2".equals(userInfo.gender)) {
                sex.setText(arr[2]);
                sex.setTag("2");
            } else {
                sex.setText(arr[0]);
                sex.setTag("0");
            }

            birthday.setText(userInfo.birthdayStr);
            phone.setText(userInfo.phone);
            email.setText(userInfo.email);
            city.setText(userInfo.livingcityName);
            school.setText(userInfo.collegeName);
            department.setText(userInfo.departmentName);
            enterSchool.setText(userInfo.enterDateStr);
            hometown.setText(userInfo.hometownName);
            interest.setText(userInfo.interest);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the one used when the Edit button starts EditMyDataActivity.
        if (resultCode == RESULT_OK && requestCode == 0) {
            // The parameter shadows the field of the same name, so the field is reached through
            // this.
            this.resultCode = RESULT_OK;
            loadUserInfo();
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack_uc_commontitle) {
            finish();
        } else if (v.getId() == R.id.tvOpt2_uc_commontitle) {
            Intent intent = new Intent(this, EditMyDataActivity.class);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Both the back arrow and the default system back go through finish, so the stored result is
     * set on either exit.
     */
    @Override
    public void finish() {
        this.setResult(resultCode);
        super.finish();
    }
}
