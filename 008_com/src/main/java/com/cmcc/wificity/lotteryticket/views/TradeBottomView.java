/*
 * Draws the statistics block under the trend chart as a fixed grid, with one column per ball and
 * one row per statistic. The constructor sizes the grid from the ball count in BallPeriods and the
 * row count, and onMeasure reports that size. Each onDraw pass paints alternating row stripes.
 * Then, for every row, it takes one BallPeriods list and centers its entries in the columns, using
 * a text color chosen by row.
 */
package com.cmcc.wificity.lotteryticket.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;

import com.cmcc.wificity.lotteryticket.ticket.entity.BallPeriods;

import java.util.ArrayList;
import java.util.List;

public class TradeBottomView extends TradeBaseView{
	
	int CELL_WIDTH = DEFAUT;
	int CELL_HEIGHT = DEFAUT;
	private int tradeView_width = 0;
	private int tradeView_height = 0;

	private Paint linePaint;
	private Paint circlePaint;
	private Paint rectPaint;
	/**
	 * One text color per row, indexed by row number, so at most four rows can be drawn.
	 */
	private String[] text_colors = new String[]{"#ffa11212","#ff237ec4","#ff3b8207","#ff955c9e"};

	private int row;
	private BallPeriods ballPeriods;
	/**
	 * Number of columns, taken from the size of the all-balls list; every row's list must hold at
	 * least this many entries.
	 */
	private int ave;
	public TradeBottomView(Context context, BallPeriods ballPeriods , int row) {
		super(context, null);
		setBackgroundColor(Color.parseColor("#fff0f0f0"));
		this.ave = ballPeriods.getAll_balls().size();
		this.row = row;
		this.ballPeriods = ballPeriods;
		tradeView_width = ave * CELL_WIDTH ;
		tradeView_height = CELL_HEIGHT * row ;
		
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
		rectPaint.setColor(Color.parseColor("#ffe2e2e2"));
	}
		
	public void fresh(){
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		List<String> all = ballPeriods.getAll_balls();
		List<String> ave_omit = ballPeriods.getAve_omit();
		List<String> max_link = ballPeriods.getMax_link();
		List<String> max_omit = ballPeriods.getMax_omit();
		
		// Even rows end up filled light gray and odd rows light blue, across the full grid width.
		for(int i = 0 ; i < row ; i++){
			if(i % 2 ==0){
				rectPaint.setColor(Color.parseColor("#ffdbeeff"));
				canvas.drawRect(0,CELL_HEIGHT * i, 0, (i + 1) * CELL_HEIGHT, rectPaint);
				rectPaint.setColor(Color.parseColor("#fff0f0f0"));
				canvas.drawRect(0,CELL_HEIGHT * i, tradeView_width, (i + 1) * CELL_HEIGHT, rectPaint);
			}else{
				rectPaint.setColor(Color.parseColor("#fff0f0f0"));
				canvas.drawRect(0,CELL_HEIGHT * i, 0, (i + 1) * CELL_HEIGHT, rectPaint);
				rectPaint.setColor(Color.parseColor("#ffdbeeff"));
				canvas.drawRect(0,CELL_HEIGHT * i, tradeView_width, (i + 1) * CELL_HEIGHT, rectPaint);
			}
				
			List<String> all_ball = new ArrayList<String>();
			all_ball.clear();
			
			// Row 0 draws getAll_balls, row 1 getAve_omit, row 2 getMax_link and row 3
			// getMax_omit; any other index leaves the list empty, so row must be at most four.
			switch(i){
			case 0:all_ball.addAll(all);break;
			case 1:all_ball.addAll(ave_omit);break;
			case 2:all_ball.addAll(max_link);break;
			case 3:all_ball.addAll(max_omit);break;
			}
			
			
			for(int j = 0 ; j < ave ; j++){
				canvas.drawLine(CELL_WIDTH * j,0,CELL_WIDTH * j,tradeView_height , linePaint);
				String text = all_ball.get(j);
				float text_width = textPaint.measureText(text);
				// Centers the text in column j: with a 40-pixel cell and 20-pixel text in column
				// 2, x is 80 + 10 = 90.
				int x = j*CELL_WIDTH + (int) ((CELL_WIDTH - text_width) / 2);
				textPaint.setColor(Color.parseColor(text_colors[i]));
				// The baseline sits two thirds of the way down row i.
				canvas.drawText(text, x, CELL_HEIGHT * i + CELL_HEIGHT * 2 / 3, textPaint);
			}
			// Closes the grid with the right border after the last column.
			canvas.drawLine(ave * CELL_WIDTH,0,ave * CELL_WIDTH,tradeView_height , linePaint);
		}
    }
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Ignores the parent's measure specs and always reports the grid size computed in the
		// constructor.
		setMeasuredDimension(tradeView_width, tradeView_height);
	}
}
