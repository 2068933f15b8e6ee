package com.cmcc.wificity.useraccount;

import android.app.Activity;

/** Quick registration; opened from the account card with an optional "phoneNum" extra (its own screen code is not in the project). */
public class UserAccountRegisterActivity extends Activity {
}
