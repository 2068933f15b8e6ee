/*
 * A TextView that scrolls its text upward in an endless loop once the text wraps to four or more
 * lines. onMeasure splits the text into lines that fit between the paddings. onDraw then paints
 * those lines at a moving offset, advances the offset by 0.3 pixels and invalidates itself, so it
 * redraws continuously. With fewer lines it draws as a plain TextView, and with none it draws
 * nothing.
 */
package com.cmcc.wificity.sjgo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向的文本滚动控件
 */
public class VerticalScrollTextView extends TextView
{
	/** 可用宽度 */
	private float	availableWidth;
	
	/** 加载完毕 */
	private boolean	initialized	= false;
	
	/** 要展示的文本 */
	private String	text;
	
	/** 文本画笔 */
	private Paint	paint;
	
	/** 偏移的距离 */
	private float	scrollOffset	= 0;
	
	private List<String>	lines	= new ArrayList<String>();
	
	/**
	 * 方法描述：construct method
	 * 
	 * @param context
	 */
	public VerticalScrollTextView(Context context)
	{
		super(context);
	}

	/**
	 * 方法描述：construct method
	 * 
	 * @param context
	 * @param attrs
	 */
	public VerticalScrollTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	
	/*
	 * @see android.widget.TextView#onDraw(android.graphics.Canvas)
	 */
	@Override
	public void onDraw(Canvas canvas)
	{
		if(lines.size()==0){
		}else if(lines.size()<4)
		{
			super.onDraw(canvas);
		}else{
			paint = this.getPaint();
			paint.setTextSize(getTextSize());
			
			// 设置字体颜色
			paint.setColor(this.getContext().getResources().getColor(R.color.wicity_grey_3));
			
			if (initialized == false)
			{
				scrollOffset = paint.getTextSize() * 2;
				initialized = true;
			}
			// 绘制文字
			for (int i = 0; i < lines.size(); i++)
			{
				canvas.drawText(lines.get(i), getPaddingLeft(), getHeight() + (i + 1) * paint.getTextSize() - scrollOffset,
						paint);
			}
			// 开启下一次循环
			invalidate();
			
			// 偏移量变化
			scrollOffset += 0.3f;
			// The offset resets after the last line has passed the top. With height 100, size 20
			// and 5 lines, it resets at 200, about 534 frames after starting at 40.
			if (scrollOffset >= getHeight() + lines.size() * paint.getTextSize())
			{
				scrollOffset = paint.getTextSize() * 2;
			}
		}
	}
	
	/*
	 * @see android.widget.TextView#onMeasure(int, int)
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		availableWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		
		// Any width mode other than EXACTLY throws, so layouts must give this view an exact width.
		if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY)
		{
			throw new IllegalStateException("ScrollLayout only canmCurScreen run at EXACTLY mode!");
		}
		
		text = getText().toString();
		paint = getPaint();
		lines.clear();
		
		if (text == null | text.length() == 0)
		{
			
		}
		else
		{
			lines.clear();
			StringBuilder buf = new StringBuilder();
			float lineWidth = 0;
			for (int i = 0; i < text.length(); i++)
			{
				// Characters are appended until the running width reaches availableWidth. The next
				// pass emits the buffer without its last character and keeps that character as the
				// start of the next line. i-- makes the current character be examined again.
				if (lineWidth < availableWidth)
				{
					buf.append(text.charAt(i));
					lineWidth += paint.measureText(text.substring(i, i + 1));
					if (i == text.length() - 1)
					{
						lines.add(buf.toString());
					}
				}
				else
				{
					lines.add(buf.toString().substring(0, buf.toString().length() - 1));
					buf.delete(0, buf.length() - 1);
					lineWidth = paint.measureText(text.substring(i, i + 1));
					i--;
				}
			}
		}
	}
}
