/*
 * A TextView that draws its own text instead of using the normal text layout. The content is split
 * on newlines and wrapped by measured character widths into at most two lines. The second line is
 * wrapped at half the width and gets "..." when it is cut. A fixed blue link text is drawn
 * right-aligned on the second line's baseline. setContent and setVisibleWidth both rerun the
 * split, and onLayout passes in the view width. The split does nothing until there is both a
 * positive width and non-empty content.
 */
package com.cmcc.wificity.area10088.soft.activity.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cmcc.wificity.area10088.soft.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签textview
 */
public class DesTextView extends TextView {

	/**
	 * Holds the result of splitLines, at most two entries. It stays null until a split has run
	 * with a width and content.
	 */
	private List<String> lines; /* 存储换行之后的字符串list */
	private TextPaint paint; /* 画笔 */
	private String content; /* 要显示的完整内容 */
	private float lineSpacingMultiplier; /* 行距调整 */
	private int visibleWidth; /* 显示内容的区域的宽度，可通过setVisibleWidth方法设置 */
	/**
	 * The bounds height of one CJK glyph, used as the line step before the spacing multiplier is
	 * applied.
	 */
	private int lineHeight;
	Rect textBounds;

	/* 需要在xml中使用的构造方法 */
	public DesTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public DesTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	/* 初始化，设默认的paint和行距 */
	private void initPaint() {
		paint = getPaint();
		/*
		 * 设置此textview的默认行距
		 */
		this.setLineSpacing(1.2f);
		textBounds = new Rect();
	}

	/* 将显示的内容换行处理 */
	private void splitLines() {
		// 判空
		if (visibleWidth <= 0 || content == null || content.length() == 0)
			return;

		String paragraph = content;
		TextPaint tvPaint = paint;
		int tvWidth = visibleWidth;

		List<String> strList = new ArrayList<String>();

		boolean secondLineNarrowed = false;// 只展示2行，第二行后面添加'...'

		for (String paragraphItem : StringUtils.split(paragraph, "\n")) {
			float[] paragraphItemChar = new float[paragraphItem.length()];
			tvPaint.getTextWidths(paragraphItem, paragraphItemChar);

			// Worked example with a width of 100: the first line takes characters until the
			// running sum passes 100. The character that overflowed starts the second line, whose
			// limit is then 50.
			int startPos = 0, endPos = 0;
			float width = 0;

			while (StringUtils.isNotEmpty(paragraphItem)) {

				// Each character width is truncated to int before it is added, so the sum can be
				// slightly smaller than the drawn width.
				width += (int) paragraphItemChar[endPos];

				// Once two lines exist, every later paragraph stops here and adds nothing.
				if (strList.size() >= 2) {
					break;
				}

				// The width is halved only once, right after the first line is stored. This leaves
				// the right half of the second line free for the link that onDraw draws there.
				if (strList.size() > 0 && !secondLineNarrowed) {
					secondLineNarrowed = true;
					tvWidth = tvWidth / 2;
				}

				// Reaching the last character stores the rest of the paragraph without "...".
				if (endPos == paragraphItem.length() - 1) { /* 判断是否达到了最后一个字符 */
					String substr = paragraphItem.substring(startPos, paragraphItem.length());
					strList.add(substr);
					break;
				}
				if ((int) width > tvWidth) {/* 当这一段文字超过了该行的宽度 */
					String substr = paragraphItem.substring(startPos, endPos);

					// Only lines after the first get "..." when they are cut.
					if (strList.size() >0) {
						substr = substr+"...";
					}
					strList.add(substr);
					startPos = endPos;
					width = 0;
					// 超出宽度的字符放到下一行重新计算
					continue;
				}
				endPos++;
			}
		}

		lines = strList;

		Rect textBounds = new Rect();
		paint.getTextBounds("我", 0, 1, textBounds);
		lineHeight = textBounds.height();

		// Requests a redraw so onDraw uses the new lines.
		postInvalidate();
	}

	public String getContent() {
		return content;
	}

	public int getVisibleWidth() {
		return visibleWidth;
	}

	/**
	 * 重写onDraw方法，处理自己的显示逻辑
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		if (content == null || lines == null) {
			return;
		}
		int x = 0;
		// The first baseline sits one line step down. For example, lineHeight 30 with a multiplier
		// of 1.2 gives baselines at 36 and 72.
		int y = (int) (lineHeight * lineSpacingMultiplier);

		for (String lineStr : lines) {
			canvas.drawText(lineStr, x, y, paint);
			y += (int) (lineHeight * lineSpacingMultiplier);
		}

		int originColor = paint.getColor();

		String bottomStr = "查看详情>>";

		paint.setColor(0xFF0085D0);
		paint.getTextBounds(bottomStr, 0, bottomStr.length(), textBounds);
		// 绘制在第二行的位置
		canvas.drawText(bottomStr, visibleWidth-textBounds.width(), (int) (lineHeight * lineSpacingMultiplier) * 2, paint);

		// The color is restored because this paint is the TextView's own paint.
		paint.setColor(originColor);

	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// 此处可以获取控件的宽
		setVisibleWidth(getWidth());
		// Every layout pass reruns the split with the current width.
		super.onLayout(changed, left, top, right, bottom);
	}

	public void setContent(String content) {
		this.content = content;
		splitLines();
	}

	public void setLineSpacing(float multiplier) {
		lineSpacingMultiplier = multiplier;
	}

	public void setVisibleWidth(int width) {
		visibleWidth = width;
		splitLines();
	}

}
