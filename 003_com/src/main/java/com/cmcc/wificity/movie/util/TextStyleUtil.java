/*
 * Formats scores. roundScore rounds a float to one decimal, and buildStyledText renders a number
 * in bold with different sizes before and after its decimal point.
 */
package com.cmcc.wificity.movie.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import java.math.BigDecimal;

public final class TextStyleUtil {

	/**
	 * 对float数据四舍五入，保留一位小数
	 * 
	 * @param score
	 *            ：要四舍五入的数据
	 * @param scale
	 *            ：未使用，固定保留一位小数
	 */
	public static float roundScore(float score, int scale) {
		// The scale argument is ignored; rounding is half-up to one decimal on the float's exact
		// value, e.g. 7.25f gives 7.3.
		BigDecimal b = new BigDecimal(score);
		return b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
	}
	
	/**
	 * 构造样式化的文本：整体加粗，小数点前后使用不同字号
	 */
	public static SpannableStringBuilder buildStyledText(String text, int pointTxtSize,
			int leftTxtSize) {
		SpannableStringBuilder ssBuilder = new SpannableStringBuilder(text);
		StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);// 样式
		ssBuilder.setSpan(boldStyle, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		AbsoluteSizeSpan pointSizeSpan = new AbsoluteSizeSpan(pointTxtSize, true);
		// Sizes are in dip. For "8.5" the "8" gets pointTxtSize and ".5" gets leftTxtSize, and
		// text without a dot gets pointTxtSize throughout.
		int pointIndex = text.indexOf(".");
		if (pointIndex < 0) {
			pointIndex = text.length();
		}
		ssBuilder.setSpan(pointSizeSpan, 0, pointIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		AbsoluteSizeSpan leftSizeSpan = new AbsoluteSizeSpan(leftTxtSize, true);

		ssBuilder.setSpan(leftSizeSpan, pointIndex, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ssBuilder;
	}
}
