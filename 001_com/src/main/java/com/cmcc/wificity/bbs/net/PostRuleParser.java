/*
 * Pulls the top-level "postRule" string from a response. It gives "" when the text is not JSON or
 * the key is missing.
 */
package com.cmcc.wificity.bbs.net;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class PostRuleParser
  extends RequestHelper
{
  public PostRuleParser(Context paramContext, String paramString)
  {
    super(paramContext, paramString);
  }
  
  private static String parsePostRule(String paramString)
  {
    String postRule;
    try
    {
      // A JSON null value comes back from optString as the text "null", not as "".
      postRule = new JSONObject(paramString).optString("postRule");
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      postRule = "";
    }
    return postRule;
  }
  
  @Override
  protected final Object parse(String paramString)
  {
    return parsePostRule(paramString);
  }
}
