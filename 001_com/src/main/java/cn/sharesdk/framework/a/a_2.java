/*
 * A single shared HTTP client, created on the first call of a(). It logs a ShareSDK API event
 * before each request and then forwards to the inherited httpPost, httpGet, rawPost, httpPut or
 * jsonPost. The shorter overloads pass null for the arguments they omit, and the response and any
 * exception come straight from the superclass call.
 */
package cn.sharesdk.framework.a;

import android.text.TextUtils;

import cn.sharesdk.framework.ShareSDK;

import com.mob.tools.a.c;
import com.mob.tools.a.f;
import com.mob.tools.a.i;
import com.mob.tools.a.m;

import java.util.ArrayList;

public class a_2 extends i {
    private static a_2 a = null;

    private a_2() {
    }

    public static a_2 a() {
        if (a == null) {
            a = new a_2();
        }
        return a;
    }

    /**
     * Logs only when apiName is non-null and non-empty and count is positive; with a count of 0
     * the request is still sent, just without an event.
     */
    private void a(String apiName, int count) {
        if (!TextUtils.isEmpty(apiName) && count > 0) {
            ShareSDK.logApiEvent(apiName, count);
        }
    }

    public String a(String url, ArrayList<f<String>> values, f<String> pair, String apiName, int count) throws Throwable {
        return a(url, values, pair, null, apiName, count);
    }

    public String a(String url, ArrayList<f<String>> values, f<String> pair, ArrayList<f<String>> headers, String apiName, int count) throws Throwable {
        return a(url, values, pair, headers, null, apiName, count);
    }

    public String a(String url, ArrayList<f<String>> values, f<String> pair, ArrayList<f<String>> headers, ArrayList<f<?>> options, String apiName, int count) throws Throwable {
        a(apiName, count);
        return super.httpPost(url, values, pair, headers, options);
    }

    /**
     * GET form: the two null casts select the headers/options overload below rather than the POST
     * one with a pair argument.
     */
    public String a(String url, ArrayList<f<String>> values, String apiName, int count) throws Throwable {
        return a(url, values, (ArrayList) null, (ArrayList) null, apiName, count);
    }

    public String a(String url, ArrayList<f<String>> values, ArrayList<f<String>> headers, ArrayList<f<?>> options, String apiName, int count) throws Throwable {
        a(apiName, count);
        return super.httpGet(url, values, headers, options);
    }

    /**
     * Returns nothing; any response is left to the handler passed in.
     */
    public void a(String url, ArrayList<f<String>> values, c body, m handler, String apiName, int count) throws Throwable {
        a(apiName, count);
        super.rawPost(url, values, body, handler);
    }

    public String b(String url, ArrayList<f<String>> values, f<String> pair, ArrayList<f<String>> headers, ArrayList<f<?>> options, String apiName, int count) throws Throwable {
        a(apiName, count);
        return super.httpPut(url, values, pair, headers, options);
    }

    /**
     * POST with a null pair and no headers or options, routed through the five-argument a
     * overload.
     */
    public String b(String url, ArrayList<f<String>> values, String apiName, int count) throws Throwable {
        return a(url, values, null, apiName, count);
    }

    public String b(String url, ArrayList<f<String>> values, ArrayList<f<String>> headers, ArrayList<f<?>> options, String apiName, int count) throws Throwable {
        a(apiName, count);
        return super.jsonPost(url, values, headers, options);
    }
}
