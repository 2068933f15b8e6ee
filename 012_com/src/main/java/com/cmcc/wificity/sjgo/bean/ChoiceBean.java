package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class ChoiceBean implements Serializable {

	public LinkedHashMap<String, ChoiceBean> children;
	public String name;
	public String code;
	public String value;

}
