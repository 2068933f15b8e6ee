/*
 * Splits the view's text into lines that fit its width. When there are at least four lines, it
 * draws them itself and moves them up a little on every frame, then starts again once all have
 * left the top. onMeasure builds the line list that onDraw reads, so nothing scrolls until a
 * measure pass has run. With fewer than four lines, normal TextView drawing is used.
 */
package com.cmcc.wificity.busplusnew.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.cmcc.wificity.busplusnew.R;

//自下向上滚动的TEXTVIEW,不少于四行时才滚动
public class VerticalScrollTextView extends TextView{
	private Paint mPaint;
	private String text;
	private boolean initstep = false;
	private float step = 0;
	private List<String> textList = new ArrayList<String>();
	private float width;
	public VerticalScrollTextView(Context context){
		super(context);
	}
	public VerticalScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
	public void onDraw(Canvas canvas){
		if(textList.size() == 0){
			return;
		}
		if(textList.size() < 4){
			super.onDraw(canvas);
			return;
		}
		mPaint = getPaint();
		mPaint.setTextSize(getTextSize());
		mPaint.setColor(this.getContext().getResources().getColor(R.color.bus_white));
		if(!initstep){
			initstep = true;
			step = mPaint.getTextSize()*2;
		}
		for(int i = 0; i< textList.size(); i++){
			canvas.drawText(textList.get(i), getPaddingLeft(), 
					getHeight()+mPaint.getTextSize()*(i+1)-step, mPaint);
		}
		// Requesting another draw from inside onDraw keeps the animation going; each frame lifts
		// every line by 0.3.
		invalidate();
		step+=0.3f;
		// With five lines the limit is 100 + 5 × 20 = 200, where the last baseline reaches y = 0.
		if(step >= getHeight()+textList.size()*mPaint.getTextSize()){
			//文字全部滚出视图后,让画布复位。
			step = mPaint.getTextSize()*2;
		}
		
	}
	
	@Override  
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){  
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);  
        width = MeasureSpec.getSize(widthMeasureSpec) 
                - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {  
            throw new IllegalStateException(  
                    "ScrollLayout only canmCurScreen run at EXACTLY mode!");  
        }  
        text = getText().toString();
        mPaint = getPaint();
        textList.clear();
        if(text==null|text.length()==0){ 
        	return; 
        }
        
        StringBuilder line = new StringBuilder();
        float textWidth = 0f;
        for(int i=0; i<text.length(); i++){
        	float tw = textWidth;
        	// A line takes characters while its running width is below the limit and always takes
        	// at least two, so dropping one on overflow never empties it.
        	if(tw < width || line.length() < 2){
        		line.append(text.charAt(i));
        		textWidth += mPaint.measureText(text.substring(i, i+1));
        		if(i == text.length()-1)  //尾部添加这行text
        			textList.add(line.toString());
        	}else {
        		// With width 100 and 30-pixel characters, "abcd" reaches 120, so "abc" is emitted
        		// and "d" starts the next line; i-- makes the current character be handled again.
        		textList.add(line.toString().substring(0, line.toString().length()-1));
        		line.delete(0, line.length()-1);
        		textWidth = mPaint.measureText(text.substring(i, i+1));
        		//循环一个字符
        		i--;
        	}
        }
        
    }  
	 
}
