/*
 * Converts a JSON reply with an info array into a list of ViolationBillDetail records. paserJSON
 * delegates to parseBillDetails, which copies the plate fields of each array element, builds a
 * ViolationBillDetialBs from the wzbs object and copies four string arrays. parseBillDetails is
 * package-visible and static, so it can be called without a manager instance.
 */
package com.cmcc.wificity.weizhangchaxun.manager;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.violation.bean.ViolationBillDetail;
import com.cmcc.wificity.violation.bean.ViolationBillDetialBs;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ViolationBillManager extends AbstractWebLoadManager {

    public ViolationBillManager(Context context, String url) {
        super(context, url);
    }

    /**
     * Returns null only when stringToJsonObject throws; a reply with a missing or empty info array
     * returns an empty list, so callers must tell null apart from empty.
     */
    static List<ViolationBillDetail> parseBillDetails(String billJson) {
        JSONObject json = null;
        try {
            json = DataUtils.stringToJsonObject(billJson);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        JSONArray arrayInfo = null;
        arrayInfo = json.optJSONArray("info");
        List<ViolationBillDetail> llist_info = new ArrayList<ViolationBillDetail>();
        if (arrayInfo != null && arrayInfo.length() > 0) {
            ViolationBillDetail infobean;
            for (int f = 0; f < arrayInfo.length(); f++) {
                JSONObject arrayobj = arrayInfo.optJSONObject(f);

                infobean = new ViolationBillDetail();

                // Fields are copied with optString, so missing keys become empty strings.
                infobean.platenumber = arrayobj.optString("platenumber");
                infobean.carType = arrayobj.optString("carType");
                infobean.code = arrayobj.optString("code");
                infobean.hasAction = arrayobj.optString("hasAction");

                // wzbs is attached even when the reply has no wzbs object, in which case its
                // fields keep their defaults, so infobean.wzbs is never null for an entry built
                // here.
                ViolationBillDetialBs wzbs = new ViolationBillDetialBs();
                JSONObject wzbsobj = arrayobj.optJSONObject("wzbs");
                if (wzbsobj != null) {
                    wzbs.cs = wzbsobj.optString("cs");
                    wzbs.cspm = wzbsobj.optString("cspm");
                    wzbs.fk = wzbsobj.optString("fk");
                    wzbs.fkpm = wzbsobj.optString("fkpm");
                    wzbs.jf = wzbsobj.optString("jf");
                    wzbs.jfpm = wzbsobj.optString("jfpm");
                }

                infobean.wzbs = wzbs;

                JSONArray wzac = arrayobj.optJSONArray("wzac");
                JSONArray wzacDesc = arrayobj.optJSONArray("wzacDesc");
                JSONArray wzld = arrayobj.optJSONArray("wzld");
                JSONArray wzldDesc = arrayobj.optJSONArray("wzldDesc");

                // Each of the four arrays is copied element by element into a String[] of the same
                // length; an absent or empty array leaves the field untouched, e.g. wzac ["a","b"]
                // becomes a two-element array while [] leaves wzac at its default.
                if (wzac != null && wzac.length() > 0) {
                    String[] str = new String[wzac.length()];
                    for (int h = 0; h < str.length; h++) {
                        // optString turns a non-string element, such as a number, into its text.
                        str[h] = wzac.optString(h);
                    }
                    infobean.wzac = str;
                }

                if (wzacDesc != null && wzacDesc.length() > 0) {
                    String[] wzacDescs = new String[wzacDesc.length()];
                    for (int h = 0; h < wzacDescs.length; h++) {
                        wzacDescs[h] = wzacDesc.optString(h);
                    }
                    infobean.wzacDesc = wzacDescs;
                }

                if (wzld != null && wzld.length() > 0) {
                    String[] wzlds = new String[wzld.length()];
                    for (int h = 0; h < wzlds.length; h++) {
                        wzlds[h] = wzld.optString(h);
                    }
                    infobean.wzld = wzlds;
                }

                if (wzldDesc != null && wzldDesc.length() > 0) {
                    String[] wzldDescs = new String[wzldDesc.length()];
                    for (int h = 0; h < wzldDescs.length; h++) {
                        wzldDescs[h] = wzldDesc.optString(h);
                    }
                    infobean.wzldDesc = wzldDescs;
                }

                llist_info.add(infobean);

            }

        }
        return llist_info;
    }

    @Override
    protected final Object paserJSON(String resultStr) {
        return parseBillDetails(resultStr);
    }

}
