package com.cmcc.wificity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.SmsManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSpinner;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.android.internal.telephony.ISms;
import com.cmcc.wificity.activity.WicityIndexActivity;
import com.cmcc.wificity.entity.ColumnResp;
import com.cmcc.wificity.entity.ColumnSchema;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.launch.JumpUtils;
import com.pelvirex.plugin.PluginHostApplication;
import com.pelvirex.plugin.core.PluginManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowTabHost.ShadowTabSpec;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/**
 * The start command: boots the host through its manifest's launcher intent with the stub server
 * up, follows the activities it starts, prints the texts on screen and writes target/start.png.
 * -Dstart=CLASS opens that activity from the home; -Dstart=APPID opens that app of the home's
 * columns through JumpUtils, as a tap does (a plug-in that the home opens elsewhere, through the
 * plug-in framework). The device is located by the setting wicity.location (LOCATION unless given).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TestWicityApplication.class, qualifiers = "w360dp-h640dp-xhdpi",
        // the screens that load the native library "wicity", and the des classes that ask it for their key
        instrumentedPackages = { "com.cmcc.wificity.plus.core.utils.des", "com.cmcc.wificity.newspapers.NewspapersMainActivity",
                "com.cmcc.wificity.newspapers.NewCqNewsDetailActivity", "com.cmcc.wificity.lotteryticket.MainActivity" },
        // the device: the shadows after the tab row bind services, ring alarms, send SMS and lay out spinners as a phone does
        shadows = { StartHost.ShadowSandboxAuthority.class, StartHost.ShadowTabRow.class, StartHost.ShadowBoundService.class,
                StartHost.ShadowDueAlarm.class, StartHost.ShadowSimSms.class, StartHost.ShadowLaidOutSpinner.class })
public class StartHost {

    @Test
    public void start() throws Exception {
        StubServer.start();
        // the device's position: in the city that the stub data covers, unless -Dwicity.location names another
        System.setProperty("wicity.location", System.getProperty("wicity.location", LOCATION));
        // its storage card is in (the e-paper shelf keeps its issues there)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity screen = boot(HOME, 30000);
        String target = System.getProperty("start", "");
        if (target.matches("AP\\d+") && findResource(target) == null
                && new File(PluginHostApplication.LIB_DIR, "lib_cqc_app_" + target + ".so").exists()) {
            // a plug-in that the home opens from elsewhere than its columns (the carrier zone from the phone-account card)
            PluginManager.getInstance().startPlugin("app_" + target);
            screen = followAll(screen, 15000);
        } else if (target.matches("AP\\d+")) {
            ResourceSchema resource = findResource(target);
            if (resource == null) {
                throw new IllegalArgumentException("no app " + target + " in the home's columns");
            }
            JumpUtils.openResource(resource, screen);
            screen = followAll(screen, 15000);
        } else if (!target.isEmpty()) {
            screen.startActivity(new Intent(screen, Class.forName(target)));
            screen = followAll(screen, 15000);
        }
        System.out.println("== " + screen.getClass().getName());
        for (String text : texts(screen)) {
            System.out.println(text);
        }
        File png = screenshot(screen, new File("target/start.png"));
        System.out.println("== screenshot " + png.getAbsolutePath());
    }

    /** The home hosts its tabs with LocalActivityManager, whose launch asks about SDK sandbox activities: Robolectric cannot answer. */
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class ShadowSandboxAuthority {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }

    /**
     * Robolectric's TabHost adds a tab's indicator to the host itself, over the tab content (the
     * last tab's on top of all), and never starts a tab's intent: here the indicator goes into the
     * host's tab row, which marks the current tab, and the current tab's activity is started into
     * the tab content, as the platform's TabHost does.
     */
    @Implements(TabHost.class)
    public static class ShadowTabRow extends ShadowTabHost {
        @RealObject
        TabHost host;

        @Implementation
        @Override
        protected void addTab(TabHost.TabSpec spec) {
            super.addTab(spec);
            ShadowTabSpec tab = Shadow.extract(spec);
            View indicator = tab.getIndicatorAsView();
            View row = host.findViewById(android.R.id.tabs);
            if (indicator == null && tab.getContentAsIntent() != null) {
                // a label's indicator, a text as the platform makes it
                TextView label = new TextView(host.getContext());
                label.setText(tab.getIndicatorLabel());
                label.setGravity(Gravity.CENTER);
                label.setPadding(0, 24, 0, 24);
                // the current tab's label stands out from the others, as the platform's tab indicator marks it
                label.setTextColor(new ColorStateList(new int[][] { { android.R.attr.state_selected }, {} }, new int[] { 0xFF1E88E5, Color.GRAY }));
                indicator = label;
            }
            if (indicator != null && row instanceof TabWidget) {
                host.removeView(indicator);
                // the tab row's share, as it gives an indicator without layout parameters
                indicator.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
                ((TabWidget) row).addView(indicator);
                ((TabWidget) row).setCurrentTab(getCurrentTab());
            }
            if (getCurrentTabSpec() == spec) {
                startContent(spec);
            }
        }

        @Implementation
        @Override
        protected void setCurrentTab(int index) {
            super.setCurrentTab(index);
            View row = host.findViewById(android.R.id.tabs);
            if (row instanceof TabWidget && index < ((TabWidget) row).getTabCount()) {
                ((TabWidget) row).setCurrentTab(index);
            }
            if (index >= 0 && index < ReflectionHelpers.<List<?>>getField(this, "tabSpecs").size()) {
                startContent(getCurrentTabSpec());
            }
        }

        /** The tab's activity when its content is an intent: started by the host's activity manager, its window shown as the content. */
        private void startContent(TabHost.TabSpec spec) {
            Intent intent = ((ShadowTabSpec) Shadow.extract(spec)).getContentAsIntent();
            LocalActivityManager activities = ReflectionHelpers.getField(host, "mLocalActivityManager");
            if (intent == null || activities == null) {
                return;
            }
            View page = activities.startActivity(spec.getTag(), intent).getDecorView();
            ViewGroup content = host.getTabContentView();
            for (int i = 0; i < content.getChildCount(); i++) {
                content.getChildAt(i).setVisibility(View.GONE);
            }
            page.setVisibility(View.VISIBLE);
            if (page.getParent() == null) {
                content.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    /**
     * A bound service runs as on a phone: the service class that the intent names is created once
     * per application, the connection gets its onBind binder, and it is among the running services.
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
    public static class ShadowBoundService extends ShadowContextImpl {
        static final Map<ComponentName, Service> RUNNING = new LinkedHashMap<ComponentName, Service>();
        static Application owner;

        @Implementation
        @Override
        protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
            Application app = RuntimeEnvironment.getApplication();
            // the service that the intent names (the platform binds only named ones)
            ComponentName component = intent.getComponent();
            if (component != null) {
                if (owner != app) {
                    owner = app;
                    RUNNING.clear();
                }
                Service service = RUNNING.get(component);
                if (service == null) {
                    try {
                        service = Robolectric.buildService(Class.forName(component.getClassName()).asSubclass(Service.class), intent).create().get();
                    } catch (ClassNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                    RUNNING.put(component, service);
                    List<ActivityManager.RunningServiceInfo> running = new ArrayList<ActivityManager.RunningServiceInfo>();
                    for (ComponentName name : RUNNING.keySet()) {
                        ActivityManager.RunningServiceInfo one = new ActivityManager.RunningServiceInfo();
                        one.service = name;
                        running.add(one);
                    }
                    shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(running);
                }
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, service.onBind(intent));
            }
            return super.bindService(intent, connection, flags);
        }
    }

    /** An alarm goes off when it is due, as on a phone; one set on the wall clock is due after as long on the device's clock. */
    @Implements(AlarmManager.class)
    public static class ShadowDueAlarm extends ShadowAlarmManager {
        @Implementation
        @Override
        protected void set(int type, long triggerAtTime, PendingIntent operation) {
            setAutoSchedule(true);
            if (type == AlarmManager.RTC || type == AlarmManager.RTC_WAKEUP) {
                type = AlarmManager.ELAPSED_REALTIME_WAKEUP;
                triggerAtTime += SystemClock.elapsedRealtime() - System.currentTimeMillis();
            }
            super.set(type, triggerAtTime, operation);
        }
    }

    /** The device has an SMS service, which Robolectric does not register: the SMS manager asks it for its subscription. */
    @Implements(SmsManager.class)
    public static class ShadowSimSms extends ShadowSmsManager {
        @Implementation
        protected static ISms getISmsServiceOrThrow() {
            return ReflectionHelpers.createNullProxy(ISms.class);
        }
    }

    /** A spinner or gallery tells its listener of a selection after layout, with the selected view, as on a device. */
    @Implements(AbsSpinner.class)
    public static class ShadowLaidOutSpinner extends ShadowAbsSpinner {
        @RealObject
        AbsSpinner spinner;

        @Implementation
        @Override
        protected void setSelection(int position) {
            Shadow.directlyOn(spinner, AbsSpinner.class, "setSelection", ReflectionHelpers.ClassParameter.from(int.class, position));
        }
    }

    public static final String HOME = "com.cmcc.wificity.activity.HomeMainNewActivity1";

    /** Jiefangbei, Chongqing: the stub data's stations, lots, cinemas and shops lie around it. */
    static final String LOCATION = "29.5580,106.5780,重庆市渝中区解放碑";

    /** Starts the manifest's launcher activity and follows what it starts until untilClass shows. */
    public static Activity boot(String untilClass, long millis) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the user has granted what the manifest asks for
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (asked != null) {
            shadowOf(app).grantPermissions(asked);
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> cls = Class.forName(launch.getComponent().getClassName());
        Activity activity = (Activity) Robolectric.buildActivity(cls.asSubclass(Activity.class), launch).setup().get();
        long end = System.currentTimeMillis() + millis;
        while (!activity.getClass().getName().equals(untilClass) && System.currentTimeMillis() < end) {
            activity = follow(activity, end - System.currentTimeMillis());
        }
        return activity;
    }

    /** Lets the main looper run while the network answers; the activity started next, or the same. */
    static Activity follow(Activity from, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() == null) {
                // an action intent (the plug-in framework's launch) goes to the activity the manifest names for it
                ResolveInfo target = from.getPackageManager().resolveActivity(next, 0);
                if (target != null) {
                    next.setClassName(target.activityInfo.packageName, target.activityInfo.name);
                }
            }
            if (next != null && next.getComponent() != null) {
                Class<?> cls = Class.forName(next.getComponent().getClassName());
                Activity started = (Activity) Robolectric.buildActivity(cls.asSubclass(Activity.class), next).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                return started;
            }
            Thread.sleep(50);
        }
        return from;
    }

    /** Follows the activities started one after another (a launch screen that hands on) for millis. */
    static Activity followAll(Activity from, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        Activity next = follow(from, millis);
        while (next != from && System.currentTimeMillis() < end) {
            from = next;
            next = follow(from, end - System.currentTimeMillis());
        }
        return next;
    }

    /** Runs the main looper for millis while background work answers. */
    static void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The texts shown: the activity's visible text views, then those of a dialog on top. */
    static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's decor view into a PNG. */
    static File screenshot(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int w = decor.getWidth() > 0 ? decor.getWidth() : 720;
        int h = decor.getHeight() > 0 ? decor.getHeight() : 1280;
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        return file;
    }

    /** The app of the start's columns with business id appId. */
    static ResourceSchema findResource(String appId) {
        for (ColumnResp resp : new ColumnResp[] { WicityIndexActivity.mColumnRespSeven, WicityIndexActivity.mColumnRespZdyy }) {
            if (resp == null || resp.getScreenColumnDataMap() == null) {
                continue;
            }
            for (ColumnResp.ScreenColumnData data : resp.getScreenColumnDataMap().values()) {
                ResourceSchema found = find(data.getColumnScreenInfo(), appId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ResourceSchema find(ColumnSchema column, String appId) {
        if (column == null) {
            return null;
        }
        if (column.getResrouceSchema() != null) {
            for (ResourceSchema resource : column.getResrouceSchema()) {
                if (appId.equals(resource.getmBusinessId())) {
                    return resource;
                }
            }
        }
        if (column.getSchemas() != null) {
            for (ColumnSchema child : column.getSchemas()) {
                ResourceSchema found = find(child, appId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
