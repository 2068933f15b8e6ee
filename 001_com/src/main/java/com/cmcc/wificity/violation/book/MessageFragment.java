/*
 * Drives the violation SMS reminder page: it asks a server which of four offer screens to show,
 * shows that screen for the user's login and phone-binding state, and sends order requests from
 * its buttons. refreshBookStatus starts each cycle by reading login state and the stored phone
 * number. It then either checks the current order or loads the offer status through a manager and
 * a listener object. showBookStatusPage reads the bookStatus field and makes visible one of page1
 * to page4 under totalLayout. showBookedPage and showUnbookedPage swap that content for two child
 * ViolationBookFragment tabs, but only when pageReady is set.
 */
package com.cmcc.wificity.violation.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.activity.settings.BindMobileActivity;
import com.cmcc.wificity.plus.core.utils.DebugTools;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.violation.MainActivityListener;
import com.cmcc.wificity.violation.ViolationMainActivity;
import com.cmcc.wificity.violation.activity.ViolationBookFragment;
import com.cmcc.wificity.violation.views.ViolationDialog;
import com.cmcc.wificity.violation.views.ViolationTitleNew;
import com.cmcc.wificity.weizhangchaxun.PageCodes;
import com.cmcc.wificity.weizhangchaxun.bean.BookStatusBean;
import com.cmcc.wificity.weizhangchaxun.manager.BookStatusManager;
import com.cmcc.wificity.weizhangchaxun.manager.ResultHeadManager;
import com.cmcc.wificity.weizhangchaxun.manager.ZgdBookManager;
import com.pelvirex.plugin.support.v4.app.Fragment;
import com.pelvirex.plugin.support.v4.app.FragmentTransaction;
import com.cylalix.wicity.core.StringUtil;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * Violation SMS reminder subscription page. Four screens (pibi / ding / huod / zgd),
 * an unbook screen, plus a tabbed fragment host.
 */
public class MessageFragment extends ProgressFragment implements View.OnClickListener{
	
	/**
	 * Set from k() in a(View, Bundle) and passed to every manager, dialog and Intent, so those
	 * calls need the view to have been set up first.
	 */
	Context context;
    ViolationTitleNew titleBar;
    LinearLayout totalLayout;
    private LinearLayout bookLayout;
    
    private FrameLayout fragmentContainer; 

    /*页面1*/
    private LinearLayout page1Layout;
    private TextView page1TipsText,page1NoticeText;

    /*页面2*/
    private LinearLayout page2Layout,page2PhoneUserLayout,page2NoPhoneUserLayout,page2UnloginLayout;
    private TextView page2PriceText,page2TipsText,page2NoticeText;
    private TextView page2PhoneText,page2GotoBindText,page2GotoLoginText;
    private Button page2ConfirmButton;

    /*页面3*/
    private LinearLayout page3Layout,page3PhoneUserLayout,page3NoPhoneUserLayout,page3UnloginLayout;
    private TextView page3HnameText,page3TipsText,page3TimeText;
    private TextView page3PhoneText,page3GotoPage2Text,page3GotoBindText,page3GotoLoginText;
    private Button page3ConfirmButton;

    /*页面4*/
    private LinearLayout page4Layout,page4PhoneUserLayout,page4NoPhoneUserLayout,page4UnloginLayout;
    private TextView page4TipsText,page4NoticeText;
    private TextView page4PhoneText,page4GotoBindText,page4GotoLoginText;
    private Button page4ConfirmButton;

    /*退订页面*/
    private LinearLayout unbookLayout;
    private TextView unbookTipsText;
    private TextView refreshText,rebookText;

    /*绑定手机号处理*/
    private boolean hasBoundPhone = false;
    /**
     * phoneNumber is changed only when the user is logged in; successTip stays empty unless the
     * activity screen ("3") has been shown, and showOrderSuccessDialog then uses a default text.
     */
    private String phoneNumber,successTip;


    private String[] tabTitles;
    private View[] tabViews;
    int currentTab;
    boolean tabSwitching;

    /*订购接口*/
    private String orderUrl,bossOrderUrl,zgdOrderUrl,checkOrderUrl,activeUrl;

    /*queryresult*/
    boolean pageReady;
    /**
     * Read by showBookStatusPage and showDingPage; this class only reads it, and showDingPage also
     * needs it to be non-null.
     */
    BookStatusBean bookStatus;

    private View rootView;

    private LinearLayout contentLayout;

    ViolationBookFragment bookedFragment,unbookedFragment;

    /**
     * Static, so it is shared by every instance; showBookedPage and showUnbookedPage overwrite it
     * with the page type they are given.
     */
    public static String currentPageType = "4";

    private MainActivityListener bookListener;

    /**
     * Each %s in the URL templates is filled later with String.format: four in orderUrl (phone,
     * order time, user id, token), three in bossOrderUrl (phone, user id, token) and one in
     * checkOrderUrl (phone). zgdOrderUrl and activeUrl have none and are sent together with a form
     * body.
     */
    public MessageFragment() {
        orderUrl = "http://203.0.113.10:8080/cqflyingCityHTTPServer/externalAction!external.action?serverName=weizhangTicket&methodName=wzOrderForActive&MobNum=%s&ReqType=01&OrderTime=%s&accessType=01&userId=%s&tonken=%s";
        bossOrderUrl = "http://203.0.113.10:8080/cqflyingCityHTTPServer/externalAction!external.action?serverName=weizhangTicket&methodName=wzOrderToBoss&phone=%s&reqType=01&userId=%s&tonken=%s";
        zgdOrderUrl = "http://203.0.113.10:8080/cqflyingCityHTTPServer/externalAction!external.action?serverName=weizhangTicket&methodName=wzOrderForZGD";
        checkOrderUrl = "http://203.0.113.10:8080/cqflyingCityHTTPServer/externalAction!external.action?serverName=weizhangTicket&methodName=wzIsOrder&phone=%s";
        activeUrl = "http://203.0.113.10:8080/cqflyingCityHTTPServer/externalAction!external.action?phoneNumber=13800000000&serverName=weizhangTicket&methodName=getActive";

        // Starts as empty text rather than null, so the blank and length checks in
        // refreshPhoneState always have a string to test.
        phoneNumber = "";
        successTip = "";

        tabTitles = new String[]{"我的违章","我的驾证"};
        tabViews = new View[2];
        currentTab = 0;
        tabSwitching = false;
    }

    /**
     * A number counts as bound only if it is non-blank and exactly 11 characters long. The masking
     * code elsewhere relies on this, since substring(7, 11) needs at least 11 characters. If the
     * user is not logged in, the earlier phoneNumber value is kept and checked again.
     */
    private void refreshPhoneState(){
        if(PreferenceUtils.getInstance().getSettingBool("is_login", false)){
            phoneNumber = PreferenceUtils.getInstance().getSettingStr("phone", "");
        }
        if(StringUtil.isNullOrWhitespaces(phoneNumber) || phoneNumber.length()!=11){
            hasBoundPhone = false;
        }else{
            hasBoundPhone = true;
        }
    }


    /**
     * Posts the encrypted phone number to activeUrl; ScreenStatusLoadListener gets the reply and
     * is given this fragment so it can update the page.
     */
    final void queryActiveStatus(){
        BookStatusManager ActiveQueryManager = new BookStatusManager(context,activeUrl);
        ActiveQueryManager.setManagerListener(new ScreenStatusLoadListener(this));
        ActiveQueryManager.startManager(buildActiveEntity());
    }

    /**
     * Builds a form body with one "phone" field encrypted by Des under Base64.key. Java guarantees
     * UTF-8 support, so the catch does not fire in practice and the method returns a built entity.
     */
    private HttpEntity buildActiveEntity(){
        HttpEntity entity = null;
        List<NameValuePair> passParams = new ArrayList<NameValuePair>();
        passParams.add(new BasicNameValuePair("phone", Des.encrypt(phoneNumber, Base64.key)));

        try{
            entity = new UrlEncodedFormEntity(passParams, "utf-8");
        }catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return entity;
    }

    /**
     * Refreshes the phone first so the number in the URL is current. The order time has 14 digits,
     * from year to seconds, and user id and token come from preferences, with empty text if they
     * are missing. If encryption throws, the plain number is formatted in instead, so a URL is
     * still returned.
     */
    private String buildOrderUrl(){
        refreshPhoneState();
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String startTime = formatter.format(currentTime);
        String userId = PreferenceUtils.getInstance().getSettingStr("user_userId","");
        String tonken = PreferenceUtils.getInstance().getSettingStr("usertokenId","");
        String url;
        try {
            url = String.format(orderUrl,Des.encrypt(phoneNumber, Base64.key),startTime,userId,tonken);
        }catch (Exception e){
            e.printStackTrace();
            url = String.format(orderUrl,phoneNumber,startTime,userId,tonken);
        }

        return url;
    }

    /**
     * 显示短信提醒开通页
     */
    private void showDingPage(){
        // Skips the whole page switch when the status has no "ding" part; bookStatus itself must
        // already be non-null, or this line throws.
        if(null == bookStatus.getDing()) return;

        totalLayout.setVisibility(View.VISIBLE);
        bookLayout.setVisibility(View.VISIBLE);
        unbookLayout.setVisibility(View.GONE);
        page1Layout.setVisibility(View.GONE);
        page2Layout.setVisibility(View.VISIBLE);
        page3Layout.setVisibility(View.GONE);
        page4Layout.setVisibility(View.GONE);

        // A blank price or notice from the server is replaced by a fixed default text, but the
        // description is passed to Html.fromHtml without a blank check.
        page2PriceText.setText(
                StringUtil.isNullOrWhitespaces(bookStatus.getDing().getPrice())?"3元/月":bookStatus.getDing().getPrice()
        );
        page2TipsText.setText(
                Html.fromHtml(bookStatus.getDing().getDescription())
        );
        page2NoticeText.setText(
                StringUtil.isNullOrWhitespaces(bookStatus.getDing().getNotice())?"仅【重庆城】手机注册用户才可开通":bookStatus.getDing().getNotice()
        );

        /*按登录和绑定状态显示手机号布局*/
        if(PreferenceUtils.getInstance().getSettingBool("is_login",false)){
            // Three states pick the layout: logged in with an 11-character phone shows the masked
            // number and the confirm button; logged in without one shows the bind link; logged out
            // shows the login link.
            refreshPhoneState();
            if(hasBoundPhone){
                page2PhoneUserLayout.setVisibility(View.VISIBLE);
                page2NoPhoneUserLayout.setVisibility(View.GONE);
                page2UnloginLayout.setVisibility(View.GONE);
                page2GotoLoginText.setVisibility(View.GONE);
                // Masks the middle four digits: for "12345678901" the text shows "123****8901".
                page2PhoneText.setText("订购手机号："+phoneNumber.substring(0, 3)+"****"+phoneNumber.substring(7, 11));
                page2ConfirmButton.setVisibility(View.VISIBLE);
            }else{
                page2PhoneUserLayout.setVisibility(View.GONE);
                page2NoPhoneUserLayout.setVisibility(View.VISIBLE);
                page2UnloginLayout.setVisibility(View.GONE);
                page2GotoLoginText.setVisibility(View.GONE);
                page2GotoBindText.setVisibility(View.VISIBLE);
            }
        }
        else{
            page2PhoneUserLayout.setVisibility(View.GONE);
            page2NoPhoneUserLayout.setVisibility(View.GONE);
            page2UnloginLayout.setVisibility(View.VISIBLE);
            page2GotoLoginText.setVisibility(View.VISIBLE);
            page2GotoBindText.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike buildOrderUrl, this puts the stored phone number into the URL without encrypting it.
     * The request has no body, and PremiumOrderLoadListener handles the reply. It runs from both
     * the page 2 confirm button and the rebook link on the unbook page.
     */
    private void submitBossOrder(){
        refreshPhoneState();
        String bossOrderUrl1 = String.format(bossOrderUrl,phoneNumber,PreferenceUtils.getInstance().getSettingStr("user_userId",""),PreferenceUtils.getInstance().getSettingStr("usertokenId",""));
        ZgdBookManager OrderManager = new ZgdBookManager(context,bossOrderUrl1);
        OrderManager.setManagerListener(new PremiumOrderLoadListener(this));
        OrderManager.startManager();
    }

    /**
     * Reads phoneNumber without refreshing it, so the caller must call refreshPhoneState first, as
     * the page4_btn_ok case in onClick does. The fields match orderUrl's query, but here they go
     * in the POST body to zgdOrderUrl.
     */
    private HttpEntity buildZgdOrderEntity(){
        Date currentTime = new Date();
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyyMMddHHmmss");
        String startTime = formatter1.format(currentTime);
        HttpEntity entity = null;
        List<NameValuePair> passParams = new ArrayList<NameValuePair>();
        passParams.add(new BasicNameValuePair("MobNum", Des.encrypt(phoneNumber,Base64.key)));
        passParams.add(new BasicNameValuePair("ReqType", "01"));
        passParams.add(new BasicNameValuePair("OrderTime", startTime));
        passParams.add(new BasicNameValuePair("accessType", "01"));

        try{
            entity = new UrlEncodedFormEntity(passParams, "utf-8");
        }catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return entity;
    }

    /** Enables or disables the page's content while a request runs. */
    final void setContentEnabled(boolean enabled){
        // Called with false while a request runs and with true after it ends.
        contentLayout.setEnabled(enabled);
    }

    public final void setMainActivityListener(MainActivityListener bookListener) {
        this.bookListener = bookListener;
    }

    /**
     * The dialog cannot be cancelled, so the user has to press confirm, and
     * OrderSuccessConfirmListener then gets the url passed in.
     */
    protected final void showOrderSuccessDialog(final String url){
        String msg = StringUtil.isNullOrWhitespaces(successTip)?"恭喜您，订购成功；请点击“确认”后绑定需要提醒的车辆！":successTip;

        ViolationDialog.Builder customBuilder = new ViolationDialog.Builder(context);
        customBuilder.title = "提示";
        customBuilder.message = msg+"";
        ViolationDialog dialog = customBuilder.setPositiveButton("确认",-1,new OrderSuccessConfirmListener(this, url)).create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Does nothing until pageReady is true; refreshBookStatus sets it to false when the user is
     * logged out. Any currentTab value other than 0 or 1 is reset to 0 before the tab's fragment
     * is shown and refreshed with that same index. This method differs from showUnbookedPage only
     * in the page-count report on the next lines.
     */
    protected final void showBookedPage(String pageType){
        refreshPhoneState();
        if(pageReady){
            currentPageType = pageType;
            contentLayout.setVisibility(View.GONE);
            fragmentContainer.setVisibility(View.VISIBLE);
            titleBar.setTopButtonVisable(View.VISIBLE);
            titleBar.getRightBtn().setVisibility(View.GONE);
            titleBar.setTopText("");
            // Reports a page visit through LocalPageCountUtil with
            // PageCodes.VIOLATION_MESSAGE_PAGE; showUnbookedPage has no such call.
            LocalPageCountUtil.sendLocalPage(k(), PageCodes.VIOLATION_MESSAGE_PAGE, LocalPageCountUtil.getUrlData("com.cmcc.wificity.violation.fragment.ViolationBookFragment", "", "短信提醒"));
            if(currentTab != 0&&currentTab != 1) currentTab = 0;
            if(currentTab == 0){
                switchToFragment(bookedFragment);
                bookedFragment.refresh(0);
            }else if(currentTab == 1){
                switchToFragment(unbookedFragment);
                unbookedFragment.refresh(1);
            }
        }
    }

    /**
     * Runs the same tab steps as showBookedPage but sends no page-count report; pageReady must be
     * true here as well.
     */
    protected final void showUnbookedPage(String pageType){
        refreshPhoneState();
        if(pageReady){
            currentPageType = pageType;
            contentLayout.setVisibility(View.GONE);
            fragmentContainer.setVisibility(View.VISIBLE);
            titleBar.setTopButtonVisable(View.VISIBLE);
            titleBar.getRightBtn().setVisibility(View.GONE);
            titleBar.setTopText("");
            if(currentTab != 0&&currentTab != 1) currentTab = 0;
            if(currentTab == 0){
                switchToFragment(bookedFragment);
                bookedFragment.refresh(0);
            }else if(currentTab == 1){
                switchToFragment(unbookedFragment);
                unbookedFragment.refresh(1);
            }
        }
    }

    /**
     * Request code 1503 is the one onClick passes with the bind-phone Intent, and 1502 the one
     * passed with the login Intent. After binding, the status is reloaded only if the result is
     * BindMobileActivity.BINDSUCCESS; after login it is reloaded for any result code.
     */
    @Override
    public final void a(int requestCode, int resultCode, Intent data) {
        super.a(requestCode, resultCode, data);
        if(requestCode == 1503 && resultCode == BindMobileActivity.BINDSUCCESS){
            refreshBookStatus();
        }else if(requestCode == 1502){
            refreshBookStatus();
        }
    }

    /**
     * 刷新订购状态
     */
    public final void refreshBookStatus(){
        // Logged in with a valid number: checks the existing order at checkOrderUrl, and
        // SmsReminderLoadListener handles the reply. Logged in without a valid number: loads the
        // offer status instead. Logged out: also clears pageReady, so the tab pages stay closed
        // until that flag is set again.
        if(PreferenceUtils.getInstance().getSettingBool("is_login",false)){
            phoneNumber = PreferenceUtils.getInstance().getSettingStr("phone","");
            if(StringUtil.isNullOrWhitespaces(phoneNumber) || phoneNumber.length()!=11){
                hasBoundPhone = false;
            }else{
                hasBoundPhone = true;
            }

            if(hasBoundPhone){
                ResultHeadManager OrderManager = new ResultHeadManager(context,buildUrl(checkOrderUrl));
                OrderManager.setManagerListener(new SmsReminderLoadListener(this));
                OrderManager.startManager();

            }else{
                queryActiveStatus();
            }

        }else{
            hasBoundPhone = false;
            pageReady = false;
            queryActiveStatus();
        }
    }

    /**
     * 根据订购状态显示对应页面
     */
    protected final void showBookStatusPage(){
        // The content area and title are reset first, so they change even when bookStatus is null
        // and no page is picked.
        contentLayout.setVisibility(View.VISIBLE);
        fragmentContainer.setVisibility(View.GONE);
        titleBar.setTopButtonVisable(View.GONE);
        titleBar.getRightBtn().setVisibility(View.VISIBLE);
        titleBar.setTopText("短信提醒");
        // isScreen picks the page: "1" shows page1, "2" shows the offer page through showDingPage,
        // "3" shows the activity page3 and "4" shows page4. Each page also needs its own part of
        // bookStatus to be non-null. With any other value, totalLayout keeps whatever visibility
        // it already had.
        if(bookStatus != null){
            if("1".equals(bookStatus.getIsScreen()) && bookStatus.getPibi() != null){
                totalLayout.setVisibility(View.VISIBLE);
                bookLayout.setVisibility(View.VISIBLE);
                unbookLayout.setVisibility(View.GONE);
                page1Layout.setVisibility(View.VISIBLE);
                page2Layout.setVisibility(View.GONE);
                page3Layout.setVisibility(View.GONE);
                page4Layout.setVisibility(View.GONE);
                page1TipsText.setText(Html.fromHtml(bookStatus.getPibi().getDescription()));
                page1NoticeText.setText(
                        StringUtil.isNullOrWhitespaces(bookStatus.getPibi().getNotice())?"短信提醒服务即将推出，敬请期待！":bookStatus.getPibi().getNotice()
                );
            }else if("2".equals(bookStatus.getIsScreen()) && bookStatus.getDing() != null){
                // showDingPage checks getDing again and fills page 2 with the same logged-in,
                // bound and logged-out layouts.
                showDingPage();
            }else if("3".equals(bookStatus.getIsScreen()) && bookStatus.getHuod() != null){
                // Shows the page for the activity; the name falls back to a fixed title when blank
                // and is drawn in two colours through a font-tag HTML string.
                totalLayout.setVisibility(View.VISIBLE);
                bookLayout.setVisibility(View.VISIBLE);
                unbookLayout.setVisibility(View.GONE);
                page1Layout.setVisibility(View.GONE);
                page2Layout.setVisibility(View.GONE);
                page4Layout.setVisibility(View.GONE);
                page3Layout.setVisibility(View.VISIBLE);
                String activityName = StringUtil.isNullOrWhitespaces(bookStatus.getHuod().getName())?"违章免费体验活动":bookStatus.getHuod().getName();
                String nameHtml = "<font color='#2286d1'>活动：</font><font color='#Fc4519'>"+activityName+"</font>";
                page3HnameText.setText(Html.fromHtml(nameHtml));
                page3TipsText.setText(Html.fromHtml(bookStatus.getHuod().getDescription()));
                // The start and end values from the server go straight into the Date constructor;
                // both use the same year-month-day pattern and are joined with "-".
                Date startDate = new Date(bookStatus.getHuod().getStart_date());
                Date endDate = new Date(bookStatus.getHuod().getEnd_date());
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
                String startTime = formatter.format(startDate);
                String endTime = formatter.format(endDate);
                page3TimeText.setText(startTime+"-"+endTime);
                // Stored so that showOrderSuccessDialog shows this activity's name and end date
                // after a page 3 order, in place of its generic text.
                successTip = "恭喜您，参加"
                        +(StringUtil.isNullOrWhitespaces(bookStatus.getHuod().getName())?"违章免费体验活动":bookStatus.getHuod().getName())
                        +"成功；体验截止时间是"+endTime+"；请点击“确认”后绑定需要提醒的车辆！";
                if(PreferenceUtils.getInstance().getSettingBool("is_login",false)){
                    refreshPhoneState();
                    if(hasBoundPhone){
                        page3PhoneUserLayout.setVisibility(View.VISIBLE);
                        page3NoPhoneUserLayout.setVisibility(View.GONE);
                        page3UnloginLayout.setVisibility(View.GONE);
                        page3GotoLoginText.setVisibility(View.GONE);
                        page3PhoneText.setText("手机号："+phoneNumber.substring(0, 3)+"****"+phoneNumber.substring(7, 11));
                        page3ConfirmButton.setVisibility(View.VISIBLE);
                        page3GotoPage2Text.setVisibility(View.VISIBLE);
                    }else{
                        page3PhoneUserLayout.setVisibility(View.GONE);
                        page3NoPhoneUserLayout.setVisibility(View.VISIBLE);
                        page3UnloginLayout.setVisibility(View.GONE);
                        page3GotoLoginText.setVisibility(View.GONE);
                        page3GotoBindText.setVisibility(View.VISIBLE);
                    }
                }else{
                    page3PhoneUserLayout.setVisibility(View.GONE);
                    page3NoPhoneUserLayout.setVisibility(View.GONE);
                    page3UnloginLayout.setVisibility(View.VISIBLE);
                    page3GotoLoginText.setVisibility(View.VISIBLE);
                    page3GotoBindText.setVisibility(View.GONE);
                }
            }else if("4".equals(bookStatus.getIsScreen()) && bookStatus.getZgd() != null && bookStatus.getZgd() != null){
                // Here the description is set as plain text, not HTML, and the server's notice
                // text becomes the confirm button's label; the notice line below is fixed and cut
                // to one line with an ellipsis at the end.
                totalLayout.setVisibility(View.VISIBLE);
                bookLayout.setVisibility(View.VISIBLE);
                unbookLayout.setVisibility(View.GONE);
                page1Layout.setVisibility(View.GONE);
                page2Layout.setVisibility(View.GONE);
                page3Layout.setVisibility(View.GONE);
                page4Layout.setVisibility(View.VISIBLE);
                page4TipsText.setText(bookStatus.getZgd().getDescription());
                page4ConfirmButton.setText(bookStatus.getZgd().getNotice());
                page4NoticeText.setText("仅【重庆城】手机注册用户才可开通");
                page4NoticeText.setEllipsize(TextUtils.TruncateAt.END);
                page4NoticeText.setSingleLine();
                if(PreferenceUtils.getInstance().getSettingBool("is_login",false)){
                    refreshPhoneState();
                    if(hasBoundPhone){
                        page4PhoneUserLayout.setVisibility(View.VISIBLE);
                        page4NoPhoneUserLayout.setVisibility(View.GONE);
                        page4UnloginLayout.setVisibility(View.GONE);
                        page4GotoLoginText.setVisibility(View.GONE);
                        page4PhoneText.setText("订购手机号："+phoneNumber.substring(0, 3)+"****"+phoneNumber.substring(7, 11));
                        page4ConfirmButton.setVisibility(View.VISIBLE);
                        page4ConfirmButton.setText(bookStatus.getZgd().getNotice());
                    }else{
                        page4PhoneUserLayout.setVisibility(View.GONE);
                        page4NoPhoneUserLayout.setVisibility(View.VISIBLE);
                        page4UnloginLayout.setVisibility(View.GONE);
                        page4GotoLoginText.setVisibility(View.GONE);
                        page4GotoBindText.setVisibility(View.VISIBLE);
                    }
                }else{
                    page4PhoneUserLayout.setVisibility(View.GONE);
                    page4NoPhoneUserLayout.setVisibility(View.GONE);
                    page4UnloginLayout.setVisibility(View.VISIBLE);
                    page4GotoLoginText.setVisibility(View.VISIBLE);
                    page4GotoBindText.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Has a positive button that hands over to SmsReminderEnterListener and a negative "back"
     * button set up on the builder fields by hand, with DialogDismissListener. Unlike the order
     * success dialog, this one keeps its default cancelable state.
     */
    protected final void showSmsReminderDialog(){
        ViolationDialog.Builder builder = new ViolationDialog.Builder(context);
        builder.title = "提示";
        builder.message = "您的短信提醒服务已请求成功,请查收10086短信并按提示操作.";
        ViolationDialog.Builder positiveBuilder = builder.setPositiveButton("进入短信提醒", R.drawable.violation_btn_icon_msg_selector, new SmsReminderEnterListener(this));
        DialogDismissListener backListener = new DialogDismissListener(this);
        positiveBuilder.negativeText = "返回";
        positiveBuilder.negativeIconRes = R.drawable.violation_btn_icon_back_selector;
        positiveBuilder.negativeBackgroundRes = R.drawable.violation_btn_bg_box_selector;
        positiveBuilder.negativeTextColorRes = R.color.violation_btn_text_red_color_selector;
        positiveBuilder.negativeListener = backListener;
        ViolationDialog dialog = positiveBuilder.create();
        dialog.show();
    }

    /**
     * Uses the same check URL as refreshBookStatus, but BookResultLoadListener handles the reply;
     * the refresh link on the unbook page starts it.
     */
    protected final void checkOrderStatus(){
        ResultHeadManager OrderManager = new ResultHeadManager(context,buildUrl(checkOrderUrl));
        OrderManager.setManagerListener(new BookResultLoadListener(this));
        OrderManager.startManager();
    }

    /**
     * The tip is only rewritten when the phone is bound; otherwise unbookTipsText keeps the text
     * it had before.
     */
    protected final void showUnbookPage(){
        totalLayout.setVisibility(View.VISIBLE);
        bookLayout.setVisibility(View.GONE);
        unbookLayout.setVisibility(View.VISIBLE);
        refreshPhoneState();
        if(hasBoundPhone){
            unbookTipsText.setText("你的手机"+phoneNumber.substring(0, 3)+"****"+phoneNumber.substring(7, 11)+"还未完成短信提醒服务的订购,请按10086短信提示操作完成订购~");
        }

    }

    /**
     * Refreshes the phone, then fills the template's single %s with the plain number, for example
     * checkOrderUrl, and logs the result before returning it.
     */
    private String buildUrl(String url){
        refreshPhoneState();
        DebugTools.showLogE("getUrl",String.format(url,phoneNumber));
        return String.format(url,phoneNumber);
    }

    /**
     * Inflates the page layout with no parent view.
     */
    @Override
    public final View a(LayoutInflater inflater) {
        return inflater.inflate(R.layout.violation_fragment_book_main, null);
    }

    @Override
    public final void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

    }

    /**
     * Looks up every view, wires the click listeners and sets the title bar to its status-page
     * state; the lookups have to run before any refresh or show method, because those use these
     * fields without null checks.
     */
    @Override
    public final void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        rootView = view;
        // The context is cast to ViolationMainActivity below, so this fragment works only inside
        // that activity; any other host throws ClassCastException.
        context = k();
        contentLayout = (LinearLayout) rootView.findViewById(R.id.layout_book_page);

        fragmentContainer = (FrameLayout) rootView.findViewById(R.id.news_new_list_fragment);
        titleBar = (ViolationTitleNew) rootView.findViewById(R.id.violation_title);

        titleBar.setTopTexts("绑定车辆", "绑定驾证");
        titleBar.setRadioGroupListener(new ViolationTabCheckListener(MessageFragment.this));
        titleBar.getRightBtn().setOnClickListener(new TitleRightClickListener(MessageFragment.this));
        titleBar.setRightText("退订");

        /*Total layout*/
        totalLayout = (LinearLayout) rootView.findViewById(R.id.layout_total);
        /*订购布局*/
        bookLayout = (LinearLayout) rootView.findViewById(R.id.layout_book);

        /*页面1布局初始化*/
        page1Layout = (LinearLayout) rootView.findViewById(R.id.layout_page1);

        /*页面2布局初始化*/
        page2Layout = (LinearLayout) rootView.findViewById(R.id.layout_page2);

        /*页面3布局初始化*/
        page3Layout = (LinearLayout) rootView.findViewById(R.id.layout_page3);

        /*页面4布局初始化*/
        page4Layout = (LinearLayout) rootView.findViewById(R.id.layout_page4);

        /*用户是否绑定过手机号*/
        page2PhoneUserLayout = (LinearLayout) rootView.findViewById(R.id.page2_phone_user);
        page2NoPhoneUserLayout = (LinearLayout) rootView.findViewById(R.id.page2_nophone_user);
        page2UnloginLayout = (LinearLayout) rootView.findViewById(R.id.page2_unlogin);
        /*用户是否绑定过手机号*/
        page3PhoneUserLayout = (LinearLayout) rootView.findViewById(R.id.page3_phone_user);
        page3NoPhoneUserLayout = (LinearLayout) rootView.findViewById(R.id.page3_nophone_user);
        page3UnloginLayout = (LinearLayout) rootView.findViewById(R.id.page3_unlogin);
        /*用户是否绑定过手机号*/
        page4PhoneUserLayout = (LinearLayout) rootView.findViewById(R.id.page4_phone_user);
        page4NoPhoneUserLayout = (LinearLayout) rootView.findViewById(R.id.page4_nophone_user);
        page4UnloginLayout = (LinearLayout) rootView.findViewById(R.id.page4_unlogin);

        /*退订布局*/
        unbookLayout = (LinearLayout) rootView.findViewById(R.id.layout_unbook);
        refreshText = (TextView) rootView.findViewById(R.id.layout_refresh);
        rebookText = (TextView) rootView.findViewById(R.id.layout_rebook);

        /*页面1Text*/
        page1TipsText = (TextView) rootView.findViewById(R.id.page1_tips);
        page1NoticeText = (TextView) rootView.findViewById(R.id.page1_notice);

        /*页面2Text*/
        page2PriceText = (TextView) rootView.findViewById(R.id.page2_price);
        page2TipsText = (TextView) rootView.findViewById(R.id.page2_tips);
        page2NoticeText = (TextView) rootView.findViewById(R.id.page2_notice);
        page2PhoneText = (TextView) rootView.findViewById(R.id.page2_phone);
        page2GotoBindText = (TextView) rootView.findViewById(R.id.page2_gotobind);
        page2GotoLoginText = (TextView) rootView.findViewById(R.id.page2_gotologin);

        /*页面3Text*/
        page3HnameText = (TextView) rootView.findViewById(R.id.page3_hname);
        page3TipsText = (TextView) rootView.findViewById(R.id.page3_tips);
        page3TimeText = (TextView) rootView.findViewById(R.id.page3_time);
        page3PhoneText = (TextView) rootView.findViewById(R.id.page3_phone);
        page3GotoPage2Text = (TextView) rootView.findViewById(R.id.page3_gotopage2);
        page3GotoBindText = (TextView) rootView.findViewById(R.id.page3_gotobind);
        page3GotoLoginText = (TextView) rootView.findViewById(R.id.page3_gotologin);

        /*页面4Text*/
        page4TipsText = (TextView) rootView.findViewById(R.id.page4_tips);
        page4NoticeText = (TextView) rootView.findViewById(R.id.page4_notice);
        page4PhoneText = (TextView) rootView.findViewById(R.id.page4_phone);
        page4GotoBindText = (TextView) rootView.findViewById(R.id.page4_gotobind);
        page4GotoLoginText = (TextView) rootView.findViewById(R.id.page4_gotologin);

        /*退订页TextView*/
        unbookTipsText = (TextView) rootView.findViewById(R.id.unbook_tips);

        /*确定按钮*/
        page2ConfirmButton = (Button) rootView.findViewById(R.id.page2_btn_ok);
        page3ConfirmButton = (Button) rootView.findViewById(R.id.page3_btn_ok);
        page4ConfirmButton = (Button) rootView.findViewById(R.id.page4_btn_ok);

        /*初始化布局*/
        totalLayout.setVisibility(View.GONE);


        /*点击事件*/
        page2ConfirmButton.setOnClickListener(this);
        page2GotoBindText.setOnClickListener(this);
        page2GotoLoginText.setOnClickListener(this);

        page3ConfirmButton.setOnClickListener(this);
        page3GotoPage2Text.setOnClickListener(this);
        page3GotoBindText.setOnClickListener(this);
        page3GotoLoginText.setOnClickListener(this);

        page4ConfirmButton.setOnClickListener(this);
        page4GotoBindText.setOnClickListener(this);
        page4GotoLoginText.setOnClickListener(this);

        refreshText.setOnClickListener(this);
        rebookText.setOnClickListener(this);

        //switch content
        contentLayout.setVisibility(View.VISIBLE);
        // Starts in status mode: the tab container is hidden and the title shows the page name
        // with the right-hand button visible; showBookedPage or showUnbookedPage changes this
        // later.
        fragmentContainer.setVisibility(View.GONE);
        titleBar.setTopButtonVisable(View.GONE);
        titleBar.getRightBtn().setVisibility(View.VISIBLE);
        titleBar.setTopText("短信提醒");

        // The null checks keep the two child fragments, type "1" and "2", from being created and
        // added a second time when this method runs again on the same instance.
        if(bookedFragment==null){
            bookedFragment = new ViolationBookFragment(k(),"1");
            bookedFragment.managerListener = (ViolationMainActivity)context;
            addFragment(bookedFragment);
        }
        if(unbookedFragment==null)
        {
            unbookedFragment = new ViolationBookFragment(k(),"2");
            unbookedFragment.managerListener = (ViolationMainActivity)context;
            addFragment(unbookedFragment);
        }
    }

    @Override
    public void onClick(View v) {
        // Bind and login links on pages 2, 3 and 4 share two Intents whose request codes 1503 and
        // 1502 are matched in a(int, int, Intent). Page 2's confirm sends the order through
        // bossOrderUrl, page 3's through orderUrl, and page 4's through zgdOrderUrl.
        switch (v.getId()){
            case R.id.page2_btn_ok:
                submitBossOrder();
                break;
            case R.id.page2_gotobind:
            case R.id.page3_gotobind:
            case R.id.page4_gotobind:
                Intent intent = new Intent(context, BindMobileActivity.class);
                a(intent, 1503);
                break;
            case R.id.page2_gotologin:
            case R.id.page3_gotologin:
            case R.id.page4_gotologin:
                a(new Intent(context, WicityValidationLoginActivity.class), 1502);
                break;
            case R.id.page3_btn_ok:
                // Sends the order for the activity on page 3 through a GET URL with the encrypted
                // phone, and OrderMessageLoadListener handles the reply.
                ResultHeadManager orderManager = new ResultHeadManager(context,buildOrderUrl());
                orderManager.setManagerListener(new OrderMessageLoadListener(this));
                orderManager.startManager();
                break;
            case R.id.page3_gotopage2:
                // Moves from the activity page to the paid offer page without another server call,
                // using the ding part already held in bookStatus.
                showDingPage();
                break;
            case R.id.layout_refresh:
            	checkOrderStatus();
                break;
            case R.id.layout_rebook:
            	submitBossOrder();
                break;
            case R.id.page4_btn_ok:
                // Must come before buildZgdOrderEntity, which reads phoneNumber without refreshing
                // it.
                refreshPhoneState();
                ResultHeadManager orderSubmitManager = new ResultHeadManager(context,zgdOrderUrl);
                orderSubmitManager.setManagerListener(new TrialOrderLoadListener(this));
                orderSubmitManager.startManager(buildZgdOrderEntity());
                break;
            default:
                break;
        }
    }

    /**
     * Tab 0 shows bookedFragment and any other value shows unbookedFragment; unlike the show-page
     * methods, no refresh is called.
     */
    public final void selectTab(int tab) {
        currentTab = tab;
        if(tab == 0){
            switchToFragment(bookedFragment);
        }else{
            switchToFragment(unbookedFragment);
        }
    }

    /**
     * Also sets tabSwitching and marks both child fragments as refreshing before it shows the
     * chosen one.
     */
    public final void selectTabAndRefresh(int tab, boolean refresh) {
        currentTab = tab;
        tabSwitching = true;
        bookedFragment.refreshing = true;
        unbookedFragment.refreshing = true;
        if(tab == 0){
            switchToFragment(bookedFragment);
        }else{
            switchToFragment(unbookedFragment);
        }
    }

    /**
     * Passes both child fragments to transaction.a, skipping any that are still null, then the
     * chosen one to transaction.b, and finishes with transaction.a().
     */
    final void switchToFragment(Fragment fragment){
        FragmentTransaction transaction = getFragmentManager().a();
        if(bookedFragment != null)transaction.a(bookedFragment);
        if(unbookedFragment != null)transaction.a(unbookedFragment);
        transaction.b(fragment);
        transaction.a();

    }

    /**
     * Puts the fragment into news_new_list_fragment, the same container held in fragmentContainer,
     * which stays hidden until a tab page is shown.
     */
    private void addFragment(Fragment fragment){
        FragmentTransaction transaction = getFragmentManager().a();
        transaction.a(R.id.news_new_list_fragment, fragment);
        // hidden until switchToFragment shows the chosen tab's: the tab host's copy of this page adds its own here too
        transaction.a(fragment);
        transaction.commit();
    }
}
