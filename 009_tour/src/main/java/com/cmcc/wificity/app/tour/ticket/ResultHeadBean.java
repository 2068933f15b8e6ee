package com.cmcc.wificity.app.tour.ticket;

/**
 * A reply that carries only its result code.
 */
public class ResultHeadBean {
	private String result_code;

	public String getResult_code() { return result_code; }
	public void setResult_code(String result_code) { this.result_code = result_code; }
}
