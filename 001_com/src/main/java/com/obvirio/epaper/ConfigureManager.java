/*
 * Holds the client's configuration: fixed build values, screen metrics taken once in the
 * constructor, and typed accessors over the default SharedPreferences. Preference keys are string
 * resources resolved through Util.getWrapperResId. Most getters fall back to a fixed default when
 * mSharedPreferences is null. Version strings are built from the client name, the installed
 * package's versionName, a build number and a stage label. checkVersionUpdate compares a version
 * embedded in a server name against the installed versionName.
 */
package com.obvirio.epaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.obvirio.epaper.util.Util;

public class ConfigureManager {
	
	/**
	 * Used when the save-days preference has not been set.
	 */
	public static final int DEFAULT_SAVE_DAYS 		= 7;
	
	/**
	 * 判断是否是免费的版本
	 */
	public static final boolean isFreeMode 		= false;
	
	public static final boolean DEFAULT_SAVE_FOREVER 	= true;
	
	public static final boolean isCustomFontFamily 		= false;
	
	private Context mContext;
	private SharedPreferences mSharedPreferences;
	
	/**
	 * 20 * 1000 ms, which is 20 seconds.
	 */
	private int defaultTimeOut 					= 20 * 1000;
	
	/**
	 * 60 * 1000 ms, which is one minute.
	 */
	private long defaultScheduleInterval 		= 60 * 1000;
	
	private String version 						= "1.00";
	/**
	 * 平台代码，第三方
	 */
	private String scode 						= "docool.cqwireless";
	/**
	 * SCODE的一部分为客户端类型标识
	 */
	private String pcode						= "docool";
	
	/**
	 * 手机分辨率
	 */
	private float density;
	/**
	 * Always the shorter screen side, with heightPixels the longer, whatever the orientation at
	 * construction.
	 */
	private int widthPixels;
	private int heightPixels;
	
	private final String GREECE_VERSION			= "beta";
	private final String buildNumber			= "121119";
	
	public ConfigureManager(Context context) {
		super();
		mContext 				= context;
		mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
		
		/**
		 * 初始化分辨率
		 */
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		density = displayMetrics.density;
		// Swaps when the device is in landscape, so 800x480 is stored as width 480 and height 800.
		if (displayMetrics.widthPixels < displayMetrics.heightPixels) {
			widthPixels = displayMetrics.widthPixels;
			heightPixels = displayMetrics.heightPixels;
		}else {
			widthPixels = displayMetrics.heightPixels;
			heightPixels = displayMetrics.widthPixels;
		}
		
	}
	
	/**
	 * Parses both parts as integers and returns true only when server is strictly greater. "10" vs
	 * "9" is true, unlike a string comparison. A non-numeric part throws NumberFormatException,
	 * which checkVersionUpdate does not catch.
	 */
	private boolean compareString(String server,String local){
		Integer s = Integer.valueOf(server);
		Integer l = Integer.valueOf(local);
		if (s.intValue() > l.intValue()) {
			return true;
		}
		return false;
	}
	
	public boolean checkVersionUpdate(String versionUrl){
		boolean updateAvailable = false;
		String version[] = versionUrl.split("_");
		if (version!=null && version.length == 5) {
			
			String up = version[3].substring(1);
			String network[] = up.split("\\.");
			
			
			if (network!=null && network.length == 4) {
				
				PackageInfo pi = null;
				try {
					pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
				} catch (Exception e) {}
				
				if (pi != null && !TextUtils.isEmpty(pi.versionName)) {
					String local[] = pi.versionName.split("\\.");
					// The first part that differs decides. A larger local part stops the loop with
					// false, and equal parts move on to the next.
					for (int i = 0; i < local.length; i++) {
						if (compareString(network[i], local[i])) {
							updateAvailable = true;
							break;
						}
						// the local part is newer, so no later part decides
						if (compareString(local[i], network[i])) {
							break;
						}
					}
				}
			}
		}
		return updateAvailable;
	}
	
	/**
	 * return scode + _android. + channel type
	 * @return
	 */
	public String getClientName(){
		// With CHANNE_TYPE 13 this gives "<scode>_android.13".
		return scode + "_android." + getChannelType();
	}
	
	/**
	 * 获取当前APK标示，渠道号
	 * @return
	 */
	private String getChannelType() {
		return String.valueOf(BuildConfigure.CHANNE_TYPE);
	}
	
	/**
	 * 增强的customerId
	 * @return
	 */
	public int getCs(){
		// A fixed value; it reads no settings.
		return 122;
	}
	
	/**
	 * 默认的访问时间限制，如果各自有定制，覆盖本方法
	 * @return
	 */
	public int getDefaultTimeOut() {
		return defaultTimeOut;
	}
	
	public long getDefaultScheduleInterval() {
		return defaultScheduleInterval;
	}
	
	/**
	 * 获取当前版本号
	 * @return
	 */
	public String getVersion(){
		return version;
	}
	
	/**
	 * 客户端简短的版本号
	 */
	public String getSimpleSoftwareVersion(){
		// Gives "v" + versionName + "." + buildNumber + "_beta", for example
		// "v1.2.0.<buildNumber>_beta". If the package info or versionName is missing, "0.0.1" is
		// used instead.
		StringBuilder tempStr = new StringBuilder();
		tempStr.append("v");
		
		PackageInfo pi = null;
		try {
			pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
		} catch (Exception e) {}
		
		if (pi==null || TextUtils.isEmpty(pi.versionName)) {
			tempStr.append("0.0.1");
		}else {
			tempStr.append(pi.versionName);
		}
		
		tempStr.append(".").append(buildNumber).append("_").append(GREECE_VERSION);
		return tempStr.toString();
	}
	
	/**
	 * 客户端版本号
	 */
	public String getSoftwareVersion(){
		StringBuilder tempStr = new StringBuilder();
		// Same tail as getSimpleSoftwareVersion, but prefixed with the client name and a fixed
		// "_480.800" whatever the real screen size:
		// "<scode>_android.13_480.800_v1.2.0.<buildNumber>_beta".
		tempStr.append(getClientName());
		//packagenamedefault + _ + DPI x DPI
		tempStr.append("_480.800");
		tempStr.append("_v");
	
		PackageInfo pi = null;
		try {
			pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
		} catch (Exception e) {}
		
		if (pi==null || TextUtils.isEmpty(pi.versionName)) {
			tempStr.append("0.0.1");
		}else {
			tempStr.append(pi.versionName);
		}
		
		tempStr.append(".").append(buildNumber).append("_").append(GREECE_VERSION);
		return tempStr.toString();
	}
	
	public String getDeviceId(){
		// The TelephonyManager call needs the phone-state permission and can return null on
		// devices without telephony.
		return ((TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
	}
	
	public int getHeightPixels() {
		return heightPixels;
	}
	
	public int getWidthPixels() {
		return widthPixels;
	}
	
	public float getDensity() {
		// Returns 1 when the metrics reported a density of 0, so callers can scale by it without
		// getting zero sizes.
		return density == 0 ? 1 : density;
	}
	
	public String getUID(){
		// UID always starts empty, so the result always comes from the stored preference, and is
		// "" if none was saved.
		String UID = "";
		if (TextUtils.isEmpty(UID)) {
			UID = getUIDfromPreference();
		}
		return UID;
	}
	
	public Typeface getTypeface(){
		Typeface face = Typeface.DEFAULT;
		// The "1" check already implies not "0". Because isCustomFontFamily is false, this returns
		// Typeface.DEFAULT.
		if (isCustomFontFamily && !"0".equals(getFontFamilySettingValue()) && "1".equals(getFontFamilySettingValue())) {
			face = Typeface.createFromAsset(mContext.getAssets(), "fonts/fzktjt.ttf");
		}
		return face; 
	}
	
	public String getFontFamilySettingValue(){
		String fontFamily = "0";
		if (isCustomFontFamily && mSharedPreferences!= null) {
			fontFamily = mSharedPreferences.getString(mContext.getString(Util.getWrapperResId(mContext, "R.string.obvirio_paper_PREFS_KEY_SOFT_FONT_FAMILY", R.string.obvirio_paper_PREFS_KEY_SOFT_FONT_FAMILY)), "0");
		}
		return fontFamily;
	}
	
	public String getFontFamilyHtmlTag(){
		if (!isCustomFontFamily) {
			return "";
		}
		String fontFamilyTag = "";
		// Builds a style fragment whose @font-face loads the bundled asset font and applies it to
		// body. It is produced only when the setting is "1".
		if (!"0".equals(getFontFamilySettingValue()) && "1".equals(getFontFamilySettingValue())) {
			StringBuilder sbuilder = new StringBuilder();
			sbuilder.append("<html>");
			sbuilder.append("<style type=\"text/css\">");
			sbuilder.append("@font-face {font-family: MyFont;");
			sbuilder.append("src: url(\"file:///android_asset/fonts/fzktjt.ttf\")}");
			sbuilder.append("body {font-family: MyFont;}</style>");
			
			fontFamilyTag = sbuilder.toString();
		}
		return fontFamilyTag;
	}

	public void saveUID(String uid){
		// Null or empty ids are ignored, so a saved UID is never overwritten with a blank.
		if (!TextUtils.isEmpty(uid)) {
			saveUIDtoPreference(uid);
		}
	}
	
	public void saveUIDtoPreference(String uid){
		if (mSharedPreferences!=null) {
			SharedPreferences.Editor editor = mSharedPreferences.edit();
			editor.putString(mContext.getString(Util.getWrapperResId(mContext, "R.string.obvirio_paper_PREFS_KEY_LOCAL_UID", R.string.obvirio_paper_PREFS_KEY_LOCAL_UID)), uid);
			// commit() writes synchronously, so the new UID can be read back as soon as this
			// returns.
			editor.commit();
		}
	}
	
	public void setPcode(String pcode) {
		this.pcode = pcode;
	}
	
	public String getPcode() {
		return pcode;
	}
	public String getScode() {
		return scode;
	}
	
	public String getFontSettingValue(){
		String fontSetting = "";
		// Returns "1" when there are no preferences, and "1" is also the default when the key is
		// unset.
		if (mSharedPreferences == null) {
			return "1";
		}
		
		fontSetting = mSharedPreferences.getString(mContext.getString(Util.getWrapperResId(mContext, "R.string.obvirio_paper_PREFS_KEY_READER_FONT", R.string.obvirio_paper_PREFS_KEY_READER_FONT)), "1");
		
		return fontSetting;
		
	}
	
	public void saveFontSettingValue(String value){
		if (mSharedPreferences != null) {
			SharedPreferences.Editor editor = mSharedPreferences.edit();
			editor.putString(mContext.getString(Util.getWrapperResId(mContext, "R.string.obvirio_paper_PREFS_KEY_READER_FONT", R.string.obvirio_paper_PREFS_KEY_READER_FONT)), value);
			editor.commit();
		}
	}
	
	public void saveFontFamilySettingValue(String value){
		if (mSharedPreferences != null) {
			SharedPreferences.Editor editor = mSharedPreferences.edit();
			editor.putString(mContext.getString(Util.getWrapperResId(mContext, "R.string.obvirio_paper_PREFS_KEY_SOFT_FONT_FAMILY", R.string.obvirio_paper_PREFS_KEY_SOFT_FONT_FAMILY)), value);
			editor.commit();
		}
	}
	
	public boolean isFreeNetworkModeOpen(){
		return false;
	}
	
	public boolean isWifiOnly(){
		// False unless the user turned it on.
		boolean wifiOnly = false;
		if (mSharedPreferences != null) {
			wifiOnly = mSharedPreferences.getBoolean(mContext.getResources().getString(Util.getWrapperResId(mContext, "R.string.obvirio_paper_PREFS_KEY_WIFI_ONLY", R.string.obvirio_paper_PREFS_KEY_WIFI_ONLY)), false); 
		}
		return wifiOnly;
	}
	
	public boolean isNetworkOpen(){
		// True by default, so the network counts as allowed until the switch is stored as false.
		boolean networkOpen = true;
		if (mSharedPreferences != null) {
			String key = mContext.getResources().getString(Util.getWrapperResId(mContext, "R.string.obvirio_paper_PREFS_KEY_NETWORK_SWITCHER", R.string.obvirio_paper_PREFS_KEY_NETWORK_SWITCHER));
			networkOpen = mSharedPreferences.getBoolean(key, true);
		}
		return networkOpen;
	}
	
	public int getPaperSaveDays(){
		int i = DEFAULT_SAVE_DAYS;
		if (mSharedPreferences != null) {
			i = mSharedPreferences.getInt(mContext.getString(Util.getWrapperResId(mContext, "R.string.obvirio_paper_PREFS_KEY_SAVE_DAYS", R.string.obvirio_paper_PREFS_KEY_SAVE_DAYS) ), DEFAULT_SAVE_DAYS);
		}
		return i;
	}
	
	public String getFrom(){
		return String.valueOf(BuildConfigure.CHANNE_TYPE);
	}
	/**
	 * 是否需要接收全部报刊
	 * @param context
	 * @return
	 */
	public boolean isReceiveFullPaper(Context context){
		// Reads the default preferences of the given context, but resolves the key's resource id
		// against mContext. The default is false.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(Util.getWrapperResId(mContext, "R.string.obvirio_paper_PREFS_KEY_RECEIVE_FULL_PAPER", R.string.obvirio_paper_PREFS_KEY_RECEIVE_FULL_PAPER)), false);
	}
	
	/**
	 * 是否需要保存二份同样的书籍或报刊
	 * @return
	 */
	public boolean isDownloadDeletedPaper(){
		return PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean(mContext.getResources().getString(Util.getWrapperResId(mContext, "R.string.obvirio_paper_PREFS_NO_DOWNLOAD_DUPLICATE_PAPER", R.string.obvirio_paper_PREFS_NO_DOWNLOAD_DUPLICATE_PAPER)), false);
	}
	
	
	/**
	 * 拼接下载URL，添加from or from+type
	 * @param context
	 * @return
	 */
	public String addDownloadData(Context context){
		StringBuilder tempSBuilder = new StringBuilder();
		tempSBuilder.append("?");
		// With full-paper reception off this gives "?type=simple&from=13"; with it on, "?from=13".
		if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(Util.getWrapperResId(mContext, "R.string.obvirio_paper_PREFS_KEY_RECEIVE_FULL_PAPER", R.string.obvirio_paper_PREFS_KEY_RECEIVE_FULL_PAPER)), false)) {
			tempSBuilder.append("type=simple");
			tempSBuilder.append("&");
		}
		tempSBuilder.append("from=");
		tempSBuilder.append(getFrom());
		return tempSBuilder.toString();
	}
	
	/**
	 * 是否需要打开闪翻声音
	 * @return
	 */
	public boolean isFlipPageSound(){
		// Page-flip sound is off by default and when there are no preferences.
		return mSharedPreferences != null ? mSharedPreferences.getBoolean(mContext.getString(Util.getWrapperResId(mContext, "R.string.obvirio_paper_PREFS_KEY_READER_SOUND", R.string.obvirio_paper_PREFS_KEY_READER_SOUND)), false) : false;
	}
	
	public String getUIDfromPreference() {
		String  uid = "";
		if (mSharedPreferences == null) {
			return uid;
		}
		
		uid = mSharedPreferences.getString(mContext.getString(Util.getWrapperResId(mContext, "R.string.obvirio_paper_PREFS_KEY_LOCAL_UID", R.string.obvirio_paper_PREFS_KEY_LOCAL_UID)), "");
		return uid;
	}
	
	public boolean shouldSavePaperForever(){
		// Falls back to DEFAULT_SAVE_FOREVER (true), both when there are no preferences and when
		// the key is unset.
		return mSharedPreferences != null ? mSharedPreferences.getBoolean(mContext.getString(Util.getWrapperResId(mContext, "R.string.obvirio_paper_PREFS_KEY_SAVE_FOREVER", R.string.obvirio_paper_PREFS_KEY_SAVE_FOREVER)), DEFAULT_SAVE_FOREVER) : DEFAULT_SAVE_FOREVER;
	}
	
	
}
