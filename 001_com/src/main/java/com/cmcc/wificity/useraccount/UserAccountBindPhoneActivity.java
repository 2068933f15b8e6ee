package com.cmcc.wificity.useraccount;

import android.app.Activity;

/** Binds a phone number to the account; opened from the account card, the settings and the bus gift (its own screen code is not in the project). */
public class UserAccountBindPhoneActivity extends Activity {
}
