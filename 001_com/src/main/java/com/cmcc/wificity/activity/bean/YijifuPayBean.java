package com.cmcc.wificity.activity.bean;

import java.io.Serializable;

public class YijifuPayBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
