/*
 * Stores statistics for one period view: occurrence counts, average and longest misses, longest
 * runs, period rows, a map of named number lists, a win map, a type and a period number. Every
 * value is set and read through plain accessors, and nothing is computed here.
 */
package com.cmcc.wificity.lotteryticket.ticket.entity;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 期次
 * */

public class BallPeriods implements Serializable{
	
	 private static final long serialVersionUID = 1L;
	 private List<String> all_balls;//出现次数
	 private List<String> ave_omit;//平均遗漏
	 private List<String> max_omit;//最大遗漏
	 private List<String> max_link;//最大连出
	 private List<String> periods;//期次数据
	 /**
	  * Null until setBalls is called. setBalls accepts only a LinkedHashMap, so the stored map
	  * keeps its insertion order, while getBalls returns it typed as Map.
	  */
	 private Map<String,List<String>>balls;
	 /**
	  * Starts as an empty LinkedHashMap, so getWin is non-null until setWin replaces it. The keys
	  * are maps themselves, so a key map changed after insertion changes its hash and can no
	  * longer be looked up.
	  */
	 private Map<Map<Integer,Integer>,String> win=new LinkedHashMap<Map<Integer,Integer>, String>();
	 /**类型**/
	 private String struts;
	 /**
	  * 期号
	  * */
	 private String qihao;
	 public Map<String, List<String>> getBalls() {
		return balls;
	}
	public void setBalls(LinkedHashMap<String, List<String>> balls) {
		this.balls = balls;
	}
	
	/**
	 * Replaces the whole map, including the default empty one, and keeps the caller's reference.
	 */
	public void setWin(Map<Map<Integer, Integer>, String> win) {
		this.win = win;
	}
	
	public Map<Map<Integer, Integer>, String> getWin() {
		return win;
	}
	public List<String> getAll_balls() {
		return all_balls;
	}
	public void setAll_balls(List<String> all_balls) {
		this.all_balls = all_balls;
	}
	public List<String> getAve_omit() {
		return ave_omit;
	}
	public void setAve_omit(List<String> ave_omit) {
		this.ave_omit = ave_omit;
	}
	public List<String> getMax_omit() {
		return max_omit;
	}
	public void setMax_omit(List<String> max_omit) {
		this.max_omit = max_omit;
	}
	public List<String> getMax_link() {
		return max_link;
	}
	public void setMax_link(List<String> max_link) {
		this.max_link = max_link;
	}
	public void setPeriods(List<String> periods) {
		this.periods = periods;
	}
	public List<String> getPeriods() {
		return periods;
	}
	public String getQihao() {
		return qihao;
	}
	public void setQihao(String qihao) {
		this.qihao = qihao;
	}
	public String getStruts() {
		return struts;
	}
	public void setStruts(String struts) {
		this.struts = struts;
	}

}
