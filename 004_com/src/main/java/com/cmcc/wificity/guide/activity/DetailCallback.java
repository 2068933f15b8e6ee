package com.cmcc.wificity.guide.activity;

import android.text.Html;

import com.cmcc.wificity.guide.bean.GoverNoteDetilBean;

/**
 * Fills the notice detail page: title, date, source and content. A null bean leaves the page as
 * it is.
 */
final class DetailCallback implements com.cylalix.afinal.a.d
{

    @Override
    public final void a()
    {
        activity.dismissProgress();
    }

    @Override
    public final void a(Object t)
    {
        GoverNoteDetilBean bean = (GoverNoteDetilBean) t;
        activity.dismissProgress();
        if (bean != null)
        {
            activity.titleTextView.setText(bean.getNEWS_TITLE());
            String date = bean.getFLDRECD_DATE();
            activity.dateView.setText(date == null || "".equals(date) ? "" : GongGaoDetailActivity.formatTime(date));
            activity.sourceView.setText(bean.getFLDSOURCE());
            String content = bean.getNEWS_CONTENT();
            activity.contentView.setText(content == null ? "" : Html.fromHtml(content));
        }
    }

    @Override
    public final void a(String strMsg)
    {
        activity.dismissProgress();
    }

    @Override
    public final void b()
    {
        activity.showProgress();
    }

    DetailCallback(GongGaoDetailActivity gongGaoDetailActivity)
    {
        activity = gongGaoDetailActivity;
    }

    final GongGaoDetailActivity activity;
}
