/*
 * Decrypts an encoded response with DesBase64Tool and builds a MixInfoBean from the JSON inside.
 * paserJSON delegates to parseMixInfo, which records returnCode and, when a result object exists,
 * fills summary counters and the dealStat, viostat and datestat groups. It also builds an optional
 * CarInfoBean from object and a list of ViolateInfoBean entries, each with an optional
 * ViolationDescBean. A JSON syntax error discards the partly built bean and returns null; a null
 * input also returns null.
 */
package com.cmcc.wificity.weizhangchaxun.manager;

import android.content.Context;
import android.util.Log;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.weizhangchaxun.bean.CarInfoBean;
import com.cmcc.wificity.weizhangchaxun.bean.MixInfoBean;
import com.cmcc.wificity.weizhangchaxun.bean.ViolateInfoBean;
import com.cmcc.wificity.weizhangchaxun.bean.ViolationDescBean;
import com.cmcc.wificity.weizhangchaxun.bean.ViolationDescItemBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MixInfoManager extends AbstractWebLoadManager {

    public MixInfoManager(Context context, String url) {
        super(context, url);
    }

    private static MixInfoBean parseMixInfo(String mixInfo) {
        MixInfoBean mixinfo = null;

        if (mixInfo != null) {
            // The payload arrives encrypted, so decrypting with the fixed key must happen before
            // JSON parsing.
            String info = DesBase64Tool.decrypt(mixInfo, "YOUR_DES_KEY");
            JSONObject jsonObject = null;

            try {
                jsonObject = new JSONObject(info);
                mixinfo = new MixInfoBean();
                // returnCode is stored whatever its value; the result sections below are read even
                // when it signals an error, as long as a result object is present.
                mixinfo.setResult(jsonObject.optString("returnCode"));
                JSONObject result = null;
                result = jsonObject.optJSONObject("result");
                // Without a result object the bean carries only the return code, and every other
                // field keeps its default.
                if (result != null) {
                    mixinfo.setCount(result.optString("totalResults"));

                    mixinfo.setHdstatus(result.optString("hdstatus"));
                    mixinfo.setHdname(result.optString("hdname"));
                    mixinfo.setAndroid(result.optString("android"));

                    JSONObject  jsonObject1 = result.optJSONObject("dealStat");
                    if (jsonObject1 != null) {
                        mixinfo.setTotalKf(jsonObject1.optString("kf"));
                        mixinfo.setTotleFkje(jsonObject1.optString("fk"));
                    }

                    JSONObject wzstat = result.optJSONObject("viostat");

                    if (wzstat != null) {
                        mixinfo.setWzCount(wzstat.optString("wzCount"));
                        mixinfo.setWzMoney(wzstat.optString("wzMoney"));
                        mixinfo.setWzDegree(wzstat.optString("wzDegree"));
                        // optDouble falls back to 0.01 when wzper is missing or not numeric, so a
                        // reply without it yields 0.01 rather than 0 or NaN; per below uses the
                        // same fallback.
                        mixinfo.setWzper(wzstat.optDouble("wzper", 0.01));
                    }

                    JSONObject dstat = result.optJSONObject("datestat");
                    if (dstat != null) {
                        mixinfo.setDateCount(dstat.optString("dateCount"));
                        mixinfo.setCurYear(dstat.optString("curYear"));
                        mixinfo.setPer(dstat.optDouble("per", 0.01));
                    }

                    JSONObject object = result.optJSONObject("object");
                    // An empty object is treated like a missing one, so car stays unset unless at
                    // least one key is present.
                    if (object != null && object.length() > 0) {
                        CarInfoBean carInfoBean = new CarInfoBean();
                        carInfoBean.setBxzzrq(object.optString("bxzzrq"));
                        carInfoBean.setCcdjrq(object.optString("ccdjrq"));
                        carInfoBean.setClpp1(object.optString("clpp1"));
                        carInfoBean.setHphm(object.optString("hphm"));
                        carInfoBean.setHpzl(object.optString("hpzl"));
                        carInfoBean.setQzbfqz(object.optString("qzbfqz"));
                        carInfoBean.setYxqz(object.optString("yxqz"));

                        mixinfo.setCar(carInfoBean);
                    }

                    JSONArray array = result.optJSONArray("list");

                    // An absent or empty list leaves violatelist unset rather than set to an empty
                    // list.
                    if (array != null && array.length() > 0) {
                        List<ViolateInfoBean> violatelist = new ArrayList<ViolateInfoBean>();
                        // Entries keep the server order, one ViolateInfoBean per array element.
                        for (int i = 0; i < array.length(); i++) {
                            ViolateInfoBean infoBean = null;
                            // Each list element is expected to be an object; its fields are copied
                            // as strings, so numeric values arrive as their text.
                            JSONObject json = array.optJSONObject(i);
                            infoBean = new ViolateInfoBean();

                            infoBean.setCljg(json.optString("cljg"));
                            infoBean.setFkje(json.optString("fkje"));
                            infoBean.setHphm(json.optString("hphm"));
                            infoBean.setHpzl(json.optString("hpzl"));
                            infoBean.setJfz(json.optString("jfz"));
                            infoBean.setJkbz(json.optString("jkbz"));
                            infoBean.setWfbh(json.optString("wfbh"));
                            infoBean.setWfclsj(json.optString("wfclsj"));
                            infoBean.setWfdd(json.optString("wfdd"));
                            infoBean.setWfsj(json.optString("wfsj"));
                            infoBean.setWfxw(json.optString("wfxw"));
                            infoBean.setWfxwmc(json.optString("wfxwmc"));
                            infoBean.setStatus(json.optString("status"));
                            infoBean.setFlowId(json.optString("flowId"));
                            infoBean.setLongitude(json.optString("longitude"));
                            infoBean.setLatitude(json.optString("latitude"));

                            JSONObject sectionDesc = json.optJSONObject("sectionDesc");
                            // sectionDesc is attached only when it is a non-empty object; an empty
                            // {} leaves the entry's bean unset.
                            if (sectionDesc != null
                                    && !sectionDesc.toString().equals("{}")) {

                                JSONArray jsonArray = sectionDesc.optJSONArray("detail");
                                ViolationDescBean descBean = new ViolationDescBean();
                                descBean.setWzc(sectionDesc.optString("wzc"));
                                descBean.setWzp(sectionDesc.optString("wzp"));

                                // detail is set only when the detail array has elements, so an
                                // empty array leaves detail unset even though wzc and wzp were
                                // copied.
                                List<ViolationDescItemBean> list = new ArrayList<ViolationDescItemBean>();
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    for (int k = 0; k < jsonArray.length(); k++) {
                                        ViolationDescItemBean detailBean = new ViolationDescItemBean();
                                        JSONObject j = jsonArray.optJSONObject(k);
                                        detailBean.setNAME(j.optString("name"));
                                        // optDouble without a default gives NaN when value is
                                        // missing or not a number.
                                        detailBean.setVALUE(j.optDouble("value"));
                                        list.add(detailBean);
                                    }
                                    descBean.setDetail(list);
                                }
                                infoBean.setBean(descBean);
                            }
                            violatelist.add(infoBean);
                        }
                        if (violatelist.size() > 0) {
                            mixinfo.setViolatelist(violatelist);
                        }
                    }
                }

                // Logs the bean's toString at error level after a successful parse.
                Log.e("mixinfobean", mixinfo.toString());

            } catch (JSONException e) {
                // A JSONException at any point, such as decrypted text that is not a JSON object,
                // returns null rather than a partial bean.
                e.printStackTrace();
                mixinfo = null;
            }

        }
        return mixinfo;
    }

    @Override
    protected final Object paserJSON(String info) {
        return parseMixInfo(info);
    }

}
