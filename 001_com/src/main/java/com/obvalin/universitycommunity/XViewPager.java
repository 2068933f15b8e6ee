package com.obvalin.universitycommunity;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.cmcc.wificity.R;

/**
 * The picture pager that XListView puts above its pull header: uc_xviewpager (pager, title, point
 * group). Lists without pictures remove it with removeHeaderView.
 */
public class XViewPager extends LinearLayout {

    public XViewPager(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.uc_xviewpager, this);
    }
}
