/*
 * Handles a tap on one carousel image. It first records the click through AdStatUtils, then opens
 * the advert either directly through AdvertPagerAdapter.openAdvertSchema or through the
 * HomeHuoDongDetail page. Finally it posts a JSON statistics report for the same advert through
 * JsonRequestManager with a NoOpWebLoadListener, so the reply is ignored and never affects
 * navigation.
 */
package com.cmcc.wificity.adapter;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.cmcc.wificity.activity.HomeHuoDongDetail;
import com.cmcc.wificity.entity.AdvertisSchema;
import com.cmcc.wificity.net.JsonRequestManager;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.utils.AdStatUtils;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

final class AdClickListener implements View.OnClickListener {

  final AdvertPagerAdapter owner;

  /**
   * The advert bound to this image when the pager page was built; both navigation and the report
   * use it.
   */
  private final AdvertisSchema schema;

  AdClickListener(AdvertPagerAdapter adapter,final AdvertisSchema schema) {
    this.owner = adapter;
    this.schema = schema;
  }

  @Override
  public void onClick(View v) {
    AdStatUtils.recordAdClick(schema, owner.context);
    /**
     * 判断是否跳转广告详情
     * */              
    if (schema.getJump_direct().equals("1")) {
      AdvertPagerAdapter.openAdvertSchema(schema, owner.context);
    } else {
      Intent intent = new Intent(owner.context, HomeHuoDongDetail.class);
      intent.putExtra("ADVERTISSCHEMA", schema);                  
      owner.context.startActivity(intent);
    }
    
    // 广告统计
    // 调用统计接口
    JsonRequestManager requestManager = new 
    JsonRequestManager(owner.context, "http://203.0.113.10:7091/ads/api");
    
    JSONObject object = new JSONObject();
    try {
      object.put("service_name", "ad_syn_req");
      object.put("ad_code", schema.getAdid());
      object.put("location_no", schema.getLocation_no());
      object.put("area_code", 
          PreferenceUtils.getInstance().getSettingStr("curr_citycode", "500000"));
      object.put("user_id", 
          PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
      object.put("platform", "3");
      object.put("ucode", PhoneUtils.getDeviceId(owner.context));
      // If the release string already contains "android" in any letter case it is sent unchanged;
      // otherwise the prefix is added, e.g. release "4.4" becomes "android4.4".
      if (Build.VERSION.RELEASE.toUpperCase().indexOf("ANDROID") != -1) {
        object.put("operation", Build.VERSION.RELEASE);
      } else {
        object.put("operation", "android"+Build.VERSION.RELEASE);
      }
      
      object.put("client_version", PhoneUtils.getVersionName(owner.context));
      
      // Failures while building the body are only printed, so a failed report cannot undo or block
      // the navigation already started above.
      StringEntity requestEntity = new StringEntity(object.toString(), "UTF-8");    
      requestManager.setManagerListener(new NoOpWebLoadListener(owner));
      requestManager.startManager(requestEntity, "application/json");
    } catch (java.nio.charset.UnsupportedCharsetException e) {
      e.printStackTrace();
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
