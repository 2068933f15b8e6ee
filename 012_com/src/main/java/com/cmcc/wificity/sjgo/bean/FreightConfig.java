package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;

public class FreightConfig implements Serializable {

	public double threshold;
	public double fee;
	public String message;

}
