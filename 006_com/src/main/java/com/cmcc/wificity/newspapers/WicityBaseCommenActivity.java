package com.cmcc.wificity.newspapers;

import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

/** The plug-in's plain screen: a framework activity shown inside the host's proxy. */
public class WicityBaseCommenActivity extends BaseFragmentActivity {
}
