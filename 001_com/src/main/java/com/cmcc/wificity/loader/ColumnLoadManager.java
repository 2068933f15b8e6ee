/*
 * Parses the channel tree sent by the server into a ColumnResp shaped as two screens, the column
 * named by homeColumnName and the one named by categoryColumnName. paserJSON rewrites a package
 * prefix across the whole body and reads the top-level channelbusiness array through
 * parseColumnList, which recurses into each channel's channelBusiness children and passes its
 * business entries to parseResourceList. It then picks out the two named columns; for the home one
 * it records the hot status on the response and in the shared PreferenceUtils setting
 * IsHuoDongHot.
 */
package com.cmcc.wificity.loader;

import android.content.Context;

import com.cmcc.wificity.entity.ColumnResp;
import com.cmcc.wificity.entity.ColumnResp.ScreenColumnData;
import com.cmcc.wificity.entity.ColumnSchema;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ColumnLoadManager extends AbstractWebLoadManager {
	
	/**
	 * String.split in parseResourceList treats this as a regular expression; a semicolon has no
	 * special meaning there, so it splits on literal semicolons.
	 */
	static String invokeSeparator = ";";

	private final String homeColumnName = "主屏";

	private final String categoryColumnName = "分类";

	/**
	 * Delegates to the private constructor, which hands null to the base class as its third
	 * argument.
	 */
	public ColumnLoadManager(Context context, String url) {
		this(context, url, null);
	}

    private ColumnLoadManager(Context context, String url, String tag) {
        super(context, url, null);
    }

	/**
	 * Builds one ColumnSchema per element and marks it as a channel; a nested channelBusiness
	 * array is parsed by a recursive call into its child schemas, so the result follows the JSON
	 * nesting to any depth. A null array returns null, an empty one an empty list.
	 */
	private List<ColumnSchema> parseColumnList(JSONArray channelbusiness) {
		List<ColumnSchema> list = null;
		if (channelbusiness != null) {
			list = new ArrayList<ColumnSchema>();
			for (int i = 0; i < channelbusiness.length(); i++) {
				ColumnSchema columnschema = new ColumnSchema();
				JSONObject json = channelbusiness.optJSONObject(i);
				JSONArray array = json.optJSONArray("channelBusiness");
				columnschema.setSmallogo(StringUtil.optString(json,
						ColumnSchema.PRO_CHANNELICON));
				columnschema.setBiglogo(StringUtil.optString(json,
						ColumnSchema.PRO_CHANNELICON));
				columnschema.setOwnerid(StringUtil.optString(json,
						ColumnSchema.PRO_CHANNELID));
				columnschema.setColumname(StringUtil.optString(json,
						ColumnSchema.PRO_CHANNELNAME));
				columnschema.setDescription(StringUtil.optString(json,
						ColumnSchema.PRO_REMARK));
				columnschema.setHotstatus(StringUtil.optString(json,
						ColumnSchema.PRO_HOTSTATUS));
				
				JSONArray businesses = json
						.optJSONArray(ColumnSchema.PRO_BUSINESSES);
				columnschema.setmIcon(StringUtil.optString(json,
						ColumnSchema.PRO_CHANNELICON));
				columnschema.setClienticon(StringUtil.optString(json,
						"clienticon"));
				columnschema.setResname(StringUtil.optString(json,
						ColumnSchema.PRO_CHANNELNAME));
				columnschema.setIschannel(true);
				columnschema.channelhmtl5url = json.optString("channelhmtl5url");
				columnschema.templatehigh=json.optInt("templatehigh");
				// The channel's own ID becomes the category ID of every business it lists.
				List<ResourceSchema> rs = parseResourceList(businesses,
						columnschema.getOwnerid());
				if (array != null) {
					List<ColumnSchema> schemas = parseColumnList(array);
					if (schemas != null) {
						columnschema.setSchemas(schemas);
					}
				}
				columnschema.setResrouceSchema(rs);
				list.add(columnschema);
			}
		}
		return list;
	}

	/**
	 * Maps each business entry to a ResourceSchema tagged with categoryid; a null array returns
	 * null.
	 */
	private List<ResourceSchema> parseResourceList(JSONArray array,
			String categoryid) {
		List<ResourceSchema> list = null;
		if (array != null) {
			list = new ArrayList<ResourceSchema>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject jb = array.optJSONObject(i);
				ResourceSchema schema = new ResourceSchema();
				schema.setmBusinessId(jb.optString("businesscode"));
				schema.setmName(jb.optString("businessname"));
				schema.setmIcon(jb.optString("businessicon"));
				schema.setmAppKey(jb.optString(ResourceSchema.JSON_APPKEY));

				String invoke ="";
				if(!StringUtil.isEmpty(jb.optString("clientinvoke"))){
					invoke = jb.optString("clientinvoke").replace("com.cylalix.wicity.chongqing",
					"com.cmcc.wificity");
				}
				// Package and class are set only when the invoke text has exactly three semicolon
				// parts: "pkg;Cls;x" gives package pkg and class Cls, and the third part is not
				// used.
				if(invoke!=null){
					String[] invokeParts = invoke.split(invokeSeparator);
					if(invokeParts.length==3){
						schema.setmPackageName(invokeParts[0]);
						schema.setmClassName(invokeParts[1]);
					}
				}
	

				schema.setmDownloadUrl(jb.optString("clientdownurl"));
				schema.setResname(jb.optString("businessname"));

				// The type is read from the unreplaced clientinvoke text split on '#': with
				// exactly two parts, a suffix of bdyy gives 2 and wap gives 0; empty text, the
				// literal text null, any other number of parts or any other suffix leaves -1.
				String rawInvoke = jb.optString("clientinvoke");
				int type = -1;
				if (StringUtil.isNullOrEmpty(rawInvoke) || rawInvoke.equals("null")) {
					type = -1;
				} else if (rawInvoke.contains("#")) {
					String[] typeParts = rawInvoke.split("#");
					if (typeParts.length == 2) {
						if (!StringUtil.isNullOrEmpty(typeParts[1])) {
							if (typeParts[1].equals("bdyy"))
								type = 2;
							else if (typeParts[1].equals("wap"))
								type = 0;
						}
					}
				}
				schema.setType(type);
				schema.setVisiturl(jb.optString("visiturl"));
				schema.setRecommendTopFlag(jb.optString("recommendTopFlag"));
				schema.setAccessright(jb.optString("searchurl"));
				schema.setmCategoryId(categoryid);
				list.add(schema);
			}
		}
		return list;
	}

	@Override
	protected final Object paserJSON(String result) {
		ColumnResp resp = null;

		// Null or empty input returns null, and so does text DataUtils cannot parse.
		if ((result == null) || result.equals("")) {
			return null;
		} else {

			// The prefix is replaced across the whole body before parsing, so every string field,
			// not only clientinvoke, arrives with the rewritten name.
			result = result.replace("com.cylalix.wicity.chongqing",
					"com.cmcc.wificity");
			resp = new ColumnResp();
			JSONObject json = DataUtils.stringToJsonObject(result);
			if (json == null) {
				return null;
			} else {
				resp.setVer(json.optInt("ver", -1));
				ColumnSchema homeScreenColumn = new ColumnSchema();
				ColumnSchema categoryColumn = new ColumnSchema();
				List<ScreenColumnData> screenColumnDatalist = new ArrayList<ScreenColumnData>();

				ScreenColumnData screenData = null;
				if (json != null) {
					screenData = (new ColumnResp()).new ScreenColumnData();
					screenData.setMessage(StringUtil.optString(json, "message"));
					screenData.setStatus(StringUtil.optString(json, "status"));
					screenData.setCloumnlist(parseColumnList(json
							.optJSONArray("channelbusiness")));
				}

				if (screenData != null) {
					List<ColumnSchema> columns = screenData.getCloumnlist();
					if (columns != null && columns.size() > 0) {
						for (int i = 0; i < columns.size(); i++) {
							ColumnSchema column = columns.get(i);
							if (column != null
									&& !StringUtil.isNullOrEmpty(column
											.getColumname())) {

								// When several columns share the home name, the last one decides
								// both the hot flag and the chosen column; with no home column,
								// hots and the preference are not written.
								if (column.getColumname().equals(
										homeColumnName)) {
									if ("1".equals(column.getHotstatus())) {
										resp.setHots(1);
										PreferenceUtils.getInstance()
												.SetSettingBoolean(
														"IsHuoDongHot", true);
									} else {
										resp.setHots(0);
										PreferenceUtils.getInstance()
												.SetSettingBoolean(
														"IsHuoDongHot", false);
									}
									homeScreenColumn = column;
								} else if (column.getColumname().equals(
										categoryColumnName)) {
									categoryColumn = column;
								}
							}
						}
					}
				}


				// New containers are built for the output; a named column that was not found falls
				// back to the empty ColumnSchema made above. The list always holds two entries,
				// home screen first and category second, and only the home entry gets
				// columnScreenInfo.
				screenData = (new ColumnResp()).new ScreenColumnData();
				ScreenColumnData categoryScreenData = (new ColumnResp()).new ScreenColumnData();
				screenData.setCloumnlist(homeScreenColumn.getSchemas());
				screenData.columnScreenInfo = homeScreenColumn;
				categoryScreenData.setCloumnlist(categoryColumn.getSchemas());
				screenColumnDatalist.add(screenData);
				screenColumnDatalist.add(categoryScreenData);
				resp.setScreenColumnDatalist(screenColumnDatalist);
			}
		}

		return resp;
	}
}
