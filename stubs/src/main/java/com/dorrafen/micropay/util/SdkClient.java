// Stand-in for the Yiji card-payment SDK: its shared client settings (context, gateway, key, partner id).
package com.dorrafen.micropay.util;

import android.content.Context;

public class SdkClient {
	public static Context mContext;
	public static String SERVER_URL;
	public static String SECURITY_KEY;
	public static String PARTNER_ID_VAL;
}
