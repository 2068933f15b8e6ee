/*
 * Footer view for XListView: an inflated layout holding a content area, a progress bar and a hint
 * text. It hides by setting the content height to 0 and shows by setting it back to WRAP_CONTENT.
 * The content's bottom margin is the pull distance that XListView reads and animates. setState
 * picks between the ready hint, the progress bar and the normal hint. The remaining public methods
 * are aliases for hide or for show plus the normal state.
 */
package com.obvalin.universitycommunity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;

public class XListViewFooter extends LinearLayout {

    private Context context;

    private View contentView;// 主界面
    private View progressBar;
    private TextView hintView; // 提示信息

    public XListViewFooter(Context context) {
        super(context);
        initView(context);
    }

    public XListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    // 初始化
    private void initView(Context context) {
        this.context = context;
        // Inflated without a parent, so the layout params are set by hand after the view is added.
        LinearLayout moreView = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.xlistview_footer, null);
        addView(moreView);
        moreView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentView = moreView.findViewById(R.id.xlistview_footer_content);
        progressBar = moreView.findViewById(R.id.xlistview_footer_progressbar);
        hintView = (TextView) moreView.findViewById(R.id.xlistview_footer_hint_textview);
    }

    /**
     * 隐藏View
     */
    public final void hide() {
        // A height of 0 keeps the footer in the list but makes it take no space.
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.height = 0;
        contentView.setLayoutParams(lp);
    }

    /**
     * 显示View
     */
    public final void show() {
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(lp);
    }

    // 获得底部边距
    public int getBottomMargin() {
        // XListView reads this to decide on load more (above 50) and as the start value of the
        // spring-back.
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        return lp.bottomMargin;
    }

    // 设置底部边距
    public void setBottomMargin(int height) {
        // Negative values are ignored, so the margin never drops below 0 and keeps its previous
        // value.
        if (height < 0) {
            return;
        }// if
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.bottomMargin = height;
        contentView.setLayoutParams(lp);
    }

    // 设置状态
    public void setState(int state) {
        hintView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        hintView.setVisibility(View.INVISIBLE);
        if (state == 1) {
            // 控件显示
            hintView.setVisibility(View.VISIBLE);
            // 设置文本样式
            hintView.setText(R.string.xlistview_footer_hint_ready);
        } else if (state == 2) {
            // 控件显示
            progressBar.setVisibility(View.VISIBLE);
        } else {
            // 控件显示
            hintView.setVisibility(View.VISIBLE);
            // 设置文本样式
            hintView.setText(R.string.xlistview_footer_hint_normal);
        }
    }

    /** No more pages: the footer is hidden; the names its callers use. */
    public final void showNoMore() {
        hide();
    }

    public final void setNoMore() {
        hide();
    }

    public final void setNoMoreState() {
        hide();
    }

    /** More pages to load: the footer shows its normal hint. */
    public final void showLoadMore() {
        // Restores the content height and then shows the normal hint with the progress bar hidden.
        show();
        setState(0);
    }

    public final void setHasMore() {
        showLoadMore();
    }

    public final void setNormalState() {
        showLoadMore();
    }

    public final void reset() {
        showLoadMore();
    }

}// class
