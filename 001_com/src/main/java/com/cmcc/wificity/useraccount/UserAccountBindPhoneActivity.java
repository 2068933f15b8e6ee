package com.cmcc.wificity.useraccount;

import com.cmcc.wificity.activity.settings.BindMobileActivity;

/** Binds a phone number to the account; opened from the account card, the settings and the bus gift: the settings' phone binding. */
public class UserAccountBindPhoneActivity extends BindMobileActivity {
}
