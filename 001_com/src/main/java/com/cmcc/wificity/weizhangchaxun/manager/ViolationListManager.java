/*
 * Decrypts an encoded reply and turns its result.list array into BasicInfoBean records. paserJSON
 * delegates to parseViolationList, which accepts only returnCode "000000"; any other code, a
 * missing or empty list, or malformed JSON yields null. Each record normalises a few fields: code
 * and plate number are upper-cased, and counts, queryTime and anotherName get substitutes when
 * they read "null".
 */
package com.cmcc.wificity.weizhangchaxun.manager;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ViolationListManager extends AbstractWebLoadManager {

    public ViolationListManager(Context context, String url) {
        super(context, url);
    }

    private static List<BasicInfoBean> parseViolationList(String info) {
        String str = DesBase64Tool.decrypt(info, "YOUR_DES_KEY");
        List<BasicInfoBean> basicInfoBeanList = null;
        // A null decryption result skips parsing and returns null.
        if (str != null) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(str);
                if (jsonObject.optString("returnCode").equals("000000")) {
                    JSONObject jsonObject1 = jsonObject.optJSONObject("result");
                    if (jsonObject1 != null) {
                        JSONArray jsonArray = jsonObject1.optJSONArray("list");

                        // The list is created only when the array has elements, so an empty array
                        // yields null rather than an empty list.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            JSONObject jsonObject2;
                            basicInfoBeanList = new ArrayList<BasicInfoBean>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                jsonObject2 = jsonArray.optJSONObject(i);
                                BasicInfoBean basicInfoBean = new BasicInfoBean();
                                basicInfoBean.setCARTYPE(jsonObject2.optString("carType"
                                ));
                                // optString gives an empty string for a missing key, so
                                // toUpperCase always has a string to work on; e.g. plateNumber
                                // "ab123" is stored as "AB123".
                                basicInfoBean.setCODE(jsonObject2.optString("code"
                                ).toUpperCase());
                                basicInfoBean.setPLATENUMBER(jsonObject2.optString("plateNumber").toUpperCase());
                                // The literal text "null" is replaced: counts becomes "0",
                                // queryTime "--" and anotherName an empty string, so a reply with
                                // {"counts":"null"} shows 0.
                                basicInfoBean.setCOUNTS("null".equals(jsonObject2.optString("counts"
                                )) ? "0" : jsonObject2.optString("counts"));
                                basicInfoBean.setQUERYTIME("null".equals(jsonObject2.optString("queryTime"
                                )) ? "--" : jsonObject2.optString("queryTime"));
                                basicInfoBean.setRESULT(jsonObject2.optString("result"
                                ));
                                basicInfoBean.setSEQ(jsonObject2.optString("seq"
                                ));
                                basicInfoBean.setSTATUS(jsonObject2.optString("status"
                                ));
                                basicInfoBean.setANOTHERNAME("null".equals(jsonObject2.optString("anotherName"
                                )) ? "" : jsonObject2.optString("anotherName"));
                                // order is read from the result object, not from the list element,
                                // so every bean in one reply gets the same isOrder value; a
                                // missing flag gives false.
                                basicInfoBean.setIsOrder(jsonObject1.optBoolean("order"
                                ));
                                basicInfoBean.setClpp(jsonObject2.optString("clpp"));
                                basicInfoBean.setCxpp(jsonObject2.optString("cxpp"));
                                basicInfoBean.setXm(jsonObject2.optString("xm"));
                                basicInfoBean.setIdcard(jsonObject2.optString("idcard"));
                                basicInfoBean.setOclpp(jsonObject2.optString("oclpp"));
                                basicInfoBeanList.add(basicInfoBean);
                            }

                        }
                    }
                } else if (jsonObject.optString("returnCode").equals("100001")) {
                    // Return code 100001 leaves the result null, the same as any code other than
                    // 000000.
                    basicInfoBeanList = null;
                }
            } catch (JSONException e) {
                // Malformed decrypted text discards any list built so far and returns null.
                e.printStackTrace();
                basicInfoBeanList = null;
            }
        }
        return basicInfoBeanList;
    }

    @Override
    protected final Object paserJSON(String info) {
        return parseViolationList(info);
    }

}
