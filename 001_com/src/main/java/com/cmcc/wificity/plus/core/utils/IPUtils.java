/*
 * Holds the fixed server endpoints the client calls and builds the query strings and URLs that go
 * with them. getNetworkInfo reads the active connection and the device and subscriber identifiers
 * and encodes them with a numeric connection status. getSme_url builds the channel information
 * address on the ip14 server, and local swaps the host of any URL when a system property names
 * another server. Most fields are compile-time constant strings, several of them aliases of
 * others.
 */
package com.cmcc.wificity.plus.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.cmcc.wificity.BaseWicityApplication;

public class IPUtils {

	public static final String ip1 = "http://203.0.113.2:81";
	public static final String ip2 = "http://203.0.113.12:18080";
	public static final String ip3 = "http://203.0.113.15";
	public static final String ip4 = "http://203.0.113.8:8080";
	public static final String ip5 = "http://203.0.113.8:8090";
	public static final String ip6 = "http://203.0.113.3:9400";
	public static final String ip8 = "http://203.0.113.16:18000";
	public static final String ip9 = "http://203.0.113.10:18085";
	public static final String ip11 = "http://203.0.113.10";
	public static final String ip12 = "http://203.0.113.11:17076";
	public static final String ip13 = "http://203.0.113.11:17079";
	public static final String ip14 = "http://203.0.113.7:17071";
	public static final String ip15 = "http://203.0.113.6:8080";
	public static final String ip23 = "http://203.0.113.13:8080";
	public static final String ip24 = "http://203.0.113.14:7079";
	public static final String ip_getPhoneNumber = "http://wap.portal.example"+"/city/api/getphone.php";
	public static final String app_news = "http://203.0.113.3:8080";
	public static final String news_ip = "http://203.0.113.3:8090";
	/**
	 * cpt_pond and ip_weizhang take ip4's value, cpt_account and cpt_order take news_ip's. These
	 * static final strings are compile-time constants, so the compiler copies their values into
	 * classes that read them, and those classes must be recompiled after a change here.
	 */
	public static final String cpt_pond = ip4;
	public static final String cpt_account = news_ip;
	public static final String cpt_order = news_ip;
	public static final String aam_ip = "http://203.0.113.6:17090";
	/**
	 * The area code is fixed in the query string; cq_citybyname_url below instead ends at an empty
	 * areaName= parameter.
	 */
	public static final String cq_city_url = ip14 + "/sme/toportal/selectCurArea.action?areaCode=500000";
	public static final String cq_citybyname_url = ip14 + "/sme/toportal/selectCitycode.action?areaName=";
	public static final String lottery_ad_url = "http://203.0.113.3:9001" + "/app_adManage/ad/in!ads.action";
	public static final String lottery_prizenotice = news_ip + "/cqCityAppFM/lottery/lotteryprizeNotice.action";//云抽奖发送中奖通知
	public static final String fast_guahao = ip4 +"/cqflyingCityHTTPServer/externalAction!external.action";

	public static final String test_ip1 = "http://203.0.113.5" + "/Register/";
	public static final String test_ip2 = "http://203.0.113.5:7060";
	public static final String test_ip3 = "http://203.0.113.5:7071";
	public static final String test_ip4 = "http://203.0.113.5:8080";
	public static final String test_ip5 = "http://203.0.113.5:8081";

	public static final String tcw_ip = "http://203.0.113.3:9000";//添彩为


	/**
	 * Same value as app_news.
	 */
	public static final String guahaoUserinfoUrl = app_news;
	public static final String IP_COLLECT_ADD = "http://203.0.113.3:9797/MyAppCollect/app/";
	
	public static final String userAAUrl=ip9+"/ams/service/proxy";
	
	
	public static final String createOrderUrl = "http://203.0.113.9" + "/Register/";
	public static final String update_version_url = "http://203.0.113.1:8081";
	public static final String ip_zufangmaifang = app_news+"/cqCityAppFM/soufang/";//租房买房
	public static final String URL_MOVIES = test_ip4+"/cqCityFilmFM/client/business";//影视
	public static final String URL_10088 = "http://203.0.113.1:8080"+"/prefectureFM/client/business";//10088
	public static final String NEWS_URL = "http://203.0.113.20:8010/HeadLines/client/business";//头条新闻
	public static final String URL_new_ad = "http://203.0.113.4:7091/ads/api";//广告
	public static final String URL_WEGPAY = test_ip4 + "/cqCityAppFM/lifePay/in.action";//水电煤
	/**
	 * Copied from BaseWicityApplication.CHANNEL_ID when this class is initialised, so a later
	 * change to that field does not reach this one; being non-final, it can also be reassigned
	 * here.
	 */
	public static String CHANNEL_ID = BaseWicityApplication.CHANNEL_ID;
	public static final String ip_weizhang = ip4;//违章
	public static final String ip_cqjw = "http://203.0.113.7:8080";
	public static final String shuidianqijiaofeiUrl = "http://app.portal.example";//水电气缴费接口
	public static final String sdqzdJiaofeiUrl = ip4+"/cqCityAppFM/fee/sdqFeeAction!getUserFee.action";//水电气账单查询补交费接口
	public static final String weather_url = app_news+"/Weather/baseWeatherInfoAction.action";//天天天气
	/**
	 * Ends with "!", so this string is a prefix rather than a complete action path.
	 */
	public static final String shuidianqiZhangdanUrl = ip4+"/cqCityAppFM/fee/sdqFeeManageMultAction!";//水电气账单查询,统一缴费
	/**
	 * Not final, unlike most fields here, so it can be reassigned at run time and is not inlined
	 * into callers.
	 */
	public static String order_url = ip11 + ":8082/ioms/common/proxy";//订单
	public static final String AAWapUrl = "http://wap.portal.example";

	public static final String mkt_url = "http://203.0.113.10:18083" + "/mkt/service/proxy";
	/**
	 * countUrl and localCountUrl hold the same address.
	 */
	public static final String countUrl = "http://203.0.113.7:18801" + "/bids/service/proxy";
	public static final String localCountUrl = "http://203.0.113.7:18801" + "/bids/service/proxy";

	/**
	 * Returns a query string of imei, status and imsi, where status is 0 for no network or an
	 * unlisted subtype, 1 for Wi-Fi, 2 for the 2G subtypes, 3 for the 3G subtypes and 4 for LTE.
	 */
	public static String getNetworkInfo(Context context) {

		/*
		 * imei，status(网络状态)，imsi
		 */

		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		String ip = "";
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE); 
		String imei = PhoneUtils.getDeviceId(context);//手机IMEI
		// A null subscriber id is concatenated as the text "null".
		String imsi = tm.getSubscriberId();//卡或用户识别码

		// With no active network the status is 0 without looking at type or subtype.
		if (info == null) {
			ip = "?imei=" + imei + "&status=" + "0"+"&imsi=" + imsi;
		}else {
			// 如果是Wi-Fi网络
			if (info.getType() == ConnectivityManager.TYPE_WIFI) {
				// Wi-Fi is checked before the subtype switch, so a Wi-Fi connection always gives
				// status 1.
				ip = "?imei=" + imei + "&status=" + "1"+"&imsi=" + imsi;
			} else {
				// 如果是移动网络 按网络制式区分
				switch (info.getSubtype()) {
				/**
				 * 2G 网络类型 GPRS = 1; EDGE = 2; CDMA = 4; 1xRTT = 7; IDEN = 11;
				 */
				case TelephonyManager.NETWORK_TYPE_GPRS:
					// Example: on GPRS with imei "A" and imsi "B" the result is
					// "?imei=A&status=2&imsi=B".
					ip = "?imei=" + imei + "&status=" + "2"+"&imsi=" + imsi;
					break;
				case TelephonyManager.NETWORK_TYPE_CDMA:
					ip = "?imei=" + imei + "&status=" + "2"+"&imsi=" + imsi;
					break;
				case TelephonyManager.NETWORK_TYPE_1xRTT:
					ip = "?imei=" + imei + "&status=" + "2"+"&imsi=" + imsi;
					break;
				case TelephonyManager.NETWORK_TYPE_EDGE:
					ip = "?imei=" + imei + "&status=" + "2"+"&imsi=" + imsi;
					break;
				case TelephonyManager.NETWORK_TYPE_IDEN:
					ip = "?imei=" + imei + "&status=" + "2"+"&imsi=" + imsi;
					break;

					/**
					 * 3G 网络类型 UMTS = 3; EVDO_0 = 5; EVDO_A = 6; HSDPA = 8;
					 * HSUPA = 9; HSPA = 10; EVDO_B = 12; EHRPD = 14; HSPAP = 15;
					 */
				case TelephonyManager.NETWORK_TYPE_UMTS:
					ip = "?imei=" + imei + "&status=" + "3"+"&imsi=" + imsi;
					break;
				case TelephonyManager.NETWORK_TYPE_HSDPA:
					ip = "?imei=" + imei + "&status=" + "3"+"&imsi=" + imsi;
					break;
				case TelephonyManager.NETWORK_TYPE_HSPA:
					ip = "?imei=" + imei + "&status=" + "3"+"&imsi=" + imsi;
					break;
				case TelephonyManager.NETWORK_TYPE_EHRPD:
					ip = "?imei=" + imei + "&status=" + "3"+"&imsi=" + imsi;
					break;
				case TelephonyManager.NETWORK_TYPE_HSUPA:
					ip = "?imei=" + imei + "&status=" + "3"+"&imsi=" + imsi;
					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
					ip = "?imei=" + imei + "&status=" + "3"+"&imsi=" + imsi;
					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
					ip = "?imei=" + imei + "&status=" + "3"+"&imsi=" + imsi;
					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
					ip = "?imei=" + imei + "&status=" + "3"+"&imsi=" + imsi;
					break;
				case TelephonyManager.NETWORK_TYPE_HSPAP:
					ip = "?imei=" + imei + "&status=" + "3"+"&imsi=" + imsi;
					break;
				// 4G 网络类型 LTE = 13
				case TelephonyManager.NETWORK_TYPE_LTE:
					// LTE is the only subtype mapped to 4.
					ip = "?imei=" + imei + "&status=" + "4"+"&imsi=" + imsi;
					break;

				case TelephonyManager.NETWORK_TYPE_UNKNOWN:
				default:
					// Subtypes not named above get status 0, the same value as having no network.
					ip = "?imei=" + imei + "&status=" + "0"+"&imsi=" + imsi;
					break;

				}
			}
		}
		return ip;
	}

	/**
	 * 获取当前频道信息地址
	 * @return
	 */
	public static String getSme_url(String str) {
		// The frameversion is fixed at "client2.14", and the URL ends with an empty cityCode=
		// parameter.
		return ip14
				+ "/sme/toclient/selectChannelInfo.action?os=Android"
				+ "&categoryOS=Android&osver=2.2&res=&mobilever=&frameversion=client"+"2.14"+ "&brand=&cityCode=";
	}
	
	/**
	 * 获取当前频道信息地址
	 * @param channelVersion  : 客户端版本
	 * @return
	 */
	public static String getSme_url(String str,String channelVersion) {
		// channelVersion is joined straight after "client" without encoding, so "3.0" gives
		// frameversion=client3.0; osver stays fixed at 2.2.
		return ip14
				+ "/sme/toclient/selectChannelInfo.action?os=Android"
				+ "&categoryOS=Android&osver=2.2&res=&mobilever=&frameversion=client"+channelVersion+ "&brand=&cityCode=";
	}

	/**
	 * The address that the project opens for url: with the system property "wicity.server" set (runs
	 * and tests on this machine), its host replaces the fixed host of url; port and path stay.
	 */
	public static String local(String url) {
		// Read on every call, so setting the property at run time takes effect on the next call.
		String server = System.getProperty("wicity.server");
		if (server == null || url == null) {
			return url;
		}
		return url.replaceFirst("^(\\w+://)[^/:?]+", "$1" + server);
	}

}
