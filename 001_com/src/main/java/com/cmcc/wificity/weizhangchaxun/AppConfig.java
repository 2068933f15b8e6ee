/*
 * Holds one public static appId string that any code may read or reassign.
 */
package com.cmcc.wificity.weizhangchaxun;

public final class AppConfig {
    public static String appId = "YOUR_APP_ID";
}
