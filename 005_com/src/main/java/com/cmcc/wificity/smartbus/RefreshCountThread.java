/*
 * One-second counter for the map fragment on its own thread. It increments the fragment's
 * refreshCount, sends it as the message code to the fragment's handler, sleeps while the count is
 * below Tools.refreshTime, and stops after sending the value that reaches it.
 */
package com.cmcc.wificity.smartbus;

import com.cmcc.wificity.busplusnew.utils.Tools;

/**
 * 刷新站点数据计数器 <br/>
 * 
 * 每秒计数一次并发送给handler <br/>
 * 计数达到Tools.refreshTime后停止
 */
final class RefreshCountThread extends Thread {

	final SmartBusMapFragment owner;

	private RefreshCountThread(SmartBusMapFragment fragment) {
		this.owner = fragment;
	}

	RefreshCountThread(SmartBusMapFragment fragment, byte unused) {
		this(fragment);
	}

	@Override
	public void run() {
		while (true) {
			this.owner.refreshCount += 1;
			try {
				if (this.owner.refreshCount < Tools.refreshTime.intValue()) {
					owner.handler.sendEmptyMessage(owner.refreshCount);
					Thread.sleep(1000);
					continue;
				}
				owner.handler.sendEmptyMessage(owner.refreshCount);

				break;
			} catch (Exception ex) {
				// An interrupt during sleep is printed and the loop continues, so the next count
				// follows without the one-second wait.
				ex.printStackTrace();
			}
		}

	}
}
