/*
 * Base view for trend charts. It gives subclasses an anti-aliased text Paint with size 20 and
 * stroke width 1, plus the two static values first and DEFAUT, which are read through getters.
 */
package com.cmcc.wificity.lotteryticket.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 走势图基础类
 *
 */
public class TradeBaseView extends View {
    /**
     * Both values are static, so a change made anywhere applies to every TradeBaseView and its
     * subclasses.
     */
    public static int first = 0;
    public static int DEFAUT = 55;
    Paint textPaint = new Paint();

    public TradeBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setStrokeWidth(1);
        this.textPaint.setTextSize(20);
    }

    public Paint getTextPaint() {
        return textPaint;
    }

    public int getFirst() {
        return first;
    }

    public int getDEFAUT() {
        return DEFAUT;
    }
}
