/*
 * Click handler that opens LicenseAddActivity for one license row. It passes a new BasicInfoBean,
 * copied field by field from the row's bean, under the extra "bean", along with the extra "flag"
 * set to "0".
 */
package com.cmcc.wificity.violation.book;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.violation.activity.LicenseAddActivity;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

final class LicenseAddClickListener
    implements android.view.View.OnClickListener
{

    LicenseAddClickListener(LicenseQueryFragment.BasicInfoAdapter basicInfoAdapter, BasicInfoBean beanin)
    {
        adapter = basicInfoAdapter;
        bean = beanin;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.getContext(), LicenseAddActivity.class);
        BasicInfoBean basicinfobean = new BasicInfoBean();
        basicinfobean.setPLATENUMBER(bean.getPLATENUMBER());
        basicinfobean.setCARTYPE(bean.getCARTYPE());
        basicinfobean.setCODE(bean.getCODE());
        // The row's alias must not be null, because equalsIgnoreCase is called on it. An alias
        // holding the text "null", in any letter case, is sent as an empty string, and any other
        // alias is copied as it is.
        if(bean.getANOTHERNAME().equalsIgnoreCase("null"))
            basicinfobean.setANOTHERNAME("");
        else
            basicinfobean.setANOTHERNAME(bean.getANOTHERNAME());
        basicinfobean.setSEQ(bean.getSEQ());
        basicinfobean.setSTATUS(bean.getSTATUS());
        intent.putExtra("bean", basicinfobean);
        intent.putExtra("flag", "0");
        adapter.getContext().startActivity(intent);
    }

    private final BasicInfoBean bean;
    final LicenseQueryFragment.BasicInfoAdapter adapter;
}
