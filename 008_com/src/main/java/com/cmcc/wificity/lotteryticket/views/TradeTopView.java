/*
 * Draws the one-row header of ball numbers above the trend grid, with one cell per ball and a
 * vertical line between cells. Its size is fixed at construction from the ball count and reported
 * unchanged by onMeasure.
 */
package com.cmcc.wificity.lotteryticket.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;

public class TradeTopView extends TradeBaseView {
	private int ball;
	int CELL_WIDTH = DEFAUT;
	int CELL_HEIGHT = DEFAUT;
	private int tradeView_width = 0;
	private int tradeView_height = 0;
	private Paint linePaint;
	private Paint circlePaint;
	private Paint rectPaint;
	public TradeTopView(Context context, int ball) {
		super(context, null);
		setBackgroundColor(Color.parseColor("#fff0f0f0"));
		this.ball = ball;
		tradeView_width = CELL_WIDTH * ball;
		tradeView_height = CELL_HEIGHT;
		
		linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setStyle(Style.STROKE);
		linePaint.setStrokeWidth(1);
		linePaint.setColor(Color.parseColor("#ffc7c7c7"));
		textPaint.setColor(Color.parseColor("#ff787878"));
		
		circlePaint = new Paint();
		circlePaint.setAntiAlias(true);
		circlePaint.setStyle(Style.FILL);
		circlePaint.setColor(Color.parseColor("#ffdf4a5a"));
		
		rectPaint = new Paint();
		rectPaint.setAntiAlias(true);
		rectPaint.setStyle(Style.FILL);
		rectPaint.setColor(Color.parseColor("#ffeedec2"));
	}
	
	public void fresh(){
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Resets the beige fill on each pass, because rectPaint is switched to gray inside the
		// loop.
		rectPaint.setColor(Color.parseColor("#ffeedec2"));
		canvas.drawRect(0, 0, tradeView_width, CELL_HEIGHT, rectPaint);
		// Runs ball + 1 times to draw ball + 1 border lines, and pass i labels column i - 1. With
		// 3 balls and cell width W, lines fall at 0, W, 2W and 3W, and labels 01 to 03 are
		// centered in the three cells.
		for(int i = 0 ; i < ball + 1; i++){
			if(i == 0){
				rectPaint.setColor(Color.parseColor("#fff0f0f0"));
				canvas.drawRect(0, 0, 0, CELL_HEIGHT, rectPaint);
				canvas.drawLine(0,0,0, tradeView_height , linePaint);
			}else{
				canvas.drawLine(CELL_WIDTH * i,0,CELL_WIDTH * i, tradeView_height , linePaint);
				String text = String.format("%02d",i);
				float text_width = textPaint.measureText(text);
				int x = (i -1) * CELL_WIDTH + (int) ((CELL_WIDTH - text_width) / 2);
				canvas.drawText(text, x, CELL_HEIGHT * 2 / 3, textPaint);
			}
		}
    }
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Reports the fixed width and a single-cell height, ignoring the parent's specs.
		setMeasuredDimension(tradeView_width, tradeView_height);
	}
}
