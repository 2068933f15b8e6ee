/*
 * Turns share outcome messages into toasts and a result broadcast from IntegrateShareActivity. On
 * success it broadcasts and finishes the activity. On failure it tries to decode a Sina Weibo
 * error code into a specific message and falls back to a generic one. On cancel it toasts and
 * broadcasts, and the activity stays open after failure or cancel. msg.obj must be a Platform for
 * the success and failure cases.
 */
package com.cmcc.wificity.share;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;

import org.json.JSONObject;

final class ShareResultHandler extends Handler {
	
	final IntegrateShareActivity activity;
	
	ShareResultHandler(IntegrateShareActivity activity) {
		this.activity = activity;
	}
	
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what) {
		case IntegrateShareActivity.SHARE_SUCCESS_MSG:
			if(!((Platform) msg.obj).getName().equals(ShortMessage.NAME)) {//短信分享不提示
				Toast.makeText(activity.getApplicationContext(), "分享成功", Toast.LENGTH_SHORT).show();
			}
			// The broadcast goes out before finish, so listeners learn the result even as the
			// activity closes.
			activity.sendShareResultBroadcast(IntegrateShareActivity.SHARE_SUCCESS);
			activity.finish();
			break;
		case IntegrateShareActivity.SHARE_FAILED_MSG:
            //新浪微博按错误码提示，其余显示通用的分享失败消息
		    Platform platform = (Platform) msg.obj;
		    // Set when a code-specific toast has been shown, which suppresses the generic failure
		    // toast below.
		    boolean flag = false;
		    String throwable = msg.getData().getString("throwable");
            if(platform.getName().equals(SinaWeibo.NAME)) {
                try {
                    // The error is nested: the "error" field holds JSON text, and backslashes are
                    // stripped before it is parsed again. For example, {\"error_code\":20019}
                    // becomes {"error_code":20019}, giving 20019 and the repeated-share toast.
                    JSONObject throwableObj = new JSONObject(throwable);
                    String errorStr = throwableObj.optString("error");
                    errorStr = errorStr.replace("\\", "");
                    JSONObject errorObj = new JSONObject(errorStr);
                    int errorCode = errorObj.optInt("error_code");
                    if(errorCode == 20019) {//重复分享失败
                        Toast.makeText(activity.getApplicationContext(), 
                                "重复分享，操作失败", Toast.LENGTH_SHORT).show();
                        flag = true;
                    }else if(errorCode == 20005) {//图片类型错误
                        Toast.makeText(activity.getApplicationContext(), 
                                "不支持的图片类型，仅仅支持JPG、GIF、PNG", Toast.LENGTH_SHORT).show();
                        flag = true;
                    }else if(errorCode == 20006) {//图片比较大
                        Toast.makeText(activity.getApplicationContext(), 
                                "图片太大，操作失败", Toast.LENGTH_SHORT).show();
                        flag = true;
                    }else if(errorCode == 20008) {//内容为空
                        Toast.makeText(activity.getApplicationContext(), 
                                "内容为空，操作失败", Toast.LENGTH_SHORT).show();
                        flag = true;
                    }else if(errorCode == 20016) {//发布内容过于频繁
                        Toast.makeText(activity.getApplicationContext(), 
                                "发布内容过于频繁，操作失败", Toast.LENGTH_SHORT).show();
                        flag = true;
                    }else if(errorCode == 20017) {//提交相似的信息
                        Toast.makeText(activity.getApplicationContext(), 
                                "提交相似的信息，操作失败", Toast.LENGTH_SHORT).show();
                        flag = true;
                    }else if(errorCode == 10014) {//应用的接口访问权限受限
                        Toast.makeText(activity.getApplicationContext(), 
                                "应用的接口访问权限受限，操作失败", Toast.LENGTH_SHORT).show();
                        flag = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(!flag) {
                Toast.makeText(activity.getApplicationContext(), "分享失败", Toast.LENGTH_SHORT).show();
            }
            
            // Unlike success, the activity is not finished on failure.
            activity.sendShareResultBroadcast(IntegrateShareActivity.SHARE_FAILED);
			break;
		case IntegrateShareActivity.SHARE_CANCEL_MSG:
			Toast.makeText(activity.getApplicationContext(), "取消分享", Toast.LENGTH_SHORT).show();
			activity.sendShareResultBroadcast(IntegrateShareActivity.SHARE_CANCEL);
			break;
		}
	}
}
