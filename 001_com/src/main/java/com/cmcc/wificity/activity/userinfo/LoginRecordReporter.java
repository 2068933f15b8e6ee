/*
 * Reports a login event for the stored user to ServerConfig.serviceUrl. sendLoginRecord builds a
 * JSON request body from preferences, package info and device id, and passes it to a
 * CountVerLoadManager that reports back to one shared LoginRecordListener.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.Context;
import android.content.pm.PackageManager;

import com.cmcc.wificity.activity.userinfo.request.CountVerLoadManager;
import com.cmcc.wificity.activity.userinfo.bean.CountVerBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.utils.ServerConfig;

import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginRecordReporter
{
    private static final String TAG = LoginRecordReporter.class.getSimpleName();
    /**
     * This single static listener instance is attached to every manager that sendLoginRecord
     * creates.
     */
    private static AbstractWebLoadManager.OnWebLoadListener<CountVerBean> listener = new LoginRecordListener();

    public static void sendLoginRecord(Context paramContext)
    {
        // Each call creates a new manager, so repeated calls send separate requests.
        CountVerLoadManager localLoginRecordLoadManager = new CountVerLoadManager(paramContext, ServerConfig.serviceUrl);
        localLoginRecordLoadManager.setManagerListener(listener);
        localLoginRecordLoadManager.startManager(buildLoginRecordEntity(paramContext));
    }

    private static HttpEntity buildLoginRecordEntity(Context paramContext)
    {
        // The body has the form
        // {"method":"account.loginRecord","params":{"userId","version","imei","operationSystem"}}.
        JSONObject localJSONObject = new JSONObject();
        try
        {
            localJSONObject.put("method", "account.loginRecord");
            JSONObject localJSONObject1 = new JSONObject();
            // userId comes from the "user_userId" preference written by the login listeners, and
            // defaults to "" when that preference is absent.
            localJSONObject1.put("userId", PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
            try
            {
                // If the package lookup fails, the exception is caught here and only "version" is
                // left out of params; the rest of the body is still built.
                String versionName = paramContext.getPackageManager().getPackageInfo(paramContext.getPackageName(), 0).versionName;
                localJSONObject1.put("version", versionName);
            }
            catch (PackageManager.NameNotFoundException localNameNotFoundException)
            {
                localNameNotFoundException.printStackTrace();
            }
            localJSONObject1.put("imei", PhoneUtils.getDeviceId(paramContext));
            localJSONObject1.put("operationSystem", "android");
            localJSONObject.put("params", localJSONObject1);
            // The serialized JSON is sent as a UTF-8 StringEntity.
            return new StringEntity(localJSONObject.toString(), "UTF-8");
        }
        catch (JSONException localJSONException)
        {
            localJSONException.printStackTrace();
        }
        catch (java.nio.charset.UnsupportedCharsetException localUnsupportedEncodingException)
        {
            localUnsupportedEncodingException.printStackTrace();
        }
        // A JSON or charset failure returns null, and sendLoginRecord passes that null to
        // startManager unchanged.
        return null;
    }
}
