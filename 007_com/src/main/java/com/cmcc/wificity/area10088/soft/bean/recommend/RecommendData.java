package com.cmcc.wificity.area10088.soft.bean.recommend;

import com.cmcc.wificity.area10088.soft.bean.combo.ComboItem;
import com.cmcc.wificity.area10088.soft.bean.phone.PhoneSimpleInfo;

import java.util.List;

/** What the recommend tab shows: combos, hot phones and packages (each null when absent). */
public class RecommendData {
	public List<ComboItem> combos;
	public List<PhoneSimpleInfo> phones;
	public List<RecommendItem> packages;
}
