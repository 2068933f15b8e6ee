/*
 * Collects string constants for app settings, login details, city choice, client update state,
 * vehicle-query inputs and payment flags, plus one default city code value. Every member is a
 * public static final String and the class has no methods, so it only supplies shared spellings
 * that other code passes around.
 */
package com.cmcc.wificity.plus.core.config;

/**
 * Java copies constant string values into each class that refers to them, so every user must be
 * rebuilt after a value changes. Any data already keyed by the old string would also not be found
 * under the new one.
 */
public class PreferencesConfig {
	
	// 启动页广告
	public static final String LOADING_DATE = "loading_date";
	/**
	 * These are distinct strings, so values kept under IS_LOADING_URL and IS_LOADING_URL_OLD never
	 * overwrite one another.
	 */
	public static final String IS_LOADING = "is_loading";
	public static final String IS_LOADING_URL = "is_loading_url";
	public static final String IS_LOADING_URL_OLD = "is_loading_url_old";

	public static final String IS_PUSH_MESSAGE = "is_push_message";
	public static final String FAST_DATETIME = "fast_datetime";
	public static final String CACHE_SIZE = "cache_size";


	public static final String NEWSPAPERS_FONTSIZE_POSITION = "newspapers_fontsize_position";
	public static final String NEWSPAPERS_FONTSIZE_SIZE = "newspapers_fontsize_size";


	public static final String ZHIFU_MOBILE = "zhifu_mobile";
	public static final String PAY_TYPE_LAST = "pay_type_last";
	public static final String IS_FIRST = "is_first";

	public static final String APP_VERSION_CODE = "app_version_code";

	/**
	 * The values here are snake_case while the Java names are camelCase, so search by the string
	 * value when tracing where a setting is read.
	 */
	public static final String isLogin = "is_login";
	public static final String isAutoLogin = "is_auto_login";
	public static final String isRegister = "is_register";

	public static final String isFisrtLauncher = "is_first_launcher";
	public static final String isFirstLogin = "is_first_login";
	public static final String isSavePwd = "is_save_pwd";
	public static final String isForceDownload = "is_force_download";
	public static final String isForceUpdate = "is_force_update";
	public static final String isUpdateUserInfo = "is_update_userinfo";

	public static final String isProReadData = "is_pro_read_data";

	/**
	 * From here on, the values keep the same camelCase spelling as their constant names, unlike
	 * the group above.
	 */
	public static final String loginTimes = "loginTimes";
	public static final String userLoginSign = "userLoginSign";

	public static final String userLoginLike = "userLoginLike";
	public static final String userLoginProfession = "userLoginProfession";
	public static final String userLoginMaritalstatus = "userLoginMaritalstatus";
	public static final String userLoginBlood = "userLoginBlood";
	public static final String userLoginBirthday = "userLoginBirthday";
	public static final String userLoginCity = "userLoginCity";


	/**
	 * Unlike its neighbours, this value is a numeric code rather than a name, and it is the only
	 * constant here whose name starts with DEFAULT.
	 */
	public static final String DEFAULT_Nationwide_CityCode = "500000";
	public static final String CityCode = "citycode";
	public static final String CityName = "cityname";
	public static final String IsSelectCity = "isselected_city";

	// sp不确定是否启用
	public static final String IsfirstGuide = "IsfirstGuide";
	public static final String CurrCityCode = "curr_citycode";
	public static final String CurrCityName = "curr_cityname";

	public static final String FPP_CITY_CODE = "fpp_city_code";

	public static final String weather_Data = "weather_Data";
	public static final String weather_time = "weather_time";

	public static final String firstHomeIn = "first_home_in";
	public static final String CHANNEL_ID= "channel_id";

    public static final String userType = "userType";

	public static final String clientUrl= "client_url";
	public static final String clientPatchUrl = "client_patch_url";
	public static final String pkg_size= "pkg_size";
	public static final String pkg_maxsize = "pkg_maxsize";
	public static final String pkg_pathsize = "pkg_pathsize";
	public static final String pkg_cursize = "pkg_cursize";
	public static final String clientUpdateContent = "clientUpdateContent";

	/**
	 * newVersion and oldVersion, and newClientMd5 and curClientMd5, each form a pair with distinct
	 * values, so the two sides of each pair never share one string.
	 */
	public static final String newVersion= "new_version";
	public static final String oldVersion= "old_version";
	public static final String newClientMd5 = "new_client_md5";
	public static final String curClientMd5= "cur_client_md5";

	public static final String client_bulid_Url= "bulid_url";

	/**
	 * 是否测试0%流量
	 */
	public static final String Is0Liuliang = "Is0Liuliang";

	// 登陆常量
	public static final String USER_username = "username";
	/**
	 * Several values here differ from their Java names: USER_usessionid is "usertokenId",
	 * USER_passportid is "user_ticket" and USER_mobnum is "phone". A search by constant name will
	 * therefore not find the string itself.
	 */
	public static final String USER_account = "useraccount";
	public static final String USER_usessionid = "usertokenId";
	public static final String USER_tgc_ticket = "ticket";
	public static final String USER_passportid = "user_ticket";
	public static final String USER_mobnum = "phone";
	public static final String USER_password = "userpassword";
	public static final String USER_mail = "mail";
	public static final String USER_dynamicCode = "userdynamiccode";
	// 龙类
	public static final String USER_userLoginlogourl = "userLoginlogourl";
	public static final String USER_userId = "user_userId";
	// 龙类返回
	public static final String USER_userlogourl = "userlogourl";
	public static final String USER_userstatus = "userstatus";
	public static final String userExitLogin = "userExitLogin";


	public static final String QQ_taken = "qqtaken";
	public static final String QQ_openid = "qqopenid";// openid代表第三方应用的唯一标识
    public static final String userSex = "userSex";

    public static final String realNameAuthStatus = "realNameAuthStatus";

	/**
	 * 是否第一次启动车主相关界面 true：第一次启动 false：非第一次启动 默认为true
	 */
	public static final String isFirstVio = "is_first_vio";

	/**
	 * 是否第一次启动双色球相关界面 true：第一次使用 false：非第一次使用 默认为true
	 */
	public static final String isFirstSSQ = "is_first_ssq";

	/**
	 * 车主服务欲查询的车牌号、车辆类型、车架号、发动机号，特此在本地存储
	 */
	public static final String VIOLATE_CPHM1 = "violate_cphm1";
	/**
	 * The suffixes 1 and 2 give two parallel sets of plate, type, number and code names, so two
	 * sets of query inputs can be held at once. VIOLATE_JSZH and VIOLATE_DABH have no such pair.
	 */
	public static final String VIOLATE_TYPE1 = "violate_type1";
	public static final String VIOLATE_CURNUM1 = "violate_curNum1";
	public static final String VIOLATE_SBDM1 = "violate_sbdm1";
	public static final String VIOLATE_CPHM2 = "violate_cphm2";
	public static final String VIOLATE_TYPE2 = "violate_type2";
	public static final String VIOLATE_CURNUM2 = "violate_curNum2";
	public static final String VIOLATE_SBDM2 = "violate_sbdm2";
	public static final String VIOLATE_JSZH = "violate_jszh";
	public static final String VIOLATE_DABH = "violate_dabh";

	/**
	 * 是否自动续费 true:是 false:否
	 */
	public static final String CMCC_IsAutoLogin = "cmcc_isautologin";
	/**
	 * 是否已绑定 true:是 false:否
	 */
	public static final String CMCC_IsBind = "cmcc_isbind";
	/**
	 * CMCC_IsFirstBind has a value separate from CMCC_IsBind, so the two flags are independent of
	 * each other.
	 */
	public static final String CMCC_IsFirstBind = "cmcc_isfirstbind";
	public static final String CMCC_Account = "cmcc_account";
	public static final String CMCC_Password = "cmcc_password";

	/**
	 * Every value in this CPT group starts with "cpt_". CPT_TRADE_STATISTICS holds
	 * "cpt_trade_statics", whose spelling differs from its name, so tracing by text needs the
	 * value's spelling.
	 */
	public static final String CPT_KTing = "cpt_KTing";
	// true 已登录 false 已登出
	public static final String CPT_isLogin = "cpt_isLogin";
	// 交易状态：成功
	public static final String CPT_TRADE_STATISTICS = "cpt_trade_statics";
	// 交易状态：符合缴费预发规则
	public static final String CPT_TRADE_ISSUE = "cpt_trade_issue";
	// 交易状态：符合免密规则
	public static final String CPT_TRADE_OMIT = "cpt_trade_omit";
	// 是否可以免密支付，true为免密，false为非免密
	public static final String CPT_TRADE_isFold = "cpt_trade_isfold";
}
