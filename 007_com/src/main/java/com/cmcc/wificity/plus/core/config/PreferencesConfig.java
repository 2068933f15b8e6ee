/*
 * Gathers the string keys for the app's saved preferences, grouped by feature: account binding,
 * login and user profile, city choice, version and update, traffic package, weather, and violation
 * lookup. The value of each constant, not its name, is the key actually stored. Renaming a
 * constant is harmless, but editing a value makes previously saved data unreachable.
 * DEFAULT_Nationwide_CityCode holds a city code value rather than a key name.
 */
package com.cmcc.wificity.plus.core.config;

/**
 * <Preferences配置> Preferences文件的配置参数，每个页面使用的相同key，页面信息都将共享
 */
public class PreferencesConfig {
	/** cmcc账户 */
	public static final String CMCC_Account = "cmcc_account";
	/** cmcc密码 */
	public static final String CMCC_Password = "cmcc_password";
	/** cmcc账户是否第一次绑定 */
	public static final String CMCC_IsFirstBind = "cmcc_isfirstbind";
	/** cmcc账户未绑定时是否自动登录 */
	public static final String CMCC_IsAutoLogin = "cmcc_isautologin";
	
	/** cmcc账户是否绑定*/
	public static final String CMCC_IsBind = "cmcc_isbind";
	
	/** cpt返回公攻使用，当前是否应该显示，默认不显示 */
	public static final String CPT_TRADE_isFold = "cpt_trade_isfold";
	/** cpt返回公攻使用，省略点击过的项 */
	public static final String CPT_TRADE_OMIT = "cpt_trade_omit";
	/**cpt公攻统计短信上报的完整数据*/
	public static final String CPT_TRADE_ISSUE = "cpt_trade_issue";
	/**cpt公攻统计数据，日志聚合用*/
	public static final String CPT_TRADE_STATISTICS = "cpt_trade_statics";
	/**cpt是否登录 默认false*/
	public static final String CPT_isLogin = "cpt_isLogin";

	/**
	 * Stored under cpt_KTing. Like every key here, the same string must be used wherever the entry
	 * is read and written, or the reader gets its default instead of the saved value.
	 */
	public static final String CPT_KTing = "cpt_KTing";
	/** 缓存大小 */
	public static final String CACHE_SIZE = "cache_size";
	/** 是否第一次打开 */
	public static final String IS_FIRST = "is_first";
	/** 更改后的城市code */
	public static final String CurrCityCode = "curr_citycode";
	/** 更改后的城市名 */
	public static final String CurrCityName = "curr_cityname";
	/** 默认城市code */
	public static final String CityCode = "citycode";
	/** 默认城市名 */
	public static final String CityName = "cityname";
	/**
	 * 判断是否第一次选择城市，如果没选择过则弹出城市Dialog
	 */
	public static final String IsSelectCity = "isselected_city";
	/** 用户名 */
	public static final String USER_username = "username";
	/** 用户密码 */
	public static final String USER_password = "userpassword";
	/** 用户邮箱 */
	public static final String USER_mail = "mail";
	/** 用户电话 */
	public static final String USER_mobnum = "phone";
	/** 用户动态码 */
	public static final String USER_dynamicCode = "userdynamiccode";
	/** 用户账号 */
	public static final String USER_account = "useraccount";
	/** 用户账号状态 */
	public static final String USER_userstatus = "userstatus";
	/** 用户访问令牌 */
	public static final String USER_usessionid = "usertokenId";
	/** 用户主键 */
	public static final String USER_userId = "user_userId";

	/** TGC Ticket */
	public static final String USER_tgc_ticket = "ticket";
	/** 用户passport id */
	public static final String USER_passportid = "user_ticket";
	/** 缩小图片加载url */
	public static final String USER_userlogourl = "userlogourl";
	/** 用户登录显示的图片URL地址 */
	public static final String USER_userLoginlogourl = "userLoginlogourl";
	/** 是否更新用户信息 */
	public static final String isUpdateUserInfo = "is_update_userinfo";
	/** 用户是否已经注册 */
	public static final String isRegister = "is_register";
	/** 用户是否已经登录 */
	public static final String isLogin = "is_login";
	/** 是否保存登录密码 */
	public static final String isSavePwd = "is_save_pwd";
	/** 是否自动登录 */
	public static final String isAutoLogin = "is_auto_login";
	/** 是否第一次引导 */
	public static final String IsfirstGuide = "IsfirstGuide";

	/**
	 * Only the key name is fixed here. The type and format of the value stored under it are set by
	 * the code that writes it, and a reader must ask for that same type.
	 */
	public static final String FAST_DATETIME = "fast_datetime";

	public static final String LOADING_DATE = "loading_date";
	/** 保存支付方式 */
	public static final String PAY_TYPE_LAST = "pay_type_last";
	/** 是否第一次打开SSQ */
	public static final String isFirstSSQ = "is_first_ssq";
	/** 是否第一次登录 */
	public static final String isFirstLogin = "is_first_login";
	/** 是否第一次使用违章查询 */
	public static final String isFirstVio = "is_first_vio";

	public static final String IS_PUSH_MESSAGE = "is_push_message";

	public static final String IS_LOADING = "is_loading";

	public static final String IS_LOADING_URL = "is_loading_url";

	/**
	 * Differs from IS_LOADING_URL by its _old suffix, so values saved under the two keys never
	 * overwrite each other.
	 */
	public static final String IS_LOADING_URL_OLD = "is_loading_url_old";

	/** 免流量 */
	public static final String Is0Liuliang = "Is0Liuliang";

	public static final String isProReadData = "is_pro_read_data";

	/** 当前版本 */
	public static final String oldVersion = "old_version";
	/** 新版本 */
	public static final String newVersion = "new_version";
	/** 更新 */
	public static final String isForceUpdate = "is_force_update";
	/**
	 * A separate key from isForceUpdate, so the two flags are stored and read independently.
	 */
	public static final String isForceDownload = "is_force_download";
	/** 下载地址 */
	public static final String clientUrl = "client_url";
	/**
	 * A separate key from clientUrl, so both addresses can be kept at the same time.
	 */
	public static final String clientPatchUrl = "client_patch_url";
	/** 当前apk的md5 */
	public static final String curClientMd5 = "cur_client_md5";
	/** 新版本apk的md5 */
	public static final String newClientMd5 = "new_client_md5";

	public static final String clientUpdateContent = "clientUpdateContent";
	/** 是否第一次进入应用 */
	public static final String isFisrtLauncher = "is_first_launcher";
	/** 总流量数 */
	public static final String pkg_size = "pkg_size";
	/** 当前已用流量 */
	public static final String pkg_cursize = "pkg_cursize";
	/** 包类型（0月包， 1天包） */
	public static final String pkg_pathsize = "pkg_pathsize";

	/**
	 * [默认城市code、默认城市未定位到时的查询条件、用户自己选择城市成功后的code、用户自己选择城市成功后的城市名、用户选择过城市后添加的标识]
	 */
	public static final String FPP_CITY_CODE = "fpp_city_code";

	/** 用户性别 */
	public static final String userSex = "userSex";

	public static final String userLoginLike = "userLoginLike";

	/**
	 * Declared with the fully qualified java.lang.String, which is the same type as the other
	 * constants.
	 */
	public static final java.lang.String userType = "userType";

	/**
	 * A city code value, not a key name. It is a String, so comparisons with stored codes must use
	 * equals rather than ==.
	 */
	public static final String DEFAULT_Nationwide_CityCode = "500000";// 默认全国的城市code

	// 用户登录信息
	/** 用户实名认证状态 */
	public static final String realNameAuthStatus = "realNameAuthStatus";
	/** 用户登录信息签名 */
	public static final String userLoginSign = "userLoginSign";
	/** 用户登录地址 */
	public static final String userLoginCity = "userLoginCity";
	/** 用户登录信息生日 */
	public static final String userLoginBirthday = "userLoginBirthday";
	/** 用户登录信息血型 */
	public static final String userLoginBlood = "userLoginBlood";
	/** 用户登录信息婚否 */
	public static final String userLoginMaritalstatus = "userLoginMaritalstatus";
	/** 用户登录信息职业 */
	public static final String userLoginProfession = "userLoginProfession";
	/** 用户退出登录 */
	public static final String userExitLogin = "userExitLogin";
	/** 登录次数 **/
	public static final String loginTimes = "loginTimes";

	/** 报纸字号位置 */
	public static final String NEWSPAPERS_FONTSIZE_POSITION = "newspapers_fontsize_position";
	/** 报纸fontsize */
	public static final String NEWSPAPERS_FONTSIZE_SIZE = "newspapers_fontsize_size";

	/** 天气 数据 */
	public static final String weather_Data = "weather_Data";// 保存天气 data 数据
	/**
	 * A separate key from weather_Data, so writing one does not update the other.
	 */
	public static final String weather_time = "weather_time";// 天气数据创建 时间

	/**
	 * Keys ending in 1 and 2 form two parallel sets, each with its own record id, vehicle type,
	 * plate number and identification code, so two entries can be saved without overwriting each
	 * other.
	 */
	public static final String VIOLATE_CURNUM1 = "violate_curNum1";// 当前记录id

	public static final String VIOLATE_CURNUM2 = "violate_curNum2";// 当前记录id

	public static final String VIOLATE_TYPE1 = "violate_type1";// 车辆类型

	public static final String VIOLATE_TYPE2 = "violate_type2";// 车辆类型

	public static final String VIOLATE_CPHM1 = "violate_cphm1";// 车牌号码

	public static final String VIOLATE_CPHM2 = "violate_cphm2";// 车牌号码

	public static final String VIOLATE_SBDM1 = "violate_sbdm1";// 车辆识别代码

	public static final String VIOLATE_SBDM2 = "violate_sbdm2";// 车辆识别代码

	/**
	 * The licence number and the file number have no 1 and 2 variants, so only one value of each
	 * is kept.
	 */
	public static final String VIOLATE_JSZH = "violate_jszh";// 驾驶证号

	public static final String VIOLATE_DABH = "violate_dabh";// 档案编号

	public static final String ZHIFU_MOBILE = "zhifu_mobile";// 支付号码

	/**
	 * Distinct from oldVersion and newVersion, so the three version entries are stored separately.
	 */
	public static final String APP_VERSION_CODE = "app_version_code";// app版本
}
