package com.cmcc.wificity.sjgo.mine.bean;

import java.io.Serializable;

public class MineItemBean implements Serializable {

	public String title;
	public String subtitle;

}
