/*
 * Decrypts an encoded reply and builds a ViolationGroup holding two summary values and a list of
 * ViolationDriverInfoBean records. paserJSON delegates to parseViolationSummary, which proceeds
 * only when returnCode is "000000"; other codes, null input or malformed JSON return null.
 */
package com.cmcc.wificity.weizhangchaxun.manager;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.violation.bean.ViolationDriverInfoBean;
import com.cmcc.wificity.violation.bean.ViolationGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ViolationSummaryManager extends AbstractWebLoadManager {

    public ViolationSummaryManager(Context context, String url) {
        super(context, url);

    }

    private static ViolationGroup parseViolationSummary(String infor) {
        ViolationGroup group = null;
        List<ViolationDriverInfoBean> list;
        JSONObject jsonObject1;

        if (infor != null) {
            String info = DesBase64Tool.decrypt(infor, "YOUR_DES_KEY");
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(info);

                // A non-empty root with returnCode 000000 is required; an empty {} root or any
                // other code leaves group null.
                if (!jsonObject.toString().equals("{}")
                        && "000000".equals(jsonObject.optString("returnCode"))) {
                    group = new ViolationGroup();

                    // getJSONObject throws when result is missing, and the catch turns that into a
                    // null group, unlike the opt calls elsewhere.
                    jsonObject1 = jsonObject.getJSONObject("result");
                    // dealCnt is stored in group.name and yearKf in group.code, so readers of
                    // those fields get these two values.
                    group.name = jsonObject1.optString("dealCnt");
                    group.code = jsonObject1.optString("yearKf");
                    JSONArray jsonArray = jsonObject1.optJSONArray("drvInfo");
                    // items is assigned only when drvInfo has elements; otherwise it keeps its
                    // default.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        list = new ArrayList<ViolationDriverInfoBean>();
                        for (int i = 0; i < jsonArray.length(); i++) {

                            ViolationDriverInfoBean drvInfo = new ViolationDriverInfoBean();

                            // getJSONObject also throws on a non-object element, which discards
                            // the whole group rather than skipping that entry.
                            JSONObject j = jsonArray.getJSONObject(i);
                            drvInfo.dabh = j.optString("dabh");
                            drvInfo.wfsj = j.optString("wfsj");
                            drvInfo.wfdd = j.optString("wfdd");
                            drvInfo.wfxwmc = j.optString("wfxwmc");
                            drvInfo.fkje = j.optString("fkje");
                            drvInfo.jfz = j.optString("jfz");
                            drvInfo.clbm = j.optString("clbm");

                            list.add(drvInfo);
                        }
                        group.items = list;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                group = null;
            }
        }
        return group;
    }

    @Override
    protected final Object paserJSON(String info) {
        return parseViolationSummary(info);
    }

}
