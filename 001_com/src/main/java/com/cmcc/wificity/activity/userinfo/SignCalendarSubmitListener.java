/*
 * Turns a sign-reward query into a call to SignCalendarActivity.startHomeSign, passing the
 * signer's name, three flag strings and a reward name and detail. Only a success code with a flag
 * of "1" fills in a reward; the first flag wins over the second, and the second over the third. An
 * error, a cancel, a failure code or no set flag all pass "0","0","0" with empty texts. A null
 * result makes no call.
 */
package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.activity.bean.SignRewardInfo;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.StringUtil;

/**
 * 签到奖励信息回调接口
 */
final class SignCalendarSubmitListener implements AbstractWebLoadManager.OnWebLoadListener{
	final SignCalendarActivity activity;
	private final String signerName;

	SignCalendarSubmitListener(SignCalendarActivity activity,String signer) {
        this.activity = activity;
        signerName = signer;
    }

	public final void OnStart() {
    }

    public final void OnError(String errMsg) {
    	SignCalendarActivity.startHomeSign(this.activity,signerName,"0","0","0","","");
    }

	public final void OnPaserComplete(Object result) {
        SignRewardInfo r = (SignRewardInfo) result;
        if(r != null)
        {
        	if(r.returnCode.equals("000000"))
        	{
        		String name = signerName;
        		if(!StringUtil.isNullOrEmpty(r.thirdName)){
        			// A non-empty third name is appended to the signer's name with 和 between them,
        			// e.g. signer A with third name B gives "A和B". This joined name is used in
        			// every branch below, including the no-flag case.
        			name += ("和"+r.thirdName);
        		}
        		if(r.firstFlag.equals("1"))
        		{
        			SignCalendarActivity.startHomeSign(this.activity,name,"1","0","0",r.firstName,r.firstDetail);
        		}
        		else if(r.secondFlag.equals("1"))
        		{
        			SignCalendarActivity.startHomeSign(this.activity,name,"0","1","0",r.secondName,r.secondDetail);
        		}
        		else if(r.thirdFlag.equals("1"))
        		{
        			SignCalendarActivity.startHomeSign(this.activity,name,"0","0","1",r.thirdName,r.thirdDetail);
        		}
        		else
        		{
        			SignCalendarActivity.startHomeSign(this.activity,name,"0","0","0","","");
        		}
        	}
        	else
        	{
        		SignCalendarActivity.startHomeSign(this.activity,signerName,"0","0","0","","");
        	}
        }
    }

    public final void OnCancel() {
    	SignCalendarActivity.startHomeSign(this.activity,signerName,"0","0","0","","");
    }
	
}
