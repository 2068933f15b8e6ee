package com.cmcc.wificity.utils;

import java.io.Serializable;

/** The message label of the "more" page: the state that the label broadcasts carry. */
public class MessageLbNetUtil {

	/** One label's state, sent as the "lableitem" extra. */
	public static class LableItem implements Serializable {

		private static final long serialVersionUID = 1L;

		public boolean isShow;
	}
}
