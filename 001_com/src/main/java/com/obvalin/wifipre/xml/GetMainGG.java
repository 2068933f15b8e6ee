/*
 * Fetches the home-page ad list with no extra request parameters and turns the reply into
 * MainGGItem objects. parserJson reads the optional "result" flag, rebuilds mainGGs from the
 * "entities" array and then posts GETMAINGG_SUCCESS to the handler, if there is one.
 */
package com.obvalin.wifipre.xml;

import android.os.Handler;

import com.obvalin.wifipre.model.RequestMessage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取首页广告列表
 */
public class GetMainGG extends RequestMessage {

	public boolean result = false;// 是否成功过获取
	public ArrayList<MainGGItem> mainGGs = new ArrayList<MainGGItem>();

	public static final int GETMAINGG_SUCCESS = 0x1234568;

	public GetMainGG(Handler handler, String url, int timeOut){
		super(handler, url, timeOut);
	}

	@Override
	protected void setParameters() throws Exception {

	}

	@Override
	protected void parserJson() {
		try {

			if (mResult.has("result")) {
				result = mResult.getBoolean("result");
			}

			// Cleared before filling, so parsing a second reply replaces the old items instead of
			// adding to them.
			mainGGs.clear();
			// 解析json数组
			if (mResult.has("entities")) {
				JSONArray child = mResult.getJSONArray("entities");
				if (child != null) {
					for (int i = 0; i < child.length(); i++) {
						JSONObject ja = child.getJSONObject(i);

						MainGGItem item = new MainGGItem();

						if (ja.has("index")) {
							item.index = ja.getInt("index");
						}

						// "type" must be read before "param", because the param handling below
						// depends on item.type.
						if (ja.has("type")) {
							item.type = ja.getInt("type");
						}

						if (ja.has("imageurl")) {
							item.imageUrl = ja.getString("imageurl");
						}

						if (ja.has("param")) {
							String param = ja.getString("param");
							// 类型1的参数取冒号后的部分
							if (item.type == 1) {
								// For example, "shop:42" becomes "42" and "a:b:c" keeps only "b";
								// a value with no colon is kept whole.
								String[] params = param.split(":");
								if (params.length > 1) {
									param = params[1];
								}
							}
							item.param = param;
						}

						mainGGs.add(item);
					}
				}
			}

			if (null != mHandler) {
				mHandler.obtainMessage(GETMAINGG_SUCCESS).sendToTarget();
			}
		} catch (Exception e) {
			// On any exception no message is posted, and mainGGs keeps only the items added before
			// the failure.
			e.printStackTrace();
		}
	}

	/**
	 * Keys missing from an entity leave the field at its default, 0 for the ints and null for the
	 * strings.
	 */
	public final class MainGGItem {

		public int index;// 顺序
		public int type;// 广告类型
		public String imageUrl;// 广告图片
		public String param;// 广告参数
	}
}
