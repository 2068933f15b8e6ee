/*
 * Reads the top-level "state" string from a response. Text that is not JSON and a missing key both
 * yield "", so callers cannot tell the two apart.
 */
package com.cmcc.wificity.bbs.net;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class StateParser
  extends RequestHelper
{
  public StateParser(Context paramContext, String paramString)
  {
    super(paramContext, paramString);
  }
  
  private static String parseState(String paramString)
  {
    String state;
    try
    {
      state = new JSONObject(paramString).optString("state");
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      state = "";
    }
    return state;
  }
  
  @Override
  protected final Object parse(String paramString)
  {
    return parseState(paramString);
  }
}
