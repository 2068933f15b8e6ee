package com.cmcc.wificity.activity;

import android.app.Activity;

/** The detail of a home advert ("ADVERTISSCHEMA" extra), opened from the home's ads (its own screen code is not in the project). */
public class HomeHuoDongDetail extends Activity {
}
