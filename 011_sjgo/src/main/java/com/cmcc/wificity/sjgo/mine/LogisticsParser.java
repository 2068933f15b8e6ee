/*
 * Turns a logistics JSON response into a LogisticsResultBean. The top-level object supplies the
 * carrier code, waybill number and SOID, and its "logistics" string is parsed again as JSON for
 * the message, error code and a "data" array of tracking entries. parseLogistics stores the
 * waybill number in a field before calling parseLogisticsData, which copies it into each entry, so
 * that order must be kept. Empty input yields a bare bean, and a JSON error is printed with the
 * partly filled bean returned.
 */
package com.cmcc.wificity.sjgo.mine;

import android.content.Context;

import com.cmcc.wificity.sjgo.mine.bean.LogisticsBean;
import com.cmcc.wificity.sjgo.mine.bean.LogisticsInfoBean;
import com.cmcc.wificity.sjgo.mine.bean.LogisticsResultBean;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.cylalix.afinal.parser.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class  LogisticsParser extends JsonParser
{
  private String waybillNo;

  public LogisticsParser(Context paramContext, String paramString)
  {
    super(paramContext, paramString);
  }

  private LogisticsResultBean parseLogistics(String logistics)
  {
    LogisticsResultBean localLogisticsResultBean = new LogisticsResultBean();
    if (StringUtils.isEmpty(logistics))
      return localLogisticsResultBean;
    try
    {
      JSONObject localJSONObject = new JSONObject(logistics);
      // optString gives "" for a missing key, and parsing "" throws JSONException. A response
      // without "logistics" therefore reaches the catch with nothing set on the bean.
      JSONObject logisticsObject = new JSONObject(localJSONObject.optString("logistics"));
      // Status 200 is set as soon as both objects parse, whatever errCode holds.
      localLogisticsResultBean.setStatus(200);
      localLogisticsResultBean.setMsg(logisticsObject.optString("message"));
      localLogisticsResultBean.setLogisticsCompany(localJSONObject.optString("logistics_company_code"));
      localLogisticsResultBean.setLogistics_number(localJSONObject.optString("logistics_number"));
      waybillNo = localJSONObject.optString("logistics_number");
      JSONArray localJSONArray = logisticsObject.optJSONArray("data");
      String soid = localJSONObject.optString("SOID");
      String errMsg = logisticsObject.optString("message");
      int errCode = logisticsObject.optInt("errCode");
      LogisticsBean localLogisticsBean = new LogisticsBean();
      localLogisticsBean.setSOID(soid);
      localLogisticsBean.setErrMsg(errMsg);
      localLogisticsBean.setErrCode(errCode);
      SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      // Replacing dashes yields a stamp of the form yyyy/MM/dd HH:mm:ss, built from the device
      // clock.
      String now = localSimpleDateFormat.format(new Date()).replaceAll("-", "/");
      localLogisticsBean.setNow(now);
      LogisticsInfoBean[] logisticsInfoBeans = parseLogisticsData(localJSONArray);
      localLogisticsBean.setMsg(logisticsInfoBeans);
      localLogisticsResultBean.setData(localLogisticsBean);
      return localLogisticsResultBean;
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    return localLogisticsResultBean;
  }

  private LogisticsInfoBean[] parseLogisticsData(JSONArray json)
  {
    // A missing or empty array returns null rather than an empty array, so setMsg can receive
    // null.
    if ((json == null) || (json.length() == 0))
      return null;
    int i = json.length();
    LogisticsInfoBean[] logisticsInfoBeanArray = new LogisticsInfoBean[i];
    try
    {
      for (int j = 0; j < json.length(); j++)
      {
        JSONObject jsonObject = (JSONObject)json.get(j);
        if (jsonObject != null)
        {
          LogisticsInfoBean logisticsInfoBean = new LogisticsInfoBean();
          String expressLocation = jsonObject.optString("context");
          logisticsInfoBean.setExpressLocation(expressLocation);
          logisticsInfoBean.setExpressLog(jsonObject.optString("context"));
          // Dashes become slashes and ":00" is appended, so an input of the form yyyy-MM-dd HH:mm
          // ends as yyyy/MM/dd HH:mm:00.
          String time = jsonObject.optString("time").replaceAll("-", "/");
          logisticsInfoBean.setExpressLogTime(new StringBuilder(String.valueOf(time)).append(":00").toString());
          logisticsInfoBean.setWaybillNO(waybillNo);
          // Each entry keeps its JSON index. A JSONException stops the loop and leaves the
          // remaining slots null.
          logisticsInfoBeanArray[j] = logisticsInfoBean;
        }
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    // Return the entries in reverse order
    LogisticsInfoBean[] array = new LogisticsInfoBean[logisticsInfoBeanArray.length];
    // k walks down from the last index while l counts up. With 3 entries, slots 2, 1 and 0 land in
    // 0, 1 and 2.
    int k = -1 + logisticsInfoBeanArray.length;
    int l = 0;
    while (k >= 0)
    {
      array[l] = logisticsInfoBeanArray[k];
      k--;
      l++;
    }
    return array;
  }

  /**
   * JsonParser hook that only delegates, so its result is a LogisticsResultBean and never null.
   */
  protected final Object paserJSON(String paramString)
  {
    return parseLogistics(paramString);
  }
}
