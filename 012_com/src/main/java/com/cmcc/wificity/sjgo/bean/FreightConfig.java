package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;

public class FreightConfig implements Serializable {

	public String threshold;
	public String fee;
	public String message;

}
