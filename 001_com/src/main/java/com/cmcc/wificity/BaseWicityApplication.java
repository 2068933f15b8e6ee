package com.cmcc.wificity;

import android.app.Application;

/**
 * The statics that the host's utilities read before any screen: the channel id sent with requests
 * and the last located position.
 */
public class BaseWicityApplication extends Application {

	public static String CHANNEL_ID = "109";

	public static double currentLatitude;

	public static double currentLongitude;
}
