package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.activity.BrowserWapActivity;

/** The violation business's web pages (SMS order, bills, car services): the host's web screen, page "StartWidgetUUID" under "TITLE". */
public class ViolationBrowserWapActivity extends BrowserWapActivity {
}
