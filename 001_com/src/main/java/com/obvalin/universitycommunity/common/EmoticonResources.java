/*
 * Builds two parallel static lists once, when the class loads: emoticon names, and the drawable
 * resource IDs found for those names. The static block first adds every name in display order.
 * Then, for each name, it uses reflection to find a field with that name on R.drawable and reads
 * its int value. If no drawable has a matching name, a stack trace is printed and no ID is added.
 * The lists then differ in length, and every later ID sits at a lower index than its name.
 */
package com.obvalin.universitycommunity.common;

import com.cmcc.wificity.R;

import java.util.ArrayList;

public final class EmoticonResources {

	/**
	 * 存放表情名称，必须与drawable中对应的保持一致
	 */
	public static ArrayList<String> emoticonNames = new ArrayList<String>();

	/**
	 * 存放表情图片资源id
	 */
	public static ArrayList<Integer> emoticonResIds = new ArrayList<Integer>();

	static {
		// Names go in the order the IDs are built in below. Each name must match a drawable's
		// resource name exactly, or the lookup for it fails.
		emoticonNames.add("e_zy");
		emoticonNames.add("e_dx");
		emoticonNames.add("e_hx");
		emoticonNames.add("e_yun");
		emoticonNames.add("e_ku");
		emoticonNames.add("e_e");
		emoticonNames.add("e_zhm");
		emoticonNames.add("e_bis");
		emoticonNames.add("e_kea");
		emoticonNames.add("e_nu");
		
		emoticonNames.add("e_han");
		emoticonNames.add("e_weix");
		emoticonNames.add("e_kun");
		emoticonNames.add("e_qian");
		emoticonNames.add("e_toux");
		emoticonNames.add("e_ku");
		emoticonNames.add("e_shuai");
		emoticonNames.add("e_jing");
		emoticonNames.add("e_ma");
		emoticonNames.add("e_bs");
		
		emoticonNames.add("e_wabi");
		emoticonNames.add("e_se");
		emoticonNames.add("e_gz");
		emoticonNames.add("e_chou");
		emoticonNames.add("e_wen");
		emoticonNames.add("e_nans");
		emoticonNames.add("e_kx");
		emoticonNames.add("e_keai");
		emoticonNames.add("e_yayi");
		emoticonNames.add("e_zhh");
		
		emoticonNames.add("e_yhh");
		emoticonNames.add("e_kob");
		emoticonNames.add("e_wq");
		emoticonNames.add("e_hq");
		emoticonNames.add("e_da");
		emoticonNames.add("e_yiw");
		emoticonNames.add("e_zy");
		emoticonNames.add("e_haix");
		emoticonNames.add("e_ng");
		emoticonNames.add("e_zj");
		
		emoticonNames.add("e_gang");
		emoticonNames.add("e_zan");
		emoticonNames.add("e_cai");
		emoticonNames.add("e_geil");
		emoticonNames.add("e_yun2");
		emoticonNames.add("e_ren");
		emoticonNames.add("e_v5");
		emoticonNames.add("e_zx");
		emoticonNames.add("e_che");
		emoticonNames.add("e_feij");
		
		emoticonNames.add("e_aix");
		emoticonNames.add("e_aotm");
		emoticonNames.add("e_tu");
		emoticonNames.add("e_xm");
		emoticonNames.add("e_yaoz");
		emoticonNames.add("e_ok");
		emoticonNames.add("e_damuz");
		emoticonNames.add("e_gouy");
		emoticonNames.add("e_yuel");
		emoticonNames.add("e_shl");
		
		emoticonNames.add("e_aini");
		emoticonNames.add("e_qt");
		emoticonNames.add("e_cj");
		emoticonNames.add("e_ws");
		emoticonNames.add("e_mg");
		emoticonNames.add("e_tx");
		emoticonNames.add("e_xs");
		emoticonNames.add("e_zt");
		emoticonNames.add("e_kaf");
		emoticonNames.add("e_huf");
		
		emoticonNames.add("e_ht");
		emoticonNames.add("e_taiy");
		emoticonNames.add("e_pij");
		emoticonNames.add("e_meng");
		emoticonNames.add("e_liw");
		emoticonNames.add("e_dang");
		emoticonNames.add("e_zhong");
		emoticonNames.add("e_zixc");
		emoticonNames.add("e_waz");
		emoticonNames.add("e_shout");
		
		emoticonNames.add("e_xueh");
		emoticonNames.add("e_xuer");
		emoticonNames.add("e_maoz");
		emoticonNames.add("e_yezi");
		emoticonNames.add("e_qiu");

		// getDeclaredField throws NoSuchFieldException when no drawable has the name. getInt is
		// given the class object, which works because R fields are static and the argument is
		// ignored.
		for (String name : emoticonNames) {
			try {
				int i = R.drawable.class.getDeclaredField(name).getInt(R.drawable.class);
				emoticonResIds.add(i);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
