/*
 * Handles the reply to one page-access upload for the record it was built with. A reply with
 * return code "000000" is only logged. Any other reply, null included, stores the record in
 * PageCountCache using the context last set by PageAccessLog.logPageAccess.
 */
package com.cmcc.wificity.movie.util;

import com.cmcc.wificity.movie.bean.ResultHeadBean;
import com.cmcc.wificity.movie.db.PageCountCache;
import com.cmcc.wificity.movie.loader.LoadListener;
import com.cylalix.wicity.core.Log;

final class AccessLogCallback implements LoadListener {
	private final String record;

	AccessLogCallback(String record) {
		super();
		this.record = record;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(Object obj) {
		ResultHeadBean result = (ResultHeadBean) obj;
		if(result!=null&& "000000".equals(result.getReturnCode())){
			LogUtil.log(PageAccessLog.TAG, "000000");
		}else{
			LogUtil.log(PageAccessLog.TAG, "100001");
			PageCountCache.getInstance(PageAccessLog.appContext).recordCount(record, "PAGE");
		}		
	}

	@Override
	public void onFailure(String error) {
		// A transport failure is only logged; the record is not cached here.
		Log.e(PageAccessLog.TAG, error+"");
	}
	@Override
	public void onCancel() {
	}
}
