package com.calnolor.account;

import android.app.Activity;

/** The account centre, opened from the home's account card and the settings (its own screen code is not in the project). */
public class MainActivity extends Activity {
}
