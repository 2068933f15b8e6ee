/*
 * Shows a driver's yearly no-violation rating from a MixInfoBean. Its fraction value picks a star
 * rating and one of four text templates. The year, a highlighted day count and a highlighted
 * percentage are then filled into the template and rendered as HTML. All of this happens in the
 * constructor, so the view does not update after it is built.
 */
package com.cmcc.wificity.violation.views;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.weizhangchaxun.bean.MixInfoBean;
import com.cylalix.wicity.core.StringUtil;

import java.text.NumberFormat;

/**
 * 评分界面
 */
public final class ViolationNoticeView extends LinearLayout {

    /**
     * Star value chosen in the constructor from the fraction; 0 when the fraction is out of range.
     */
    float rating = 0.0f;
    private String noticeText = "";
    private RatingBar ratingBar;
    private TextView contentView;
    Context context;
    private LinearLayout detailLayout;

    // 显示文字模板，参数1为年份；2为天数；3为百分比
    private String[] noticeTemplates = new String[] {
            "%s年您仅连续%s无违章，在【重庆城】车友中不幸位于%s 的垫底行列！开车之路其修远兮，请保持良好的开车习惯，且开且珍惜！",
            "%s年您仅连续%s无违章，只击败了%s 的【重庆城】车友！不要灰心，保持良好的开车习惯，熟悉违章高发路段，有助避免违章扣分，加油！",
            "恭喜，%s年您已连续%s无违章，成功击败%s 的【重庆城】车友，优良的成绩来自您平时良好的开车习惯，请继续保持！",
            "恭喜，%s年您已连续%s无违章，成功击败%s 的【重庆城】车友，特授予您<font color='#f06540'>五星级神车手</font>的称号！优异成绩来之不易，请继续保持！", };
    MixInfoBean mixInfo;
    String curYear;
    String dateCount;
    double percent;
    String extraInfo1;
    String extraInfo2;
    String extraInfo3;

    public ViolationNoticeView(Context context, MixInfoBean mixInfo,
            String userCarInfo1, String userCarInfo2, String userCarInfo3) {
        super(context);

        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.violation_notice_view, this);

        percent = mixInfo.getPer();
        curYear = mixInfo.getCurYear();
        // Empty or null day counts are shown as 0; equals is called on the literal first, so a
        // null count does not throw.
        if ("".equals(mixInfo.getDateCount()) || mixInfo.getDateCount() == null) {
            dateCount = "0";
        }else{
            dateCount = mixInfo.getDateCount();
        }
        this.mixInfo = mixInfo;
        this.extraInfo1 = userCarInfo1;
        this.extraInfo2 = userCarInfo2;
        this.extraInfo3 = userCarInfo3;

        contentView = (TextView) findViewById(R.id.notice_content);
        ratingBar = (RatingBar) findViewById(R.id.notice_ratingBar);
        detailLayout = (LinearLayout) findViewById(R.id.layout_gotodetail_paihang);
        detailLayout.setOnClickListener(new NoticeDetailClickListener(this));

        // Bands are half-open and checked from low to high. For example, 0.62 falls in [0.5, 0.8)
        // and gives 3 stars with the second template, while 0.97 gives 5 stars with the last.
        // Values below 0 or above 1, and NaN, fall through to the else branch.
        if (percent < 0.1 && percent >= 0) {
            rating = 0.5f;
            noticeText = noticeTemplates[0];
        } else if (percent < 0.3 && percent >= 0.1) {
            rating = 1f;
            noticeText = noticeTemplates[1];
        } else if (percent < 0.5 && percent >= 0.3) {
            rating = 2f;
            noticeText = noticeTemplates[1];
        } else if (percent < 0.8 && percent >= 0.5) {
            rating = 3f;
            noticeText = noticeTemplates[1];
        } else if (percent < 0.95 && percent >= 0.8) {
            rating = 4f;
            noticeText = noticeTemplates[2];
        } else if (percent <= 1 && percent >= 0.95) {
            rating = 5f;
            noticeText = noticeTemplates[3];
        } else {
            rating = 0;
            // This text has no format specifiers, so String.format ignores the three arguments
            // passed to it.
            noticeText = "数据异常";
        }
        ratingBar.setRating(rating);
        // The percent format multiplies by 100 and by default shows no fraction digits, so 0.62
        // becomes 62%.
        NumberFormat percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMinimumFractionDigits(0);
        // Html.fromHtml turns the font tags from highlight() and from the last template into
        // colored text.
        contentView.setText(Html.fromHtml(String.format(noticeText, curYear,
                highlight(dateCount + "天"),
                highlight(percentFormat.format(percent)))));
    }

    /**
     * Wraps text in a colored font tag; text for which StringUtil.isNullOrWhitespaces is true
     * yields an empty string instead.
     */
    private static String highlight(String string) {
        return StringUtil.isNullOrWhitespaces(string) ? "" :
                "<font color='#f06540'>" + string + "</font>";
    }
}
