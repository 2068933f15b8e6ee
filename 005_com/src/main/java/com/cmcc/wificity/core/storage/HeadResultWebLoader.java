/*
 * Loader whose parser turns the response into a ResultHeadBean carrying returnCode, serverName and
 * errorMsg.
 */
package com.cmcc.wificity.core.storage;

import android.content.Context;

import com.cmcc.wificity.entity.ResultHeadBean;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public final class HeadResultWebLoader
  extends AbstractWebLoader
{
  public HeadResultWebLoader(Context context, String url)
  {
    super(context, url);
  }
  
  @Override
  protected final Object paserJSON(String data)
  {
    ResultHeadBean bean = null;
    JSONObject object = DataUtils.stringToJsonObject(data);
    // A null or empty object yields a null result; otherwise optString turns missing keys into
    // empty strings.
    if ((object != null) && (!"".equals(object.toString())) && (!"{}".equals(object.toString())) && (!object.toString().equalsIgnoreCase("null")))
    {
      bean = new ResultHeadBean();
      bean.setReturnCode(object.optString("returnCode"));
      bean.setServerName(object.optString("serverName"));
      bean.setErrorMsg(object.optString("errorMsg"));
    }
    return bean;
  }
}
