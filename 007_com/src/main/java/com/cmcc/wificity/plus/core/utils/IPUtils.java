/*
 * Holds the base URLs of the backend services the app calls, plus several full endpoint URLs built
 * by joining a base with a path. Some values end in an open query key or a trailing "!", so
 * callers append the value or action name themselves. Two helpers build query strings: one reports
 * the device identifiers and a coarse network class, the other builds a channel-info request with
 * fixed client parameters. Most fields are compile-time constants, and Java copies those into the
 * classes that use them, so a changed value takes effect there only after those classes are
 * recompiled.
 */
package com.cmcc.wificity.plus.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.cmcc.wificity.BaseWicityApplication;

public class IPUtils {
	/**
	 * Read once when IPUtils is initialized, from the application class's field; it is not final,
	 * so later code may reassign it, and a later change to the source field is not picked up.
	 */
	public static String CHANNEL_ID = BaseWicityApplication.CHANNEL_ID;
	public static final String AAWapUrl = "http://wap.city.example";
	public static final String ip1 = "http://203.0.113.1:81";
	
    /**
     * Not final, so it can be reassigned at runtime, unlike most of the URLs around it.
     */
    public static String order_url = "http://203.0.113.6:8082/ioms/common/proxy";
    
    
    public static final String ip11 = "http://203.0.113.6";
    public static final String ip12 = "http://203.0.113.7:17076";
    public static final String ip13 = "http://203.0.113.7:17079";
    public static final String ip14 = "http://203.0.113.8:17071";
    public static final String ip15 = "http://203.0.113.9:8080";
    public static final String ip2 = "http://203.0.113.10:18080";
    public static final String ip23 = "http://203.0.113.12:8080";
    public static final String ip24 = "http://203.0.113.13:7079";
    public static final String ip3 = "http://203.0.113.14";
    public static final String ip4 = "http://203.0.113.2:8080";
    public static final String ip5 = "http://203.0.113.2:8090";
    public static final String ip6 = "http://203.0.113.5:9400";
    public static final String ip8 = "http://203.0.113.4:18000";
    public static final String ip9 = "http://203.0.113.6:18085";
    public static final String update_version_url = "http://203.0.113.15:8081";
    public static final String test_ip1 = "http://203.0.113.11/Register/";
    public static final String test_ip2 = "http://203.0.113.11:7060";
    public static final String test_ip3 = "http://203.0.113.11:7071";
    public static final String test_ip4 = "http://203.0.113.11:8080";
    public static final String test_ip5 = "http://203.0.113.11:8081";
    /**
     * Concatenation of constants is itself a compile-time constant, so this is fixed when the
     * class is compiled.
     */
    public static final String cq_city_url = ip14 + "/sme/toportal/selectCurArea.action?areaCode=500000";
    /**
     * Ends with an empty areaName parameter; the caller appends the area name.
     */
    public static final String cq_citybyname_url = ip14 + "/sme/toportal/selectCitycode.action?areaName=";
    public static final String ip_getPhoneNumber = AAWapUrl + "/city/api/getphone.php";
    public static final String fast_guahao = ip4 + "/cqflyingCityHTTPServer/externalAction!external.action";
    public static final String cpt_order = "http://203.0.113.5:8090";
    public static final String cpt_pond = ip4;
    /**
     * Appending an empty string leaves this equal to ip4.
     */
    public static final String ip_weizhang = ip4 + "";
    public static final String cpt_account = "http://203.0.113.5:8090";
    public static final String userAAUrl = ip9 + "/ams/service/proxy";
    public static final String mkt_url = ip11 + ":18083/mkt/service/proxy";
    public static final String countUrl = "http://203.0.113.8:18801/bids/service/proxy";
    public static final String localCountUrl = "http://203.0.113.8:18801/bids/service/proxy";
    public static final String createOrderUrl = "http://203.0.113.3/Register/";
    public static final String app_news = "http://203.0.113.5:8080";
    public static final String news_ip = "http://203.0.113.5:8090";
    public static final String ip_cqjw = "http://203.0.113.8:8080";
    /**
     * Ends at "!", so a caller must append the action method name to form a full request.
     */
    public static final String shuidianqiZhangdanUrl = ip5 + "/cqCityAppFM/fee/sdqFeeManageMultAction!";
    public static final String shuidianqijiaofeiUrl = "http://app.city.example";
    public static final String sdqzdJiaofeiUrl = ip5 + "/cqCityAppFM/fee/sdqFeeAction!getUserFee.action";
    public static final String aam_ip = "http://203.0.113.9:17090";
    public static final String tcw_ip = "http://203.0.113.5:9000";
    public static final String guahaoUserinfoUrl = "http://203.0.113.5:8080";
    public static final String ip_zufangmaifang= "http://203.0.113.5:8080/cqCityAppFM/soufang/";
    public static final String URL_MOVIES = test_ip4 + "/cqCityFilmFM/client/business";
    public static final String URL_WEGPAY = test_ip4 + "/cqCityAppFM/lifePay/in.action";
    public static final String weather_url = app_news + "/Weather/baseWeatherInfoAction.action";
    public static final String lottery_ad_url = "http://203.0.113.5:9001/app_adManage/ad/in!ads.action";
    public static final String lottery_prizenotice = news_ip + "/cqCityAppFM/lottery/lotteryprizeNotice.action";

    public static final String IP_COLLECT_ADD = "http://203.0.113.5:9797/MyAppCollect/app/";
    
    /**
     * Always returns a query string of the form "?imei=X&status=N&imsi=Y", where N is 0 for no
     * active network or an unrecognized subtype, 1 for Wi-Fi, 2, 3 or 4 for the mobile subtype
     * groups below. Example: an active Wi-Fi link gives "?imei=X&status=1&imsi=Y".
     */
    public static String getNetworkInfo(Context context) {
        String status = "0";
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = PhoneUtils.getDeviceId(context);
        // getSubscriberId needs the READ_PHONE_STATE permission and may return null, in which case
        // string concatenation writes "null" into the result.
        String imsi = telephonyManager.getSubscriberId();
        // No active network: the initial status "0" is used.
        if (networkInfo == null) {
            status = "?imei=" + imei + "&status=" + status + "&imsi=" + imsi;
            return status;
        }
        switch (networkInfo.getType()) {
            case ConnectivityManager.TYPE_WIFI: {
                status = "?imei=" + imei + "&status=1" + "&imsi=" + imsi;
                return status;
            }
            // Every non-Wi-Fi type, not only mobile, is classified by its subtype.
            default: {
                // any non-wifi connection is classified by its mobile subtype
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_1xRTT: 
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        // This group of subtypes reports status 2.
                        status = "?imei=" + imei + "&status=2" + "&imsi=" + imsi;
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        // This group of subtypes reports status 3.
                        status = "?imei=" + imei + "&status=3" + "&imsi=" + imsi;
                        break;
                    // Subtype value 13 is matched as a literal and alone reports status 4.
                    case 13:
                        status = "?imei=" + imei + "&status=4" + "&imsi=" + imsi;
                        break;
                    // An unlisted subtype reports 0, the same code as no active network.
                    default:
                        status = "?imei=" + imei + "&status=0" + "&imsi=" + imsi;
                        break;
                }
                return status;
            }
        }
    }
    
    /**
     * Builds the channel-info URL on ip14 with fixed values: os and categoryOS set to Android,
     * osver 2.2, and res, mobilever and brand left empty. The returned string ends with the
     * "&cityCode=" key.
     */
    public static String getSme_url(String cityCode){
    	StringBuilder sBuilder = new StringBuilder(ip14);
    	sBuilder.append("/sme/toclient/selectChannelInfo.action?os=Android&categoryOS=Android&osver=");
    	sBuilder.append("2.2");
    	sBuilder.append("&res=");
    	sBuilder.append("");
    	sBuilder.append("&mobilever=");
    	sBuilder.append("");
    	sBuilder.append("&frameversion=client");
    	// Appended with no separator, so the parameter reads frameversion=client2.8.
    	sBuilder.append("2.8");
    	sBuilder.append("&brand=");
    	sBuilder.append("");
    	sBuilder.append("&cityCode=");
    	
    	return sBuilder.toString();
    }
}
