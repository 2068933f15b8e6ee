package com.cmcc.wificity.launch;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.activity.BrowserWapActivity;
import com.cmcc.wificity.download.DownloadManager;
import com.cmcc.wificity.entity.PortalSchema;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.plugin.PluginManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.AppUtils;
import com.cmcc.wificity.utils.PopupManager;
import com.cmcc.wificity.weizhangchaxun.PageCodes;
import com.cmcc.wificity.weizhangchaxun.manager.ResultStatusManager;
import com.cylalix.wicity.core.StringUtil;
import com.cylalix.wicity.core.api.LauncherLoader;
import com.cylalix.wicity.core.api.Utility;

import java.util.ArrayList;
import java.util.List;

public final class JumpUtils
 {
    /**
     * Holds the last dialog created by showProgress; it stays null until the first call and keeps
     * its reference after dismissal.
     */
    public static ProgressDialog progressDialog;
    /**
     * ProgressDialog.show already displays the dialog, so the isShowing check only shows it again
     * if it is not visible. Any exception from creating or showing it is logged at debug level,
     * and the method returns without a dialog.
     */
    public static void showProgress()
    {
        try {
            progressDialog = ProgressDialog.show(WicityApplication.getInstance().getApplicationContext(), null,
                    "正在加载...");
            progressDialog.setCancelable(true);
            if(progressDialog !=null && !progressDialog.isShowing()){
                progressDialog.show();
            }
        }catch (Exception e){
            Log.d("JumpUtils","progressDialog error", e);
        }

    }
    /**
     * Query URL handed to ResultStatusManager when the violation-query business is opened before
     * login.
     */
    public static String searchUrl = "http://203.0.113.10:8080/cqflyingCityHTTPServer/searchAction!search.action?phoneNumber=13800000000&viewName=keep_violation_base&condition=where[]code='001'&isPreview=false&cityCode=023&getWay=0&isPaging=false";

    /**
     * Registers a ViolationQueryLoadListener before starting the plugin, so that listener is in
     * place for this load. The intent names the activity to open through the "extra.class" extra
     * and carries a display name.
     */
    protected static void openViolationQuery(final Context context) {
        com.pelvirex.plugin.core.PluginLoader.getInstance().setLoadListener(new ViolationQueryLoadListener(context));

        final Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("name","交通违章查询");
        intent.putExtra("extra.class", "com.cmcc.wificity.police.home.violate.ViolateMainActivity");
        com.pelvirex.plugin.core.PluginLoader.getInstance().startPlugin("app_AP500000000000011093",
                intent);
    }

    public static void openResource(final ResourceSchema resource, final Context context)
    {
        // Does nothing at all for a null resource.
        if(resource !=null){
            // The resource is recorded before any branch runs, so it stays set even when the
            // launch is later refused or fails.
            AppUtils.resourceSchema = resource;
            // Concatenating with an empty string means resType is never null; for example, a type
            // of 1 becomes "1".
            String resType = resource.getType()+"";
            if(resType != null && resType.equals("1"))//插件widget_type
            {
                String widget_id = "";
                String wgturl = null;
                // Only the first portal entry supplies the widget id and URL. A missing or empty
                // list leaves the id empty and the URL null, which leads to the "address
                // unavailable" toast.
                if(resource.getPortallist()!= null && resource.getPortallist().size() > 0)
                {
                    widget_id = resource.getPortallist().get(0).getWidgetid();
                    wgturl = resource.getPortallist().get(0).getUrl();
                }

                if(wgturl != null && !"null".equals(wgturl) && !"".equals(wgturl))
                {
                    // Takes the text from the last dot to the end; for example, "down?file=a.wgt"
                    // gives ".wgt", and anything else is rejected as not a widget.
                    String suffix = wgturl.substring(wgturl.lastIndexOf("."),wgturl.length());
                    if(suffix !=null && !".wgt".equals(suffix))
                    {
                        NewToast.makeToast(context, "非Widget应用", NewToast.SHOWTIME).show();
                        return;
                    }

                    try{
                        // Keeps the text after the first '='; for example, "down?file=a.wgt"
                        // becomes "a.wgt". With no '=', split yields one element, index 1 throws,
                        // and the empty catch leaves wgturl unchanged.
                        wgturl = wgturl.split("=")[1];
                    }
                    catch(Exception e)
                    {
                    }
                    if(!TextUtils.isEmpty(wgturl))
                    {
                        // A usable URL with no widget id is treated as not yet available.
                        if(TextUtils.isEmpty(widget_id))
                        {
                            NewToast.makeToast(context, "该业务正在开发中......", NewToast.SHOWTIME).show();
                        }
                        else
                        {
                            // Any exception from the install check or the launch is logged and
                            // reported to the user with a toast.
                            try
                            {
                                // The install check uses the resource's package name, not the
                                // widget URL taken above.
                                if(isPackageInstalled(context,resource.getmPackageName()))
                                    launchBusiness(resource, context);
                                else
                                    downloadOrInstall(resource,context);
                            }
                            catch(Exception e)
                            {
                                Log.e("JumpUtils", "open resource error", e);
                                NewToast.makeToast(context, "应用启动失败", NewToast.SHOWTIME).show();
                            }
                        }
                    }
                }
                else
                {
                    NewToast.makeToast(context, "应用地址不可用", NewToast.SHOWTIME).show();
                }
            }
            else if(resType != null && resType.equals("0"))//网页
            {
                String url = resource.getVisiturl();
                // The literal string "null" is rejected together with null and empty, as for the
                // widget URL.
                if(url != null && !"null".equals(url) && !"".equals(url))
                {
                    // For this one page, the current city code from preferences (default 500000)
                    // is appended as typeid, giving for example "...&typeid=500000".
                    if(url.equals("http://203.0.113.20:8080/cqcheng/index.php?m=gov")){
                        url += "&typeid="+PreferenceUtils.getInstance().getSettingStr("curr_citycode","500000");
                    }
                    // The page URL travels in the StartWidgetUUID extra and the resource name in
                    // TITLE.
                    Intent intent = new Intent(context, BrowserWapActivity.class);
                    intent.putExtra("StartWidgetUUID", url);
                    intent.putExtra("TITLE", resource.getResname());
                    // Only the resource with exactly this name gets isHomeTab set to true.
                    if(resource.getResname().equals("邀请好友赚流量")){
                        intent.putExtra("isHomeTab", true);
                    }
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                else
                {
                    NewToast.makeToast(context, "WAP地址不可用", NewToast.SHOWTIME).show();
                }
            }
            else if(resType != null && resType.equals("2"))//本地
            {
                // This package name is remapped to an activity inside the host app, so the install
                // check below finds the host package and launches that activity directly. The
                // resource is changed in place, so later uses of the same instance see the new
                // names.
                if("com.cmcc.wificity.smartbusmobile".equals(resource.getmPackageName())){
                    resource.setmPackageName("com.cmcc.wificity");
                    resource.setmClassName("com.cmcc.wificity.smartbus.SmartBusMainActivity");
                }
                if(isPackageInstalled(context,resource.getmPackageName()))
                            launchBusiness(resource, context);
                        else
                            downloadOrInstall(resource,context);
            }
            else
            {
               NewToast.makeToast(context, "该业务正在开发中......", NewToast.SHOWTIME).show();
            }

        }
    }
    /**
     * Collects the name of every installed package and checks for an exact match; a null package
     * list counts as not installed.
     */
    private static boolean isPackageInstalled(Context context,String packageName){
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        List<String> list= new ArrayList<String>();
        if(packages != null){
            for (int i = 0; i < packages.size(); i++){
                list.add(packages.get(i).packageName);
            }
        }
        if (list.contains(packageName))
            return true;
        else
            return false;
    }

    /**
     * Builds the same explicit or action intent and extras as launchBusiness and starts it
     * directly, skipping all plugin routing. Exceptions are printed and swallowed, with no toast.
     */
    protected static void startSchemaActivity(ResourceSchema resource,Context context)
    {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String className = resource.getmClassName();
        if (!StringUtil.isNullOrWhitespaces(className))
        {
            String packageName = resource.getmPackageName();

            // A class name starting with '.' is relative to the package; for example, package
            // "a.b" and ".Main" give "a.b.Main".
            if(className.startsWith("."))
            {
                intent.setClassName(packageName, resource.getmPackageName()
                        + resource.getmClassName());
            }
            else
            {
                intent.setClassName(packageName,resource.getmClassName());
            }
        }
        else
        {
            // With no class name, the intent is implicit and resolves by its action alone.
            intent.setAction(resource.getmAction());
        }

        try
        {
            intent.putExtra("visiturl", resource.getVisiturl());
            intent.putExtra("businessname", resource.getmName());
            intent.putExtra("PAPPID", resource.getmBusinessId());
            intent.putExtra("PAPPKEY", resource.getmAppKey());
            intent.putExtra("APPCODE", resource.getmBusinessCode());
            intent.putExtra("imageUrl", resource.getmIcon());
            context.startActivity(intent);
            // For this business id, the shared counter iNumGJDS counts launches from 1 to 100 and
            // then wraps, since reaching 101 resets it to 1. The popup shows on even counts (2, 4,
            // ... 100), so on about every second launch.
            if ("AP500000000000011174".equals(resource.getmBusinessId())) {
                WicityApplication.iNumGJDS =WicityApplication.iNumGJDS+1;
                if(WicityApplication.iNumGJDS==101) {
                    WicityApplication.iNumGJDS = 1;
                }
                if(WicityApplication.iNumGJDS>0){
                    if(WicityApplication.iNumGJDS%2==0){
                        PopupManager.getInstance().showPopup();
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Launches an installed resource by one of several routes. Whenever
     * AppUtils.pluginLaunchBlocked is set, each plugin route returns without launching and without
     * any message.
     */
    private static void launchBusiness(ResourceSchema resource,Context context)
    {
        String id = resource.getmBusinessId();
        // This id is matched ignoring case and opened before any intent is built, so the extras,
        // the access-right check and the update check never apply to it.
        if("AP500000000000010403".equalsIgnoreCase(id)){
                if(!AppUtils.pluginLaunchBlocked)
                {
                    com.pelvirex.plugin.core.PluginLoader.getInstance().setLoadListener(new PluginLoadListener10403(context));
                    com.pelvirex.plugin.core.PluginLoader.getInstance().openPlugin("app_AP500000000000010403");
                }
            return;
        }

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String className = resource.getmClassName();
        if (!StringUtil.isNullOrWhitespaces(className))
        {
            String packageName = resource.getmPackageName();

            if(className.startsWith("."))
            {
                intent.setClassName(packageName, resource.getmPackageName()
                        + resource.getmClassName());
            }
            else
            {
                intent.setClassName(packageName,resource.getmClassName());
            }
        }
        else
        {
            intent.setAction(resource.getmAction());
        }

        try
        {
            String acc = resource.getAccessright();
            if(!TextUtils.isEmpty(acc) && acc.startsWith("http://plugin.com"))
            {

                if (!AppUtils.pluginLaunchBlocked)
                {
                    String extra1 = acc.split("\\u003F")[1];
                    String name=resource.getmName();
                    String businessId = resource.getmBusinessId();
                    boolean installed = Utility.isAppInstalled(businessId);
                    // If the app is not installed yet, its apk is first unpacked from the bundled
                    // asset "plugin/app_<id>.apk". Both branches then launch the same way, passing
                    // the resource name as the bundle title.
                    if (installed)
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", name);
                        LauncherLoader.startLauncherActivity(context,businessId , extra1, bundle);
                    }
                    else
                    {
                        AppUtils.unzipAsset(context, "plugin/app_" + businessId + ".apk",
                                businessId);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", name);
                        LauncherLoader.startLauncherActivity(context,businessId, extra1, bundle);

                    }
                }
            }
            else
            {
                // The violation-query business needs a login first. With is_login false (the
                // default when unset), a ResultStatusManager is started with searchUrl and a
                // ViolationLoginListener, and the method returns without launching.
                if (PageCodes.businessId.equals(resource.getmBusinessId())) {

                    if(!PreferenceUtils.getInstance().getSettingBool("is_login",false)){
                        //如果未登录违章查询先登陆
                        ResultStatusManager weiZhangChaXunManager = new ResultStatusManager(context,searchUrl);
                        weiZhangChaXunManager.setManagerListener(new ViolationLoginListener(resource,context));
                        weiZhangChaXunManager.startManager();

                        return;
                    }

                }
                // The extras are set before the plugin branches, so both startActivity and the
                // startPlugin calls that pass this intent receive them; the openPlugin routes and
                // the route that uses intenttpl do not.
                intent.putExtra("visiturl", resource.getVisiturl());
                intent.putExtra("businessname", resource.getmName());
                intent.putExtra("PAPPID", resource.getmBusinessId());
                intent.putExtra("PAPPKEY", resource.getmAppKey());
                intent.putExtra("APPCODE", resource.getmBusinessCode());
                intent.putExtra("imageUrl", resource.getmIcon());

                PluginManager pluginManager = PluginManager.getInstance(context);
                // When updatePluginIfNeeded returns true, nothing is launched on this tap.
                if (pluginManager.updatePluginIfNeeded(resource.getmBusinessId()))
				    return;
                // Each listed business id registers its own load listener before the loader call.
                // The first four branches pass the intent to startPlugin; the later ones switch
                // the loader to standalone mode and call openPlugin, except for one that starts
                // with a fresh intent.
                if("AP500000000000011093".equals(resource.getmBusinessId())){
                    if(AppUtils.pluginLaunchBlocked)
                            return;
                    com.pelvirex.plugin.core.PluginLoader.getInstance().setLoadListener(new PluginLoadListener11093(context));
                    com.pelvirex.plugin.core.PluginLoader.getInstance().startPlugin("app_AP500000000000011093",intent);
                }else   if("AP500000000000010316".equals(resource.getmBusinessId())){
                    if(AppUtils.pluginLaunchBlocked)
                        return;
                    com.pelvirex.plugin.core.PluginLoader.getInstance().setLoadListener(new PluginLoadListener10316(context));
                    com.pelvirex.plugin.core.PluginLoader.getInstance().startPlugin("app_AP500000000000010316",intent);
                }   else
                    if("AP500000000000010437".equals(resource.getmBusinessId())){
                        if(AppUtils.pluginLaunchBlocked)
                            return;
                        com.pelvirex.plugin.core.PluginLoader.getInstance().setLoadListener(new PluginLoadListener10437(context));
                        com.pelvirex.plugin.core.PluginLoader.getInstance().startPlugin("app_AP500000000000010437",intent);

                    }
                    else if("AP500000000000011174".equals(resource.getmBusinessId())){
                        if(AppUtils.pluginLaunchBlocked)
                            return;
                        com.pelvirex.plugin.core.PluginLoader.getInstance().setLoadListener(new PluginLoadListener11174(context));
                        com.pelvirex.plugin.core.PluginLoader.getInstance().startPlugin("app_AP500000000000011174",intent);
                    }
                else if("AP500000000000011214".equals(resource.getmBusinessId())){
                    if(AppUtils.pluginLaunchBlocked)
                        return;
                    com.pelvirex.plugin.core.PluginLoader.getInstance().setLoadListener(new PluginLoadListener11214(context));
                    com.pelvirex.plugin.core.PluginLoader.getInstance();
                    // setStandalone is static and is set to true in this and each following
                    // branch; nothing in this class ever sets it back to false.
                    com.pelvirex.plugin.core.PluginLoader.setStandalone(true);
                    com.pelvirex.plugin.core.PluginLoader.getInstance().openPlugin("app_AP500000000000011214");
                }
                else if("AP500000000000011274".equals(resource.getmBusinessId())){
                    if(AppUtils.pluginLaunchBlocked)
                        return;
                    com.pelvirex.plugin.core.PluginLoader.getInstance().setLoadListener(new PluginLoadListener11274(context));
                    com.pelvirex.plugin.core.PluginLoader.getInstance();
                    com.pelvirex.plugin.core.PluginLoader.setStandalone(true);
                    com.pelvirex.plugin.core.PluginLoader.getInstance().openPlugin("app_AP500000000000011274");
                }
                else if("AP500000000000010670".equals(resource.getmBusinessId())){
                    if(AppUtils.pluginLaunchBlocked)
                        return;
                    com.pelvirex.plugin.core.PluginLoader.getInstance().setLoadListener(new PluginLoadListener10670(context));
                    com.pelvirex.plugin.core.PluginLoader.getInstance();
                    com.pelvirex.plugin.core.PluginLoader.setStandalone(true);
                    com.pelvirex.plugin.core.PluginLoader.getInstance().openPlugin("app_AP500000000000010670");
                }
                else if("AP500000000000011404".equals(resource.getmBusinessId())){
                    if(AppUtils.pluginLaunchBlocked)
                        return;
                    com.pelvirex.plugin.core.PluginLoader.getInstance().setLoadListener(new PluginLoadListener11404(context));
                    com.pelvirex.plugin.core.PluginLoader.getInstance();
                    com.pelvirex.plugin.core.PluginLoader.setStandalone(true);
                    com.pelvirex.plugin.core.PluginLoader.getInstance().openPlugin("app_AP500000000000011404");
                }
                else if("AP500000000000011444".equals(resource.getmBusinessId())){
                    if(AppUtils.pluginLaunchBlocked)
                        return;
                    com.pelvirex.plugin.core.PluginLoader.getInstance().setLoadListener(new PluginLoadListener11444(context));
                    com.pelvirex.plugin.core.PluginLoader.getInstance();
                    com.pelvirex.plugin.core.PluginLoader.setStandalone(true);
                    com.pelvirex.plugin.core.PluginLoader.getInstance().openPlugin("app_AP500000000000011444");
                }
                else if("AP500000000000010934".equals(resource.getmBusinessId())){
                    if(AppUtils.pluginLaunchBlocked)
                        return;
                    com.pelvirex.plugin.core.PluginLoader.getInstance().setLoadListener(new PluginLoadListener10934(context));
                    com.pelvirex.plugin.core.PluginLoader.getInstance();
                    com.pelvirex.plugin.core.PluginLoader.setStandalone(true);
                    // This plugin gets a new intent that carries only FLAG_APPLY_STYLE, none of
                    // the extras built above.
                    Intent intenttpl = new Intent();
                    intenttpl.putExtra("FLAG_APPLY_STYLE", 2131296266);
                    com.pelvirex.plugin.core.PluginLoader.getInstance().startPlugin("app_AP500000000000010934",intenttpl);
                }
                else if("AP500000000000011839".equals(resource.getmBusinessId())){
                    if(AppUtils.pluginLaunchBlocked)
                        return;
                    com.pelvirex.plugin.core.PluginLoader.getInstance().setLoadListener(new PluginLoadListener11839(context));
                    com.pelvirex.plugin.core.PluginLoader.getInstance();
                    com.pelvirex.plugin.core.PluginLoader.setStandalone(true);
                    com.pelvirex.plugin.core.PluginLoader.getInstance().openPlugin("app_AP500000000000011839");
                }

                else
                context.startActivity(intent);
                // Runs the same launch counter and even-count popup as startSchemaActivity, here
                // after this id's plugin has been started.
                if ("AP500000000000011174".equals(resource.getmBusinessId())) {
                WicityApplication.iNumGJDS =WicityApplication.iNumGJDS+1;
                if(WicityApplication.iNumGJDS==101) {
                    WicityApplication.iNumGJDS = 1;
                }
                if(WicityApplication.iNumGJDS>0){
                    if(WicityApplication.iNumGJDS%2==0){
                        PopupManager.getInstance().showPopup();
                    }
                    }
                }
            }
        }
        catch (Exception e)
        {
           // Any exception, including a failed split above, is printed and reported to the user
           // with a toast.
           e.printStackTrace();
           NewToast.makeToast(context, "应用启动失败", NewToast.SHOWTIME).show();
        }
    }
    /**
     * Asks the user before downloading a resource that is not installed, unless a download of the
     * same URL is already under way.
     */
    private static void downloadOrInstall(final ResourceSchema resource,final Context context)
    {
        String url = resource.getmDownloadUrl();
        try
        {
            // Reduces the download URL to the text after its first '=', as for widget URLs.
            // Without an '=' the full URL is kept, and a null URL throws into the empty catch and
            // stays null.
            url = url.split("=")[1];
        }
        catch(Exception e)
        {

        }
        // status 1: this url is already being downloaded
        if(1 == DownloadManager.getDownloadStatus(
                context.getContentResolver(), url))
        {
            NewToast.makeToast(context, "正在下载中，请稍候，您可切换到系统状态栏查看下载进度。", NewToast.SHOWTIME).show();
            return;
        }
        // OK hands the resource and context to DownloadConfirmListener; Cancel only closes the
        // dialog.
        new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(R.string.app_install)
                .setPositiveButton(R.string.ok,
                        new DownloadConfirmListener(resource,context))
                .setNegativeButton(R.string.cancel, null).create().show();
    }
    /**
     * Does nothing when no dialog was ever created or it is already hidden.
     */
    public static void dismissProgress()
    {
        if(progressDialog !=null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }


}
