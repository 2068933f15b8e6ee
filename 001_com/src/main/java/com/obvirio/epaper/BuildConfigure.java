package com.obvirio.epaper;

/**
 * CHANNE_TYPE feeds both the client name suffix and the from query value.
 */
public class BuildConfigure {

	public static final boolean DEBUG 			= false;
	
	/**
	 * Channel Code
	 */
	public static final int CHANNE_TYPE 		= 13;
	
	/**
	 * stand cid for the request action
	 */
	public static final int STAND_CID			= 19;
}
