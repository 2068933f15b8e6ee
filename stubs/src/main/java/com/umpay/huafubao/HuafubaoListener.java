// Stand-in for the Umpay phone-bill payment SDK: told of an invalid order; returns whether it handled the message.
package com.umpay.huafubao;

public interface HuafubaoListener {
	boolean onError(int code, String message);
}
