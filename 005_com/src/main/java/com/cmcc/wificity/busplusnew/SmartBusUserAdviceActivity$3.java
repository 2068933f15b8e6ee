/*
 * Click handler that checks the enclosing activity's advice and contact fields, then sends the
 * feedback through SmartBusAdviceManager. The advice is checked first, then the contact number,
 * and each failed check shows a toast. On success it builds the request URL, attaches the
 * activity's listener and starts the manager with the entity.
 */
package com.cmcc.wificity.busplusnew;

import android.text.TextUtils;
import android.view.View;

import com.cmcc.wificity.busplusnew.manager.SmartBusAdviceManager;
import com.cmcc.wificity.busplusnew.utils.Tools;

import org.apache.http.HttpEntity;

class SmartBusUserAdviceActivity$3 implements View.OnClickListener {

    
    /**
     * Enclosing activity whose fields, listener and helpers the handler uses.
     */
    final SmartBusUserAdviceActivity this$0;

    SmartBusUserAdviceActivity$3(SmartBusUserAdviceActivity activity) {
        super();
        this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        String advice = this$0.et_advice.getText().toString();
        String mobNum = this$0.et_mobnum.getText().toString();
        if (!TextUtils.isEmpty(advice)) {
            if (TextUtils.isEmpty(mobNum)) {
                this$0.showToast("联系方式不能为空");
                return;
            }
            try {
                String url = (new StringBuilder(String.valueOf(Tools.SMART_BUS_IP))).append("/?m=userFeedBack").toString();
                // The query keys are appended straight after the feedback path.
                url = (new StringBuilder(String.valueOf(url))).append(Tools.getNewMKeys(null, this$0.getApplicationContext())).toString();
                SmartBusAdviceManager manager = new SmartBusAdviceManager(this$0.getActivity(), url);
                // The listener is set before startManager so the activity receives the results.
                manager.setManagerListener(this$0.mListener);
                HttpEntity entity = this$0.getAdviceEntity(advice, mobNum);
                manager.startManager(entity);
            } catch (Exception e) {
                this$0.showToast("输入错误");
            }
        } else {
            this$0.showToast("内容不能为空");
        }
    }    
}
