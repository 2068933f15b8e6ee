/*
 * Receives the callbacks of the picture upload started from AAJoinSavePictureActivity, which also
 * hands over the local file that was uploaded. Start shows progress, and cancel, error and
 * completion dismiss it. A PicBean with return code "000000" and a non-empty picture path is sent
 * back to the caller as the activity result, together with the bitmap. This activity and each
 * non-null entry of AppUtils.activityListG are then finished; any other result shows a toast and
 * keeps the activity open.
 */
package com.cmcc.wificity.zactivityarea;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.AppUtils;
import com.cmcc.wificity.zactivityarea.bean.PicBean;
import com.cylalix.wicity.core.StringUtil;

import java.io.File;

final class JoinPictureUploadListener implements
        AbstractWebLoadManager.OnWebLoadListener {
    JoinPictureUploadListener(AAJoinSavePictureActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    public final void OnCancel() {
        activity.dismissProgress();
    }

    public final void OnError(String s) {
        activity.dismissProgress();
        NewToast.makeToast(activity.getApplicationContext(), "", NewToast.SHOWTIME).show();
    }

    public final void OnPaserComplete(Object obj) {
        PicBean picbean = (PicBean) obj;
        activity.dismissProgress();
        // The deletion comes before the result check, so the local file is removed on success and
        // failure alike.
        if (file.exists())
            file.delete();
        if (picbean != null && picbean.getReturnCode() != null
                && "000000".equals(picbean.getReturnCode())
                && picbean.getPicPath() != null
                && !StringUtil.isNullOrEmpty(picbean.getPicPath())) {
            AAJoinSavePictureActivity.showToast(activity,
                    "\u9009\u62E9\u56FE\u7247\u6210\u529F\uFF01");
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The caller receives the bean under "picBean" and the bitmap under the separate
            // "mBitmap" extra.
            bundle.putSerializable("picBean", picbean);
            intent.putExtras(bundle);
            intent.putExtra("mBitmap", activity.bitmap);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            // Besides this activity, every activity held in the shared list is finished too; null
            // slots are skipped rather than dereferenced.
            for (int i = 0; i < AppUtils.activityListG
                    .size(); i++)
                if (AppUtils.activityListG.get(i) != null)
                    AppUtils.activityListG.get(i)
                            .finish();

        } else {
            AAJoinSavePictureActivity.showToast(activity,
                    "\u63A5\u53E3\u5F02\u5E38\u6216\u8005\u56FE\u7247\u5927\u4E8E5M!");
        }
    }

    public final void OnStart() {
        AAJoinSavePictureActivity.showProgress(activity);
    }

    final AAJoinSavePictureActivity activity;

	private final File file;
}
