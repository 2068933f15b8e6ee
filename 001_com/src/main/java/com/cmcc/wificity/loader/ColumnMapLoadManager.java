/*
 * Parses the same channel tree as the list-based column loader but returns every named top-level
 * column in a map keyed by its name, instead of a fixed pair of screens. paserJSON rewrites a
 * package prefix across the body, builds the column tree with the recursive parseColumnList, which
 * fills each channel's businesses through parseResourceList, and then wraps each named column with
 * its child schemas in a ScreenColumnData. The column named 主屏 also sets the response's hots value
 * and the shared IsHuoDongHot preference.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ColumnMapLoadManager extends AbstractWebLoadManager {

    /**
     * Delegates to the private constructor, which hands null to the base class as its third
     * argument.
     */
    public ColumnMapLoadManager(Context context, String url) {
        this(context, url, null);
    }

    private ColumnMapLoadManager(Context context, String url, String tag) {
        super(context, url, null);
    }

    /**
     * Works depth-first: each channel's channelBusiness array is parsed by a recursive call into
     * child schemas, so the nesting follows the JSON. A null array yields null and an empty one an
     * empty list.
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
                // org.json optInt falls back to 0, so a missing or non-numeric templatehigh is
                // stored as 0.
                columnschema.templatehigh=json.optInt("templatehigh");
                columnschema.channelhmtl5url = json.optString("channelhmtl5url");

                JSONArray businesses = json
                        .optJSONArray(ColumnSchema.PRO_BUSINESSES);
                columnschema.setmIcon(StringUtil.optString(json,
                        ColumnSchema.PRO_CHANNELICON));
                columnschema.setClienticon(StringUtil.optString(json,
                        "clienticon"));
                columnschema.setResname(StringUtil.optString(json,
                        ColumnSchema.PRO_CHANNELNAME));
                columnschema.setIschannel(true);
                // The owning channel's ID becomes the category ID of each business, linking
                // resources back to their column.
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
     * Builds one ResourceSchema per business entry; a null array returns null and an empty one an
     * empty list.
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

                // When StringUtil.isEmpty reports clientinvoke as empty, invoke stays "", which
                // splits into a single part and so sets neither package nor class.
                String invoke ="";
                if(!StringUtil.isEmpty(jb.optString("clientinvoke"))){
                    invoke = jb.optString("clientinvoke").replace("com.cylalix.wicity.chongqing",
                    "com.cmcc.wificity");
                }
                if(invoke!=null){
                    String[] invokeParts = invoke.split(";");
                    // Exactly three semicolon parts are required: "pkg;Cls;x" sets package pkg and
                    // class Cls, while two or four parts set neither.
                    if(invokeParts.length==3){
                        schema.setmPackageName(invokeParts[0]);
                        schema.setmClassName(invokeParts[1]);
                    }
                }

                schema.setmDownloadUrl(jb.optString("clientdownurl"));
                schema.setResname(jb.optString("businessname"));

                // The type is read from the unreplaced text split on '#': with exactly two parts,
                // bdyy maps to 2, wap to 0 and cqc to 3, so "a;b;c#cqc" gives 3; empty text, the
                // literal text null, any other part count or an unknown suffix keeps -1.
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
                             else if (typeParts[1].equals("cqc"))
                             type = 3;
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

            // Replacing the prefix before parsing rewrites every string field of the body, not
            // only clientinvoke.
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
                    // ScreenColumnData is an inner class, so a new ColumnResp is made here only to
                    // serve as its enclosing instance.
                    screenData = (new ColumnResp()).new ScreenColumnData();
                    screenData.setMessage(StringUtil.optString(json, "message"));
                    screenData.setStatus(StringUtil.optString(json, "status"));
                    screenData.setCloumnlist(parseColumnList(json
                            .optJSONArray("channelbusiness")));
                }

                // Keys are column names: a later column with the same name replaces the earlier
                // entry, unnamed columns are skipped, and a HashMap keeps no order.
                Map<String, ScreenColumnData> screenColumnMap = new HashMap<String, ScreenColumnData>();

                if (screenData != null) {
                    List<ColumnSchema> columns = screenData.getCloumnlist();
                    if (columns != null && columns.size() > 0) {
                        for (int i = 0; i < columns.size(); i++) {
                            ColumnSchema column = columns.get(i);
                            if (column != null
                                    && !StringUtil.isNullOrEmpty(column
                                            .getColumname())) {
                                ScreenColumnData itemScreenColumnData = (new ColumnResp()).new ScreenColumnData();
                                // Only this column touches hots and IsHuoDongHot; if it never
                                // appears neither is written, and with duplicates the last one
                                // decides.
                                if (column.getColumname().equals("主屏")) {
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
                                }

                                // Each entry lists the column's child schemas and keeps the column
                                // itself as columnScreenInfo.
                                itemScreenColumnData.setCloumnlist(column
                                        .getSchemas());
                                itemScreenColumnData.columnScreenInfo = column;

                                screenColumnMap.put(column.getColumname(),
                                        itemScreenColumnData);
                            }
                        }
                    }
                }
                // The map is set even when no column qualified, so any parsed body yields a map,
                // possibly empty.
                resp.setScreenColumnDataMap(screenColumnMap);
            }
        }
        return resp;
    }

}
