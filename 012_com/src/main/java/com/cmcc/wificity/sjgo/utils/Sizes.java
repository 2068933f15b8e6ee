package com.cmcc.wificity.sjgo.utils;

/**
 * 屏幕尺寸相关的全局值
 */
public final class Sizes {
    //屏幕的宽度
    public static int screenWidth;
    //屏幕的高度
    public static int screenHeight;
    //密度等级
    public static int densityLevel;
    //状态栏高度
    public static int statusBarHeight;

}
