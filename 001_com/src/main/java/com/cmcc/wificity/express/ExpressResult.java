/*
 * Holds one parsed tracking response, filled field by field by ExpressLoadManager.paserJSON and
 * read by the detail listener.
 */
package com.cmcc.wificity.express;

import java.util.List;

public final class ExpressResult {
	int status;
	int errCode;
	String message;
	String mailNo;
	String expTextName;
	String expSpellName;
	int update;
	List<ExpressEntry> data;
}
