/*
 * Installs a process-wide uncaught exception handler. For each crash it reports to Umeng
 * analytics, writes a log of device details and stack traces to external storage, and then kills
 * the process after a pause. init must be called first: it stores the context and keeps the
 * previous default handler, which receives any exception that handleException declines. Being a
 * singleton, it keeps its device-info map across calls, so later collections overwrite the same
 * keys.
 */
package com.cmcc.wificity.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.umeng.analytics.MobclickAgent;
import com.cylalix.wicity.core.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,有该类来接管程序,并记录发送错误报告.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler
{

    /** 系统默认的UncaughtException处理类 */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /** CrashHandler实例 */
    private static CrashHandler instance;
    /** 程序的Context对象 */
    private Context context;
    /** 用来存储设备信息和异常信息 */
    private Map<String, String> deviceInfo = new HashMap<String, String>();

    /** 用于格式化日期,作为日志文件名的一部分 */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    /** 保证只有一个CrashHandler实例 */
    private CrashHandler()
    {}

    /** 获取CrashHandler实例 ,单例模式 */
    public static CrashHandler getInstance()
    {
        // The instance is created lazily on the first call, and later calls return that same
        // object.
        if (instance == null) instance = new CrashHandler();
        return instance;
    }

    /**
     * 初始化
     */
    public void init(Context context)
    {
        this.context = context;
        // The previous handler is read before this one replaces it, so uncaughtException can still
        // pass exceptions to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 当UncaughtException发生时会转入该函数来处理
     */
    public void uncaughtException(Thread thread, Throwable ex)
    {
        System.out.println("-------------程序出错啦11111111");
        // The report is sent before anything else, so it happens even when the exception is then
        // passed to the previous handler.
        MobclickAgent.reportError(context, ex);
        // handleException returns false only for a non-null exception with no localized message.
        // Only then, and only if a previous handler exists, does that handler take over. Every
        // other path kills the process.
        if (!handleException(ex) && defaultHandler != null)
        {
            // 如果用户没有处理则让系统默认的异常处理器来处理
            defaultHandler.uncaughtException(thread, ex);
        }
        else
        {
            try
            {
                // The five-second pause gives the thread started in handleException time to run
                // before the process ends.
                Thread.sleep(5000);
            }
            catch (InterruptedException e)
            {
                Log.e("CrashHandler", "Error : ", e);
            }

            android.os.Process.killProcess(android.os.Process.myPid());
            // 退出程序
            System.exit(10);
        }
    }

    /**
     * 自定义错误处理，收集错误信息 ，发送错误报告等操作均在此完成.
     * 
     * @return true:如果处理了该异常信息 ；否则返回false.
     */
    private boolean handleException(Throwable ex)
    {
        // A null exception counts as handled, so the process is still killed rather than passed
        // on.
        if (ex == null)
        {
            Log.w("CrashHandler", "handleException --- ex==null");
            return true;
        }

        final String msg = ex.getLocalizedMessage();

        // With no localized message, nothing is collected or saved and the exception goes back to
        // the caller.
        if (msg == null)
        {
            return false;
        }
        System.out.println("-------------程序出错啦");
        // The helper thread is started before the device collection and file writing below.
        CrashLooperThread theClicker = new CrashLooperThread(this);
        theClicker.start();

        // 收集设备参数信息
        collectDeviceInfo(context);

        // 保存日志文件
        saveCrashLog(ex);

        return true;
    }

    /**
     * 保存到本地日志文件
     * 
     * @return 日志文件名
     */
    private String saveCrashLog(Throwable ex)
    {

        // 收集异常信息
        StringBuffer sb = new StringBuffer();

        // =================device info==================
        // -----------device info----------------------
        String fingerPrint = "";
        // Each device-info entry becomes a key=value line. The entry whose key is FINGERPRINT, in
        // any case, also supplies the file-name prefix.
        for (Map.Entry<String, String> entry : deviceInfo.entrySet())
        {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\n");

            // Slash, colon and backslash are each replaced with a dash, so x/y:z becomes x-y-z.
            if (key != null && key.toUpperCase().equals("FINGERPRINT"))
            {
                // 过滤特殊符号，避免文件生成失败
                fingerPrint = value.replace("/", "-").replace(":", "-").replace("\\", "-");
            }
        }

        // -----------exception info--------------------
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        // printStackTrace already prints the chain of causes, so each cause is written again here
        // as its own full trace.
        Throwable cause = ex.getCause();
        while (cause != null)
        {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        sb.append(writer.toString());

        // ---------write info to file----
        String time = dateFormat.format(new Date());
        // The name is fingerprint, time, milliseconds and ".log" joined by dashes. With no
        // FINGERPRINT entry, it starts with a dash.
        long timetamp = System.currentTimeMillis();
        String fileName = fingerPrint + "-" + time + "-" + timetamp + ".log";

        try
        {
            // When external storage is not mounted, nothing is written, yet the file name is still
            // returned.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            {
                String path = Environment.getExternalStorageDirectory().getPath();
                path += "/crash/wificity_cq_error/";
                File dir = new File(path);
                if (!dir.exists())
                {
                    dir.mkdirs();
                }

                // The text is encoded with the platform default charset. Any exception while
                // writing is logged and makes the method return null.
                FileOutputStream fos = new FileOutputStream(path + fileName);
                fos.write(sb.toString().getBytes());
                fos.close();
            }

            return fileName;
        }
        catch (Exception e)
        {
            Log.e("CrashHandler", "an error occured while writing file...", e);
            return null;
        }

    }

    /**
     * 收集设备参数信息
     */
    private void collectDeviceInfo(Context ctx)
    {

        // --------------Package info-----------------
        try
        {
            PackageManager pm = ctx.getPackageManager();
            // Only versionName and versionCode are kept, and a missing version name is stored as
            // the string "null".
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null)
            {
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            Log.e("CrashHandler", "an error occured when collect package info", e);
        }

        // ------------------Fields-----------------------
        Field[] fields = Build.class.getDeclaredFields();
        // Every declared field of Build is read statically and stored under its own name, with
        // setAccessible letting non-public ones be read too. A failure on a field, such as a null
        // value, is caught and logged, and the loop continues.
        for (Field field : fields)
        {
            try
            {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get(null).toString());
                Log.d("CrashHandler", field.getName() + " : " + field.get(null));
            }
            catch (Exception e)
            {
                Log.e("CrashHandler", "an error occured when collect crash info", e);
            }
        }
    }

}
