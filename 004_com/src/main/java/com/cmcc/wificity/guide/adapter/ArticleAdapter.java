package com.cmcc.wificity.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.guide.R;
import com.cmcc.wificity.guide.bean.ArticleItemBean;

import java.util.List;

/**
 * Lists a step's articles: the title, and the id in a hidden row view read by ArticleClickListener.
 */
public final class ArticleAdapter extends BaseAdapter {

    private final Context context;
    private final List<ArticleItemBean> articles;

    public ArticleAdapter(Context context, List<ArticleItemBean> articles) {
        this.context = context;
        this.articles = articles;
    }

    @Override
    public final int getCount() {
        return articles.size();
    }

    @Override
    public final Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.guide_article_item, null);
        }
        ArticleItemBean article = articles.get(position);
        ((TextView) convertView.findViewById(R.id.article_title)).setText(article.getARTICLE_TITLE());
        ((TextView) convertView.findViewById(R.id.article_id)).setText(article.getARTICLE_ID());
        return convertView;
    }
}
