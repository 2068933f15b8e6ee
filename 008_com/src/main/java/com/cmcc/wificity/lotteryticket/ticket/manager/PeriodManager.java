/*
 * Builds a Periods object holding red and blue ball draw histories from a JSON reply. paserPeriods
 * reads the same object twice through paserBall, once with the "hong" and "hongData" keys for red
 * and once with "lang" and "langData" for blue. Each pass fills one BallPeriods with the period
 * numbers, the per-ball values of each period, the positions marked "-1" and four statistic lists.
 * Because it is static, paserPeriods can also parse text obtained outside this manager.
 */
package com.cmcc.wificity.lotteryticket.ticket.manager;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.lotteryticket.ticket.entity.BallPeriods;
import com.cmcc.wificity.lotteryticket.ticket.entity.Periods;
import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PeriodManager extends AbstractWebLoadManager<Periods>{
	
	public PeriodManager(Context context, String url){
		this(context, url, null);
	}

	public PeriodManager(Context context, String url, String encoding) {
        super(context, url, encoding);
	}
	
	@Override
	protected Periods paserJSON(String jsonData) {
		return paserPeriods(jsonData);
	}
	
	public static Periods paserPeriods(String jsonData) {
		// Null is returned only when DataUtils gives no object; otherwise both ball sets are
		// assigned, even if their keys are missing.
		Periods periods = null;
        JSONObject jsonObject = DataUtils.stringToJsonObject(jsonData);
        if(jsonObject != null){
        	periods = new Periods();
            String red = "hong";
            String red_data = "hongData";
        	paserBall(periods,jsonObject,red,red_data,true);
            String blue = "lang";
            String blue_data = "langData";
            paserBall(periods,jsonObject,blue, blue_data,false);
        }
		return periods;
	}

	/**
	 * Fills a new BallPeriods from the period array under ball and the statistics under ballData,
	 * then stores it as red or blue according to isRed.
	 */
	private static void paserBall(Periods periods,JSONObject jsonObject,String ball,String ballData,boolean isRed) {
		JSONArray hong = jsonObject.optJSONArray(ball);
		BallPeriods ballPeriod = new BallPeriods();
		if(hong != null){
			LinkedHashMap<String, List<String>> ballLinkedHashMaps = new LinkedHashMap<String, List<String>>();
			List<String> periodNums = new ArrayList<String>();
			// Each key is a one-entry map from row index to ball index, so every marked position
			// gets its own entry; the value is the ball's two-digit label.
			Map<Map<Integer, Integer>, String> win = new LinkedHashMap<Map<Integer, Integer>, String>();
			for(int i = 0; i < hong.length(); i++){//期号
				JSONObject ballObject = hong.optJSONObject(i);
				String num = ballObject.optString("qihao");
				// The period number is recorded even when its "struts" text is skipped below, so
				// the period list can be longer than the balls map.
				periodNums.add(num);
				String balls = ballObject.optString("struts");
				if( !TextUtils.isEmpty(balls) && balls.contains(",")){
					String [] colors = balls.split(",");
					List<String> allBallsLists = new ArrayList<String>();
					for(int j = 0; j < colors.length; j++){//各自球的颜色
						String color = colors[j];
						// Example: a "struts" of "5,-1,7" in row 0 marks j=1, so win maps {0=1} to
						// "02" and the balls map stores ["5","-1","7"] under that period number.
						String color_ball = String.format("%02d", j+1);
						if("-1".equals(color)){ //颜色为-1时为被选中的球
							Map<Integer,Integer> xy = new LinkedHashMap<Integer, Integer>();
							xy.put(i, j);
							win.put(xy, color_ball); 
						}
						allBallsLists.add(color);
					}
					ballLinkedHashMaps.put(num, allBallsLists);
				}
			}
			ballPeriod.setWin(win);
			ballPeriod.setBalls(ballLinkedHashMaps);
			ballPeriod.setPeriods(periodNums);
		}
		
		// The four statistic arrays are each optional; a missing one leaves that list unset, and
		// elements are copied as strings through optString.
		JSONObject jObject = jsonObject.optJSONObject(ballData);
		if(jObject != null){
			JSONArray alls = jObject.optJSONArray("zongshu");
			if(alls != null){
				List<String> lists = new ArrayList<String>();
				for(int i = 0; i < alls.length(); i++){
					lists.add(alls.optString(i));
				}
				ballPeriod.setAll_balls(lists);
			}
			JSONArray ave_omit = jObject.optJSONArray("sumyilou");
			if(ave_omit != null){
				List<String> lists = new ArrayList<String>();
				for(int i = 0; i < ave_omit.length(); i++){
					lists.add(ave_omit.optString(i));
				}
				ballPeriod.setAve_omit(lists);
			}
			JSONArray max_link = jObject.optJSONArray("maxlianc");
			if(max_link != null){
				List<String> lists = new ArrayList<String>();
				for(int i = 0; i < max_link.length(); i++){
					lists.add(max_link.optString(i));
				}
				ballPeriod.setMax_link(lists);
			}
			JSONArray max_omit = jObject.optJSONArray("maxyilou");
			if(max_omit != null){
				List<String> lists = new ArrayList<String>();
				for(int i = 0; i < max_omit.length(); i++){
					lists.add(max_omit.optString(i));
				}
				ballPeriod.setMax_omit(lists);
			}
		}
		if(isRed){
			periods.setRedBallPeriods(ballPeriod);
		}else{
			periods.setBlueBallPeriods(ballPeriod);
		}
	}
}
