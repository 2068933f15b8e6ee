/*
 * Serializable holder for a signed-in user and home of the string keys used around it. The PRO_*
 * and PR_* constants name JSON keys, and WicityerParser reads PR_RET, PR_RESULT, most other PR_*
 * keys and PRO_ACCOUNT from the login reply. The TABLE_/COLUMN_ constants, PROJECTION and
 * CREATE_STATEMENT together describe a local SQLite table that creaeTable creates. Instances are
 * plain beans filled through setters, and the static wicityer field is shared state that any code
 * can read or replace.
 */
package com.cmcc.wificity.login.loginbean;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.Serializable;

// 注册用户实例
public class Wicityer implements Serializable {

	/**
	 * PRO_* keys use capitalized names; the PR_* keys that follow use the lower camel-case names
	 * found in the parsed login result.
	 */
	public static final String PRO_RET = "Ret";
	public static final String PRO_MAIL = "Email";
	public static final String PRO_NAME = "Name";
	public static final String PRO_UID = "UserId";
	public static final String PRO_TOKENID = "TokenId";
	public static final String PRO_CUSLEVEL = "CusLevel";  //登陆级别
	public static final String PRO_MAINPHONE = "MainPhone"; //主号电话
	public static final String PRO_ACCOUNT = "account";
	public static final String PR_ID = "id";
	public static final String PR_PHONE = "phone"; //主号电话
	public static final String PR_NAME = "nickname";
	public static final String PR_MAIL = "email";
	public static final String PR_USERTYPE ="usertype";
	public static final String PR_USERID = "userId";
	public static final String PR_TOKEN = "tokenId";
	public static final String PR_RESULT = "result";
	public static final String PR_IS_ENPGRP = "isEnterGroup";
	public static final String PR_ENP_GRP = "enpgrp";
	public static final String PR_SPS = "sps";
	public static final String PR_PKID = "pkid";
	public static final String PR_DES = "description";
	public static final String PR_RET = "retCode";
	public static final String PR_EMPIRICAVALUE = "empiricalValue";
	public static final String PR_CREDIT = "credit";
	public static final String PR_GROUPNAME = "groupName";
	public static final String PR_Ticket = "ticket"; //帐号ticket
	public static final String PR_ERRORNUMBER = "errorNumber";
	public static final String PR_LOGINTIME = "loginTimes";
	public static final String PR_REALNAMEAUTHSTATUS = "realNameAuthStatus";
	public static final String PR_CITY = "city";
	public static final String WICITYER_CENTER_EMPIRICAVALUE = "wcityer_empiricalValue";
	public static final String WICITYER_CENTER_CREDIT = "wcityer_credit";

	/**
	 * Column names must stay in step with both PROJECTION and CREATE_STATEMENT, which build on
	 * them. Note that the registered column is spelled wcityer_registed, so queries should use the
	 * constant rather than a retyped name.
	 */
	public static final String TABLE_WICITYER = "wicityer";
	public static final String COLUMN_WICITYER_NAME = "wicityer_name";
	public static final String COLUMN_WICITYER_PWD = "wicityer_pwd";
	public static final String COLUMN_WICITYER_PHONE = "wicityer_phone";
	public static final String COLUMN_WICITYER_MAIL = "wicityer_mail";
	public static final String COLUMN_WICITYER_UID = "wicityer_uid";
	public static final String COLUMN_WICITYER_LEVEL = "wicityer_level";
	public static final String COLUMN_WICITYER_REGISTED = "wcityer_registed";
	public static final String COLUMN_WICITYER_TOKEN = "wicityer_token";

	/**
	 * Account, password and token stay in memory, and, like every other non-static field, they are
	 * written out when the object is serialized.
	 */
	private String mWicityerAccount;
	private String mWictyerPwd;
	private String mWicityerToken;

	/**
	 * An int that defaults to 0; the table stores it in an integer column.
	 */
	private int mWicityerLevel;
	private String mWicityerRet;
	private String mWicityerName;
	private String mWicityerPhone;
	private String mWicityerMail;
	private String mWicityerUserId;
	private String mWicityerUserType;
	// 积分
	private String mEmpiricalValue;
	private String mWicityerCredit;
	/**
	 * Defaults to 0, which is also what optInt returns when the errorNumber key is absent from the
	 * reply.
	 */
	private int errorNumber;
	private String mWicityerTicket;
	private String mLoginTimes;
	/**
	 * Defaults to false; the table keeps it in an integer column, because SQLite has no boolean
	 * type.
	 */
	private boolean mRegisted;
	private String mrealNameAuthStatus;
	private String mCity;

	/**
	 * One instance shared across the process through a plain static field, with no locking, so the
	 * last writer wins.
	 */
	public static Wicityer wicityer;
	public static String WICITYER_LOGOUT = "logout";

	/**
	 * Starts null and nothing in this class assigns it, so code must set it before building
	 * queries with it.
	 */
	public static Uri CONTENT_URI_WICITYER = null;
	/**
	 * Lists all eight columns in table order, so a cursor built from it holds level at index 5 and
	 * registered at index 7, both integers.
	 */
	public static final String[] PROJECTION = { COLUMN_WICITYER_NAME,
			COLUMN_WICITYER_PWD, COLUMN_WICITYER_PHONE, COLUMN_WICITYER_MAIL,
			COLUMN_WICITYER_UID, COLUMN_WICITYER_LEVEL, COLUMN_WICITYER_TOKEN,
			COLUMN_WICITYER_REGISTED };

	/**
	 * IF NOT EXISTS makes repeat calls harmless, but it never alters a table that already exists
	 * with other columns.
	 */
	private static final String CREATE_STATEMENT = "CREATE TABLE IF NOT EXISTS wicityer("
			+ COLUMN_WICITYER_NAME
			+ " text,"
			+ COLUMN_WICITYER_PWD
			+ " text,"
			+ COLUMN_WICITYER_PHONE
			+ " text,"
			+ COLUMN_WICITYER_MAIL
			+ " text,"
			+ COLUMN_WICITYER_UID
			+ " text,"
			+ COLUMN_WICITYER_LEVEL
			+ " integer,"
			+ COLUMN_WICITYER_TOKEN
			+ " text,"
			+ COLUMN_WICITYER_REGISTED
			+ " integer);";
	/**
	 * Fixed at 1, so instances serialized earlier still deserialize while the class stays
	 * compatible under Java serialization rules.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Rejects a null database before running the statement; any SQLException from execSQL reaches
	 * the caller.
	 */
	public static void creaeTable(SQLiteDatabase db) {
		if (db == null) {
			throw new IllegalArgumentException("db must not be null");
		}
		db.execSQL(CREATE_STATEMENT);
	}

	public String getmWicityerAccount() {
		return mWicityerAccount;
	}

	public void setmWicityerAccount(String mWicityerAccount) {
		this.mWicityerAccount = mWicityerAccount;
	}

	/**
	 * Leaves strings null, ints 0 and the flag false; parsers then fill the fields through the
	 * setters.
	 */
	public Wicityer() {

	}

	public int getErrorNumber() {
		return errorNumber;
	}

	public void setErrorNumber(int errorNumber) {
		this.errorNumber = errorNumber;
	}

	public int getWicityerLevel() {
		return mWicityerLevel;
	}

	public void setWicityerLevel(int mWicityerLevel) {
		this.mWicityerLevel = mWicityerLevel;
	}


	public String getWicityerRet() {
		return mWicityerRet;
	}

	public void setWicityerRet(String mWicityerRet) {
		this.mWicityerRet = mWicityerRet;
	}

	public String getWicityerName() {
		return mWicityerName;
	}

	public void setWicityerName(String wicityerName) {
		this.mWicityerName = wicityerName;
	}

	public String getWictyerPwd() {
		return mWictyerPwd;
	}

	public void setWictyerPwd(String mWictyerPwd) {
		this.mWictyerPwd = mWictyerPwd;
	}

	public String getWicityerPhone() {
		return mWicityerPhone;
	}

	public void setWicityerPhone(String mWicityerPhone) {
		this.mWicityerPhone = mWicityerPhone;
	}

	public String getWicityerMail() {
		return mWicityerMail;
	}

	public void setWicityerMail(String mWicityerMail) {
		this.mWicityerMail = mWicityerMail;
	}

	public String getWicityerUserId() {
		return mWicityerUserId;
	}

	public void setWicityerUserId(String mWicityerUserId) {
		this.mWicityerUserId = mWicityerUserId;
	}

	public String getWicityerToken() {
		return mWicityerToken;
	}

	public void setWicityerToken(String mWicityerToken) {
		this.mWicityerToken = mWicityerToken;
	}

	public boolean isRegisted() {
		return mRegisted;
	}

	public void setRegisted(boolean registed) {
		this.mRegisted = registed;
	}
	
	public String getmEmpiricalValue() {
		return mEmpiricalValue;
	}

	public void setmEmpiricalValue(String mEmpiricalValue) {
		this.mEmpiricalValue = mEmpiricalValue;
	}

	public String getmWicityerCredit() {
		return mWicityerCredit;
	}

	public void setmWicityerCredit(String mWicityerCredit) {
		this.mWicityerCredit = mWicityerCredit;
	}
	
	public String getmWicityerTicket() {
		return mWicityerTicket;
	}

	public void setmWicityerTicket(String mWicityerTicket) {
		this.mWicityerTicket = mWicityerTicket;
	}

	public String getmLoginTimes() {
		return mLoginTimes;
	}

	public void setmLoginTimes(String mLoginTimes) {
		this.mLoginTimes = mLoginTimes;
	}


	public String getMrealNameAuthStatus() {
		return mrealNameAuthStatus;
	}

	public void setMrealNameAuthStatus(String mrealNameAuthStatus) {
		this.mrealNameAuthStatus = mrealNameAuthStatus;
	}
	public String getmWicityerUserType() {
		return mWicityerUserType;
	}
	public void setmWicityerUserType(String mWicityerUserType) {
		this.mWicityerUserType = mWicityerUserType;
	}

	public String getmCity() {
		return mCity;
	}

	public void setmCity(String mCity) {
		this.mCity = mCity;
	}
}
