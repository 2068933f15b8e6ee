package com.cmcc.wificity.guide.activity;

import android.text.Html;

import com.cmcc.wificity.guide.bean.ArticleContentBean;

/**
 * Shows the article's title and content; a null bean leaves the page empty.
 */
final class AboutDetailCallback implements com.cylalix.afinal.a.d
{

    @Override
    public final void a()
    {
        activity.dismissProgress();
    }

    @Override
    public final void a(Object t)
    {
        ArticleContentBean bean = (ArticleContentBean) t;
        activity.dismissProgress();
        if (bean != null)
        {
            activity.titleTextView.setText(bean.getARTICLE_TITLE());
            String content = bean.getARTICLE_CONTENT();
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

    AboutDetailCallback(AboutDetailActivity aboutDetailActivity)
    {
        activity = aboutDetailActivity;
    }

    final AboutDetailActivity activity;
}
