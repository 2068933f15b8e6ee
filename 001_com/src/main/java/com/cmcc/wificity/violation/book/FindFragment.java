/*
 * Discovery screen fragment: it inflates a layout, wires eight navigation rows and a share button
 * to click handlers, and starts an advert loop view. Four rows build Intents for native
 * activities, and four open fixed URLs in BrowserWapActivity. Sharing runs in two steps that share
 * the shareImageDir path. ShareButtonListener first queues message 1 on shareHandler, whose
 * ShareImageHandler starts a ShareImageSaver thread that writes the icon PNG there. It then calls
 * shareApp, which attaches a file Uri for that same path to a send Intent.
 */
package com.cmcc.wificity.violation.book;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cmcc.wificity.activity.BrowserWapActivity;
import com.cmcc.wificity.newad.NewAdvertLoopView;
import com.cmcc.wificity.violation.activity.ViolationWindowActivity;
import com.cmcc.wificity.violation.notice.VioCMSListActivity;
import com.cmcc.wificity.violation.rank.ViolationRankActivity;
import com.cmcc.wificity.violation.top.TopMapModelActivity;
import com.cmcc.wificity.violation.views.ViolationTitleNew;

import java.io.File;

public class FindFragment extends ProgressFragment implements View.OnClickListener {
    private LinearLayout roadNav;
    private LinearLayout illegalNav;
    private LinearLayout fineNav;
    private LinearLayout infNav;
    private LinearLayout insuranceNav;
    private LinearLayout annualAuditNav;
    private LinearLayout bridgeNav;
    private LinearLayout violationNav;
    private View rootView;
    private Activity activity;
    /**
     * External storage root plus the wicity/images subfolder, fixed when the fragment is
     * constructed; ShareImageSaver writes and shareApp reads violation_share_icon_main.png under
     * it, so both must keep the same file name.
     */
    final String shareImageDir = new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getAbsolutePath())).append(
            "/wicity/images/").toString();
    /**
     * Created in the constructor, so the Handler is bound to the Looper of the thread that builds
     * the fragment, and ShareImageHandler runs on that thread.
     */
    Handler shareHandler;

    /**
     * Passes the URL under the StartWidgetUUID extra and the title under TITLE to
     * BrowserWapActivity, adds FLAG_ACTIVITY_NEW_TASK, and starts it through the object k()
     * returns.
     */
    private void openWebPage(String url, String title) {
        Intent intent = new Intent(k(), BrowserWapActivity.class);
        intent.putExtra("StartWidgetUUID", url);
        intent.putExtra("TITLE", title);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        k().startActivity(intent);
    }

    private static String insuranceUrl = "http://203.0.113.10:8899/cos/pages/carService/InsuranceManage.jsp ";
    private static String annualAuditUrl = "http://203.0.113.10:8899/cos/pages/carService/AnnualAuditManage.jsp?showFlag=1 ";
    private static String roadBridgeUrl = "http://203.0.113.10:8899/cos/pages/carService/roadBridgeManage.jsp?showFlag=1 ";
    private static String illegalGuideUrl = "http://app.portal.example/cqCityAppWap/jsp/leyou/1210/i.html";
    private static String violationDealUrl = "http://203.0.113.10:8899/cos/pages/carService/WeizhangDealIndex.jsp";

    public FindFragment() {
        shareHandler = new ShareImageHandler(this);
    }

    /**
     * Inflates the discovery layout with a null parent, so no container's layout params are
     * applied to its root.
     */
    @Override
    public final View a(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(com.cmcc.wificity.R.layout.violation_fragment_find_main, null);
    }
    @Override
    public final void a(Bundle bundle) {
        super.a(bundle);
    }
    /**
     * Caches the views and attaches listeners; the fragment itself listens to all eight navigation
     * rows, and onClick tells them apart by view id.
     */
    @Override
    public final void a(View view, Bundle bundle) {
        super.a(view, bundle);
        activity = k();
        rootView = view;
        roadNav = (LinearLayout)rootView.findViewById(com.cmcc.wificity.R.id.nav_road);
        illegalNav = (LinearLayout)rootView.findViewById(com.cmcc.wificity.R.id.nav_illegal);
        fineNav = (LinearLayout)rootView.findViewById(com.cmcc.wificity.R.id.nav_fine);
        infNav = (LinearLayout)rootView.findViewById(com.cmcc.wificity.R.id.nav_inf);
        insuranceNav = (LinearLayout)rootView.findViewById(com.cmcc.wificity.R.id.nav_baoxian);
        annualAuditNav = (LinearLayout)rootView.findViewById(com.cmcc.wificity.R.id.nav_nianshen);
        bridgeNav = (LinearLayout)rootView.findViewById(com.cmcc.wificity.R.id.nav_luqiao);
        violationNav = (LinearLayout)rootView.findViewById(com.cmcc.wificity.R.id.nav_weizhang);

        roadNav.setOnClickListener(this);
        illegalNav.setOnClickListener(this);
        fineNav.setOnClickListener(this);
        infNav.setOnClickListener(this);
        insuranceNav.setOnClickListener(this);
        bridgeNav.setOnClickListener(this);
        annualAuditNav.setOnClickListener(this);
        violationNav.setOnClickListener(this);

        // The title bar hides its top button and turns its right button into the share action
        // handled by ShareButtonListener.
        ViolationTitleNew vTitleNew = (ViolationTitleNew)rootView.findViewById(com.cmcc.wificity.R.id.violation_title);
        vTitleNew.setTopText("发现");
        vTitleNew.setTopButtonVisable(View.GONE);
        vTitleNew.getRightBtn().setVisibility(View.VISIBLE);
        vTitleNew.getRightBtn().setBackgroundResource(com.cmcc.wificity.R.drawable.violation_top_share);
        vTitleNew.getRightBtn().setOnClickListener(new ShareButtonListener(this));
        vTitleNew.setRightText("分享");

        // 配置广告
        NewAdvertLoopView advertLoopView = (NewAdvertLoopView)rootView.findViewById(com.cmcc.wificity.R.id.ad_view_loop);
        advertLoopView.loadAdvert("ADLAP50000000000001066119", 100);
    }
    /**
     * Builds a SEND Intent carrying a file Uri for the icon ShareImageSaver writes, typed
     * image/png, with the promotional text as both sms_body and EXTRA_TEXT, then wraps it in a
     * chooser.
     */
    protected final void shareApp(){
        Intent intent = new Intent("android.intent.action.SEND");
        Uri uri = Uri.fromFile(new File(new StringBuilder(String.valueOf(shareImageDir)).append("violation_share_icon_main.png").toString()));
        if(null != uri){
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.setType("image/png");
            intent.putExtra("sms_body", "我正在使用#【重庆城】-违章查询#查车辆违章，方便好用。还有堵不堵看实时路况，找停车位一键导航，尽在【重庆城】，您也来试一试吧！下载地址:http://d1.portal.example");
        } else {
            intent.setType("text/plain");
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("android.intent.extra.SUBJECT", "分享");
        intent.putExtra("android.intent.extra.TEXT", "我正在使用#【重庆城】-违章查询#查车辆违章，方便好用。还有堵不堵看实时路况，找停车位一键导航，尽在【重庆城】，您也来试一试吧！下载地址:http://d1.portal.example");
        a(Intent.createChooser(intent, "分享方式"));
    }

    /**
     * Dispatches on view id: the first four rows build Intents for native activities, and the last
     * four pass a fixed URL and a page title to openWebPage; any other id does nothing.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case com.cmcc.wificity.R.id.nav_road:
                a(new Intent(activity, ViolationRankActivity.class));
                break;
            case com.cmcc.wificity.R.id.nav_illegal:
                a(new Intent(activity, TopMapModelActivity.class));
                break;
            case com.cmcc.wificity.R.id.nav_fine:
                a(new Intent(activity, ViolationWindowActivity.class));
                break;
            case com.cmcc.wificity.R.id.nav_inf:
                a(new Intent(activity, VioCMSListActivity.class));
                break;
            case com.cmcc.wificity.R.id.nav_baoxian:
                openWebPage(insuranceUrl, "办保险");
                break;
            case com.cmcc.wificity.R.id.nav_nianshen:
                openWebPage(annualAuditUrl, "办年审");
                break;
            case com.cmcc.wificity.R.id.nav_luqiao:
                openWebPage(roadBridgeUrl, "办路桥");
                break;
            case com.cmcc.wificity.R.id.nav_weizhang:
                openWebPage(violationDealUrl, "违章处理");
                break;
            default:
                break;
        }
    }
}
