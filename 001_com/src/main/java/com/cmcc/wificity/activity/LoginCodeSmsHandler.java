/*
 * Handles message 1 by reading inbox SMS from a fixed sender. Each message from that sender that
 * contains the code keyword has its digits stored as the service's verifyCode and sets
 * codeReceived, which the poll task checks.
 */
package com.cmcc.wificity.activity;

import android.os.Handler;
import android.os.Message;

import com.cmcc.wificity.lotteryticket.sms.SmsReader;
import com.cmcc.wificity.lotteryticket.sms.SmsInfo;

import java.util.ArrayList;

final class LoginCodeSmsHandler extends Handler
{
	final WicityLoginCodeService service;

	LoginCodeSmsHandler(WicityLoginCodeService paramWicityLoginCodeService)
	{
		this.service = paramWicityLoginCodeService;
	}

	public final void handleMessage(Message msg)
	{
		if (msg.what != 1)
			return;
		this.service.smsList = new ArrayList();
		this.service.smsList = SmsReader.readInboxSms(this.service, "10658777");
		// With no inbox messages, codeReceived stays false and the countdown keeps running.
		if ((this.service.smsList == null) || (this.service.smsList.size() == 0))
			return;
		for (int i = 0; i < this.service.smsList.size(); i++)
		{
			if ((((SmsInfo)this.service.smsList.get(i)).getNumber().equals("10658777")) && (((SmsInfo)this.service.smsList.get(i)).getBody().contains("验证码")))
			{
				// the code is made of all the digits in the message body
				String[] arrayOfString = ((SmsInfo)this.service.smsList.get(i)).getBody().split("[\\D]+");
				// For a body ending ":4821", the split gives "" and "4821", so the code becomes
				// "4821". A later matching message overwrites an earlier one.
				String code = "";
				for (int j = 0; j < arrayOfString.length; j++)
					code = code + arrayOfString[j];
				this.service.verifyCode = code;
				this.service.codeReceived = true;
			}
		}
	}
}
