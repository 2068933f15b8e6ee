package com.cmcc.wificity.newad;

import java.util.List;

/**
 * The answer of ad_list_req: the ads of one location.
 */
public class NewAdBean {
	public String service_name;
	public String result;
	public String resultdesc;
	public String total_num;
	public List<NewAdDetail> adList;
}
