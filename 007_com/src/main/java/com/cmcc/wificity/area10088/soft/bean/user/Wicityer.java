/*
 * Describes a logged-in user both as a serializable bean and as a row of the local SQLite table
 * named by TABLE_WICITYER. The key constants name the fields of login and user-info responses. The
 * column constants, CREATE_STATEMENT and PROJECTION define the eight stored columns in one fixed
 * order. creaeTable must run on a database before rows are read or written with PROJECTION. The
 * static wicityer field gives the whole process one shared instance, and the getters and setters
 * only read and write plain fields without checks.
 */
package com.cmcc.wificity.area10088.soft.bean.user;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.Serializable;

public class Wicityer implements Serializable {
    /**
     * Public, static and not final, so any code can reassign it, and every later reader sees the
     * new value.
     */
    public static String WICITYER_LOGOUT = "logout";

    /**
     * Changing this makes instances serialized under the old value fail to deserialize. Static
     * fields such as wicityer are not part of the serialized form.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Starts null and is not final, so it stays null until some other code assigns a Uri; using it
     * before then passes null along.
     */
    public static Uri CONTENT_URI_WICITYER = null;

    public static final String PR_GROUPNAME = "groupName";

    public static final String WICITYER_CENTER_CREDIT = "wcityer_credit";

    public static final String WICITYER_CENTER_EMPIRICAVALUE = "wcityer_empiricalValue";

    public static final String TABLE_WICITYER = "wicityer";

    /**
     * The column constants are declared further down, but referring to them through the class name
     * is allowed, and as compile-time constants they are folded in, so the statement is complete.
     * Columns appear in the same order as PROJECTION: the level and registered columns are integer
     * and the other six are text.
     */
    private static final String CREATE_STATEMENT = "CREATE TABLE IF NOT EXISTS "
            + TABLE_WICITYER
            + "("
            + Wicityer.COLUMN_WICITYER_NAME
            + " text,"
            + Wicityer.COLUMN_WICITYER_PWD
            + " text,"
            + Wicityer.COLUMN_WICITYER_PHONE
            + " text,"
            + Wicityer.COLUMN_WICITYER_MAIL
            + " text,"
            + Wicityer.COLUMN_WICITYER_UID
            + " text,"
            + Wicityer.COLUMN_WICITYER_LEVEL
            + " integer,"
            + Wicityer.COLUMN_WICITYER_TOKEN + " text," + Wicityer.COLUMN_WICITYER_REGISTED
            + " integer);";

    /**
     * 登录 反回字段
     */

    public static final String PR_RET = "retCode";

    public static final String PR_Ticket = "ticket";

    public static final String PR_USERTYPE = "usertype";

    public static final String PR_RESULT = "result";

    public static final String PR_REALNAMEAUTHSTATUS = "realNameAuthStatus";

    /**
     * A second key set with capitalised names. PRO_RET is Ret while PR_RET is retCode, so the two
     * sets cannot be swapped when looking up a field.
     */
    public static final String PRO_ACCOUNT = "account";
    public static final String PRO_CUSLEVEL = "CusLevel";
    public static final String PRO_MAIL = "Email";
    public static final String PRO_MAINPHONE = "MainPhone";
    public static final String PRO_NAME = "Name";
    public static final String PRO_RET = "Ret";
    public static final String PRO_TOKENID = "TokenId";
    public static final String PRO_UID = "UserId";

    /**
     * 用户信息 反回字段
     */
    public static final String PR_PKID = "pkid";
    public static final String PR_ENP_GRP = "enpgrp";
    public static final String PR_IS_ENPGRP = "isEnterGroup";
    public static final String PR_NAME = "nickname";
    public static final String PR_USERID = "userId";
    public static final String PR_PHONE = "phone";
    public static final String PR_MAIL = "email";
    public static final String PR_LOGINTIME = "loginTimes";
    public static final String PR_CREDIT = "credit";
    public static final String PR_EMPIRICAVALUE = "empiricalValue";
    public static final String PR_SPS = "sps";
    public static final String PR_ID = "id";
    public static final String PR_TOKEN = "tokenId";

    public static final String PR_DES = "description";
    public static final String PR_CITY = "city";

    private String mWicityerToken;

    private boolean mRegisted;

    private String mWicityerPhone;

    private String mWicityerMail;

    private String mWicityerName;

    private String mWictyerPwd;
    private String mWicityerAccount;// 登录账号

    private String mWicityerCredit;// 账户积分

    private String mLoginTimes;// 用户登录次数

    private String mCity;// 用户城市

    private String mEmpiricalValue;// 用户经验值

    private String mWicityerRet;// 登录返回字段

    private String mWicityerTicket;// 登录返回ticket

    private String mWicityerUserType;// 登录返回user类型

    private String mrealNameAuthStatus;// 登录返回用户实名认证类型

    private String mWicityerUserId;// 登录返回userId

    public static final String COLUMN_WICITYER_NAME = "wicityer_name";

    public static final String COLUMN_WICITYER_PWD = "wicityer_pwd";

    public static final String COLUMN_WICITYER_PHONE = "wicityer_phone";

    public static final String COLUMN_WICITYER_MAIL = "wicityer_mail";

    public static final String COLUMN_WICITYER_UID = "wicityer_uid";

    public static final String COLUMN_WICITYER_TOKEN = "wicityer_token";

    public static final String COLUMN_WICITYER_LEVEL = "wicityer_level";

    /**
     * The stored column name is this value, not the constant name. Because the table is created
     * with IF NOT EXISTS, editing any column value leaves existing databases with the old name,
     * and queries using the new one fail there.
     */
    public static final String COLUMN_WICITYER_REGISTED = "wcityer_registed";

    /**
     * Lists the eight columns in the order CREATE_STATEMENT declares them, so a cursor queried
     * with this projection has name at index 0, level at index 5 and the registered flag at index
     * 7.
     */
    public static final String[] PROJECTION = {COLUMN_WICITYER_NAME,
            COLUMN_WICITYER_PWD, COLUMN_WICITYER_PHONE, COLUMN_WICITYER_MAIL,
            COLUMN_WICITYER_UID, COLUMN_WICITYER_LEVEL, COLUMN_WICITYER_TOKEN,
            COLUMN_WICITYER_REGISTED};

    /**
     * Defaults to 0 until setWicityerLevel is called.
     */
    private int mWicityerLevel;
    /**
     * Single process-wide instance, null until assigned. Every caller reads and writes the same
     * object, and it is not serialized with an instance.
     */
    public static Wicityer wicityer = null;

    /**
     * Rejects a null database with IllegalArgumentException before any SQL runs. Because the
     * statement uses IF NOT EXISTS, calling this again on a database that already has the table
     * does nothing, so columns later added to CREATE_STATEMENT never reach an existing table.
     */
    public static void creaeTable(SQLiteDatabase db) {
        if (db == null) {
            throw new IllegalArgumentException("db must not be null");
        }
        db.execSQL(CREATE_STATEMENT);
    }

    public String getMrealNameAuthStatus() {
        return mrealNameAuthStatus;
    }

    public void setMrealNameAuthStatus(String mrealNameAuthStatus) {
        this.mrealNameAuthStatus = mrealNameAuthStatus;
    }

    public String getWicityerUserId() {
        return mWicityerUserId;
    }

    public void setWicityerUserId(String userId) {
        this.mWicityerUserId = userId;
    }

    public int getWicityerLevel() {
        return mWicityerLevel;
    }

    /**
     * Accepts any int without a range check.
     */
    public void setWicityerLevel(int level) {
        this.mWicityerLevel = level;
    }

    public String getWictyerPwd() {
        return mWictyerPwd;
    }

    public void setWictyerPwd(String mWictyerPwd) {
        this.mWictyerPwd = mWictyerPwd;
    }

    public String getWicityerName() {
        return mWicityerName;
    }

    public void setWicityerName(String mWicityerName) {
        this.mWicityerName = mWicityerName;
    }

    public String getWicityerMail() {
        return mWicityerMail;
    }

    public void setWicityerMail(String mWicityerMail) {
        this.mWicityerMail = mWicityerMail;
    }

    public String getWicityerPhone() {
        return mWicityerPhone;
    }

    public void setWicityerPhone(String mWicityerPhone) {
        this.mWicityerPhone = mWicityerPhone;
    }

    /**
     * False until setRegisted(true) is called.
     */
    public boolean isRegisted() {
        return mRegisted;
    }

    public void setRegisted(boolean mRegisted) {
        this.mRegisted = mRegisted;
    }

    public String getWicityerToken() {
        return mWicityerToken;
    }

    public void setWicityerToken(String mWicityerToken) {
        this.mWicityerToken = mWicityerToken;
    }

    public String getmWicityerAccount() {
        return mWicityerAccount;
    }

    public void setmWicityerAccount(String mWicityerAccount) {
        this.mWicityerAccount = mWicityerAccount;
    }

    public String getmWicityerCredit() {
        return mWicityerCredit;
    }

    public void setmWicityerCredit(String mWicityerCredit) {
        this.mWicityerCredit = mWicityerCredit;
    }

    public String getmLoginTimes() {
        return mLoginTimes;
    }

    public void setmLoginTimes(String mLoginTimes) {
        this.mLoginTimes = mLoginTimes;
    }

    public String getmCity() {
        return mCity;
    }

    public void setmCity(String mCity) {
        this.mCity = mCity;
    }

    public String getmEmpiricalValue() {
        return mEmpiricalValue;
    }

    public void setmEmpiricalValue(String mEmpiricalValue) {
        this.mEmpiricalValue = mEmpiricalValue;
    }

    public String getWicityerRet() {
        return mWicityerRet;
    }

    public void setWicityerRet(String mWicityerRet) {
        this.mWicityerRet = mWicityerRet;
    }

    public String getmWicityerTicket() {
        return mWicityerTicket;
    }

    public void setmWicityerTicket(String mWicityerTicket) {
        this.mWicityerTicket = mWicityerTicket;
    }

    public String getmWicityerUserType() {
        return mWicityerUserType;
    }

    public void setmWicityerUserType(String mWicityerUserType) {
        this.mWicityerUserType = mWicityerUserType;
    }

}
