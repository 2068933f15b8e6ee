/*
 * Draws a lottery trend grid with one row per period and one column per ball. The row and column
 * counts come from a BallPeriods at construction and stay fixed for the view's lifetime. onMeasure
 * sizes the view to exactly that grid. onDraw paints striped rows, vertical lines, winning cells
 * as filled circles with their number, and, when enabled, the other cells' text. The fold-line and
 * omit setters only flip a flag and request a redraw; drawFoldLine then joins the winning cells in
 * the order of the win map.
 */
package com.cmcc.wificity.lotteryticket.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.cmcc.wificity.lotteryticket.ticket.entity.BallPeriods;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TradeView extends TradeBaseView{
	
	/**
	 * 绘制网格宽度
	 */
	int CELL_WIDTH = DEFAUT;
	/**
	 * 绘制网格高度
	 */
	int CELL_HEIGHT = DEFAUT;
	//画笔
	private Paint linePaint;
	private Paint circlePaint;//中奖球
	private Paint rectPaint;//面板
	
	/**
	 * Column count, equal to the size of getAll_balls(); each period's ball list must hold at
	 * least this many entries because onDraw reads indexes 0 to ball-1.
	 */
	private int ball;
	/**
	 * Row count; together with ball it fixes the measured size, so later changes to ballPeriods do
	 * not resize the view.
	 */
	private int periods;
	
	/**
	 * Set through setFoldLine; when true, onDraw finishes by calling drawFoldLine over the grid.
	 */
	private boolean isFoldLine;
	/**
	 * Set through showOmit; when false, cells that are not winning cells draw no text, only grid
	 * lines.
	 */
	private boolean isOmit;
	
	private int tradeView_width = 0;
	private int tradeView_height = 0;
	
	private BallPeriods ballPeriods;
	/**
	 * @param ballPeriods 各期的球数据
	 */
	public TradeView(Context context,BallPeriods ballPeriods) {
		super(context,null);//context, attrs
		setBackgroundColor(Color.parseColor("#fff0f0f0"));
		ball = ballPeriods.getAll_balls().size();
		periods = ballPeriods.getPeriods().size();
		this.ballPeriods = ballPeriods;
		// Size in pixels is cells times cell size, e.g. 10 balls at a cell width of 40 give 400;
		// onMeasure reports these values as they are.
		tradeView_width = ball*CELL_WIDTH;
		tradeView_height = periods*CELL_HEIGHT;
		linePaint  = new Paint();		
		linePaint.setAntiAlias(true);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(1f);
		linePaint.setColor(Color.parseColor("#ffc7c7c7"));
		// textPaint belongs to the base view; onDraw replaces its color again for each cell.
		textPaint.setColor(Color.parseColor("#ff787878"));
		
		circlePaint = new Paint();
		circlePaint.setAntiAlias(true);
		circlePaint.setStyle(Paint.Style.FILL);
		// More than 16 balls selects the other circle color; drawFoldLine uses the same test, so
		// its lines match the circles.
		if(ball>16){
			circlePaint.setColor(Color.parseColor("#ffdf4a5a"));
		}else{
			circlePaint.setColor(Color.parseColor("#ff4b83aa"));
		}
		
		rectPaint = new Paint();
		rectPaint.setAntiAlias(true);
		rectPaint.setStyle(Paint.Style.FILL);
		rectPaint.setColor(Color.parseColor("#ffe2e2e2"));
		
				
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Map<String, List<String>> allballs = ballPeriods.getBalls();   //获得所有各期的球
		// Row index, counted in the map's iteration order, so row i lines up with the i used as a
		// key in getWin().
		int i = 0;
		for (Map.Entry<String, List<String>> me : allballs.entrySet()) {  //遍历所有期次linkedhashmap

			// Even and odd rows get different fill colors to stripe the grid; each full-width rect
			// spans from i*CELL_HEIGHT to (i+1)*CELL_HEIGHT.
			if(i%2==0){
				rectPaint.setColor(Color.parseColor("#ffeedec2"));
				canvas.drawRect(0,i*CELL_HEIGHT,0, (i+1)*CELL_HEIGHT, rectPaint);
				rectPaint.setColor(Color.parseColor("#fff0f0f0"));
				canvas.drawRect(0,i*CELL_HEIGHT,tradeView_width, (i+1)*CELL_HEIGHT, rectPaint);
			}else{
				rectPaint.setColor(Color.parseColor("#fff0f0f0"));
				canvas.drawRect(0,i*CELL_HEIGHT,0, (i+1)*CELL_HEIGHT, rectPaint);
				rectPaint.setColor(Color.parseColor("#ffe2e2e2"));
				canvas.drawRect(0,i*CELL_HEIGHT,tradeView_width, (i+1)*CELL_HEIGHT, rectPaint);
			}
			
			List<String> balls = me.getValue();                      //获得单个期次球的list
			for (int j = 0; j < ball; j++) {                    //遍历竖线和球
				String text = balls.get(j);
				canvas.drawLine(CELL_WIDTH*j, 0, CELL_WIDTH*j, tradeView_height, linePaint);     //绘制竖线
				float text_width = textPaint.measureText(text);
				// Centers the text in its cell, e.g. j=2, CELL_WIDTH 40 and text 16 wide give x =
				// 80 + 12 = 92.
				int x  = CELL_WIDTH*j+(int)((CELL_WIDTH-text_width)/2);
				// "-1" marks a winning cell; its number comes from getWin(), looked up with a
				// one-entry map from row to column, which matches a stored key because Map
				// equality compares entries.
				if("-1".equals(text)){
					Map<Integer, Integer> xy = new LinkedHashMap<Integer,Integer>();
					xy.put(i, j);
					text = ballPeriods.getWin().get(xy);
					text_width = textPaint.measureText(text);
					x  = CELL_WIDTH*j+(int)((CELL_WIDTH-text_width)/2);
					// The radius is derived from DEFAUT rather than the cell size, and the text
					// baseline sits two thirds of the way down the cell.
					canvas.drawCircle(CELL_WIDTH*j+CELL_WIDTH/2, CELL_HEIGHT*i+CELL_HEIGHT/2, DEFAUT/2-2, circlePaint);
					// Winning and other cells share textPaint, so the color must be set again for
					// every cell.
					textPaint.setColor(Color.WHITE);
					canvas.drawText(text, x, CELL_HEIGHT*i+CELL_HEIGHT*2/3, textPaint);
				}else{
					textPaint.setColor(Color.GRAY);
					if(isOmit){
						canvas.drawText(text, x, CELL_HEIGHT*i+CELL_HEIGHT*2/3, textPaint);}  //绘制字符
				}
			}
			// Closes the grid with the line at the right edge, which the j loop never reaches.
			canvas.drawLine(ball*CELL_WIDTH, 0, ball*CELL_WIDTH, tradeView_height, linePaint);//绘制最后的竖线
			i++;
		}
		// Drawn last so the lines sit on top of the circles and text.
		if(isFoldLine){
			drawFoldLine(canvas);
		}
	}
	
	public boolean isFoldLine() {
		return isFoldLine;
	}

	public void setFoldLine(boolean isFoldLine) {
		this.isFoldLine = isFoldLine;
		// postInvalidate schedules a redraw and may be called off the UI thread.
		postInvalidate();
	}

	/**
	 * 绘制折线
	 */
	public void drawFoldLine(Canvas canvas){
		Map<Map<Integer, Integer>, String> win = ballPeriods.getWin();
		// Win keys are copied to a list in iteration order so that consecutive pairs can be
		// joined; with fewer than two winning cells nothing is drawn.
		List<Map<Integer,Integer>> xyList = new ArrayList<Map<Integer,Integer>>();
		for(Map.Entry<Map<Integer, Integer>, String> me: win.entrySet()){
			Map<Integer, Integer> xy = me.getKey();
			xyList.add(xy);
		}
		for(int j=0;j<xyList.size()-1;j++){
			Map<Integer, Integer> xy1 = xyList.get(j);
			Map<Integer, Integer> xy2 = xyList.get(j+1);
			int x1=0,y1=0,x2 = 0,y2 = 0;
			// Each key is expected to hold one row-to-column entry; if it holds more, the last
			// entry wins.
			for(Map.Entry<Integer, Integer> me : xy1.entrySet()){
				y1 = me.getKey();
				x1 = me.getValue();
			}
			for(Map.Entry<Integer, Integer> me : xy2.entrySet()){
				y2 = me.getKey();
				x2 = me.getValue();
			}
			// Converts cell indexes to cell centers, e.g. column 3 and row 1 with 40-pixel cells
			// give (140, 60).
			int startX = CELL_WIDTH*x1+CELL_WIDTH/2;
			int startY = CELL_HEIGHT*y1+CELL_HEIGHT/2;
			int stopX = CELL_WIDTH*x2+CELL_WIDTH/2;
			int stopY = CELL_HEIGHT*y2+CELL_HEIGHT/2;
			linePaint.setColor(Color.RED);
				if(ball>16){
					linePaint.setColor(Color.parseColor("#ffdf4a5a"));
				}else{
					linePaint.setColor(Color.parseColor("#ff4b83aa"));
				}
				canvas.drawLine(startX, startY, stopX, stopY, linePaint);
				// linePaint is shared, so this restores the grid color for the vertical lines of
				// the next onDraw.
				linePaint.setColor(Color.parseColor("#ffc7c7c7"));
			
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec,
			int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Overrides whatever the parent measured, so the view is always the grid size regardless
		// of the layout's specs.
		setMeasuredDimension(tradeView_width, tradeView_height);
	}
	
	/**
	 * 是否展示遗漏值
	 * @param show  展示遗漏t 不展示f
	 */
	public void showOmit(boolean show){
		// Takes effect on the next draw, which is requested below.
		isOmit = show;
		postInvalidate();
	}

}
