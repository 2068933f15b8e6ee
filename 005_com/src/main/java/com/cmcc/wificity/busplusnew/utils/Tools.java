/*
 * Tools holds the bus module's shared static state and helpers. It covers server addresses,
 * preference key names and refresh flags, and it renders digits as images. It turns a
 * "∮∮"-separated ad descriptor into an activity or plugin launch, unpacking a plugin from assets
 * first when needed. It drives the location client it borrows from SmartBusMainActivity, where
 * startLocation clears needstop and stopLocation does nothing until a caller sets needstop back to
 * true. It builds DES-encrypted device and user strings, and it converts and formats dates and
 * hours.
 */
package com.cmcc.wificity.busplusnew.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.busplusnew.bean.ArraivlTimeBean;
import com.cmcc.wificity.busplusnew.bean.CygcUserInfoBean;
import com.cmcc.wificity.busplusnew.utils.des.Des;
import com.cmcc.wificity.core.device.BaseConfig;
import com.cmcc.wificity.core.device.DeviceIdProvider;
import com.cmcc.wificity.core.views.CustomToast;
import com.cmcc.wificity.smartbus.SmartBusMainActivity;
import com.pelvirex.plugin.ProxyActivity;
import com.cylalix.wicity.core.api.Coreapi;
import com.cylalix.wicity.core.api.LauncherLoader;
import com.cylalix.wicity.core.api.Utility;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class Tools
{
    public static final boolean DEBUG=false;
    
    public static String SMART_BUS_IP="http://203.0.113.1:1080/";
    public static String SMART_BUS_URL=SMART_BUS_IP+"index.php";
	
	public static String CYGC_IP="http://203.0.113.2:8787/bbs_cms";
	public static String CYGC_FORUMID="170617";
	public static int CYGC_LIST_PAGESIZE=20;
	
	public static boolean isMainFront=false;
	public static boolean isHotNeedRefresh=false;//热门是否刷新
	public static boolean isNewNeedRefresh=false;//最新是否刷新
	public static boolean isMineNeedRefresh=false;//我的是否刷新
	
	/**
	 * Built once, when the class is first loaded, from the token and version stored at that
	 * moment; a token saved later does not reach this string.
	 */
	public static String GIFT_URL="http://203.0.113.3:18083/mkt/service/proxy/?t="+BaseConfig.getInstance2().getString("usertokenId","")+"&v="+BaseConfig.getInstance2().getString("app_version_code","");
	public static String BUS_APPID="YOUR_APP_ID";
	public static String CHANNEL_ID="109";
	public static String LOCALCITY="重庆市";
	public static String AD_BASE_URL="http://203.0.113.2:9001/app_adManage/ad/in!ads.action?accessType=01&appid=YOUR_APP_ID&code=";
	
	/**
	 * Every character from '0' to '9' gets an ImageSpan whose drawable is NUM indexed by that
	 * digit's value, and the text stays unchanged underneath; for "12路", positions 0 and 1 show
	 * the 1 and 2 images and "路" stays plain.
	 */
	public static CharSequence addSpans(Context context,String str){
		SpannableStringBuilder ssb=new SpannableStringBuilder(str);
		if (str!=null){
			for (int i=0;i<str.length();i++){
				String ch=String.valueOf(str.charAt(i));
				if (ch.matches("[0-9]")){
					int resId=NUM[Integer.parseInt(ch)];
					ssb.setSpan(new ImageSpan(context, resId), i, i+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
			
		}
		return ssb;
	}
	
	/**
	 * Same walk as addSpans, but the images come from NUM_WHITE.
	 */
	public static CharSequence addWhiteSpans(Context context,String str){
		SpannableStringBuilder ssb=new SpannableStringBuilder(str);
		if (str!=null){
			for (int i=0;i<str.length();i++){
				String ch=String.valueOf(str.charAt(i));
				if (ch.matches("[0-9]")){
					int resId=NUM_WHITE[Integer.parseInt(ch)];
					ssb.setSpan(new ImageSpan(context, resId), i, i+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
			
		}
		return ssb;
	}
	
	/**
	 * Indexed by digit value, so the order must stay 0 through 9.
	 */
	static int[] NUM=new int[]{R.drawable.smart_bus_car_0,R.drawable.smart_bus_car_1,R.drawable.smart_bus_car_2,
		R.drawable.smart_bus_car_3,R.drawable.smart_bus_car_4,R.drawable.smart_bus_car_5,R.drawable.smart_bus_car_6,
		R.drawable.smart_bus_car_7,R.drawable.smart_bus_car_8,R.drawable.smart_bus_car_9
	};	
	
	static int[] NUM_WHITE=new int[]{R.drawable.smart_bus_car_white_0,R.drawable.smart_bus_car_white_1,
		R.drawable.smart_bus_car_white_2,R.drawable.smart_bus_car_white_3,R.drawable.smart_bus_car_white_4,
		R.drawable.smart_bus_car_white_5,R.drawable.smart_bus_car_white_6,R.drawable.smart_bus_car_white_7,
		R.drawable.smart_bus_car_white_8,R.drawable.smart_bus_car_white_9
	};	
	
	private static LocationClientOption option;
    private static LocationClient mLocClient;
    private static LocationListener listener;
    
    public static String GJDSKEYT="gjdskeyt";
    
    private static String CQCPKGNAME="com.cmcc.wificity";
    
    /**
     * Scans each running process's package list for CQCPKGNAME and returns true on the first
     * match; a null process list gives false.
     */
    public static boolean isAvilible(Context context)  
    {  
      ActivityManager manager=(ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);  
      List<ActivityManager.RunningAppProcessInfo> list=manager.getRunningAppProcesses();  
      if(list!=null)  
      {  
        for(int i=0;i<list.size();i++)  
        {  
          String[] strings=list.get(i).pkgList;  
          for(int j=0;j<strings.length;j++)  
          {  
            if (CQCPKGNAME.equals(strings[j]))  
            { 
              return true;  
            }  
          }  
        }    
      }  
      return false;  
    } 
    
    /**
     * pluginInfo is split on "∮∮": segment 0 is the app id, 1 the key, 2 the business name, 3 the
     * package, 4 the class, and an optional segment 5 holds JSON extras. Fewer than five segments
     * throws inside the try, so the user only sees the toast.
     */
    public static void pluginADJump(Context context,String pluginInfo){
		try{
			Intent intentjump = new Intent();
			intentjump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			String[] data = pluginInfo.split("∮∮");
			// Occurrences of the first package prefix are rewritten to the second in both package
			// and class, so that descriptors using either prefix resolve in this app.
			String marketPackage = data[3].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
			String marketClass = data[4].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
			// A class starting with "." is relative to the package; package "com.x" and class
			// ".Main" give "com.x.Main".
			if (marketClass.startsWith(".")) {
				intentjump.setClassName(context, marketPackage+marketClass);
			}else{
				intentjump.setClassName(context, marketClass);
			}
			intentjump.putExtra("businessname", data[2]);
			intentjump.putExtra("PAPPID", data[0]);
			intentjump.putExtra("PAPPKEY", data[1]);
			// 第6段为JSON格式的附加参数，逐项放入intent
			Map<String,String> map = new HashMap<String, String>();
			// The JSON extras are read only when there are exactly six segments; seven or more
			// skip them.
			if(data.length==6){
				String bundle = data[5];
				// Backslashes are stripped so escaped quotes inside the segment parse as plain
				// JSON.
				if(bundle.contains("\\")){
					bundle = bundle.replace("\\", "");
				}
				JSONObject bundleObject = createJSONObject(bundle);
				if(bundleObject!=null){
			    	Iterator<String> keys = bundleObject.keys();
					if(keys!=null){
						while(keys.hasNext()){
							String key = keys.next();
							// Each key is written both to the intent and to map, because the
							// plugin path below builds its Bundle from map rather than from the
							// intent.
							intentjump.putExtra(key, bundleObject.optString(key));
							map.put(key, bundleObject.optString(key));
						}
					}
				}
				if(map.containsKey("appisplugin")){
					// A value of "1" launches through LauncherLoader and returns early, so the
					// proxy start at the end is skipped.
					if("1".equals(map.get("appisplugin"))){
				        Context mContext=context.getApplicationContext();
				        Coreapi.init(mContext);
				        String targetAppId=data[0];
				        String targetClassName = data[3].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
						String targetClass = data[4].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
						if (targetClass.startsWith(".")) {
							targetClass = targetClassName + targetClass;
						}
				        if(Utility.isAppInstalled(targetAppId)){
				        	Bundle bundleNew = new Bundle();

				        	String targetAppClassName = targetClass;
							Iterator<String> iterator = map.keySet().iterator();
							while (iterator.hasNext()) {
								String key = iterator.next();
								bundleNew.putString(key, map.get(key));
							}
							
							bundleNew.putString("PAPPID", targetAppId);
				        	LauncherLoader.startLauncherActivity(
								context,
								targetAppId,
								targetAppClassName, bundleNew);
				        }else{
				        	// When the plugin is missing, its archive is unpacked from assets
				        	// first; an IOException there surfaces as IllegalStateException and
				        	// lands in the catch below.
				        	String targetAppFilePath = "plugin/app_"+targetAppId+".apk";
				        	installPluginFromAssert(mContext, targetAppFilePath, targetAppId);
				        	Bundle bundleNew = new Bundle();
				        	String targetAppClassName = targetClass;
				            Iterator<String> iterator = map.keySet().iterator();
				            while (iterator.hasNext()) {
				                String key = iterator.next();
				                bundleNew.putString(key, map.get(key));
				            }
				            bundleNew.putString("PAPPID", targetAppId);
				            LauncherLoader.startLauncherActivity(
				            		mContext, 
				            		targetAppId, 
				            		targetAppClassName, bundleNew);
				        }
				        return;
					}else if("13".equals(map.get("appisplugin"))){
					}else if("14".equals(map.get("appisplugin"))){
			    		// A value of "14" only adds this extra and then falls through to the
			    		// normal proxy launch, as does "13" or any other value.
			    		intentjump.putExtra("extra.appid", "app_"+data[0]);
					}
				}
			}
			// Every non-plugin path ends here, including descriptors without a JSON segment.
			ProxyActivity.getRemoteActivity(context).startActivity(intentjump);
		}catch(Exception e){
			e.printStackTrace();
			CustomToast.makeText(context, "参数有误，无法进入应用").show();
		}
	}
    
	/**
	 * 创建JSON对象，key-value形式
	 * @param jsonStr
	 * @return
	 */
	private static JSONObject createJSONObject(String jsonStr) {
		// Returns null for empty input or text that is not a JSON object, so callers must check
		// for null.
		JSONObject root = null;
		if (!TextUtils.isEmpty(jsonStr)) {
			try {
				root = new JSONObject(jsonStr);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return root;
	}
	
	/**
	 * Unpacks every entry of the asset archive at filePath into the dex directory under a folder
	 * named by packageName. File entries are copied in 2048-byte chunks, and directory entries are
	 * created.
	 */
	public static void installPluginFromAssert(Context context,
			String filePath, String packageName) {
		String dir = Coreapi.getDexDirectory() + File.separator + packageName;
        File foder = new File(dir);
        if (!foder.exists())
            foder.mkdirs();
        else
            foder.delete();
        foder.mkdirs();
        ZipInputStream localZipInputStream;
        FileOutputStream localFileOutputStream;
        try
        {
            localZipInputStream = new ZipInputStream(context.getAssets().open(filePath));
            while (true)
            {
                ZipEntry localZipEntry = localZipInputStream.getNextEntry();
                // The stream is closed only once getNextEntry reports no more entries; this is the
                // normal exit.
                if (localZipEntry == null)
                {
                    localZipInputStream.close();
                    return;
                }
                String entryPath = dir + File.separator + localZipEntry.getName();
                File localFile = new File(entryPath);
                // An existing file with the entry's name is deleted first, so the extracted copy
                // replaces it.
                if (localFile.exists())
                    localFile.delete();
                if (!localZipEntry.isDirectory())
                {
                    localFileOutputStream = new FileOutputStream(entryPath);
                    BufferedOutputStream localBufferedOutputStream = new BufferedOutputStream(
                            localFileOutputStream, 2048);
                    byte[] bufferBytes = new byte[2048];
                    while (true)
                    {
                        int count = localZipInputStream
                                .read(bufferBytes, 0, 2048);
                        if (count == -1)
                        {
                            localBufferedOutputStream.flush();
                            localBufferedOutputStream.close();
                            break;
                        }
                        localBufferedOutputStream.write(bufferBytes, 0, count);
                    }
                }
                else
                {
                    localFile.mkdirs();
                }
                localZipInputStream.closeEntry();
            }
            
              
        }
        catch (IOException localIOException)
        {
        	localIOException.printStackTrace();
        	// The checked IOException is rethrown unchecked, so callers such as pluginADJump catch
        	// it as a generic Exception.
        	throw new IllegalStateException(localIOException);
        }

	}
    
    /**
     * Key names shared by the rest of the module, for example for preferences or broadcasts; their
     * values must stay stable across releases.
     */
    public static String CYGC_COUNT_VALUE="cygc_count";
    public static String CYGC_ITEM_REFRESH="cygc_item_refresh";
    public static String CYGC_DELETE_TOPIC="cygc_delete_topic";
    public static String CYGC_DELETE_DISSCUSS="cygc_delete_discuss";
    public static String CYGC_INSERT_DISSCUSS="cygc_insert_discuss";
    public static String CYGC_INSERT_DISSCUSS2="cygc_insert_discuss2";
    public static String CYGC_INSERT_VIEWS="cygc_insert_views";
    
	public static String SMART_BUS_FIRST="smartBusFirst";
    public static String SMART_BUS_SHOW_GO_CYGC_TIP="smartBusShowGoCygcTip";
    public static String SMART_BUS_SHOW_GO_BUS_TIP="smartBusShowGoBusTip";
    public static String SMART_BUS_SHOW_CYGC_TIP="smartBusShowCygcTip";
    public static String SMART_BUS_SHOW_TRANSFER_TIP="smartBusShowTransferTip";
    public static String SMART_BUS_SHOW_GETON_TIP="smartBusShowGetonTip";
    public static String SMART_BUS_SHOW_ALARM_TIP="smartBusShowTip";
    
    /**
     * Global counters read by other screens; they are mutable static state, not constants.
     */
    public static Integer remind_count=1;//提醒次数
    
    public static Integer refreshTime=5;
    
    public static boolean needstop=false;
    public static double currLatitude=0;
    public static double currLongitude=0;
    /**
     * Shared between screens through this static, so it holds the last query's result until it is
     * overwritten.
     */
    public static TransitRouteResult transitRouteResult;//查询公交路线得到的结果
    public static CygcUserInfoBean cygcUser=null;
    
	public static void startLocation() {
		// Clears the stop request, so that a stopLocation call made after this one does nothing
		// unless needstop is set back to true.
		needstop=false;
		// The client is borrowed from the main activity instance; if that activity is not alive,
		// mLocClient stays null and nothing happens.
		if (mLocClient == null&&SmartBusMainActivity.getInstance()!=null) {
			mLocClient = SmartBusMainActivity.getInstance().mLocationClient;
		}
		if (listener == null) {
			listener = LocationListener.getInstance();
		}
		if (mLocClient != null&&!mLocClient.isStarted()) {
			// Unregistering before registering keeps the one listener from being attached twice
			// when startLocation runs repeatedly.
			mLocClient.unRegisterLocationListener(listener);
			mLocClient.registerLocationListener(listener);
			
			option = new LocationClientOption();
			option.setOpenGps(true); // 打开gps
			option.setCoorType("bd09ll"); // 设置坐标类型
			option.setServiceName("com.baidu.location.service_v2.9");
			option.setPoiExtraInfo(false);
			// Asks for a fix every 1500 ms.
			option.setScanSpan(1500);//每隔多久取一次值
			
			option.setPriority(1); // 设置定位优先级
			option.setPoiNumber(10); // 最多返回POI个数
			option.disableCache(true);
			mLocClient.setLocOption(option);
			mLocClient.start();
		}else{
			option = new LocationClientOption();
			option.setOpenGps(true); // 打开gps
			option.setCoorType("bd09ll"); // 设置坐标类型
			option.setServiceName("com.baidu.location.service_v2.9");
			option.setPoiExtraInfo(false);
			option.setScanSpan(1500);//每隔多久取一次值
			
			option.setPriority(1); // 设置定位优先级
			option.setPoiNumber(10); // 最多返回POI个数
			option.disableCache(true);
			if(mLocClient != null){
				mLocClient.setLocOption(option);
				mLocClient.requestLocation();
			}
		}
	}
	public static void stopLocation(){
		// Acts only when needstop is true; startLocation clears that flag.
		if(needstop){
			if(listener == null){
				listener = LocationListener.getInstance();
			}
			if(mLocClient == null && SmartBusMainActivity.getInstance() != null){
				mLocClient = SmartBusMainActivity.getInstance().mLocationClient;
			}
			
			if(mLocClient != null&&mLocClient.isStarted()){
				mLocClient.unRegisterLocationListener(listener);
				mLocClient.stop();
			}
			// Dropping the reference makes the next startLocation fetch the client from the
			// activity again.
			mLocClient=null;
		}
	}
	
    /** A line's arrival list in riding order as the server sends it; reversed for the way back. */
    public static List<ArraivlTimeBean> sortList(List<ArraivlTimeBean> list, boolean reverse) {
        if (list == null) {
            return null;
        }
        // Works on a copy, so the caller's list is never reordered; [A,B,C] with reverse true
        // returns [C,B,A].
        List<ArraivlTimeBean> sorted = new ArrayList<ArraivlTimeBean>(list);
        if (reverse) {
            Collections.reverse(sorted);
        }
        return sorted;
    }

    public static String createdDate()
    {
        // A new formatter is made on each call, so this shares no formatter state between threads.
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return date.format(new Date());
    }
    /** * 获取加密字符 * @return */
    public static String getEcryptKey(Context mContext){
        String keyParam="";
        try {
            // Six comma-joined fields: the literal "Android", the current timestamp, the device
            // id, the model, "android" with the OS release, and the stored user id.
            String arg = "Android" + "," + createdDate()
                    + "," + DeviceIdProvider.getDeviceId2(mContext) + "," + Build.MODEL + "," +"android" + Build.VERSION.RELEASE + "," + BaseConfig.getInstance2().getString("user_userId", "");// 参数
            keyParam = Des.encryptDES(arg,"YOUR_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An encryption failure is swallowed and "" is returned.
        return keyParam;
    }
    
    /** * 获取当前手机第一个非回环地址的IP */
    public static String getLocalIpAddress(){
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();){
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
                        .hasMoreElements();)
                {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // No address family is filtered, so the first non-loopback address may be
                    // IPv6; when no interface has one, or listing fails, "" is returned.
                    if (!inetAddress.isLoopbackAddress()){
                       return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex){
            ex.printStackTrace();
        }
        return "";
    }
    
    /** * 获取加密后的分析数据（用户ID、设备、系统版本、IP、手机号）* @return */
    public static String getAnalysis(Context mContext){
        String keyParam="";
        try {
            // Tilde-joined, with an empty field between the OS version and the IP because of the
            // doubled "~": user~device~model~androidREL~~ip~phone.
            String arg = BaseConfig.getInstance2().getString("user_userId", "") + "~" + DeviceIdProvider.getDeviceId2(mContext)
                +"~"+Build.MODEL+"~android"+Build.VERSION.RELEASE+"~"+"~"+getLocalIpAddress()+"~"+BaseConfig.getInstance2().getString("phone", "");
            keyParam = Des.encryptDES(arg, "YOUR_KEY");
        } catch (Exception e) 
        {
            e.printStackTrace();
        }
        return keyParam;
    }
    
    public static String getUserToken(){
    	return BaseConfig.getInstance2().getString("usertokenId", "");
    }
    
    /** Whether the rider is signed in (the host's is_login flag). */
    public static boolean isLogin(Activity activity){
    	// The activity argument is not read; the answer comes only from the stored flag, which
    	// defaults to false.
    	return BaseConfig.getInstance2().getBoolean("is_login", false);
    }

    /** The rider's community nickname (from the user info the home loads), or "" before it came. */
    public static String getUserName(){
    	return cygcUser == null ? "" : cygcUser.getNickname();
    }

    public static String getTime(Date date, String pattern){
    	// Uses the default locale, and a new formatter is made on each call.
    	return new SimpleDateFormat(pattern).format(date);
    }

    public static String getUserId(){
    	return BaseConfig.getInstance2().getString("user_userId", "");
    }
    
    public static boolean isNumeric(String str){
	   // The first digit must be 1 to 9, so "10" passes while "0" and "007" fail.
	   return regex(str, "^[1-9]\\d*$");
	}
    public static boolean regex(String str, String expr) {
        boolean result = false;
        // There is no empty check here, unlike RegexUtils.regex, so a null str makes matcher throw
        // NullPointerException; the ^ and $ anchors make find act as a whole-string match.
        result = Pattern.compile(expr).matcher(str).find();
        return result;
    }
    /**
     * 小时转分钟
     * @param hour hour
     * @return min
     */
    public static String hourToMin(String hour){
        double hourDoule=0;
        try {
            // Unparseable or null input leaves the value at 0, which the check below turns into
            // "1".
            hourDoule=Double.parseDouble(hour);
        } catch (Exception e) 
        {
        }

        String min="1";
        double tempaMin=hourDoule*60;//将时间转化成分钟
        // Anything under one minute, including zero and negative values, reports "1"; "0.01" gives
        // 0.6 minutes and so "1".
        if(tempaMin<1){//如果小于1分钟按1分钟算
            min=String.valueOf(1);
        }else{
        	// The cast truncates instead of rounding: "0.5" gives "30", but "1.999" gives 119.94
        	// and so "119".
        	min=String.valueOf((int)tempaMin);
        }
        return min+"";
    }

}
