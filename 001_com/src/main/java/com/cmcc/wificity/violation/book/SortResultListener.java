/*
 * Reports the result of a car reordering request. It shows progress on start and hides it on every
 * end callback. It toasts the server's error text on error, or a success or failure message on
 * completion depending on whether the parsed map's RESULT entry is "0".
 */
package com.cmcc.wificity.violation.book;

import android.widget.Toast;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.Map;

final class SortResultListener implements AbstractWebLoadManager.OnWebLoadListener {

	 final ViolationCarFragment fragment;  
	  
    SortResultListener(ViolationCarFragment fragment2){
    	 this.fragment = fragment2;
    }
    
    @Override
    public final void OnCancel() {
        this.fragment.hideProgress();
    }

    @Override
    public final void OnError(String errorInfo) {
        this.fragment.hideProgress();
        if(errorInfo!=null){
            Toast.makeText(this.fragment.activity, errorInfo, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void OnPaserComplete(Object t) {
    	// Unchecked cast to a String map; a null map hides progress but shows no message.
    	Map<String,String> map = (Map<String,String>) t;
        this.fragment.hideProgress();
        if(map!=null){
	        // Any RESULT other than "0", including a missing key, is reported as failure.
	        if("0".equals(map.get("RESULT"))){
	            Toast.makeText(this.fragment.activity, "排序成功", Toast.LENGTH_SHORT).show();
	        }else {
	            Toast.makeText(this.fragment.activity, "排序失败", Toast.LENGTH_SHORT).show();
	        }
        }
    }

    @Override
    public final void OnStart() {
        this.fragment.showProgress();
    }
}
