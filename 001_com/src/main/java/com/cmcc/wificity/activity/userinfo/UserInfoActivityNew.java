/*
 * Shows the signed-in user's profile screen with cached personal details, level progress, lottery
 * and card counters, and order and activity badges. onCreate inflates two header layouts into
 * UITableView rows, wires click listeners to helper listener classes and fills the views from
 * values cached in PreferenceUtils. Every onResume starts five network loads, each through a
 * manager given a JSON or URL request and one of the listener fields. Those listeners are built
 * with this activity, so they can reach its package-visible views, fields and methods.
 * refreshUserInfoContainerView writes server values back into preferences, and later resumes read
 * them again for display.
 */
package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.activity.manager.QqjNzjStatusManager;
import com.cmcc.wificity.activity.userinfo.award.MySigninLoader;
import com.cmcc.wificity.activity.userinfo.award.RemindOrderLoader;
import com.cmcc.wificity.activity.userinfo.award.RetCodeMessageManager;
import com.cmcc.wificity.activity.userinfo.award.SignInfoManager;
import com.cmcc.wificity.activity.userinfo.bean.MyltysignBean;
import com.cmcc.wificity.activity.userinfo.bean.RemindOrder;
import com.cmcc.wificity.activity.userinfo.bean.RemindOrderList;
import com.cmcc.wificity.activity.userinfo.bean.SignInfoBean;
import com.cmcc.wificity.login.api.CryptoHelper;
import com.cmcc.wificity.login.loginbean.RemoveBindManager;
import com.cmcc.wificity.login.loginbean.UserInfoParser;
import com.cmcc.wificity.login.loginbean.WicityerUserInfo;
import com.cmcc.wificity.model.City;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.cmcc.wificity.plus.core.utils.NumberUtils;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.WebImageView;
import com.cmcc.wificity.smartbus.config.AppConfig;
import com.cmcc.wificity.utils.AppUtils;
import com.cmcc.wificity.utils.ServerConfig;
import com.cmcc.wificity.views.uitable.UITableView;
import com.cmcc.wificity.views.uitable.model.BasicItem;
import com.cmcc.wificity.views.uitable.model.ViewItem;
import com.cmcc.wificity.zactivityarea.bean.AAListBean;
import com.cmcc.wificity.zactivityarea.parser.ActivityGroupLoadManager;
import com.calnolor.account.MainActivity;

import java.util.List;

import org.elderen.client.StringUtil;
import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener only for the order row; onCreate registers this activity on
 * orderLayout and on no other view.
 */
public class UserInfoActivityNew extends Activity implements View.OnClickListener {

    private UITableView mainTable;
    private UITableView secondTable;
    private LinearLayout basicInfoLayout;
    private LinearLayout levelView;
    /**
     * Fields without the private modifier are package-visible, so the listener classes in this
     * package that receive this activity can reach them.
     */
    TextView gradeView;
    TextView levelValueView;
    TextView finishTaskView;
    TextView gotView;
    TextView needValueView;
    TextView unclaimedView;
    private TextView myOrderView;
    TextView activityBadge;
    private LinearLayout orderLayout;
    TextView orderBadge;
    private Button jibangButton;
    ImageButton signButton;
    private LinearLayout buqianLayout;
    private LinearLayout choujiangLayout;
    LinearLayout qqLayout;
    TextView qqValueView;
    View qqLine;
    private TextView buqianDescView;
    private TextView choujiangCountView;
    private TextView emailView;
    private TextView mobileView;
    private TextView accountNameView;
    TextView signView;
    TextView birthdayView;
    private TextView cityNameView;
    TextView bloodTypeView;
    TextView maritalView;
    TextView sexView;
    TextView likeView;
    TextView professionView;
    private TextView billTypeView;
    private TextView queryTypeView;
    private TextView orderTypeView;
    private ImageButton editButton;
    WebImageView userImage;
    WebImageView levelImage;
    TextView userSignInfoView;

    /**
     * tokenId and userId are read once in onCreate; buildUserInfoEntity and buildAttInfoEntity use
     * the userId field, while the static builders read the id from preferences again.
     */
    private String tokenId;
    private String userId;
    private String username;
    private String mail;
    private String phone;
    private String account;

    private String avatarUrl;
    private String birthdayValue;
    private String likeValue;
    private String maritalValue;
    private String signValue;
    /**
     * Numeric gender code as a string, read from the userSex preference;
     * refreshUserInfoContainerView reloads it before choosing a default avatar.
     */
    String sexValue;
    private String bloodType;
    private String profession;
    /**
     * Set from the server's city value in refreshUserInfoContainerView; no view on this screen
     * displays it.
     */
    String city;
    private String cityValue;

    /**
     * At most one dialog is tracked; showLoading replaces it only when it is null or hidden, and
     * dismissLoading closes it.
     */
    ProgressDialog loadingDialog;
    List<City> cities = null;
    /**
     * Indexed by gender code minus one; a code of 0 or below selects the third entry, so "2" gives
     * index 1 and "0" gives index 2.
     */
    String[] genderOptions = new String[] { "男", "女", "保密" };
    private String[] bloodTypeOptions = new String[] { "O", "A", "B", "AB" };
    /**
     * Indexed directly by the marital code, so "1" selects the second entry; a code outside 0 to 2
     * throws.
     */
    String[] maritalOptions = new String[] { "未婚", "已婚", "离异" };
    String bloodTypeValue = null;

    /**
     * Filled through aaListListener and forwarded by onClick under "MAALISTBEAN"; it stays null
     * until that load delivers data.
     */
    AAListBean aaListBean;
    private String tempText = null;

    private boolean pendingFlagUnused = false;
    private boolean pendingFlag = false;
    String defaultOrderState = "0";
    /**
     * Forwarded by onClick under "MREMINDORDERLIST"; null until the reminder load fills it.
     */
    RemindOrderList remindOrderList = null;
    boolean pendingEnabled = true;
    /**
     * Each listener is created once per activity instance, so every onResume reuses the same
     * listener objects for its new requests.
     */
    private AbstractWebLoadManager.OnWebLoadListener<AAListBean> aaListListener = new ActivityCountLoadListener(this);

    private AbstractWebLoadManager.OnWebLoadListener<List<RemindOrder>> reminderListener = new RemindOrderLoadListener(this);

    /**
     * Package-visible because loadSignIn passes it to the manager that handles the compNoti
     * request.
     */
    AbstractWebLoadManager.OnWebLoadListener<String[]> stringsListener = new SignInLoadListener(this);

    private AbstractWebLoadManager.OnWebLoadListener<SignInfoBean> signInfoListener = new SignInInfoLoadListener(this);

    private AbstractWebLoadManager.OnWebLoadListener<WicityerUserInfo> userInfoListener = new UserInfoLoadListener(this);
    private AbstractWebLoadManager.OnWebLoadListener<MyltysignBean> mytysignListener = new MyLotterySignLoadListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below, or they would all return
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info_new);

        billTypeView = (TextView) findViewById(R.id.zhangdanlei);

        queryTypeView = (TextView) findViewById(R.id.chaxunlei);

        orderTypeView = (TextView) findViewById(R.id.dingdanlei);

        birthdayView = (TextView) findViewById(R.id.birthday_value);
        emailView = (TextView) findViewById(R.id.email_value);
        mobileView = (TextView) findViewById(R.id.mobilephone_value);
        cityNameView = (TextView) findViewById(R.id.city_name_value);
        bloodTypeView = (TextView) findViewById(R.id.bloodtype_value);
        maritalView = (TextView) findViewById(R.id.maritalstatus_value);

        qqLayout = (LinearLayout) findViewById(R.id.qq_ll);
        qqValueView = (TextView) findViewById(R.id.qq_value);
        qqLine = findViewById(R.id.qq_line);
        jibangButton = (Button) findViewById(R.id.jibang);
        // The jibang button opens the unbind flow through UnbindClickListener, which is given this
        // activity.
        jibangButton.setOnClickListener(new UnbindClickListener(this));
        sexView = (TextView) findViewById(R.id.sex_value);
        likeView = (TextView) findViewById(R.id.like_value);
        professionView = (TextView) findViewById(R.id.profession_value);

        editButton = (ImageButton) findViewById(R.id.right_btn);
        // The shared title-bar right button is made visible here and restyled as an edit button
        // for this screen.
        editButton.setVisibility(View.VISIBLE);
        editButton.setBackgroundResource(R.drawable.msg_btn_edit);
        editButton.setOnClickListener(new ModifyUserInfoClickListener(this));

        // Inflated without a parent and not yet attached, so its child views must be looked up on
        // basicInfoLayout rather than on the activity.
        basicInfoLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.user_info_1, null);
        userImage = (WebImageView) basicInfoLayout.findViewById(R.id.user_image);
        accountNameView = (TextView) basicInfoLayout.findViewById(R.id.account_name_value);
        signView = (TextView) basicInfoLayout.findViewById(R.id.sign_value);
        userSignInfoView = (TextView) basicInfoLayout.findViewById(R.id.user_sign_info);
        signButton = (ImageButton) basicInfoLayout.findViewById(R.id.user_sign_button);
        signButton.setOnClickListener(new SignClickListener(this));

        mainTable = (UITableView) findViewById(R.id.uiTableView);
        ViewItem view = new ViewItem(basicInfoLayout);
        // The header row holds its own sign button, so the row itself is made non-clickable inside
        // the table.
        view.setClickable(false);
        mainTable.addViewItem(view);
        // All items are added before commit, and secondTable below follows the same order: add the
        // items, then commit.
        mainTable.commit();

        levelView = (LinearLayout) getLayoutInflater().inflate(R.layout.user_info_2, null);
        levelImage = (WebImageView) levelView.findViewById(R.id.user_level_img);
        gradeView = (TextView) levelView.findViewById(R.id.user_grade);
        levelValueView = (TextView) levelView.findViewById(R.id.user_level_value);
        finishTaskView = (TextView) levelView.findViewById(R.id.user_finsh_task);
        gotView = (TextView) levelView.findViewById(R.id.user_got);
        needValueView = (TextView) levelView.findViewById(R.id.user_need_value);
        unclaimedView = (TextView) levelView.findViewById(R.id.user_unclaimed);
        secondTable = (UITableView) findViewById(R.id.uiTableView2);
        // secondTable holds three rows in this order: the title item, the level view, and the
        // rules item; its click listener is attached after commit.
        secondTable.addBasicItem(new BasicItem("我的身价"));
        ViewItem view1 = new ViewItem(levelView);
        view1.setClickable(false);
        secondTable.addViewItem(view1);
        secondTable.addBasicItem(new BasicItem("规则介绍"));
        secondTable.commit();
        secondTable.setClickListener(new UserInfoItemClickListener(this));

        myOrderView = (TextView) findViewById(R.id.userinfo_my_order);

        orderBadge = (TextView) findViewById(R.id.dingdanlei_jiaobiao);
        orderLayout = (LinearLayout) findViewById(R.id.order_linnear);
        // Clicks on the order row go to onClick, which opens MainActivity with the loaded reminder
        // and activity data.
        orderLayout.setOnClickListener(this);

        activityBadge = (TextView) findViewById(R.id.huodonglei_jiaobiao);

        buqianLayout = (LinearLayout) findViewById(R.id.buqian_item);
        buqianLayout.setOnClickListener(new SignCalendarClickListener(this));

        choujiangLayout = (LinearLayout) findViewById(R.id.choujiang_item);
        choujiangLayout.setOnClickListener(new OnLinePrizeClickListener(this));

        buqianDescView = (TextView) findViewById(R.id.buqianmiaoshu_tv);
        buqianDescView.setText("补签功能即将推出,\n敬请期待");

        choujiangCountView = (TextView) findViewById(R.id.choujiangcishu_tv);

        // Zeros fill both counter views until lottery data arrives; this call also replaces the
        // text just set on buqianDescView.
        showLotteryStats(0, 0, 0, 0);
        // Adds this activity to the shared AppUtils.activityList.
        AppUtils.activityList.add(UserInfoActivityNew.this);
        // Every cached value defaults to an empty string, so the checks below compare with ""
        // rather than null.
        tokenId = PreferenceUtils.getInstance().getSettingStr("usertokenId", "");

        userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");

        mail = PreferenceUtils.getInstance().getSettingStr("mail", "");

        phone = PreferenceUtils.getInstance().getSettingStr("phone", "");

        account = PreferenceUtils.getInstance().getSettingStr("useraccount", "");

        username = PreferenceUtils.getInstance().getSettingStr("username", "");

        AppUtils.checkFlag = false;

        mail = PreferenceUtils.getInstance().getSettingStr("mail", "");

        phone = PreferenceUtils.getInstance().getSettingStr("phone", "");
        mobileView.setText(phone);
        // An empty cached email is shown with a fixed placeholder instead of a blank field.
        emailView.setText(StringUtil.isEmpty(mail) ? "无" : mail);
        accountNameView.setText(username);

        birthdayValue = PreferenceUtils.getInstance().getSettingStr("userLoginBirthday", "");
        cityValue = PreferenceUtils.getInstance().getSettingStr("userLoginCity", "");
        bloodType = PreferenceUtils.getInstance().getSettingStr("userLoginBlood", "");
        sexValue = PreferenceUtils.getInstance().getSettingStr("userSex", "");
        maritalValue = PreferenceUtils.getInstance().getSettingStr("userLoginMaritalstatus", "");
        likeValue = PreferenceUtils.getInstance().getSettingStr("userLoginLike", "");
        signValue = PreferenceUtils.getInstance().getSettingStr("userLoginSign", "");
        profession = PreferenceUtils.getInstance().getSettingStr("userLoginProfession", "");

        avatarUrl = PreferenceUtils.getInstance().getSettingStr("userlogourl", "");
        // The avatar is fetched only when a URL was cached; otherwise the layout's default image
        // stays.
        if (!avatarUrl.equals("")) {
            userImage.setURLAsync(avatarUrl);
        }

        // The try block covers a non-numeric gender code, which leaves sexView unchanged; "1"
        // shows the first option and "0" shows the third.
        try {
            if (!sexValue.equals("")) {
                int gender = Integer.parseInt(sexValue);
                sexView.setText(genderOptions[gender > 0 ? gender - 1 : 2]);
            }
        } catch (Exception e) {

        }
        birthdayView.setText(birthdayValue);
        bloodTypeView.setText(bloodType);

        // Unlike gender, the marital code is parsed outside any try, so the cached value must be a
        // valid index.
        if (maritalValue != null && !maritalValue.equals("")) {
            final int position = Integer.parseInt(maritalValue);
            maritalView.setText(maritalOptions[position]);
        }

        likeView.setText(likeValue);
        signView.setText(signValue);
        professionView.setText(profession);

    }

    /**
     * Builds the request body for the user's activity list, asking for page 1 with 50 entries; it
     * returns null if either caught exception occurs.
     */
    private HttpEntity buildActivityListEntity() {
        String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
        String keyStr = "";

        JSONObject _json = new JSONObject();
        try {
            _json.put("serviceName", "ams_my_act_list_req");
            _json.put("callType", "001");
            JSONObject params = new JSONObject();
            params.put("userId", userId);
            params.put("ucode", PhoneUtils.getDeviceId(this));
            params.put("ip", AppUtils.getIpAddress());
            params.put("areaCode", WicityApplication.CITY_ID);
            params.put("phoneVer", android.os.Build.MODEL);
            // phoneSysVer always carries an android prefix: release "8.1" becomes "android8.1",
            // while a release string that already contains "android" in any case is sent
            // unchanged.
            if (android.os.Build.VERSION.RELEASE.toUpperCase().indexOf("ANDROID") != -1) {
                params.put("phoneSysVer", android.os.Build.VERSION.RELEASE);
            } else {
                params.put("phoneSysVer", "android" + android.os.Build.VERSION.RELEASE);
            }
            // keyStr is an empty string, so the ua parameter is always sent empty.
            params.put("ua", keyStr);
            params.put("pageSize", "50");
            params.put("currentPage", "1");

            _json.put("params", params);
            return new StringEntity(_json.toString(), "UTF-8");
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (java.nio.charset.UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Argument order differs from display order: the first view shows totalDraws and then
     * remainingChances, the second shows usedPackages and then remainingPackages. For example (3,
     * 5, 1, 2) shows 5 drawn with 3 chances left, and 1 card used with 2 left. The numbers are red
     * through font tags, and BR splits each text into two lines.
     */
    final void showLotteryStats(int remainingChances, int totalDraws, int usedPackages, int remainingPackages) {
        final String chanceStr = String.valueOf(remainingChances);
        final String drawCountStr = String.valueOf(totalDraws);
        final String usedStr = String.valueOf(usedPackages);
        final String remainingStr = String.valueOf(remainingPackages);
        choujiangCountView.setText(Html.fromHtml("已抽中 " + "<font color=\"#ff0000\">" + drawCountStr
            + "</font> " + "次 " + "<BR />" + "剩余 " + "<font color=\"#ff0000\">" + chanceStr + "</font> "
            + "次机会"));
        buqianDescView.setText(Html.fromHtml("已使用 " + "<font color=\"#ff0000\">" + usedStr + "</font> "
            + "张补签卡" + "<BR />" + "剩余 " + "<font color=\"#ff0000\">" + remainingStr + "</font> "
            + "张补签卡"));
    }

    /**
     * A new dialog is created only when none is showing, so repeated calls while loading do not
     * stack dialogs; back can cancel it.
     */
    final void showLoading() {
        if (this.loadingDialog == null || !this.loadingDialog.isShowing()) {
            this.loadingDialog = ProgressDialog.show(this, null, this.getString(R.string.loading_message));
            this.loadingDialog.setCancelable(true);
            this.loadingDialog.show();
        }
    }

    // 将服务器返回的用户信息写入本地设置并刷新界面
    final void refreshUserInfoContainerView(WicityerUserInfo info) {
        // The whole update runs in one try block with an empty catch, so the first exception stops
        // the remaining steps silently. Preferences and views written before that point keep their
        // new values, and the login broadcast at the end is not sent.
        try {
            String thirdUid = info.getThirdUid();
            if (!TextUtils.isEmpty(thirdUid)) {
                // thirdUid is comma-separated; "a,b" shows the bound text with a count of 2, and a
                // single id shows the bound text alone.
                String[] uids = thirdUid.split(",");
                this.qqLayout.setVisibility(View.VISIBLE);
                this.qqLine.setVisibility(View.VISIBLE);
                if (uids.length == 1) {
                    this.qqValueView.setText("已绑定");
                } else {
                    this.qqValueView.setText("已绑定" + uids.length + "个账号");
                }
            } else {
                this.qqLayout.setVisibility(View.GONE);
                this.qqLine.setVisibility(View.GONE);
            }
            if (info.getBirthday() != null) {
                PreferenceUtils.getInstance().SetSettingString("userLoginBirthday", info.getBirthday());
                this.birthdayView.setText(info.getBirthday());
            }
            if (info.getBloodtype() != null) {
                PreferenceUtils.getInstance().SetSettingString("userLoginBlood", info.getBloodtype());
                this.bloodTypeValue = info.getBloodtype();
                this.bloodTypeView.setText(info.getBloodtype());
            }
            // The marital code is cached and used as an index into maritalOptions, so it must be
            // "0", "1" or "2".
            if (info.getMaritalstatus() != null && !info.getMaritalstatus().equals("")) {
                PreferenceUtils.getInstance().SetSettingString("userLoginMaritalstatus", info.getMaritalstatus());
                int position = Integer.parseInt(info.getMaritalstatus());
                this.maritalView.setText(this.maritalOptions[position]);
            }
            // The gender view updates here, but the userSex preference is written only near the
            // end of this method.
            if (info.getGender() != null) {
                int gender = Integer.parseInt(info.getGender());
                if (gender > 0) {
                    this.sexView.setText(this.genderOptions[gender - 1]);
                } else {
                    this.sexView.setText(this.genderOptions[2]);
                }
            }
            if (info.getCity() != null) {
                this.city = info.getCity();
            }
            // The cached avatar URL is cleared first, so it stays empty when the server sends no
            // avatar.
            PreferenceUtils.getInstance().SetSettingString("userlogourl", "");
            if (info.getAvatar() != null) {
                // 根据头像路径的来源拼出完整地址
                String logoUrl = "http://203.0.113.1:8080" + info.getAvatar() + ".jpg";
                // Prefixes are compared in lowercase, and the first match wins;
                // "/flycityclient/imgupload/a" becomes the first host plus that path plus ".jpg".
                if (info.getAvatar().toLowerCase().startsWith("/city/uploadfile/avatar/data")) {
                    logoUrl = "http://203.0.113.2" + info.getAvatar() + "_big.jpg";
                } else if (info.getAvatar().toLowerCase().startsWith("http://203.0.113.1:8080")) {
                    // A path already on the first host is kept as given, gaining ".jpg" only when
                    // it has none.
                    if (info.getAvatar().toLowerCase().indexOf(".jpg") != -1) {
                        logoUrl = info.getAvatar();
                    } else {
                        logoUrl = new StringBuilder(String.valueOf(info.getAvatar())).append(".jpg").toString();
                    }
                } else if (info.getAvatar().toLowerCase().startsWith("/flycityclient/imgupload")) {
                    if (info.getAvatar().toLowerCase().indexOf(".jpg") != -1) {
                        logoUrl = "http://203.0.113.1:8080" + info.getAvatar();
                    } else {
                        logoUrl = "http://203.0.113.1:8080" + info.getAvatar() + ".jpg";
                    }
                }
                // The final URL is cached under both userlogourl and userLoginlogourl, and then
                // loaded into the avatar view.
                PreferenceUtils.getInstance().SetSettingString("userlogourl", logoUrl);
                PreferenceUtils.getInstance().SetSettingString("userLoginlogourl", logoUrl);
                this.userImage.setURLAsync(logoUrl);
            } else {
                // With no avatar, the default image depends on the cached userSex, read before
                // this method writes the new gender; "2" picks the female drawable and any other
                // value the male one.
                this.sexValue = PreferenceUtils.getInstance().getSettingStr("userSex", "");
                if (this.sexValue.equals("2")) {
                    this.userImage.setImageResource(R.drawable.female);
                } else {
                    this.userImage.setImageResource(R.drawable.male);
                }
            }
            // A null like or sign clears its view, while a null profession leaves the old text on
            // screen.
            if (info.getLike() != null) {
                PreferenceUtils.getInstance().SetSettingString("userLoginLike", info.getLike());
                this.likeView.setText(info.getLike());
            } else {
                this.likeView.setText("");
            }
            if (info.getSign() != null) {
                PreferenceUtils.getInstance().SetSettingString("userLoginSign", info.getSign());
                this.signView.setText(info.getSign());
            } else {
                this.signView.setText("");
            }
            if (info.getProfession() != null) {
                PreferenceUtils.getInstance().SetSettingString("userLoginProfession", info.getProfession());
                this.professionView.setText(info.getProfession());
            }
            // Phone and email arrive encrypted and are decrypted with CryptoHelper.KEY before
            // caching; their views are not set here, and onResume shows them from preferences.
            if (info.getPhone() != null && !info.getPhone().equals("")) {
                PreferenceUtils.getInstance().SetSettingString("phone",
                    CryptoHelper.getInstance().decrypt(info.getPhone(), CryptoHelper.KEY));
            }
            if (info.getEmail() != null && !info.getEmail().equals("")) {
                PreferenceUtils.getInstance().SetSettingString("mail",
                    CryptoHelper.getInstance().decrypt(info.getEmail(), CryptoHelper.KEY));
            }
            // The nickname is cached only; accountNameView shows it after onResume reads the
            // username preference.
            PreferenceUtils.getInstance().SetSettingString("username", info.getNickname());
            // The level image URL is ServerConfig.imageHost followed by the returned path.
            this.levelImage.setURLAsync(new StringBuilder(String.valueOf(ServerConfig.imageHost))
                .append(info.getLevelImgPath()).toString());
            this.gradeView.setText(this.getString(R.string.user_grade, info.getLevelName()));
            String currentLevelValue = info.getCurrentLevelValue();
            // The level value is parsed as a double and truncated, so "1234.7" is formatted as
            // 1234.
            this.levelValueView.setText(Html.fromHtml(this.getString(R.string.user_level_value,
                NumberUtils.format((int) Double.parseDouble(currentLevelValue)))));
            this.finishTaskView.setText(Html.fromHtml(this.getString(R.string.user_finsh_task,
                NumberUtils.htmlText(info.getFinishTaskCount()))));
            this.gotView.setText(Html.fromHtml(this.getString(R.string.user_got,
                NumberUtils.htmlText(info.getTokenCount()))));
            String nextLevelValue = info.getNextLevelValue();
            // An empty next-level value marks the top level, so a fixed text is shown and no
            // number is parsed.
            if ("".equals(nextLevelValue)) {
                this.needValueView.setText("已为最高等级");
            } else {
                this.needValueView.setText(Html.fromHtml(this.getString(R.string.user_need_value,
                    NumberUtils.format((int) Double.parseDouble(nextLevelValue)))));
            }
            this.unclaimedView.setText(Html.fromHtml(this.getString(R.string.user_unclaimed,
                NumberUtils.htmlText(info.getUnclaimedTask()))));
            PreferenceUtils.getInstance().SetSettingString("userSex", info.getGender());
            // The login-success broadcast is sent only when every step above finished without an
            // exception.
            this.sendBroadcast(new Intent("com.cmcc.wificity.wicity_login_success"));
        } catch (Exception e) {
        }
    }

    /**
     * Requests the user's status from the proxy service using the device id and cached user id;
     * signContent goes to SignedInfoLoadListener together with this activity. Nothing is sent if
     * building the JSON or entity fails.
     */
    final void showSignInDialog(String signContent) {
        QqjNzjStatusManager statusManager = new QqjNzjStatusManager(this, AppConfig.proxyUrl);
        JSONObject _json = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            _json.put("serviceName", "mkt_qqjnzj_sts_req");
            _json.put("callType", "001");
            params.put("ucode", PhoneUtils.getDeviceId(this));
            params.put("userId", PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
            _json.put("params", params);
            StringEntity entity = new StringEntity(_json.toString(), "UTF-8");
            statusManager.setManagerListener(new SignedInfoLoadListener(this, signContent));
            statusManager.startManager(entity);
        } catch (java.nio.charset.UnsupportedCharsetException e) {
            e.printStackTrace();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Opens HomeSignActivity and passes the six strings as extras, each under its own key.
     */
    final void showSignedView(String signContent, String haveQqj, String haveNzj,
            String hasAct, String tip, String tipGet) {
        Intent intent = new Intent(this, HomeSignActivity.class);
        intent.putExtra("Sign_content", signContent);
        intent.putExtra("haveQqj", haveQqj);
        intent.putExtra("haveNzj", haveNzj);
        intent.putExtra("hasAct", hasAct);
        intent.putExtra("tip", tip);
        intent.putExtra("tipGet", tipGet);
        this.startActivity(intent);
    }

    /**
     * Sends the user-info request built from the userId field; the parsed result reaches
     * userInfoListener.
     */
    final void loadUserInfo() {
        UserInfoParser userInfoParser = new UserInfoParser(this, ServerConfig.serviceUrl);
        userInfoParser.setManagerListener(userInfoListener);
        userInfoParser.startManager(buildUserInfoEntity());
    }

    /**
     * Uses the "method" request style, unlike the "serviceName" and "callType" bodies sent to the
     * proxy services; returns null if either caught exception occurs.
     */
    private HttpEntity buildUserInfoEntity() {
        JSONObject _json = new JSONObject();
        try {
            _json.put("method", "people.getUserInfo");
            JSONObject params = new JSONObject();
            params.put("userId", userId);

            _json.put("params", params);
            return new StringEntity(_json.toString(), "UTF-8");
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (java.nio.charset.UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same shape as buildUserInfoEntity but for award.queryAttInfo; onResume sends it through
     * SignInfoManager to signInfoListener.
     */
    private HttpEntity buildAttInfoEntity() {
        JSONObject _json = new JSONObject();
        try {
            _json.put("method", "award.queryAttInfo");
            JSONObject params = new JSONObject();
            params.put("userId", userId);

            _json.put("params", params);
            return new StringEntity(_json.toString(), "UTF-8");
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (java.nio.charset.UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Static, so it reads the token from preferences rather than the tokenId field; ruleId is
     * fixed.
     */
    static HttpEntity buildCompNotiEntity() {
        JSONObject _json = new JSONObject();
        try {
            _json.put("method", "award.compNoti");
            JSONObject params = new JSONObject();
            params.put("tokenId", PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
            params.put("ruleId", "000018");

            _json.put("params", params);
            return new StringEntity(_json.toString(), "UTF-8");
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (java.nio.charset.UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Does nothing when no dialog exists or it is already hidden, so onDestroy can call it in
     * every case.
     */
    final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    // 我的抽奖信息
    private static HttpEntity buildMyltysignEntity() {
        // Static, so the user id comes from preferences rather than the userId field.
        String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
        JSONObject _json = new JSONObject();
        try {
            _json.put("serviceName", "mkt_myltysign_info_req");
            _json.put("callType", "001");

            JSONObject params = new JSONObject();
            params.put("userId", userId);

            _json.put("params", params);
            return new StringEntity(_json.toString(), "UTF-8");
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (java.nio.charset.UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 解除QQ账号绑定
    final void loadQqUnbind() {
        // Sends the cached QQ open id and token with thirdSys "2"; the outcome is handled by
        // QqUnbindLoadListener, which is given this activity.
        RemoveBindManager removeBindManager = new RemoveBindManager(this, ServerConfig.serviceUrl);
        JSONObject _json = new JSONObject();
        try {
            _json.put("method", "account.removeBind");
            JSONObject params = new JSONObject();
            params.put("tokenId", PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
            params.put("thirdUid", PreferenceUtils.getInstance().getSettingStr("qqopenid", ""));
            params.put("thirdAccessToken", PreferenceUtils.getInstance().getSettingStr("qqtaken", ""));
            params.put("thirdSys", "2");
            _json.put("params", params);
            StringEntity entity = new StringEntity(_json.toString(), "utf-8");
            removeBindManager.setManagerListener(new QqUnbindLoadListener(this));
            removeBindManager.startManager(entity);
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (java.nio.charset.UnsupportedCharsetException e) {
            e.printStackTrace();
        }
    }

    /**
     * The positive button runs LoginRequiredDialogListener; the negative button has no listener,
     * so it only closes the dialog.
     */
    final void startQqBind() {
        new AlertDialog.Builder(this)
            .setTitle("使用QQ登录方式才能进行解绑哦，你可以立即QQ登录")
            .setPositiveButton(R.string.ok, new LoginRequiredDialogListener(this))
            .setNegativeButton(R.string.cancel, null).create().show();
    }

    /**
     * Sends the compNoti request, and the resulting string array is delivered to stringsListener.
     */
    final void loadSignIn() {
        RetCodeMessageManager compNotiManager = new RetCodeMessageManager(this, ServerConfig.serviceUrl);
        compNotiManager.setManagerListener(this.stringsListener);
        compNotiManager.startManager(buildCompNotiEntity());
    }

    /**
     * The view argument is ignored because only orderLayout uses this listener; either extra may
     * be null if its load has not delivered data yet.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("MREMINDORDERLIST", remindOrderList);
        intent.putExtra("MAALISTBEAN", aaListBean);
        this.startActivity(intent);
    }

    /**
     * Closes any loading dialog so it is not left attached to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }

    /**
     * Runs on every resume, including the first one after onCreate, so all five loads repeat each
     * time the screen returns to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SignInfoManager signInfoManager = new SignInfoManager(this, ServerConfig.serviceUrl);
        signInfoManager.setManagerListener(signInfoListener);

        signInfoManager.startManager(buildAttInfoEntity());
        loadUserInfo();

        MySigninLoader mySigninLoader = new MySigninLoader(
        		this,
            "http://203.0.113.2:18083/mkt/service/proxy");
        mySigninLoader.setManagerListener(mytysignListener);
        mySigninLoader.startManager(buildMyltysignEntity());

        // Mail, phone and username are read from preferences again, so values cached by an earlier
        // user-info response appear now.
        mail = PreferenceUtils.getInstance().getSettingStr("mail", "");

        phone = PreferenceUtils.getInstance().getSettingStr("phone", "");
        mobileView.setText(phone);
        emailView.setText(StringUtil.isEmpty(mail) ? "无" : mail);
        username = PreferenceUtils.getInstance().getSettingStr("username", "");
        accountNameView.setText(username);

        // A local userId is read fresh and built into the query string; for id "42" the URL ends
        // in "&type=0&user_id=42".
        String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
        RemindOrderLoader remindOrderLoader = new RemindOrderLoader(
        		this,
            new StringBuilder(String.valueOf(IPUtils.order_url)).append("?service_name=order_query_remind_req&type=0&user_id=")
                .append(userId).toString());
        remindOrderLoader.setManagerListener(reminderListener);
        // No body is passed here because the reminder request carries all its parameters in the
        // URL.
        remindOrderLoader.startManager();

        ActivityGroupLoadManager aaListManager = new ActivityGroupLoadManager(
        		this,
            "http://203.0.113.2:18085/ams/service/proxy");
        aaListManager.setManagerListener(aaListListener);
        // The activity-list result goes to aaListListener, whose data onClick later forwards as
        // MAALISTBEAN.
        aaListManager.startManager(buildActivityListEntity());
    }
}
