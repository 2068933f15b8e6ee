/*
 * Serializable bean for a user's profile as the server returns it: identity, contact, personal
 * details, level progress, task counts and third-party login ids, all kept as strings. The PRO_*
 * constants name the JSON keys for many of these fields. Several fields have package-private
 * access, so other classes in this package can reach them without the accessors. getAvatar and
 * getAAMAvatar read the same avatar field but treat blank values differently.
 */
package com.cmcc.wificity.login.loginbean;

import com.cylalix.wicity.core.StringUtil;

import java.io.Serializable;

/**
 * 用户信息实体
 */
public class WicityerUserInfo  implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**人物id索引*/
	private String userId;
	
	/**
	 * Returns avatar exactly as stored, including null, empty or whitespace values, unlike
	 * getAvatar, which turns those into null.
	 */
	public String getAAMAvatar() {
		return avatar;
	}

	/**手机号*/
	private String phone;
	
	/**性别*/
	private String gender;
	
	/**用户类型*/
	private String usertype;
	
	/**电子邮箱*/
	private String email;
	
	/**用户真实昵称*/
	private String nickname;
	
	/**个人签名*/
	private String sign;
	
	/**职 业*/
	private String profession;
	
	/**生 日*/
	private String birthday;
	
	/**所在地*/
	private String city;
	
	/**个人标签*/
	private String  like;
	
	/**用户头像*/
	private String avatar;
	
	/**
	 * Level names, image path and level values are package-private strings holding the server's
	 * text unchanged; nothing here parses or compares them.
	 */
	String nextlevelName;
	String levelName;
	String levelImgPath;
	String nextLevelValue;
	String currentLevelValue;

   	/** 婚姻状况 */
   	private String maritalstatus;
   	/**血型  */
   	private String bloodtype;
  
   	/**
   	 * Package-private, like the level and task fields, so code in this package can set it
   	 * directly.
   	 */
   	String thirdSys;
   	/** 第三方登录Uid */
   	String thirdUid;

    public String getThirdSys() {
        return thirdSys;
    }

    public void setThirdSys(String thirdSys) {
        this.thirdSys = thirdSys;
    }

    public String getThirdUid() {
        return thirdUid;
    }

    public void setThirdUid(String thirdUid) {
        this.thirdUid = thirdUid;
    }
	
	/**登录账号*/
	private String account;
	
	
	/**积分值*/
	String tokenCount;
	
	/**已领取*/
	String getTaskCount;
	
	/**未完成任务*/
	String unfinishTaskCount;
	
	/**未领取任务*/
	String unclaimedTask;
	
	/***已完成任务*/
	String finishTaskCount;

	public String getTokenCount() {
		return tokenCount;
	}

	public void setTokenCount(String tokenCount) {
		this.tokenCount = tokenCount;
	}

	public String getGetTaskCount() {
		return getTaskCount;
	}

	public void setGetTaskCount(String getTaskCount) {
		this.getTaskCount = getTaskCount;
	}

	public String getUnfinishTaskCount() {
		return unfinishTaskCount;
	}

	public void setUnfinishTaskCount(String unfinishTaskCount) {
		this.unfinishTaskCount = unfinishTaskCount;
	}

	public String getUnclaimedTask() {
		return unclaimedTask;
	}

	public void setUnclaimedTask(String unclaimedTask) {
		this.unclaimedTask = unclaimedTask;
	}

	public String getFinishTaskCount() {
		return finishTaskCount;
	}

	public void setFinishTaskCount(String finishTaskCount) {
		this.finishTaskCount = finishTaskCount;
	}

	public String getMaritalstatus() {
		return maritalstatus;
	}

	public void setMaritalstatus(String maritalstatus) {
		this.maritalstatus = maritalstatus;
	}

	public String getBloodtype() {
		return bloodtype;
	}

	public void setBloodtype(String bloodtype) {
		this.bloodtype = bloodtype;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getNextlevelName() {
		return nextlevelName;
	}

	public void setNextlevelName(String nextlevelName) {
		this.nextlevelName = nextlevelName;
	}

	public String getLevelName() {
		return levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public String getLevelImgPath() {
		return levelImgPath;
	}

	public void setLevelImgPath(String levelImgPath) {
		this.levelImgPath = levelImgPath;
	}

	public String getNextLevelValue() {
		return nextLevelValue;
	}

	public void setNextLevelValue(String nextLevelValue) {
		this.nextLevelValue = nextLevelValue;
	}

	public String getCurrentLevelValue() {
		return currentLevelValue;
	}

	public void setCurrentLevelValue(String currentLevelValue) {
		this.currentLevelValue = currentLevelValue;
	}

	/**
	 * Some keys differ from the field names: sign is read under signName, like under interests and
	 * createtime under createtime. The user id key constant is spelled pro_USERID, with a
	 * lower-case prefix.
	 */
	public static final String PRO_USERTYPE = "usertype";	
	public static final String PRO_NICKNAME = "nickname";
	public static final String pro_USERID = "userId";
	public static final String PRO_ACCOUNT = "account";
	public static final String PRO_PHONE = "phone";
	public static final String PRO_SIGN = "signName";
	public static final String PRO_GENDER = "gender";
	public static final String PRO_EMAIL = "email";
	public static final String PRO_PROFESSION = "profession";
	public static final String PRO_BIRTHDAY = "birthday";
	public static final String PRO_CITY = "city";
	public static final String PRO_LIKE = "interests";
	public static final String PRO_AVATAR = "avatar";
	public static final String PRO_CREATTIME = "createtime";
	public static final String PRO_RETCODE = "retCode";
	public static final String PRO_BLOODTYPE = "bloodtype";
	public static final String PRO_MARITALSTATUS = "maritalstatus";
		
	public String getRetCode() {
		return retCode;
	}

	public void setRetCode(String retCode) {
		this.retCode = retCode;
	}

	/**
	 * Declared after its accessors, which Java allows, because field order does not matter for
	 * instance members.
	 */
	private String retCode;
	

	public String getUsertype() {
		return usertype;
	}

	public void setUsertype(String usertype) {
		this.usertype = usertype;
	}


	public String getLike() {
		return like;
	}

	public void setLike(String like) {
		this.like = like;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}



	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getProfession() {
		return profession;
	}

	public void setProfession(String profession) {
		this.profession = profession;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * Null, empty and whitespace-only values all come back as null. For example, "  " returns null
	 * and "a.png" is returned as is, so callers need to check only for null.
	 */
	public String getAvatar() {
		if(StringUtil.isNullOrWhitespaces(avatar)){
		   return null;	
		}else{
			return avatar;	
		}
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	
	/**
	 * Declared after its accessors; it holds the time string as received and is not parsed.
	 */
	private String createtime;
}
