/*
 * Draws a fixed-width left column of striped rows that stays beside the horizontally scrolling
 * grids. Width comes from the inherited first value and height from the row count; both are fixed
 * in the constructor and reported unchanged by onMeasure. For each row, onDraw picks the stripe
 * color from the row parity, the color flag and whether ballPeriods is set. It then writes either
 * a period label or a statistic label centered in the cell.
 */
package com.cmcc.wificity.lotteryticket.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;

import com.cmcc.wificity.lotteryticket.ticket.entity.BallPeriods;

import java.util.List;

/**
 * Fixed left label column. It shows period numbers when ballPeriods is given, otherwise the
 * labels, otherwise blank rows.
 */
public class TradeLeftView extends TradeBaseView{

	int CELL_WIDTH = DEFAUT;
	int CELL_HEIGHT = DEFAUT;
	private int tradeView_width = 0;
	private int tradeView_height = 0;
	private boolean color = false;
	private Paint linePaint;
	private Paint circlePaint;
	private Paint rectPaint;
	/**
	 * Row count; replaced by the number of periods when ballPeriods is given.
	 */
	private int periods;
	private BallPeriods ballPeriods;
	private String[] labels;
	private String[] text_colors = new String[]{"#ffa11212","#ff237ec4","#ff3b8207","#ff955c9e"};
	
	public TradeLeftView(Context context, int periods,BallPeriods ballPeriods,String[] labels ,boolean color) {
		super(context, null);
		setBackgroundColor(Color.parseColor("#fff0f0f0"));
		this.periods = periods;
		if(ballPeriods!=null){
			this.ballPeriods = ballPeriods;
			this.periods = ballPeriods.getPeriods().size();
		}
		this.labels=labels;
		this.color =color;
		tradeView_width = 0;
		// Height uses the periods argument as passed, not the period count assigned to the field
		// above, so the two can differ.
		tradeView_height = CELL_HEIGHT * periods;
		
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
		
		// The resulting width is exactly the inherited first value.
		tradeView_width += first;
	}
	

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for(int i = 0 ; i < periods ; i++){
			// Stripe colors swap with both row parity and the color flag. With ballPeriods the
			// pair is beige and gray, otherwise blue and gray; for example, color true with
			// ballPeriods gives gray on even rows and beige on odd ones.
			if(i % 2 ==0){
				if(color){
					if(ballPeriods!=null){
						rectPaint.setColor(Color.parseColor("#fff0f0f0"));
					}else{
						rectPaint.setColor(Color.parseColor("#ffdbeeff"));
					}
				}else{
					if(ballPeriods!=null){
						rectPaint.setColor(Color.parseColor("#ffeedec2"));
					}else{
						rectPaint.setColor(Color.parseColor("#fff0f0f0"));
					}
				}
			}else{
				if(color){
					if(ballPeriods!=null){
						rectPaint.setColor(Color.parseColor("#ffeedec2"));
					}else{
						rectPaint.setColor(Color.parseColor("#fff0f0f0"));
					}
				}else{
					if(ballPeriods!=null){
						rectPaint.setColor(Color.parseColor("#fff0f0f0"));
					}else{
						rectPaint.setColor(Color.parseColor("#ffdbeeff"));
					}
				}
			}
			canvas.drawRect(0,CELL_HEIGHT * i, first, (i + 1) * CELL_HEIGHT, rectPaint);
			if(ballPeriods!=null){
				List<String> periods = ballPeriods.getPeriods();
				String txt = periods.get(i);
				// Drops the first four characters of the period string and appends 期, so each
				// period string must be at least four characters long.
				String text = txt.substring(4, txt.length()) + "期";
				float text_width = textPaint.measureText(text);
				int x = (int) ((first - text_width) / 2);
				canvas.drawText(text, x, CELL_HEIGHT * i + CELL_HEIGHT * 2 / 3, textPaint);
			}else if(labels!=null){
				String text = labels[i];
				// labels must have at least periods entries and at most four, matching text_colors.
				textPaint.setColor(Color.parseColor(text_colors[i]));
				float text_width = textPaint.measureText(text);
				int x = (int) ((first - text_width) / 2);
				canvas.drawText(text, x, CELL_HEIGHT * i + CELL_HEIGHT * 2 / 3, textPaint);
			}
			
		}
		
		if(color){
			rectPaint.setColor(Color.parseColor("#fff0f0f0"));
		}else{
			rectPaint.setColor(Color.parseColor("#ffeedec2"));
		}
		// Fills one extra cell below the last row, outside the measured height, in the color that
		// matches the flag.
		canvas.drawRect(0,periods * CELL_HEIGHT, first, (periods + 1) * CELL_HEIGHT, rectPaint);
    }
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Reports the fixed size, ignoring the parent's specs.
		setMeasuredDimension(tradeView_width, tradeView_height);
	}
}
