// Stand-in for the Sina Weibo SDK: the listener of an asynchronous Weibo request.
package com.weibo.net;

import java.io.IOException;

public class AsyncWeiboRunner {
	public interface RequestListener {
		void onComplete(String response);

		void onIOException(IOException e);

		void onError(WeiboException e);
	}
}
