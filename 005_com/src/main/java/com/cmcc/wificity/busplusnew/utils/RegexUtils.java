package com.cmcc.wificity.busplusnew.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 正则表达式工具类
 */
public class RegexUtils {
    /**
     * 按正则表达式查找匹配，空字符串返回false
     * @param str 字符串
     * @param expr 正则表达式
     * @return boolean
     */
    public static boolean regex(String str, String expr) {
        boolean result = false;
        if (!TextUtils.isEmpty(str)) {
            result = Pattern.compile(expr).matcher(str).find();
        }
        return result;
    }
    /**
     * 校验数字
     *
     * @param str 字符串
     * @return boolean
     */
    public static boolean isNumeric(String str) {
        return regex(str, "^[1-9]\\d*$");
    }
    /**
     * 校验是否是11位数字（第二个参数不参与校验）
     *
     * @param str 字符串
     * @param flag 未使用
     * @return boolean
     */
    public static boolean isNumeric(String str, int flag) {
        return regex(str, "^\\d{11}$");
    }
    /**
     * 校验字母
     *
     * @param str 字符串
     * @return boolean
     */
    public static boolean isLetters(String str) {
        return regex(str, "^[A-Za-z]+$");
    }
    /**
     * 校验大写字母
     *
     * @param str 字符串
     * @return boolean
     */
    public static boolean isCapitalLetters(String str) {
        return regex(str, "^[A-Z]+$");
    }
    /**
     * 是否是浮点数
     *
     * @param str 输入的字符串
     * @return 如果是符合的浮点数，返回true;否则，返回false
     */
    public static boolean isFloat(String str) {
        return regex(str, "^\\d+(\\.\\d+)?$");
    }
    /**
     * 是否是邮箱地址
     *
     * @param str 输入的字符串
     * @return 如果是符合的，返回true;否则，返回false
     */
    public static boolean isEmail(String str) {
        return regex(str, "^[\\w-]+(\\.[\\w-]+)*@[\\w-]+(\\.[\\w-]+)+$");
    }
    /**
     * 检测是否是url地址
     *
     * @param str 输入的字符串
     * @return 如果是符合的，返回true;否则，返回false
     */
    public static boolean isUrl(String str) {
        return regex(str, "^[a-zA-Z]+://(\\w+(-\\w+)*)(\\.(\\w+(-\\w+)*))*(:\\d+)?(/\\S*)?(\\?\\S*)?$");
    }

    /**
     * 检测是否是IP地址
     *
     * @param str 输入的字符串
     * @return 如果是符合的，返回true;否则，返回false
     */
    public static boolean isIp(String str) {
        return regex(str, "^(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\." +
                "(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])$");
    }

    /**
     * 检测是否是account
     *
     * @param str 输入的字符串
     * @return 如果是符合的，返回true;否则，返回false
     */
    public static boolean isAccount(String str) {
        return regex(str, "^\\w+$");
    }
    /**
     * 检测是否是由数字和字母组成的密码, 长度6-16个字符，至少1个字母
     *
     * @param str 输入的字符串
     * @return 如果是符合的，返回true；否则，返回false
     */
    public static boolean isMixPwd(String str) {
        return regex(str, "^(?!([^A-Za-z]|\\d)+$)[a-zA-Z\\d]{6,16}$");
    }
    /**
     * 检测是否含有字母与数字相连的组合（必须包含数字和字母）
     *
     * @param str 输入的字符串
     * @return 如果是符合的，返回true；否则，返回false
     */
    public static boolean isDigitalAndCharPwd(String str) {
        return regex(str, "^.*?((?=[a-zA-Z][a-zA-Z0-9]*[0-9])|(?=[0-9][a-zA-Z0-9]*[a-zA-Z])).*$");
    }

    /**
     * 检测是否是以13-19开头的11位手机号
     *
     * @param str 输入的字符串
     * @return 如果是符合的，返回true；否则，返回false
     */
    public static boolean isPhoneOrMobile(String str) {
        return regex(str, "^[1][3-9]\\d{9}$");
    }
    /**
     * 检测是否是手机号
     *
     * @param str 输入的字符串
     * @return 如果是符合的，返回true；否则，返回false
     */
    public static boolean isMobileNumber(String str) {
        return regex(str, "^1(34|35|36|37|38|39|47|50|51|52|57|58|59|82|83|87|88)[0-9]{8}$");
    }
    /**
     * 检测是否含有中文字符
     *
     * @param str 输入的字符串
     * @return 如果是符合的，返回true；否则，返回false
     */
    public static boolean isChinese(String str) {
        return regex(str, "[\u4e00-\u9fa5]");
    }
    public static boolean isTemperature(String text){
        return regex(text,"(\\d+)℃");
    }

    /** * 判断是否为空或是无意义字符串 * * @param s * @return */
    public static boolean isNullOrWhitespaces(String s) {
        if (null == s || s.trim().length() == 0 || "null".equals(s)) {
            return true;
        } else {
            return false;
        } }


}
